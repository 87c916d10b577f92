/*
 * Supplies a CitiesApi on request by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideCitiesApi. The factory stores only the module and the provider, so each get()
 * asks the provider again and calls the module method again.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.api.CitiesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCitiesApiFactory implements Factory<CitiesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCitiesApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CitiesApi get() {
    return provideCitiesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCitiesApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCitiesApiFactory(module, retrofitProvider);
  }

  /**
   * Static so the module method can be called without a factory instance; a null result throws a
   * NullPointerException carrying the given message instead of being injected.
   */
  public static CitiesApi provideCitiesApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCitiesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
