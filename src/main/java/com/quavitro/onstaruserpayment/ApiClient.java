/*
 * Sends JSON POST requests to the game's server and turns each answer into an ApiResponse: an
 * OnstarState (code 0 for success) plus the parsed data. The async form retries connection
 * failures and reports to a callback on the main thread; the blocking form returns the result
 * directly. Both build the request with newRequest and read the answer with read. The static
 * fields are shared settings that every instance reads on each call.
 */
package com.quavitro.onstaruserpayment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstaruserpayment.inter.OnstarResponseParser;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the game's server: POSTs the body's JSON to baseUrl + path with the device id and, when
 * asked, the session token. The server answers an envelope of code, msg and data; code 0 is
 * success and data goes through the parser, any other code is the failure's code and msg.
 */
public class ApiClient<T> {
    /**
     * Prefixed to every path; HttpUrl.get rejects it while it is empty, and that exception becomes
     * CLIENT_UNKNOW_EXCEPTION in the async form.
     */
    public static String baseUrl = "";
    /**
     * Set by GameSession.saveLoginInfo; read only when a request asks for the token.
     */
    public static String sessionToken = null;
    /**
     * Added as a query parameter to every request once it is non-null.
     */
    public static String deviceId = null;
    /** Tries after the first when the server can't be reached. */
    public static int maxRetry = 2;
    public static final MediaType jsonType = MediaType.get("application/json; charset=utf-8");

    public static class ApiResponse<T> {
        public final OnstarState result;
        public final T body;

        public ApiResponse(OnstarState result, T body) {
            this.result = result;
            this.body = body;
        }
    }

    /**
     * Answers on the main thread; the session token is sent when needToken is set.
     */
    public void request(boolean needToken, String path, OnstarToJson body, QuaviTroCallback<T> callback, OnstarResponseParser parser) {
        // The token is captured now, so every retry sends the same token even if sessionToken
        // changes in the meantime.
        request(needToken, path, body, callback, parser, needToken ? sessionToken : null, 0);
    }

    /**
     * Sends the given token (none when null); retry counts the tries made so far.
     */
    public void request(boolean needToken, String path, OnstarToJson body, QuaviTroCallback<T> callback, OnstarResponseParser parser, String token, int retry) {
        Call call;
        try {
            // Building the call can throw, for example on a base URL that is empty or malformed;
            // the callback then gets the failure without any network use.
            call = HttpClientHolder.client.newCall(newRequest(path, body, token));
        } catch (Exception e) {
            answer(callback, new ApiResponse<>(OnstarERROR_CODE.onstarCLIENT_UNKNOW_EXCEPTION.onstarwithMsg(e.toString()), null));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only network failures reach onFailure; an HTTP error status arrives in
                // onResponse and is never retried.
                if (retry < maxRetry) {
                    Log.w(OnstarStringsNext.LOG_TAG, OnstarStrings.fail_and_retry_log + path, e);
                    // The retry starts a new call with the same body, parser and token, and the
                    // counter raised by one.
                    request(needToken, path, body, callback, parser, token, retry + 1);
                } else {
                    Log.e(OnstarStringsNext.LOG_TAG, OnstarStrings.fail_and_retry_all_log + path, e);
                    answer(callback, new ApiResponse<>(OnstarERROR_CODE.onstarCLIENT_CONNECTION_ERROR.onstarwithMsg(e.toString()), null));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // read runs on OkHttp's callback thread, so parsing happens before the result is
                // posted to the main thread.
                answer(callback, read(response, parser));
            }
        });
    }

    /**
     * Blocks the calling thread until the server answers.
     */
    public ApiResponse<T> request(boolean needToken, String path, OnstarToJson body, OnstarResponseParser parser) {
        try {
            // Unlike the async form, there is no retry, and the result is returned on the calling
            // thread.
            return read(HttpClientHolder.client.newCall(newRequest(path, body, needToken ? sessionToken : null)).execute(), parser);
        } catch (IOException e) {
            // Only I/O failures are caught here; an exception thrown while building the request
            // reaches the caller.
            return new ApiResponse<>(OnstarERROR_CODE.onstarCLIENT_CONNECTION_ERROR.onstarwithMsg(e.toString()), null);
        }
    }

    private static Request newRequest(String path, OnstarToJson body, String token) {
        // Query parameters are added to the URL; the JSON body carries only what body.onstartoJson
        // returns.
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        if (deviceId != null) {
            url.addQueryParameter(OnstarStrings.device_id_key, deviceId);
        }
        if (token != null) {
            url.addQueryParameter(OnstarStrings.session_token_query, token);
        }
        return new Request.Builder().url(url.build()).post(RequestBody.create(body.onstartoJson(), jsonType)).build();
    }

    @SuppressWarnings("unchecked")
    private ApiResponse<T> read(Response response, OnstarResponseParser parser) {
        // try-with-resources closes the response on every path, including the early returns and
        // exceptions.
        try (Response answer = response) {
            String text = answer.body().string();
            // A non-2xx status becomes CLIENT_CODE_NOT_SUCCESS whose message is the status, for
            // example "500"; the body has already been read and is ignored.
            if (!answer.isSuccessful()) {
                Log.e(OnstarStringsNext.LOG_TAG, OnstarStrings.http_code_log + answer.code());
                return new ApiResponse<>(OnstarERROR_CODE.onstarCLIENT_CODE_NOT_SUCCESS.onstarwithMsg(Integer.toString(answer.code())), null);
            }
            // Text that is not a JSON object, or an envelope without a numeric code, throws here
            // and lands in the catch below as CLIENT_UNKNOW_EXCEPTION.
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            int code = envelope.get(OnstarStrings.code_key).getAsInt();
            if (code != 0) {
                JsonElement msg = envelope.get(OnstarStrings.msg_key);
                Log.e(OnstarStringsNext.LOG_TAG, OnstarStrings.success_but_code_not_ok_log + text);
                // Example: {"code":1001,"msg":"expired"} gives OnstarState(1001, "expired") and a
                // null body; a missing or JSON-null msg gives an empty message.
                return new ApiResponse<>(new OnstarState(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString()), null);
            }
            // The cast is unchecked, so a parser that returns a different type only fails where
            // the caller uses the body; parser exceptions also become CLIENT_UNKNOW_EXCEPTION.
            return new ApiResponse<>(new OnstarState(0, ""), (T) parser.parse(envelope.get(OnstarStrings.data_key)));
        } catch (Exception e) {
            Log.e(OnstarStringsNext.LOG_TAG, OnstarStrings.parse_json_error, e);
            return new ApiResponse<>(OnstarERROR_CODE.onstarCLIENT_UNKNOW_EXCEPTION.onstarwithMsg(e.toString()), null);
        }
    }

    private void answer(QuaviTroCallback<T> callback, ApiResponse<T> response) {
        // Every outcome, including failures to build the call, is posted to the main looper, so
        // callbacks never run on a network thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any nonzero code, whether from the server or the client, goes to fail; the body is
            // passed only on success and may be null if the parser returns null.
            if (response.result.onstargetCode() == 0) {
                callback.success(response.body);
            } else {
                callback.fail(response.result);
            }
        });
    }
}
