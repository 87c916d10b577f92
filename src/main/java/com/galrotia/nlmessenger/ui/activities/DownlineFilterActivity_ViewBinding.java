/*
 * Binds DownlineFilterActivity's four views by id after the base class binding runs, and on unbind
 * clears them again. The activity's view fields are therefore set only between construction and
 * unbind.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.ui.widgets.CitiesInputWidget;

public class DownlineFilterActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    private DownlineFilterActivity target;

    @UiThread
    public DownlineFilterActivity_ViewBinding(DownlineFilterActivity target) {
        // Finds the views under the window's decor view, so the content view must already be set
        // or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownlineFilterActivity_ViewBinding(DownlineFilterActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has a different type.
        target.mUserIdEditText = Utils.findRequiredViewAsType(source, R.id.activity_downline_filter_edit_text_user_id, "field 'mUserIdEditText'", EditText.class);
        target.mCitiesInputWidget = Utils.findRequiredViewAsType(source, R.id.activity_downline_filter_cities_input_widget, "field 'mCitiesInputWidget'", CitiesInputWidget.class);
        target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.activity_downline_filter_button_apply, "field 'mApplyButton'", Button.class);
        target.mResetButton = Utils.findRequiredViewAsType(source, R.id.activity_downline_filter_button_reset, "field 'mResetButton'", Button.class);
    }

    @Override
    public void unbind() {
        DownlineFilterActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The stored target is cleared first, so this binding no longer refers to the activity.
        this.target = null;

        target.mUserIdEditText = null;
        target.mCitiesInputWidget = null;
        target.mApplyButton = null;
        target.mResetButton = null;

        // The base binding is released last, the reverse of construction, where it ran first.
        super.unbind();
    }
}
