/*
 * Members injector for AttachmentCreationPresenter: it holds a Context provider, and injectMembers
 * writes the provided Context into the presenter's package-visible mContext field.
 */
package com.galrotia.nlmessenger.presenters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentCreationPresenter_MembersInjector implements MembersInjector<AttachmentCreationPresenter> {
  private final Provider<Context> mContextProvider;

  public AttachmentCreationPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<AttachmentCreationPresenter> create(
      Provider<Context> mContextProvider) {
    return new AttachmentCreationPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(AttachmentCreationPresenter instance) {
    // The Context is fetched from the provider on every injection, so the provider decides whether
    // instances are shared.
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(AttachmentCreationPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
