/*
 * Dagger MembersInjector that fills NewsFiltersActivity.mPreferences: injectMembers takes a value
 * from the Preferences provider and passes it to the static injectMPreferences, which assigns the
 * package-visible field directly. Whether each call yields a new or a shared Preferences depends
 * on the provider.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.galrotia.nlmessenger.repository.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFiltersActivity_MembersInjector implements MembersInjector<NewsFiltersActivity> {
    private final Provider<Preferences> mPreferencesProvider;

    public NewsFiltersActivity_MembersInjector(Provider<Preferences> mPreferencesProvider) {
        this.mPreferencesProvider = mPreferencesProvider;
    }

    public static MembersInjector<NewsFiltersActivity> create(Provider<Preferences> mPreferencesProvider) {
        return new NewsFiltersActivity_MembersInjector(mPreferencesProvider);
    }

    @Override
    public void injectMembers(NewsFiltersActivity instance) {
        injectMPreferences(instance, mPreferencesProvider.get());
    }

    public static void injectMPreferences(NewsFiltersActivity instance, Preferences mPreferences) {
        instance.mPreferences = mPreferences;
    }
}
