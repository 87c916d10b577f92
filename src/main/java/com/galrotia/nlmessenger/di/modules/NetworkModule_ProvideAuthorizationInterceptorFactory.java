/*
 * Supplies an AuthorizationInterceptor by calling NetworkModule.provideAuthorizationInterceptor,
 * which needs no dependencies, so the factory holds only the module. Each get() calls the module
 * method again.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.interceptors.AuthorizationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAuthorizationInterceptorFactory implements Factory<AuthorizationInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthorizationInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationInterceptor get() {
    return provideAuthorizationInterceptor(module);
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthorizationInterceptorFactory(module);
  }

  /**
   * A null interceptor from the module method throws a NullPointerException with this message
   * instead of being injected.
   */
  public static AuthorizationInterceptor provideAuthorizationInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthorizationInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
