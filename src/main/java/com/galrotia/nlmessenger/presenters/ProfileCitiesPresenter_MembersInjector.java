/*
 * Fills in the ProfileService field of a ProfileCitiesPresenter. create wraps a Provider, and each
 * injectMembers call takes one ProfileService from it and assigns it.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCitiesPresenter_MembersInjector implements MembersInjector<ProfileCitiesPresenter> {
  private final Provider<ProfileService> mProfileServiceProvider;

  public ProfileCitiesPresenter_MembersInjector(Provider<ProfileService> mProfileServiceProvider) {
    this.mProfileServiceProvider = mProfileServiceProvider;
  }

  public static MembersInjector<ProfileCitiesPresenter> create(
      Provider<ProfileService> mProfileServiceProvider) {
    return new ProfileCitiesPresenter_MembersInjector(mProfileServiceProvider);
  }

  @Override
  public void injectMembers(ProfileCitiesPresenter instance) {
    // createSendingObservable calls sendCities on this field, so the field must be set before any
    // send.
    injectMProfileService(instance, mProfileServiceProvider.get());
  }

  public static void injectMProfileService(
      ProfileCitiesPresenter instance, ProfileService mProfileService) {
    instance.mProfileService = mProfileService;
  }
}
