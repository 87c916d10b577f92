/*
 * Dagger members injector that puts a CitiesService into the field of a CitiesInputPresenter.
 * injectMembers asks the provider for an instance on each call and passes it to the static setter,
 * which writes the package-private field directly.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.CitiesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitiesInputPresenter_MembersInjector
    implements MembersInjector<CitiesInputPresenter> {
  private final Provider<CitiesService> mCitiesServiceProvider;

  public CitiesInputPresenter_MembersInjector(Provider<CitiesService> mCitiesServiceProvider) {
    this.mCitiesServiceProvider = mCitiesServiceProvider;
  }

  public static MembersInjector<CitiesInputPresenter> create(
      Provider<CitiesService> mCitiesServiceProvider) {
    return new CitiesInputPresenter_MembersInjector(mCitiesServiceProvider);
  }

  @Override
  public void injectMembers(CitiesInputPresenter instance) {
    injectMCitiesService(instance, mCitiesServiceProvider.get());
  }

  public static void injectMCitiesService(
      CitiesInputPresenter instance, CitiesService mCitiesService) {
    // The field must stay non-private for this direct write to compile.
    instance.mCitiesService = mCitiesService;
  }
}
