/*
 * Fills in the Preferences and NewsService fields of an OutboxPresenter from two Providers. Each
 * injectMembers call fetches one value from each provider and assigns it through the matching
 * static helper.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutboxPresenter_MembersInjector implements MembersInjector<OutboxPresenter> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<NewsService> mNewsServiceProvider;

  public OutboxPresenter_MembersInjector(
      Provider<Preferences> mPreferencesProvider, Provider<NewsService> mNewsServiceProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mNewsServiceProvider = mNewsServiceProvider;
  }

  public static MembersInjector<OutboxPresenter> create(
      Provider<Preferences> mPreferencesProvider, Provider<NewsService> mNewsServiceProvider) {
    return new OutboxPresenter_MembersInjector(mPreferencesProvider, mNewsServiceProvider);
  }

  @Override
  public void injectMembers(OutboxPresenter instance) {
    // Preferences is assigned first, then NewsService. The presenter reads mPreferences as soon as
    // injection returns, and it calls mNewsService on each page load.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMNewsService(instance, mNewsServiceProvider.get());
  }

  public static void injectMPreferences(
      OutboxPresenter instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMNewsService(
      OutboxPresenter instance, NewsService mNewsService) {
    instance.mNewsService = mNewsService;
  }
}
