package com.galrotia.nlmessenger.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.presenters.ProfileSettingsPresenter;
import com.galrotia.nlmessenger.views.ProfileSettingsView;

/**
 * Shows the current profile's avatar, about text, cities and upline switch, and opens the screen
 * that edits each. Leaving hands the edited profile back under "EXTRA_RESULT".
 */
public class ProfileSettingsActivity extends NlBaseActivity implements ProfileSettingsView {

    private static final int REQUEST_CODE_EDIT_PROFILE = 1;

    public static Intent getStartIntent(Context context, Profile profile) {
        Intent intent = new Intent(context, ProfileSettingsActivity.class);
        intent.putExtra("EXTRA_PROFILE", profile);
        return intent;
    }

    @BindView(R.id.activity_profile_settings_image_view_avatar) ImageView mAvatarImageView;
    @BindView(R.id.activity_profile_settings_text_view_name) TextView mNameTextView;
    @BindView(R.id.activity_profile_settings_text_view_about) TextView mAboutTextView;
    @BindView(R.id.activity_profile_settings_text_view_cities) TextView mCitiesTextView;
    @BindView(R.id.activity_profile_settings_switch_upline) SwitchCompat mUplineSwitch;
    @BindView(R.id.activity_profile_settings_progress_bar_upline) ProgressBar mUplineProgressBar;
    @BindView(R.id.activity_profile_settings_text_view_agreement) TextView mAgreementTextView;

    @InjectPresenter ProfileSettingsPresenter mPresenter;

    private final CompoundButton.OnCheckedChangeListener mUplineListener =
            (button, isChecked) -> mPresenter.userChangeShowPostsToUpline(isChecked);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_settings);
        setTitle(R.string.profile_settings_title);
        mAvatarImageView.setOnClickListener(v -> mPresenter.userClickAvatar());
        mAboutTextView.setOnClickListener(v -> mPresenter.userClickEditAbout());
        mCitiesTextView.setOnClickListener(v -> mPresenter.userClickEditCities());
        mAgreementTextView.setOnClickListener(v -> mPresenter.userClickAgreementLink());
        mUplineSwitch.setOnCheckedChangeListener(mUplineListener);
    }

    @ProvidePresenter
    ProfileSettingsPresenter providePresenter() {
        return new ProfileSettingsPresenter((Profile) getIntent().getSerializableExtra("EXTRA_PROFILE"));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_PROFILE && resultCode == Activity.RESULT_OK) {
            mPresenter.userEditProfile((Profile) data.getSerializableExtra("EXTRA_RESULT"));
        }
    }

    @Override public void onBackPressed() {
        mPresenter.userTryLeaveScreen();
    }

    @Override public void setProfile(Profile profile) {
        Glide.with(this)
                .load(profile.getAvatar())
                .placeholder(R.drawable.big_avatar_placeholder)
                .into(mAvatarImageView);
        mNameTextView.setText(profile.getName());
        mAboutTextView.setText(TextUtils.isEmpty(profile.getAbout()) ? getString(R.string.about_hint) : profile.getAbout());
        mCitiesTextView.setText(profile.getCities().isEmpty() ? getString(R.string.cities_hint) : TextUtils.join(", ", profile.getCities()));
        // The switch shows the profile's value without sending it back.
        mUplineSwitch.setOnCheckedChangeListener(null);
        mUplineSwitch.setChecked(profile.isShowPostsToUpline());
        mUplineSwitch.setOnCheckedChangeListener(mUplineListener);
    }

    @Override public void openAvatarScreen(Profile profile) {
        startActivityForResult(ProfileAvatarActivity.getStartIntent(this, profile), REQUEST_CODE_EDIT_PROFILE);
    }

    @Override public void openCitiesScreen(Profile profile) {
        startActivityForResult(ProfileCitiesActivity.getStartIntent(this, profile), REQUEST_CODE_EDIT_PROFILE);
    }

    @Override public void openAboutScreen(Profile profile) {
        startActivityForResult(ProfileAboutActivity.getStartIntent(this, profile), REQUEST_CODE_EDIT_PROFILE);
    }

    @Override public void openAgreementScreen() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.agreement_url))));
    }

    @Override public void closeWithResult(Profile profile) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT", profile);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override public void showUplineProgress() {
        mUplineProgressBar.setVisibility(View.VISIBLE);
        mUplineSwitch.setEnabled(false);
    }

    @Override public void hideUplineProgress() {
        mUplineProgressBar.setVisibility(View.GONE);
        mUplineSwitch.setEnabled(true);
    }
}
