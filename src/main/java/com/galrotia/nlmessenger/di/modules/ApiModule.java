/*
 * Turns the one shared Retrofit instance into typed HTTP client objects for the login, news,
 * profile and cities endpoint interfaces, each kept as a component-wide singleton. The Retrofit
 * comes from NetworkModule, which this module includes, so any base URL, converter or interceptor
 * change there applies to all four.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.api.CitiesApi;
import com.galrotia.nlmessenger.network.api.LoginApi;
import com.galrotia.nlmessenger.network.api.NewsApi;
import com.galrotia.nlmessenger.network.api.ProfileApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module(includes = {NetworkModule.class})
public class ApiModule {

    @Provides
    @Singleton
    public LoginApi provideLoginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @Provides
    @Singleton
    public NewsApi provideNewsApi(Retrofit retrofit) {
        return retrofit.create(NewsApi.class);
    }

    @Provides
    @Singleton
    public ProfileApi provideProfileApi(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    @Provides
    @Singleton
    public CitiesApi provideCitiesApi(Retrofit retrofit) {
        return retrofit.create(CitiesApi.class);
    }

}
