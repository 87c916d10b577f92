/*
 * Logs in through LoginApi and keeps the session token in Preferences. A stored empty token is
 * what marks the user as logged out.
 */
package com.galrotia.nlmessenger.repository;

import com.galrotia.nlmessenger.data.requests.LoginRequest;
import com.galrotia.nlmessenger.data.responses.LoginResponse;
import com.galrotia.nlmessenger.network.api.LoginApi;

import rx.Observable;

public class LoginService {
    private LoginApi mLoginApi;
    private Preferences mPreferences;


    public LoginService(LoginApi loginApi, Preferences preferences) {
        mLoginApi = loginApi;
        mPreferences = preferences;
    }

    /**
     * The token is saved in doOnNext, so it is stored only once a subscriber runs the request and
     * it succeeds.
     */
    public Observable<String> login(String userId, String password) {
        return mLoginApi.login(new LoginRequest(userId, password))
                .map(LoginResponse::getToken)
                .doOnNext(mPreferences::setToken);
    }

    /**
     * Saves a given token directly, without contacting the server.
     */
    public void testLogin(String token) {
        mPreferences.setToken(token);
    }

    public boolean isLoggedIn() {
        // This relies on Preferences.getToken returning "" rather than null when no token has been
        // saved.
        return !mPreferences.getToken().isEmpty();
    }

    public void logout() {
        // Writing "" makes isLoggedIn false. The key is not removed.
        mPreferences.setToken("");
    }
}
