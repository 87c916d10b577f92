/*
 * Backs the profile settings screen around one profile held in mProfile. It hands that profile to
 * the avatar, cities and about screens and takes edited profiles back through userEditProfile.
 * Leaving returns the latest mProfile as the result. The show-posts-to-upline toggle is sent
 * through ProfileService on io and handled on the main thread: success replaces mProfile with the
 * returned profile, while failure redraws the view from the unchanged mProfile. At most one toggle
 * request is tracked, and it is cancelled on destroy.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.ProfileSettingsView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileSettingsPresenter extends BasePresenter<ProfileSettingsView> {
    private Profile mProfile;
    private Subscription mUplineSendingSubscription;

    @Inject
    ProfileService mProfileService;

    public ProfileSettingsPresenter(Profile profile) {
        // Injection has to happen before any method uses mProfileService.
        NlApplication.getAppComponent().inject(this);
        mProfile = profile;
        getViewState().setProfile(mProfile);
    }

    public void userClickAvatar() {
        getViewState().openAvatarScreen(mProfile);
    }

    public void userClickEditCities() {
        getViewState().openCitiesScreen(mProfile);
    }

    public void userClickEditAbout() {
        getViewState().openAboutScreen(mProfile);
    }

    public void userClickAgreementLink() {
        getViewState().openAgreementScreen();
    }

    public void userEditProfile(Profile profile) {
        mProfile = profile;
        getViewState().setProfile(mProfile);
    }

    public void userTryLeaveScreen() {
        // Returns whatever mProfile holds now, including changes from sub-screens and the upline
        // toggle.
        getViewState().closeWithResult(mProfile);
    }

    public void userChangeShowPostsToUpline(boolean showPostsToUpline) {
        // Cancels a pending toggle request, so rapid on/off switching only applies the last
        // response.
        RxUtils.unsubscribe(mUplineSendingSubscription);
        getViewState().showUplineProgress();
        mUplineSendingSubscription = mProfileService.sendShowPostsToUpline(showPostsToUpline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Profile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().hideUplineProgress();
                        getViewState().showError(e.getLocalizedMessage());
                        // mProfile still holds the pre-toggle value, so resetting the view from it
                        // undoes the switch the user flipped.
                        getViewState().setProfile(mProfile);
                    }

                    @Override
                    public void onNext(Profile profile) {
                        getViewState().hideUplineProgress();
                        // The service's returned profile becomes the source of truth for later
                        // screens and for the leave result.
                        mProfile = profile;
                        getViewState().setProfile(mProfile);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending toggle request from updating the view after destruction.
        RxUtils.unsubscribe(mUplineSendingSubscription);
    }
}
