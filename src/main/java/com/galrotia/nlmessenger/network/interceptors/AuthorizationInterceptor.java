/*
 * OkHttp interceptor that adds the stored token to outgoing requests as an Authorization header of
 * the form "Token <value>".
 */
package com.galrotia.nlmessenger.network.interceptors;

import com.galrotia.nlmessenger.app.NlApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String token = NlApplication.getAppComponent()
                .getPreferences()
                .getToken();

        // An empty token sends the request unchanged, with no Authorization header.
        if (token.isEmpty()) {
            return chain.proceed(request);
        }

        // header() replaces any Authorization value already set on the request.
        Request newRequest = request.newBuilder()
                .header("Authorization", "Token " + token)
                .build();

        return chain.proceed(newRequest);
    }
}
