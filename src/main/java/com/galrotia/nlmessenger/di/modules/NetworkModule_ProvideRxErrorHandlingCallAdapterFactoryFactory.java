/*
 * Supplies the RxErrorHandlingCallAdapterFactory by calling
 * NetworkModule.provideRxErrorHandlingCallAdapterFactory, which takes no dependencies, so only the
 * module is kept. Each get() calls the module method again.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.adapters.RxErrorHandlingCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRxErrorHandlingCallAdapterFactoryFactory implements Factory<RxErrorHandlingCallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideRxErrorHandlingCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxErrorHandlingCallAdapterFactory get() {
    return provideRxErrorHandlingCallAdapterFactory(module);
  }

  public static NetworkModule_ProvideRxErrorHandlingCallAdapterFactoryFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideRxErrorHandlingCallAdapterFactoryFactory(module);
  }

  /**
   * A null adapter factory from the module method throws a NullPointerException with this message
   * instead of being injected.
   */
  public static RxErrorHandlingCallAdapterFactory provideRxErrorHandlingCallAdapterFactory(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxErrorHandlingCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
