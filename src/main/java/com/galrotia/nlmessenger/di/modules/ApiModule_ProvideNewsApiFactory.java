/*
 * Supplies a NewsApi on request by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideNewsApi. The factory stores only the module and the provider, so each get()
 * asks the provider again and calls the module method again.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.api.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNewsApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApi get() {
    return provideNewsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNewsApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNewsApiFactory(module, retrofitProvider);
  }

  /**
   * Static so the module method can be called without a factory instance; a null result throws a
   * NullPointerException with the given message rather than being injected.
   */
  public static NewsApi provideNewsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNewsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
