/*
 * Holds one OkHttp client built at class load that retries failed connections and allows 30 s to
 * connect and 10 s for each read or write.
 */
package com.quavitro.onstaruserpayment;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static OkHttpClient client = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
}
