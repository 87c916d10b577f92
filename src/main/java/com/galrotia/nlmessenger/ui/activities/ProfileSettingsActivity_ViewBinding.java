package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class ProfileSettingsActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    private ProfileSettingsActivity target;

    @UiThread
    public ProfileSettingsActivity_ViewBinding(ProfileSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileSettingsActivity_ViewBinding(ProfileSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_profile_settings_image_view_avatar, "field 'mAvatarImageView'", ImageView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_profile_settings_text_view_name, "field 'mNameTextView'", TextView.class);
        target.mAboutTextView = Utils.findRequiredViewAsType(source, R.id.activity_profile_settings_text_view_about, "field 'mAboutTextView'", TextView.class);
        target.mCitiesTextView = Utils.findRequiredViewAsType(source, R.id.activity_profile_settings_text_view_cities, "field 'mCitiesTextView'", TextView.class);
        target.mUplineSwitch = Utils.findRequiredViewAsType(source, R.id.activity_profile_settings_switch_upline, "field 'mUplineSwitch'", SwitchCompat.class);
        target.mUplineProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_profile_settings_progress_bar_upline, "field 'mUplineProgressBar'", ProgressBar.class);
        target.mAgreementTextView = Utils.findRequiredViewAsType(source, R.id.activity_profile_settings_text_view_agreement, "field 'mAgreementTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAvatarImageView = null;
        target.mNameTextView = null;
        target.mAboutTextView = null;
        target.mCitiesTextView = null;
        target.mUplineSwitch = null;
        target.mUplineProgressBar = null;
        target.mAgreementTextView = null;

        super.unbind();
    }
}
