/*
 * Supplies a NetworkStatus by fetching a Context from its provider and passing it to
 * NetworkModule.provideNetworkStatus. Each get() resolves the Context and builds through the
 * module method again, since nothing is cached here.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import com.galrotia.nlmessenger.network.utils.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkStatusFactory implements Factory<NetworkStatus> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkStatusFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatus get() {
    return provideNetworkStatus(module, contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkStatusFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkStatusFactory(module, contextProvider);
  }

  /**
   * Static so the module method can be called without a factory instance; a null NetworkStatus
   * throws a NullPointerException with the given message.
   */
  public static NetworkStatus provideNetworkStatus(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNetworkStatus(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
