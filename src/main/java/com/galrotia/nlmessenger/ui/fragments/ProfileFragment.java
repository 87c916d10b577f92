/*
 * Shows a user's profile as a newsfeed whose first item is a profile header, driven by
 * ProfilePresenter. newInstance puts the user id in the arguments, and it is read back when the
 * presenter is provided. The presenter pushes profile data and the settings button's visibility
 * through the ProfileView callbacks, and each of them forwards to the adapter. A tap on the header
 * asks the presenter to open settings, the presenter calls back to start that screen, and the
 * edited result comes back through onActivityResult to the presenter.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.presenters.BaseNewsfeedPresenter;
import com.galrotia.nlmessenger.presenters.ProfilePresenter;
import com.galrotia.nlmessenger.ui.activities.ProfileSettingsActivity;
import com.galrotia.nlmessenger.ui.adapters.NewsItemAdapter;
import com.galrotia.nlmessenger.ui.adapters.NewsItemAdapterWithProfileHeader;
import com.galrotia.nlmessenger.views.ProfileView;

public class ProfileFragment extends BaseNewsfeedFragment implements ProfileView {

    private static final String ARG_USER_ID = "ARG_USER_ID";

    public static ProfileFragment newInstance(final int userId) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_USER_ID, userId);

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @InjectPresenter
    ProfilePresenter mPresenter;

    private NewsItemAdapterWithProfileHeader mAdapter;

    @ProvidePresenter
    ProfilePresenter providePresenter() {
        // Falls back to user id 0 when there are no arguments or the key is missing.
        int userId = 0;
        if (getArguments() != null) {
            userId = getArguments().getInt(ARG_USER_ID, 0);
        }
        return new ProfilePresenter(userId);
    }

    @Override
    protected BaseNewsfeedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected NewsItemAdapter createAdapter() {
        NewsItemAdapter.Settings settings = new NewsItemAdapter.Settings();
        settings.ownerClickable = false;
        // Kept in a field because the view callbacks below write to this same adapter, so
        // createAdapter has to run before any of them.
        mAdapter = new NewsItemAdapterWithProfileHeader(getContext(), settings);
        mAdapter.setHeaderListener(() -> mPresenter.userClickProfileSettings());
        return mAdapter;
    }

    private static final int REQUEST_CODE_PROFILE_SETTINGS = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PROFILE_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the edited Profile stored under EXTRA_RESULT by the settings screen;
                    // any result other than RESULT_OK leaves the profile unchanged.
                    Profile profile = (Profile) data.getSerializableExtra("EXTRA_RESULT");
                    mPresenter.userEditProfile(profile);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showProfileSettingsButton() {
        mAdapter.setProfileSettingsButtonVisibility(true);
    }

    @Override
    public void hideProfileSettingsButton() {
        mAdapter.setProfileSettingsButtonVisibility(false);
    }

    @Override
    public void setProfile(final Profile profile) {
        mAdapter.setProfile(profile);
    }

    @Override
    public void openProfileSettingsScreen(final Profile profile) {
        startActivityForResult(ProfileSettingsActivity.getStartIntent(getActivity(), profile), REQUEST_CODE_PROFILE_SETTINGS);
    }
}
