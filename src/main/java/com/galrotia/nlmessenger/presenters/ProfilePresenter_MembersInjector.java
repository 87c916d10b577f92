/*
 * Fills ProfilePresenter's two @Inject fields from Dagger providers. The constructor or create
 * keeps the providers, and injectMembers takes one instance from each and assigns it through the
 * static inject methods. It writes package-private fields directly, so it has to live in the
 * presenter's package.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<NewsService> mNewsServiceProvider;
  private final Provider<ProfileService> mProfileServiceProvider;

  public ProfilePresenter_MembersInjector(Provider<NewsService> mNewsServiceProvider,
      Provider<ProfileService> mProfileServiceProvider) {
    this.mNewsServiceProvider = mNewsServiceProvider;
    this.mProfileServiceProvider = mProfileServiceProvider;
  }

  public static MembersInjector<ProfilePresenter> create(Provider<NewsService> mNewsServiceProvider,
      Provider<ProfileService> mProfileServiceProvider) {
    return new ProfilePresenter_MembersInjector(mNewsServiceProvider, mProfileServiceProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // Each call asks the providers again, so whether presenters share a service instance depends
    // on the providers' scope.
    injectMNewsService(instance, mNewsServiceProvider.get());
    injectMProfileService(instance, mProfileServiceProvider.get());
  }

  /**
   * These static setters can be called with an already-obtained instance, without needing an
   * injector object.
   */
  public static void injectMNewsService(ProfilePresenter instance, NewsService mNewsService) {
    instance.mNewsService = mNewsService;
  }

  public static void injectMProfileService(ProfilePresenter instance,
      ProfileService mProfileService) {
    instance.mProfileService = mProfileService;
  }
}
