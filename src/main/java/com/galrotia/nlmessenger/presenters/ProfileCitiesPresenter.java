/*
 * Edits the profile's list of cities. The profile's list is shown first. Each userEnterCities call
 * replaces the whole list and refreshes the done button. sendCities sends the current list.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.views.ProfileCitiesView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@InjectViewState
public class ProfileCitiesPresenter extends ProfilePropertyPresenter<ProfileCitiesView> {

    @Inject ProfileService mProfileService;

    private List<City> mCities = new ArrayList<>();

    public ProfileCitiesPresenter(Profile profile) {
        super(profile);
        NlApplication.getAppComponent().inject(this);
        // This replaces the empty ArrayList set at the field, so mCities starts out as the
        // profile's own list value.
        mCities = profile.getCities();
        getViewState().setCities(mCities);
    }

    @Override
    protected Observable<Profile> createSendingObservable() {
        return mProfileService.sendCities(mCities);
    }

    @Override
    protected boolean isPropertyChanged() {
        // List.equals compares elements pairwise in order. The same cities in a different order
        // therefore count as changed. mCities must not be null.
        return !mCities.equals(getProfile().getCities());
    }

    public void userEnterCities(List<City> cities) {
        mCities = cities;
        updateDoneButtonVisibility();
    }
}
