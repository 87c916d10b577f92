/*
 * Dagger members injector that puts a NewsService into the field of a CategoryNewsfeedPresenter.
 * injectMembers asks the provider for an instance on each call and passes it to the static setter,
 * which writes the package-private field directly.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.NewsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryNewsfeedPresenter_MembersInjector
    implements MembersInjector<CategoryNewsfeedPresenter> {
  private final Provider<NewsService> mNewsServiceProvider;

  public CategoryNewsfeedPresenter_MembersInjector(Provider<NewsService> mNewsServiceProvider) {
    this.mNewsServiceProvider = mNewsServiceProvider;
  }

  public static MembersInjector<CategoryNewsfeedPresenter> create(
      Provider<NewsService> mNewsServiceProvider) {
    return new CategoryNewsfeedPresenter_MembersInjector(mNewsServiceProvider);
  }

  @Override
  public void injectMembers(CategoryNewsfeedPresenter instance) {
    injectMNewsService(instance, mNewsServiceProvider.get());
  }

  public static void injectMNewsService(
      CategoryNewsfeedPresenter instance, NewsService mNewsService) {
    // The field must stay non-private for this direct write to compile.
    instance.mNewsService = mNewsService;
  }
}
