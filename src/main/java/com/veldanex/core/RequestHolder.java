/*
 * Describes one HTTP call for RequestTask to run. HttpRequest stores the URL, body, method,
 * headers, timeout, retry count and delay, listener, and an async flag given to its constructor.
 * Each instance creates its own single-thread executor and, when async, a main-looper Handler.
 * RequestTask reads every field through the static getters and shuts the executor down once it has
 * the result.
 */
package com.veldanex.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestHolder {
    /**
     * Gives the SDK name followed by the request tag in brackets, such as "Name[Tag]".
     */
    public static final String logTag = String.format(
            "%s[%s]",
            ApiConstants.SDK_NAME,
            ApiConstants.REQUEST_TAG
    );

    public static class HttpRequest {
        public final String url;
        public final String body;
        public final String method;
        public final Map<String, String> headers;
        public final int retries;
        public final int timeout;
        public final long retryDelay;
        public final ExecutorService executor;
        public final Handler handler; // Handler for UI thread
        public final ResponseListener listener;
        /**
         * Timeout comes before retries in this parameter list, while the field order puts retries
         * first; callers must keep that order.
         */
        public HttpRequest(
                String url,
                String body,
                String method,
                Map<String, String> headers,
                int timeout,
                int retries,
                long retryDelay,
                ResponseListener listener,
                boolean async
        ) {
            this.url = url;
            this.body = body;
            this.method = method;
            // The map reference is stored as given, so later changes to that map are seen when
            // RequestTask sets headers.
            this.headers = headers;
            this.timeout = timeout;
            this.retries = retries;
            this.retryDelay = retryDelay;
            this.listener = listener;
            // A new thread is made per request; RequestTask calls shutdown on it after the
            // response is read.
            this.executor = Executors.newSingleThreadExecutor();
            // Handler of the main thread
            this.handler = async ? new Handler(Looper.getMainLooper()) : null;
        }

        /**
         * Returns a raw Map, which RequestTask casts to a String-keyed entry set.
         */
        public static Map getHeaders(HttpRequest request) {
            return request.headers;
        }

        public static long getRetryDelay(HttpRequest request) {
            return request.retryDelay;
        }

        public static Handler getHandler(HttpRequest request) {
            return request.handler;
        }

        public static int getRetries(HttpRequest request) {
            return request.retries;
        }

        public static int getTimeout(HttpRequest request) {
            return request.timeout;
        }

        public static String getMethod(HttpRequest request) {
            return request.method;
        }

        public static String getBody(HttpRequest requst) {
            return requst.body;
        }

        public static String getUrl(HttpRequest request) {
            return request.url;
        }

        public static ExecutorService getExecutor(HttpRequest request) {
            return request.executor;
        }
    }

    /**
     * Declares no methods; RequestTask casts any listener to OnstarApi.RequestCallback before
     * calling it.
     */
    public interface ResponseListener {
    }
}
