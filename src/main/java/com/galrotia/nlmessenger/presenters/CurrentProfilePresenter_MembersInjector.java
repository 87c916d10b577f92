/*
 * Fills the two injected fields of CurrentProfilePresenter from providers. injectMembers pulls one
 * instance from each provider per call and writes it straight into the package-visible fields
 * through the static helpers. create is a static factory that does the same as the constructor.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.network.utils.NetworkStatus;
import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentProfilePresenter_MembersInjector implements MembersInjector<CurrentProfilePresenter> {
  private final Provider<ProfileService> mProfileServiceProvider;

  private final Provider<NetworkStatus> mNetworkStatusProvider;

  public CurrentProfilePresenter_MembersInjector(
      Provider<ProfileService> mProfileServiceProvider,
      Provider<NetworkStatus> mNetworkStatusProvider) {
    this.mProfileServiceProvider = mProfileServiceProvider;
    this.mNetworkStatusProvider = mNetworkStatusProvider;
  }

  public static MembersInjector<CurrentProfilePresenter> create(
      Provider<ProfileService> mProfileServiceProvider,
      Provider<NetworkStatus> mNetworkStatusProvider) {
    return new CurrentProfilePresenter_MembersInjector(
        mProfileServiceProvider, mNetworkStatusProvider);
  }

  @Override
  public void injectMembers(CurrentProfilePresenter instance) {
    // The providers are asked again on every call, so whether instances are shared depends on how
    // each provider is scoped.
    injectMProfileService(instance, mProfileServiceProvider.get());
    injectMNetworkStatus(instance, mNetworkStatusProvider.get());
  }

  public static void injectMProfileService(
      CurrentProfilePresenter instance, ProfileService mProfileService) {
    instance.mProfileService = mProfileService;
  }

  public static void injectMNetworkStatus(
      CurrentProfilePresenter instance, NetworkStatus mNetworkStatus) {
    instance.mNetworkStatus = mNetworkStatus;
  }
}
