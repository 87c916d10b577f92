/*
 * Sets the NewsService field of NewsCreationPresenter from a provider: injectMembers takes one
 * value per call and assigns it directly through injectMNewsService.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.NewsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsCreationPresenter_MembersInjector
    implements MembersInjector<NewsCreationPresenter> {
  private final Provider<NewsService> mNewsServiceProvider;

  public NewsCreationPresenter_MembersInjector(Provider<NewsService> mNewsServiceProvider) {
    this.mNewsServiceProvider = mNewsServiceProvider;
  }

  public static MembersInjector<NewsCreationPresenter> create(
      Provider<NewsService> mNewsServiceProvider) {
    return new NewsCreationPresenter_MembersInjector(mNewsServiceProvider);
  }

  @Override
  public void injectMembers(NewsCreationPresenter instance) {
    injectMNewsService(instance, mNewsServiceProvider.get());
  }

  /**
   * Static, so a caller can set the field without an injector instance; it writes the
   * package-visible field directly.
   */
  public static void injectMNewsService(
      NewsCreationPresenter instance, NewsService mNewsService) {
    instance.mNewsService = mNewsService;
  }
}
