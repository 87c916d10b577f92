/*
 * Sets the Context field of NewsAttachmentPresenter from a provider, taking a value on each
 * injectMembers call and assigning it directly through injectMContext.
 */
package com.galrotia.nlmessenger.presenters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsAttachmentPresenter_MembersInjector
    implements MembersInjector<NewsAttachmentPresenter> {
  private final Provider<Context> mContextProvider;

  public NewsAttachmentPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<NewsAttachmentPresenter> create(
      Provider<Context> mContextProvider) {
    return new NewsAttachmentPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(NewsAttachmentPresenter instance) {
    // The field must be set before a download click, which passes mContext to
    // FileUtils.downloadFile.
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(
      NewsAttachmentPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
