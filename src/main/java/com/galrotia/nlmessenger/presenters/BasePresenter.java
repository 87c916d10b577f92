/*
 * Base for the app's presenters: from construction until onDestroy it listens for
 * unauthorized-request events and logs the user out, and it offers a helper that runs an action
 * behind a runtime permission check. Logout ends the session, clears stored user data and the
 * cached profile, and then sends the view to the login screen.
 */
package com.galrotia.nlmessenger.presenters;

import android.app.Activity;

import com.arellomobile.mvp.MvpPresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.repository.LoginService;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.BaseView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BasePresenter<V extends BaseView> extends MvpPresenter<V> {

    private Subscription mNetworkErrorSubscription;

    {
        // Events arrive on the main thread, so logout() can command the view directly.
        mNetworkErrorSubscription = NlApplication.getAppComponent().getNetworkErrorNotifier()
                .getUnauthorizedExceptionEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unauthenticatedException -> logout());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.unsubscribe(mNetworkErrorSubscription);
    }

    protected void runWithPermission(Activity activity, String permission, Runnable onPermissionGrantedListener) {
        PermissionListener permissionListener = new PermissionListener() {

            // Records whether a rationale was raised during this request; a permanent denial after
            // one shows the plain denial message instead of the dialog for a permanently denied
            // permission.
            boolean afterRationale = false;

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                onPermissionGrantedListener.run();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (response.isPermanentlyDenied() && !afterRationale) {
                    getViewState().showPermissionPermanentlyDeniedDialog(response.getPermissionName());
                } else {
                    getViewState().showInformationMessage(R.string.permission_denied_message);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                           PermissionToken token) {
                afterRationale = true;
                // Goes straight on to the system prompt without showing a rationale of its own.
                token.continuePermissionRequest();
            }

        };

        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(permissionListener)
                .check();
    }

    protected void logout() {
        final Preferences preferences = NlApplication.getAppComponent().getPreferences();
        final LoginService loginService = NlApplication.getAppComponent().getLoginService();
        final ProfileService profileService = NlApplication.getAppComponent().getProfileService();
        // Session, stored data and cached profile are all cleared before the view is sent to the
        // login screen.
        loginService.logout();
        preferences.clearUserData();
        profileService.resetCurrentProfile();
        getViewState().openLoginScreen();
    }

}
