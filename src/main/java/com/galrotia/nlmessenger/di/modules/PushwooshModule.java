/*
 * Dagger module binding one PushDataParser per singleton-scoped component, built around the Gson
 * instance that the included GsonModule contributes.
 */
package com.galrotia.nlmessenger.di.modules;

import com.google.gson.Gson;
import com.galrotia.nlmessenger.utils.pushwoosh.PushDataParser;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
        GsonModule.class
})
public class PushwooshModule {

    public PushwooshModule() {}

    @Provides
    @Singleton
    public PushDataParser providePushDataParser(Gson gson) {
        return new PushDataParser(gson);
    }
}
