package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.presenters.ProfileCitiesPresenter;
import com.galrotia.nlmessenger.presenters.ProfilePropertyPresenter;
import com.galrotia.nlmessenger.ui.widgets.CitiesInputWidget;
import com.galrotia.nlmessenger.views.ProfileCitiesView;

import java.util.List;

/**
 * Edits the cities of a profile. Saving and confirmation come from ProfilePropertyActivity.
 */
public class ProfileCitiesActivity extends ProfilePropertyActivity implements ProfileCitiesView {

    public static Intent getStartIntent(Context context, Profile profile) {
        Intent intent = new Intent(context, ProfileCitiesActivity.class);
        intent.putExtra("EXTRA_PROFILE", profile);
        return intent;
    }

    @BindView(R.id.activity_profile_cities_cities_input_widget) CitiesInputWidget mCitiesInputWidget;
    @BindView(R.id.activity_profile_cities_progress_bar) ProgressBar mProgressBar;

    @InjectPresenter ProfileCitiesPresenter mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_cities);
        mCitiesInputWidget.init(getMvpDelegate());
        mCitiesInputWidget.setCitiesListener(cities -> mPresenter.userEnterCities(cities));
    }

    @Override protected ProfilePropertyPresenter getPresenter() {
        return mPresenter;
    }

    @ProvidePresenter
    ProfileCitiesPresenter providePresenter() {
        Profile profile = (Profile) getIntent().getSerializableExtra("EXTRA_PROFILE");
        return new ProfileCitiesPresenter(profile);
    }

    @Override public void setCities(List<City> cities) {
        mCitiesInputWidget.setCities(cities);
    }

    @Override protected int getConfirmationMessage() {
        return R.string.cities_change_confirmation;
    }

    @Override public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }
}
