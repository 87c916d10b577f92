/*
 * Sends the user id and password through LoginService on an IO thread and reports progress, errors
 * and success to the view state on the main thread. One subscription field both blocks a second
 * login while one is running and is cancelled when the presenter is destroyed.
 */
package com.galrotia.nlmessenger.presenters;

import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.repository.LoginService;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.LoginView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Logs the user in with a user id and password, or goes straight home when a token is stored.
 */
@InjectViewState
public class LoginPresenter extends BasePresenter<LoginView> {

    @Inject
    LoginService mLoginService;

    /**
     * Null until the first login attempt. Afterwards it holds the latest attempt whether or not
     * that attempt has finished.
     */
    private Subscription mLoginSubscription;

    public LoginPresenter() {
        // Injection has to run before the isLoggedIn check, which uses the injected service. With
        // a stored login, openHomeScreen is sent before any view is attached.
        NlApplication.getAppComponent().inject(this);
        if (mLoginService.isLoggedIn()) {
            getViewState().openHomeScreen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and cancels a login still in flight, so neither callback
        // reaches a destroyed presenter's view state.
        RxUtils.unsubscribe(mLoginSubscription);
    }

    /**
     * An empty field shows its error and nothing is sent.
     */
    public void userLogin(String userId, String password) {
        // Both fields are checked before returning, so an empty id and an empty password each show
        // their own error together.
        boolean isValid = true;
        if (TextUtils.isEmpty(userId)) {
            getViewState().showUserIdError(R.string.empty_user_id_error);
            isValid = false;
        }
        if (TextUtils.isEmpty(password)) {
            getViewState().showPasswordError(R.string.empty_password_error);
            isValid = false;
        }
        // A tap while a login is still subscribed is ignored, so repeated taps send only one
        // request.
        if (!isValid || RxUtils.isSubscribed(mLoginSubscription)) {
            return;
        }

        // The button is hidden before the request starts, and only the error path shows it again.
        getViewState().hideLoginButton();
        getViewState().showProgress();
        mLoginSubscription = mLoginService.login(userId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> getViewState().openHomeScreen(), error -> {
                    // Failure undoes the progress state and shows the button again so the user can
                    // retry. Success sends only openHomeScreen, so the progress stays showing.
                    getViewState().hideProgress();
                    getViewState().showLoginButton();
                    getViewState().showError(error.getLocalizedMessage());
                });
    }

    public void testLogin(String token) {
        // Stores the given token with no network call and no field checks, then opens the home
        // screen right away.
        mLoginService.testLogin(token);
        getViewState().openHomeScreen();
    }
}
