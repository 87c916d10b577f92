/*
 * Lets the user edit the profile's "about" text. The Profile comes in as an intent extra and is
 * handed to ProfileAboutPresenter, and every change in the text field reaches the presenter as the
 * full current string. The presenter pushes text back through setAbout and toggles the progress
 * bar. ProfilePropertyActivity's shared behaviour obtains the presenter through getPresenter and
 * the confirmation text through getConfirmationMessage.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.presenters.ProfileAboutPresenter;
import com.galrotia.nlmessenger.presenters.ProfilePropertyPresenter;
import com.galrotia.nlmessenger.ui.utils.TextWatcherAdapter;
import com.galrotia.nlmessenger.views.ProfileAboutView;

public class ProfileAboutActivity extends ProfilePropertyActivity implements ProfileAboutView {

    public static Intent getStartIntent(Context context, Profile profile) {
        Intent intent = new Intent(context, ProfileAboutActivity.class);
        // This literal key has to match the one read back in providePresenter.
        intent.putExtra("EXTRA_PROFILE", profile);
        return intent;
    }

    @BindView(R.id.activity_profile_about_edit_text_about) EditText mAboutEditText;
    @BindView(R.id.activity_profile_about_progress_bar) ProgressBar mProgressBar;

    @InjectPresenter ProfileAboutPresenter mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_about);
        mAboutEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText in setAbout, so the presenter also
                // receives the value it just pushed.
                mPresenter.userEnterAboutText(s.toString());
            }
        });
    }

    @Override protected ProfilePropertyPresenter getPresenter() {
        return mPresenter;
    }

    @ProvidePresenter
    ProfileAboutPresenter providePresenter() {
        // A missing extra reaches the presenter as null.
        Profile profile = (Profile) getIntent().getSerializableExtra("EXTRA_PROFILE");
        return new ProfileAboutPresenter(profile);
    }

    @Override public void setAbout(String about) {
        mAboutEditText.setText(about);
        // Moves the cursor to the end so that typing continues after the loaded text.
        mAboutEditText.setSelection(mAboutEditText.getText().length());
    }

    @Override protected int getConfirmationMessage() {
        return R.string.about_change_confirmation;
    }

    @Override public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }
}
