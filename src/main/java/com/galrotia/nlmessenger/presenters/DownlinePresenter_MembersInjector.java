/*
 * Sets the Preferences and NewsService fields of DownlinePresenter from providers. injectMembers
 * takes one value from each provider per call and assigns it through the static helpers, which
 * write the package-visible fields directly.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownlinePresenter_MembersInjector implements MembersInjector<DownlinePresenter> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<NewsService> mNewsServiceProvider;

  public DownlinePresenter_MembersInjector(
      Provider<Preferences> mPreferencesProvider, Provider<NewsService> mNewsServiceProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mNewsServiceProvider = mNewsServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor, returning the injector as its interface
   * type.
   */
  public static MembersInjector<DownlinePresenter> create(
      Provider<Preferences> mPreferencesProvider, Provider<NewsService> mNewsServiceProvider) {
    return new DownlinePresenter_MembersInjector(mPreferencesProvider, mNewsServiceProvider);
  }

  @Override
  public void injectMembers(DownlinePresenter instance) {
    // The presenter constructor reads mPreferences right after injecting itself, so this field
    // must be set by the time injection returns.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMNewsService(instance, mNewsServiceProvider.get());
  }

  public static void injectMPreferences(
      DownlinePresenter instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMNewsService(
      DownlinePresenter instance, NewsService mNewsService) {
    instance.mNewsService = mNewsService;
  }
}
