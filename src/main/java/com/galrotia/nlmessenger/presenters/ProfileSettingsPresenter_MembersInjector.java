/*
 * Fills ProfileSettingsPresenter's injected ProfileService field from a Dagger provider, either
 * via injectMembers or the static setter. It assigns the package-private field directly, so it
 * must share the presenter's package.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingsPresenter_MembersInjector implements MembersInjector<ProfileSettingsPresenter> {
  private final Provider<ProfileService> mProfileServiceProvider;

  public ProfileSettingsPresenter_MembersInjector(Provider<ProfileService> mProfileServiceProvider) {
    this.mProfileServiceProvider = mProfileServiceProvider;
  }

  public static MembersInjector<ProfileSettingsPresenter> create(
      Provider<ProfileService> mProfileServiceProvider) {
    return new ProfileSettingsPresenter_MembersInjector(mProfileServiceProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsPresenter instance) {
    // A new get call is made for every presenter injected, so provider scope decides whether
    // instances are shared.
    injectMProfileService(instance, mProfileServiceProvider.get());
  }

  public static void injectMProfileService(ProfileSettingsPresenter instance,
      ProfileService mProfileService) {
    instance.mProfileService = mProfileService;
  }
}
