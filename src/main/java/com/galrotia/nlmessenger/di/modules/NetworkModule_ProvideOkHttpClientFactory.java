/*
 * Supplies the OkHttpClient by fetching the logging and authorization interceptors from their
 * providers and passing them to NetworkModule.provideOkHttpClient. The parameter order here is
 * logging then authorization, but that is only argument order: the module method decides the
 * interceptor order in the client, adding authorization first.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.interceptors.AuthorizationInterceptor;
import com.galrotia.nlmessenger.network.interceptors.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors are fetched before the client is built; each call resolves them and builds
    // the client again.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<LoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, authorizationInterceptorProvider);
  }

  /**
   * Static so the module method can be called without a factory instance; a null client throws a
   * NullPointerException with the given message instead of being injected.
   */
  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance, LoggingInterceptor loggingInterceptor, AuthorizationInterceptor authorizationInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(loggingInterceptor, authorizationInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
