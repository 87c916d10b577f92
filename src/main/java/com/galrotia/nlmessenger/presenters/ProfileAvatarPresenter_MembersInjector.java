/*
 * Fills in the ProfileService field of a ProfileAvatarPresenter. create wraps a Provider, and each
 * injectMembers call takes one ProfileService from it and assigns it.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAvatarPresenter_MembersInjector implements MembersInjector<ProfileAvatarPresenter> {
  private final Provider<ProfileService> mProfileServiceProvider;

  public ProfileAvatarPresenter_MembersInjector(Provider<ProfileService> mProfileServiceProvider) {
    this.mProfileServiceProvider = mProfileServiceProvider;
  }

  public static MembersInjector<ProfileAvatarPresenter> create(
      Provider<ProfileService> mProfileServiceProvider) {
    return new ProfileAvatarPresenter_MembersInjector(mProfileServiceProvider);
  }

  @Override
  public void injectMembers(ProfileAvatarPresenter instance) {
    // createSendingObservable calls sendAvatar on this field, so injection must finish before any
    // send.
    injectMProfileService(instance, mProfileServiceProvider.get());
  }

  public static void injectMProfileService(
      ProfileAvatarPresenter instance, ProfileService mProfileService) {
    instance.mProfileService = mProfileService;
  }
}
