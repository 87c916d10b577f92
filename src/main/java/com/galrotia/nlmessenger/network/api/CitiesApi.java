/*
 * Retrofit declaration of a city search call whose query string is sent as the q parameter.
 */
package com.galrotia.nlmessenger.network.api;

import com.galrotia.nlmessenger.data.remote.City;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CitiesApi {

    @GET("api/reader/v4/cities/")
    Observable<List<City>> getCities(@Query("q") String query);

}
