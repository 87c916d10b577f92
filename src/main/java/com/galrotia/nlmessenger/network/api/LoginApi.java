/*
 * Retrofit login call: the LoginRequest is sent as the POST body and a LoginResponse is emitted.
 */
package com.galrotia.nlmessenger.network.api;

import com.galrotia.nlmessenger.data.requests.LoginRequest;
import com.galrotia.nlmessenger.data.responses.LoginResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {

    @POST("api/reader/v4/login/")
    Observable<LoginResponse> login(@Body LoginRequest request);

}
