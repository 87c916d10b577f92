/*
 * Supplies a CitiesService by pulling a CitiesApi from its provider and passing it to
 * CitiesModule.provideCitiesService. The CitiesApi provider in turn reaches Retrofit, so a get()
 * here can trigger construction of the whole network chain.
 */
package com.galrotia.nlmessenger.di.modules;

import com.galrotia.nlmessenger.network.api.CitiesApi;
import com.galrotia.nlmessenger.repository.CitiesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CitiesModule_ProvideCitiesServiceFactory implements Factory<CitiesService> {
  private final CitiesModule module;

  private final Provider<CitiesApi> citiesApiProvider;

  public CitiesModule_ProvideCitiesServiceFactory(
      CitiesModule module, Provider<CitiesApi> citiesApiProvider) {
    this.module = module;
    this.citiesApiProvider = citiesApiProvider;
  }

  @Override
  public CitiesService get() {
    // Nothing is cached here: each call fetches the CitiesApi and builds through the module method
    // again.
    return provideCitiesService(module, citiesApiProvider.get());
  }

  public static CitiesModule_ProvideCitiesServiceFactory create(
      CitiesModule module, Provider<CitiesApi> citiesApiProvider) {
    return new CitiesModule_ProvideCitiesServiceFactory(module, citiesApiProvider);
  }

  /**
   * A null service from the module method throws a NullPointerException with this message instead
   * of being injected.
   */
  public static CitiesService provideCitiesService(CitiesModule instance, CitiesApi citiesApi) {
    return Preconditions.checkNotNull(
        instance.provideCitiesService(citiesApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
