/*
 * Supplies Retrofit's Converter.Factory by fetching a Gson from its provider and passing it to
 * NetworkModule.provideConverterFactory. The resulting converter uses whichever Gson the provider
 * yields, including the PostNewsRequest adapter factory registered in GsonModule.
 */
package com.galrotia.nlmessenger.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideConverterFactoryFactory(
      NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideConverterFactoryFactory create(
      NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }

  /**
   * Static so the module method can be called without a factory instance; a null converter factory
   * throws a NullPointerException with the given message.
   */
  public static Converter.Factory provideConverterFactory(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
