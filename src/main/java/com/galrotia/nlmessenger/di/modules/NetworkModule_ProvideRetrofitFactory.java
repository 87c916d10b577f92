/*
 * Supplies the Retrofit instance by fetching the OkHttpClient, the Converter.Factory and the
 * RxErrorHandlingCallAdapterFactory from their providers and passing all three to
 * NetworkModule.provideRetrofit. Each provider can pull further dependencies: the client brings in
 * both interceptors and the converter brings in Gson, so one get() can build most of the network
 * graph.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.adapters.RxErrorHandlingCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Gives the adapter factory that goes into Retrofit; the notifier factory reads its
   * NetworkErrorNotifier from this same type.
   */
  private final Provider<RxErrorHandlingCallAdapterFactory> rxErrorHandlingCallAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<RxErrorHandlingCallAdapterFactory> rxErrorHandlingCallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxErrorHandlingCallAdapterFactoryProvider = rxErrorHandlingCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Dependencies are resolved left to right, client first, then converter, then adapter factory;
    // a failure in any provider stops the Retrofit from being built.
    return provideRetrofit(module, okHttpClientProvider.get(), converterFactoryProvider.get(), rxErrorHandlingCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<RxErrorHandlingCallAdapterFactory> rxErrorHandlingCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, converterFactoryProvider, rxErrorHandlingCallAdapterFactoryProvider);
  }

  /**
   * Static so the module method can be called without a factory instance; a null Retrofit throws a
   * NullPointerException with the given message.
   */
  public static Retrofit provideRetrofit(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      Converter.Factory converterFactory,
      RxErrorHandlingCallAdapterFactory rxErrorHandlingCallAdapterFactory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, converterFactory, rxErrorHandlingCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
