/*
 * Supplies Preferences for injection by calling PreferencesModule.providePreferences with a
 * Context and a Gson taken from their providers. get asks both providers on every call. The static
 * providePreferences makes the module call and rejects a null result, and it can be used without a
 * factory instance.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.galrotia.nlmessenger.repository.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesModule_ProvidePreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Preferences get() {  
    // Singleton reuse is not enforced here: every get call runs the module method, which
    // constructs a new Preferences, so repeated calls on this factory return distinct objects.
    return providePreferences(module, contextProvider.get(), gsonProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    return new PreferencesModule_ProvidePreferencesFactory(module, contextProvider, gsonProvider);
  }

  public static Preferences providePreferences(PreferencesModule module, Context context, Gson gson) {
    return Preconditions.checkNotNull(
        module.providePreferences(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
