/*
 * Creates the single LoginService from the LoginApi built by ApiModule and the Preferences from
 * PreferencesModule; both modules are included so these two dependencies are bound alongside it.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.api.LoginApi;
import com.galrotia.nlmessenger.repository.LoginService;
import com.galrotia.nlmessenger.repository.Preferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {ApiModule.class, PreferencesModule.class})
public class LoginModule {

    @Provides
    @Singleton
    public LoginService provideLoginService(LoginApi loginApi, Preferences preferences) {
        return new LoginService(loginApi, preferences);
    }

}
