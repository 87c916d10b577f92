/*
 * OkHttp interceptor that delegates to one shared HttpLoggingInterceptor and sets its level per
 * request before each call.
 */
package com.galrotia.nlmessenger.network.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {

    HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Multipart uploads log headers only, which keeps file bytes out of the log, while all
        // other requests log full bodies.
        if (chain.request().body() instanceof MultipartBody) {
            mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        } else {
            mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }

        return mHttpLoggingInterceptor.intercept(chain);
    }
}
