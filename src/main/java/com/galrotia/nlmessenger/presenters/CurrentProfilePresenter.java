/*
 * Drives the current-profile screen. It shows a cached profile at once, then replaces it with one
 * fetched on an IO thread, and retries that fetch when the network returns while only the cached
 * copy is shown. The constructor injects dependencies, registers as a network listener and starts
 * the first load, and onDestroy undoes both. mCurrentProfile is shared by loading, editing and
 * navigation, and isLoading stops a second fetch from starting while one is still subscribed.
 * Logout and push registration each send a device id to the profile service on an IO thread.
 */
package com.galrotia.nlmessenger.presenters;

import android.util.Log;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.network.utils.NetworkStatus;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.CurrentProfileView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrentProfilePresenter extends BasePresenter<CurrentProfileView> implements NetworkStatus.Listener {

    @Inject
    NetworkStatus mNetworkStatus;
    @Inject
    ProfileService mProfileService;

    private Profile mCurrentProfile;

    private Subscription mProfileLoadingSubscription;
    /**
     * Stays true until a network fetch delivers a profile; it starts true so that a reachability
     * change before the first result triggers a retry.
     */
    private boolean mCachedCurrentProfileIsUsed = true;

    public CurrentProfilePresenter() {
        // Injection must run first, because the next lines use mNetworkStatus and mProfileService.
        NlApplication.getAppComponent().inject(this);
        mNetworkStatus.addListener(this);
        loadCurrentProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNetworkStatus.removeListener(this);
        RxUtils.unsubscribe(mProfileLoadingSubscription);
    }

    @Override
    public void onNetworkStatusChanged(boolean isReachable) {
        // Reloads only when the network is reachable, the shown profile came from the cache, and
        // no fetch is running; for example, reachable=true with a freshly fetched profile does
        // nothing.
        if (isReachable && mCachedCurrentProfileIsUsed && !isLoading()) {
            loadCurrentProfile();
        }
    }

    public void userClickProfileSettings() {
        openProfileSettingsScreen();
    }

    public void userClickAvatar() {
        openProfileSettingsScreen();
    }

    public void userEditProfile(Profile profile) {
        // Keeps the edited profile so that later settings navigation opens it, without refetching.
        mCurrentProfile = profile;
        getViewState().setProfile(mCurrentProfile);
    }

    public void userResumeToScreen() {
        if (!isLoading()) {
            loadCurrentProfile();
        }
    }

    public void userClickLogout() {
        // logout runs on both success and error, so a failed device-id call cannot block signing
        // out.
        mProfileService.sendDeviceId("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> logout(), error -> {
                    error.printStackTrace();
                    logout();
                });
    }

    public void onRegisteredToPush(String hwid) {
        mProfileService.sendDeviceId(hwid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Log.d("Pushwoosh hwid", hwid), error -> error.printStackTrace());
    }

    private void openProfileSettingsScreen() {
        // With no profile yet, it shows an error and starts a load unless one is already running,
        // so a later click can open settings.
        if (mCurrentProfile != null) {
            getViewState().openProfileSettingsScreen(mCurrentProfile);
        } else {
            getViewState().showError(R.string.profile_is_not_loaded_error);
            if (!isLoading()) {
                loadCurrentProfile();
            }
        }
    }

    private void loadCurrentProfile() {
        // Cancels any earlier fetch so that only the newest subscription can update
        // mCurrentProfile.
        RxUtils.unsubscribe(mProfileLoadingSubscription);

        // The cached profile is shown first when it is not null; when it is null, the view keeps
        // what it had until the fetch delivers.
        mCurrentProfile = mProfileService.getCachedCurrentProfile();
        mCachedCurrentProfileIsUsed = true;
        if (mCurrentProfile != null) {
            getViewState().setProfile(mCurrentProfile);
        }

        mProfileLoadingSubscription = mProfileService.getCurrentProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Profile>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Profile profile) {
                        // Marks the shown profile as fresh, which stops onNetworkStatusChanged
                        // from reloading it.
                        mCachedCurrentProfileIsUsed = false;
                        mCurrentProfile = profile;
                        getViewState().setProfile(mCurrentProfile);
                    }
                });
    }

    private boolean isLoading() {
        // True while the profile fetch subscription is still active.
        return RxUtils.isSubscribed(mProfileLoadingSubscription);
    }
}
