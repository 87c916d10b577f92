/*
 * Fills in the ProfileService field of a NewsPresenter. create wraps a Provider, and each
 * injectMembers call takes one ProfileService from it and assigns it through the static helper.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.ProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<ProfileService> mProfileServiceProvider;

  public NewsPresenter_MembersInjector(Provider<ProfileService> mProfileServiceProvider) {
    this.mProfileServiceProvider = mProfileServiceProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<ProfileService> mProfileServiceProvider) {
    return new NewsPresenter_MembersInjector(mProfileServiceProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    // NewsPresenter's constructor calls getCompanyTabPriority right after injection, so the field
    // must be set when this returns.
    injectMProfileService(instance, mProfileServiceProvider.get());
  }

  public static void injectMProfileService(
      NewsPresenter instance, ProfileService mProfileService) {
    instance.mProfileService = mProfileService;
  }
}
