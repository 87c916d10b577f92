/*
 * Supplies a LoginService by pulling a LoginApi and a Preferences from their providers and passing
 * both to LoginModule.provideLoginService. Each get() resolves both dependencies afresh and calls
 * the module method again, since the factory keeps no result of its own.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.api.LoginApi;
import com.galrotia.nlmessenger.repository.LoginService;
import com.galrotia.nlmessenger.repository.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final LoginModule module;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<Preferences> preferencesProvider;

  public LoginModule_ProvideLoginServiceFactory(
      LoginModule module,
      Provider<LoginApi> loginApiProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginService get() {
    // The LoginApi is fetched before the Preferences, matching the argument order of the module
    // method; both must be available before the service is built.
    return provideLoginService(module, loginApiProvider.get(), preferencesProvider.get());
  }

  public static LoginModule_ProvideLoginServiceFactory create(
      LoginModule module,
      Provider<LoginApi> loginApiProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginModule_ProvideLoginServiceFactory(module, loginApiProvider, preferencesProvider);
  }

  /**
   * Static so the module method can be called without a factory instance; if it returns null a
   * NullPointerException with the given message is thrown instead of a null service being
   * injected.
   */
  public static LoginService provideLoginService(
      LoginModule instance, LoginApi loginApi, Preferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideLoginService(loginApi, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
