/*
 * Supplies ProfileService for injection by calling ProfileModule.provideProfileService with a
 * Context, a ProfileApi and Preferences drawn from three providers. The providers are fixed at
 * construction, through create or the constructor. get resolves all three on each call, in
 * parameter order. The static provideProfileService makes the module call and turns a null result
 * into a NullPointerException.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import com.galrotia.nlmessenger.network.api.ProfileApi;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<Preferences> preferencesProvider;

  public ProfileModule_ProvideProfileServiceFactory(ProfileModule module,
      Provider<Context> contextProvider, Provider<ProfileApi> profileApiProvider, Provider<Preferences> preferencesProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileApiProvider = profileApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProfileService get() {  
    // The argument order must match the parameters of provideProfileService. Each call builds a
    // fresh ProfileService, because the module method constructs a new one every time.
    return provideProfileService(module, contextProvider.get(), profileApiProvider.get(), preferencesProvider.get());
  }

  public static ProfileModule_ProvideProfileServiceFactory create(ProfileModule module,
      Provider<Context> contextProvider, Provider<ProfileApi> profileApiProvider, Provider<Preferences> preferencesProvider) {  
    return new ProfileModule_ProvideProfileServiceFactory(module, contextProvider, profileApiProvider, preferencesProvider);
  }

  /**
   * This method can be used without a factory instance. The message passed to checkNotNull is the
   * text that appears when the module returns null.
   */
  public static ProfileService provideProfileService(ProfileModule module, Context context, ProfileApi api,
      Preferences preferences) {
    return Preconditions.checkNotNull(
        module.provideProfileService(context, api, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
