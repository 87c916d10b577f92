/*
 * Builds the single CitiesService on top of the CitiesApi that the included ApiModule creates, so
 * the service shares the app-wide Retrofit setup.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.api.CitiesApi;
import com.galrotia.nlmessenger.repository.CitiesService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {ApiModule.class})
public class CitiesModule {

    @Provides
    @Singleton
    public CitiesService provideCitiesService(CitiesApi citiesApi) {
        return new CitiesService(citiesApi);
    }

}
