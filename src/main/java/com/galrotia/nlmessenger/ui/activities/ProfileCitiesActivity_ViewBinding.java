package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.ui.widgets.CitiesInputWidget;

public class ProfileCitiesActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    private ProfileCitiesActivity target;

    @UiThread
    public ProfileCitiesActivity_ViewBinding(ProfileCitiesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileCitiesActivity_ViewBinding(ProfileCitiesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mCitiesInputWidget = Utils.findRequiredViewAsType(source, R.id.activity_profile_cities_cities_input_widget, "field 'mCitiesInputWidget'", CitiesInputWidget.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_profile_cities_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProfileCitiesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mCitiesInputWidget = null;
        target.mProgressBar = null;

        super.unbind();
    }
}
