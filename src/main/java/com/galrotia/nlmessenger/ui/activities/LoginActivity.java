/*
 * Shows the login form and forwards user actions to LoginPresenter, which drives the screen back
 * through the LoginView methods here: toggling the login button and progress bar, putting errors
 * on the input fields and opening the home screen. mPresenter is assigned through
 * LoginActivity$$PresentersBinder and the view fields through LoginActivity_ViewBinding. In dev
 * builds three extra buttons send fixed string resources to testLogin instead of the typed
 * credentials.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.presenters.LoginPresenter;
import com.galrotia.nlmessenger.utils.BuildUtils;
import com.galrotia.nlmessenger.views.LoginView;

public class LoginActivity extends NlBaseActivity implements LoginView {

    /**
     * Clearing the task while starting a new one removes every activity beneath, so Back from this
     * screen cannot return to a screen from before.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @InjectPresenter
    LoginPresenter mPresenter;

    @BindView(R.id.activity_login_edit_text_user_id)
    EditText mUserIdEditText;

    @BindView(R.id.activity_login_edit_text_password)
    EditText mPasswordEditText;

    @BindView(R.id.activity_login_button_login)
    Button mLoginButton;

    @BindView(R.id.activity_login_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.activity_login_layout_test_login)
    ViewGroup mTestLoginLayout;

    @BindView(R.id.activity_login_button_test_login0)
    Button mTestLoginButton0;

    @BindView(R.id.activity_login_button_test_login1)
    Button mTestLoginButton1;

    @BindView(R.id.activity_login_button_test_login2)
    Button mTestLoginButton2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Both fields are read at click time and passed on as-is, empty strings included; this
        // method does no checking of its own.
        mLoginButton.setOnClickListener(v -> {
            String userId = mUserIdEditText.getText().toString();
            String password = mPasswordEditText.getText().toString();
            mPresenter.userLogin(userId, password);
        });
        // The test layout is only made visible here, and its buttons get listeners only in this
        // branch.
        if (BuildUtils.isDev()) {
            initTestLogin();
        }
    }

    private void initTestLogin() {
        mTestLoginLayout.setVisibility(View.VISIBLE);
        mTestLoginButton0.setOnClickListener(v -> mPresenter.testLogin(getString(R.string.test_token0)));
        mTestLoginButton1.setOnClickListener(v -> mPresenter.testLogin(getString(R.string.test_token1)));
        mTestLoginButton2.setOnClickListener(v -> mPresenter.testLogin(getString(R.string.test_token2)));
    }

    @Override
    public void showLoginButton() {
        mLoginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoginButton() {
        // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does not
        // shift while it is hidden.
        mLoginButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress bar's space reserved, so showing it again does not move
        // other views.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUserIdError(int errorResId) {
        mUserIdEditText.setError(getString(errorResId));
    }

    @Override
    public void showPasswordError(int errorResId) {
        mPasswordEditText.setError(getString(errorResId));
    }

    @Override
    public void openHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen from the back stack, so Back from the home screen
        // does not lead here.
        finish();
    }

}
