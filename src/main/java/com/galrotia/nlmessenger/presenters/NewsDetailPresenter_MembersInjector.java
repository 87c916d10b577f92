/*
 * Fills in the Context dependency of a NewsDetailPresenter. create wraps a Provider. Each
 * injectMembers call asks that provider for one Context and assigns it straight into the
 * presenter's package-visible mContext field.
 */
package com.galrotia.nlmessenger.presenters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailPresenter_MembersInjector implements MembersInjector<NewsDetailPresenter> {
  private final Provider<Context> mContextProvider;

  public NewsDetailPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<NewsDetailPresenter> create(Provider<Context> mContextProvider) {
    return new NewsDetailPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(NewsDetailPresenter instance) {
    // A fresh get call runs on every injection, so the provider's scope decides whether presenters
    // share one Context.
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(NewsDetailPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
