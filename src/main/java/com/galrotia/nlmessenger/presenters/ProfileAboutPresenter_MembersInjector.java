/*
 * Fills in the ProfileService field of a ProfileAboutPresenter. create wraps a Provider, and each
 * injectMembers call takes one ProfileService from it.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAboutPresenter_MembersInjector implements MembersInjector<ProfileAboutPresenter> {
  private final Provider<ProfileService> mProfileServiceProvider;

  public ProfileAboutPresenter_MembersInjector(Provider<ProfileService> mProfileServiceProvider) {
    this.mProfileServiceProvider = mProfileServiceProvider;
  }

  public static MembersInjector<ProfileAboutPresenter> create(
      Provider<ProfileService> mProfileServiceProvider) {
    return new ProfileAboutPresenter_MembersInjector(mProfileServiceProvider);
  }

  @Override
  public void injectMembers(ProfileAboutPresenter instance) {
    // The presenter's sending observable calls this service, so the field must be set before any
    // send.
    injectMProfileService(instance, mProfileServiceProvider.get());
  }

  public static void injectMProfileService(
      ProfileAboutPresenter instance, ProfileService mProfileService) {
    instance.mProfileService = mProfileService;
  }
}
