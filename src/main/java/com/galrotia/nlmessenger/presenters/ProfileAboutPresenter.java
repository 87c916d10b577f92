/*
 * Edits the profile's about text. The constructor shows the stored text. Each entered text
 * replaces mAbout and refreshes the done button. createSendingObservable sends the current mAbout
 * through sendAbout.
 */
package com.galrotia.nlmessenger.presenters;

import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.views.ProfileAboutView;

import javax.inject.Inject;

import rx.Observable;

@InjectViewState
public class ProfileAboutPresenter extends ProfilePropertyPresenter<ProfileAboutView> {

    @Inject ProfileService mProfileService;

    private String mAbout = "";

    public ProfileAboutPresenter(Profile profile) {
        super(profile);
        NlApplication.getAppComponent().inject(this);
        mAbout = profile.getAbout();
        getViewState().setAbout(mAbout);
    }

    @Override
    protected Observable<Profile> createSendingObservable() {
        return mProfileService.sendAbout(mAbout);
    }

    @Override
    protected boolean isPropertyChanged() {
        // TextUtils.equals treats two nulls as equal, so a null stored value with no edits counts
        // as unchanged. A null value compared with an empty string counts as changed.
        return !TextUtils.equals(getProfile().getAbout(), mAbout);
    }

    public void userEnterAboutText(String text) {
        mAbout = text;
        updateDoneButtonVisibility();
    }
}
