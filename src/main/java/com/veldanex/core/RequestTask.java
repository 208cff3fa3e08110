/*
 * Performs the HTTP call described by a RequestHolder.HttpRequest, with retries, and reports the
 * outcome to its listener. Each loop pass builds the URL, opens a fresh connection, sets headers
 * and timeouts, writes the body when the method calls for it, and stops on HTTP 200 with a reader
 * over the response. Timeouts, unknown hosts and other exceptions each use one attempt and sleep
 * for the retry delay. On the final attempt they instead place an error marker string in the
 * reader. The collected text is then matched against the error markers and passed to onError or
 * onSuccess, posted to the main thread when the request has a handler.
 */
package com.veldanex.core;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

public class RequestTask implements Runnable {
    public final RequestHolder.HttpRequest request;

    public RequestTask(RequestHolder.HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // These live across attempts. The reader is set only on success or on the final failed
        // attempt, and stays null when every attempt got a non-200 response.
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        InputStreamReader streamReader = null;
        OutputStream os = null;
        boolean proceed = true;
        int attempts = 0;
        StringBuilder responseResult;

        // retries is the total number of attempts. If it is zero or less, the loop never runs and
        // the result is ERROR_NO_RESPONSE.
        while (attempts < RequestHolder.HttpRequest.getRetries(request) && proceed) {
            try {
                URL url;
                // For the query method with a non-empty body, the body is appended unencoded after
                // a question mark. For example, URL "u" and body "a=1" give "u?a=1".
                if (ApiConstants.METHOD_WITH_QUERY.equalsIgnoreCase(RequestHolder.HttpRequest.getMethod(request))
                        && !TextUtils.isEmpty(RequestHolder.HttpRequest.getBody(request))
                ) {
                    url = new URL(String.format("%s?%s", RequestHolder.HttpRequest.getUrl(request),
                            RequestHolder.HttpRequest.getBody(request)));
                } else {
                    url = new URL(RequestHolder.HttpRequest.getUrl(request));
                }

                // Create connection, after letting go of the last attempt's
                if (conn != null) conn.disconnect();
                // HttpURLConnection takes a Java URL object here, not a String.
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod(RequestHolder.HttpRequest.getMethod(request));
                // One timeout value, in milliseconds, limits both connecting and each read.
                conn.setConnectTimeout(RequestHolder.HttpRequest.getTimeout(request));
                conn.setReadTimeout(RequestHolder.HttpRequest.getTimeout(request));

                // A null headers map throws NullPointerException here, which the generic catch
                // counts as a failed attempt.
                for (Map.Entry<String, String> e
                        : (Set<Map.Entry<String, String>>) RequestHolder.HttpRequest.getHeaders(request).entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }

                conn.setDoInput(true);
                conn.setUseCaches(false);

                // Only the body method sends a body. For other methods a non-empty body is either
                // put in the query or not sent at all.
                if (ApiConstants.METHOD_WITH_BODY.equalsIgnoreCase(RequestHolder.HttpRequest.getMethod(request))
                        && !TextUtils.isEmpty(RequestHolder.HttpRequest.getBody(request))
                ) {
                    conn.setDoOutput(true);

                    // Write the body to the output stream
                    os = conn.getOutputStream();
                    os.write(RequestHolder.HttpRequest.getBody(request).getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    // The stream is closed again in finally; that second close is harmless and its
                    // exceptions are ignored.
                    os.close();
                }

                // Check for response
                if (HttpURLConnection.HTTP_OK != conn.getResponseCode()) {
                    // Response is not OK, retry
                    attempts++;
                    // With retries = 3, a first non-200 response takes attempts from 0 to 2, and a
                    // second takes it to 4, so the loop ends after two requests. An interrupted
                    // sleep lands in the generic catch and counts one more attempt.
                    Thread.sleep(RequestHolder.HttpRequest.getRetryDelay(request));
                    // Non-OK responses use up two attempts
                    attempts++;
                    // No error marker is set here, so if the loop ends this way the result becomes
                    // ERROR_NO_RESPONSE.
                    continue;
                } else {
                    // Only exactly 200 counts as success; other 2xx codes are handled as failures
                    // above.
                    inputStream = conn.getInputStream();
                    // No charset is given, so the platform default charset decodes the response.
                    streamReader = new InputStreamReader(inputStream);
                    reader = new BufferedReader(streamReader);

                    // Success
                    proceed = false;
                    continue;
                }
            } catch(SocketTimeoutException e) {
                // Timeout, retry
                attempts++;
                // The marker is placed only when this attempt is exactly the last one. The text
                // read later is then the marker itself, which the result matching below
                // recognises.
                if (attempts == RequestHolder.HttpRequest.getRetries(request)) {
                    inputStream = new ByteArrayInputStream(ApiConstants.ERROR_TIMEOUT.getBytes(
                            StandardCharsets.UTF_8));
                    streamReader = new InputStreamReader(inputStream);
                    reader = new BufferedReader(streamReader);
                } else {
                    try {
                        Thread.sleep(RequestHolder.HttpRequest.getRetryDelay(request));
                    } catch (Exception ignored) {}
                }
            } catch(UnknownHostException e) {
                // Host could not be resolved, retry
                attempts++;
                if (attempts == RequestHolder.HttpRequest.getRetries(request)) {
                    inputStream = new ByteArrayInputStream(ApiConstants.ERROR_UNKNOWN_HOST.getBytes(
                            StandardCharsets.UTF_8));
                    streamReader = new InputStreamReader(inputStream);
                    reader = new BufferedReader(streamReader);
                } else {
                    try {
                        Thread.sleep(RequestHolder.HttpRequest.getRetryDelay(request));
                    } catch (Exception ignored) {}
                }
            } catch (Exception e) {
                // Error, retry
                attempts++;
                if (attempts == RequestHolder.HttpRequest.getRetries(request)) {
                    // The exception message is appended after the constant. A null message shows
                    // as "null", which still matches through startsWith.
                    String message = String.format(
                            "%s - %s",
                            ApiConstants.ERROR_REQUEST_FAILED,
                            e.getMessage()
                    );
                    inputStream = new ByteArrayInputStream(message.getBytes(
                            StandardCharsets.UTF_8));
                    streamReader = new InputStreamReader(inputStream);
                    reader = new BufferedReader(streamReader);
                } else {
                    try {
                        Thread.sleep(RequestHolder.HttpRequest.getRetryDelay(request));
                    } catch (Exception ignored) {}
                }
            } finally {
                // os is never reset to null, so later attempts close the same stream again, and
                // any failure is ignored.
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception ignored) {}
                }
            }
        }

        try {
            if (reader != null) {
                responseResult = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body is joined with no separator.
                while ((line = reader.readLine()) != null) {
                    responseResult.append(line);
                }
            } else {
                // Reached when no attempt succeeded and no error marker was set, such as when
                // every attempt got a non-200 response or retries was zero or less.
                responseResult = new StringBuilder(ApiConstants.ERROR_NO_RESPONSE);
            }
        } catch (Exception e) {
            // A read failure discards any partial body and reports only this marker.
            responseResult = new StringBuilder(ApiConstants.ERROR_READ_FAILED);
        } finally {
            // Close resources
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {}
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {}
            }
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (Exception ignored) {}
            }
            // Only the connection from the last attempt is still open here.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ignored) {}
            }
        }

        // Shut down the executor
        RequestHolder.HttpRequest.getExecutor(request).shutdown();
        // result is final so that the lambda below can capture it.
        final String result = responseResult.toString();

        // Deliver the result, on the main thread if a handler is set
        final Runnable uiRunnable = () -> {
            // With no listener, the result is dropped.
            if (request.listener == null) {
                // No response listener set
            } else {
                // Matching is whole-string and ignores case, except for the failure, which carries
                // the exception message after the constant. A body equal to an error constant is
                // therefore reported as that error. Timeout maps to 408, unknown host to 400, and
                // failure, no response or read failure to 500. Any listener that is not an
                // OnstarApi.RequestCallback throws ClassCastException.
                if (result.equalsIgnoreCase(ApiConstants.ERROR_TIMEOUT)) {
                    ((OnstarApi.RequestCallback) request.listener).onError(HttpURLConnection.HTTP_CLIENT_TIMEOUT, result);
                } else if (result.equalsIgnoreCase(ApiConstants.ERROR_UNKNOWN_HOST)) {
                    ((OnstarApi.RequestCallback) request.listener).onError(HttpURLConnection.HTTP_BAD_REQUEST, result);
                } else if (result.startsWith(ApiConstants.ERROR_REQUEST_FAILED)
                        || result.equalsIgnoreCase(ApiConstants.ERROR_NO_RESPONSE)) {
                    ((OnstarApi.RequestCallback) request.listener).onError(HttpURLConnection.HTTP_INTERNAL_ERROR, result);
                } else if (result.equalsIgnoreCase(ApiConstants.ERROR_READ_FAILED)) {
                    ((OnstarApi.RequestCallback) request.listener).onError(HttpURLConnection.HTTP_INTERNAL_ERROR, result);
                } else {
                    ((OnstarApi.RequestCallback) request.listener).onSuccess(result);
                }
            }
        };

        // Check if has handler for the main thread
        if (RequestHolder.HttpRequest.getHandler(request) != null) {
            // Posting to the main-looper handler makes the listener run on the main thread.
            RequestHolder.HttpRequest.getHandler(request).post(uiRunnable);
        } else {
            // With no handler, the listener runs right away on whatever thread ran this task.
            uiRunnable.run();
        }
    }
}
