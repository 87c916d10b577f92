/*
 * Dagger member injector that sets NewsCreationActivity's mPreferences field from a Preferences
 * provider. The provider is kept and queried on each injectMembers call, so whether calls share
 * one instance depends on how that provider was bound.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.galrotia.nlmessenger.repository.Preferences;

import dagger.MembersInjector;

public final class NewsCreationActivity_MembersInjector
    implements MembersInjector<NewsCreationActivity> {
  private final javax.inject.Provider<Preferences> mPreferencesProvider;

  public NewsCreationActivity_MembersInjector(javax.inject.Provider<Preferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<NewsCreationActivity> create(
      javax.inject.Provider<Preferences> mPreferencesProvider) {
    return new NewsCreationActivity_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(NewsCreationActivity instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  /**
   * Being static, this can set the field without an injector instance.
   */
  public static void injectMPreferences(NewsCreationActivity instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
