/*
 * Supplies the NetworkErrorNotifier by fetching the RxErrorHandlingCallAdapterFactory from its
 * provider and asking NetworkModule to extract its notifier. The notifier is not built here but
 * taken from that adapter factory, so it is only the same object Retrofit uses if the provider
 * yields the same adapter factory instance that went into Retrofit.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.adapters.RxErrorHandlingCallAdapterFactory;
import com.galrotia.nlmessenger.network.utils.NetworkErrorNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkErrorNotifierFactory implements Factory<NetworkErrorNotifier> {
  private final NetworkModule module;

  private final Provider<RxErrorHandlingCallAdapterFactory> rxErrorHandlingCallAdapterFactoryProvider;

  public NetworkModule_ProvideNetworkErrorNotifierFactory(
      NetworkModule module,
      Provider<RxErrorHandlingCallAdapterFactory> rxErrorHandlingCallAdapterFactoryProvider) {
    this.module = module;
    this.rxErrorHandlingCallAdapterFactoryProvider = rxErrorHandlingCallAdapterFactoryProvider;
  }

  @Override
  public NetworkErrorNotifier get() {
    // Each call fetches the adapter factory again and re-extracts the notifier; no result is kept
    // in this factory.
    return provideNetworkErrorNotifier(module, rxErrorHandlingCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideNetworkErrorNotifierFactory create(
      NetworkModule module,
      Provider<RxErrorHandlingCallAdapterFactory> rxErrorHandlingCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideNetworkErrorNotifierFactory(module, rxErrorHandlingCallAdapterFactoryProvider);
  }

  /**
   * A null notifier from the adapter factory makes this throw a NullPointerException with the
   * given message instead of injecting null.
   */
  public static NetworkErrorNotifier provideNetworkErrorNotifier(
      NetworkModule instance, RxErrorHandlingCallAdapterFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideNetworkErrorNotifier(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
