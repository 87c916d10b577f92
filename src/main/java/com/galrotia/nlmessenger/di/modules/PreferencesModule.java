/*
 * Dagger module that binds one Preferences per singleton-scoped component, built from the Context
 * and Gson that the graph supplies, with ContextModule and GsonModule included.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.galrotia.nlmessenger.repository.Preferences;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
        ContextModule.class,
        GsonModule.class
})
public class PreferencesModule {
    @Provides
    @Singleton
    public Preferences providePreferences(Context context, Gson gson) {
        return new Preferences(context, gson);
    }
}
