package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.interceptors.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the LoggingInterceptor that forwards every get to the NetworkModule it was
 * created with. It caches nothing, so reusing one interceptor depends on code outside this class.
 */
public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  /**
   * Equivalent to the constructor. It gives callers a static way to build the factory.
   */
  public static NetworkModule_ProvideLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module);
  }

  public static LoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    // Lets a caller get an interceptor straight from a module without building a factory, and
    // still fails with NullPointerException on a null result.
    return Preconditions.checkNotNull(
        instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
