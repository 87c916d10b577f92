/*
 * Dagger module binding a singleton-scoped ProfileService built from a Context, a ProfileApi and
 * Preferences. It includes ContextModule, ApiModule and PreferencesModule, so the Preferences
 * comes from the singleton binding that PreferencesModule declares.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import com.galrotia.nlmessenger.network.api.ProfileApi;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
        ContextModule.class,
        ApiModule.class,
        PreferencesModule.class
})
public class ProfileModule {

    public ProfileModule() {
    }

    @Provides
    @Singleton
    public ProfileService provideProfileService(Context context, ProfileApi api,
                                                Preferences preferences) {
        return new ProfileService(context, api, preferences);
    }
}
