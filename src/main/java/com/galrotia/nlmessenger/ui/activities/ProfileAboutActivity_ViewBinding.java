/*
 * Finds the about text field and the progress bar inside a root view and assigns them to
 * ProfileAboutActivity's fields, after the parent binding has done the same for the base
 * activity's views. unbind nulls the fields again and throws if called twice.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class ProfileAboutActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    private ProfileAboutActivity target;

    @UiThread
    public ProfileAboutActivity_ViewBinding(ProfileAboutActivity target) {
        // Without an explicit root, the search covers the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileAboutActivity_ViewBinding(ProfileAboutActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not the expected type; the quoted field name
        // goes into that error.
        target.mAboutEditText = Utils.findRequiredViewAsType(source, R.id.activity_profile_about_edit_text_about, "field 'mAboutEditText'", EditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_profile_about_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProfileAboutActivity target = this.target;
        // A second unbind fails here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAboutEditText = null;
        target.mProgressBar = null;

        super.unbind();
    }
}
