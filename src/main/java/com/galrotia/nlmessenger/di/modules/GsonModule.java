/*
 * Builds the one Gson used for JSON conversion, registering the type adapter factory that
 * PostNewsRequest exposes so Gson consults it when serializing.
 */
package com.galrotia.nlmessenger.di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galrotia.nlmessenger.data.requests.PostNewsRequest;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GsonModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().registerTypeAdapterFactory(PostNewsRequest.TYPE_ADAPTER_FACTORY).create();
    }

}
