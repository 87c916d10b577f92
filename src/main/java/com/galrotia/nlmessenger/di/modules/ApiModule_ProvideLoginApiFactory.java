/*
 * Supplies a LoginApi on request by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideLoginApi. The factory stores only the module and the provider, so each get()
 * asks the provider again and calls the module method again.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.api.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLoginApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return provideLoginApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLoginApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  /**
   * Static so the module method can be called without a factory instance; a null result throws a
   * NullPointerException with the given message rather than being injected.
   */
  public static LoginApi provideLoginApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
