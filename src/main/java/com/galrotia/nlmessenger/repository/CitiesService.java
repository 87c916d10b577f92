/*
 * Pass-through that returns the CitiesApi city search for the given query unchanged, as an
 * Observable list of cities.
 */
package com.galrotia.nlmessenger.repository;

import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.network.api.CitiesApi;

import java.util.List;

import rx.Observable;

public class CitiesService {
    private CitiesApi mCitiesApi;

    public CitiesService(CitiesApi citiesApi) {
        mCitiesApi = citiesApi;
    }

    public Observable<List<City>> getCities(String query) {
        return mCitiesApi.getCities(query);
    }
}
