/*
 * Finds each view that OutboxFilterActivity declares with @BindView inside a root view and assigns
 * it to the matching field. The parent binding first does the same for the base activity's views.
 * unbind reverses this: it nulls the fields so the activity no longer holds its views, and a
 * second unbind throws.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class OutboxFilterActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    private OutboxFilterActivity target;

    @UiThread
    public OutboxFilterActivity_ViewBinding(OutboxFilterActivity target) {
        // Without an explicit root, the search covers the window's decor view, which is the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutboxFilterActivity_ViewBinding(OutboxFilterActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not
        // the expected type, and the quoted field name appears in that error.
        target.mCategorySwitch = Utils.findRequiredViewAsType(source, R.id.activity_outbox_filter_switch_category, "field 'mCategorySwitch'", SwitchCompat.class);
        target.mForCompanyTextView = Utils.findRequiredViewAsType(source, R.id.activity_outbox_filter_text_view_for_company, "field 'mForCompanyTextView'", TextView.class);
        target.mForStructureTextView = Utils.findRequiredViewAsType(source, R.id.activity_outbox_filter_text_view_for_structure, "field 'mForStructureTextView'", TextView.class);
        target.mDateFromEditText = Utils.findRequiredViewAsType(source, R.id.activity_outbox_filter_edit_text_date_from, "field 'mDateFromEditText'", EditText.class);
        target.mDateToEditText = Utils.findRequiredViewAsType(source, R.id.activity_outbox_filter_edit_text_date_to, "field 'mDateToEditText'", EditText.class);
        target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.activity_outbox_filter_button_apply, "field 'mApplyButton'", Button.class);
        target.mResetButton = Utils.findRequiredViewAsType(source, R.id.activity_outbox_filter_button_reset, "field 'mResetButton'", Button.class);
    }

    @Override
    public void unbind() {
        OutboxFilterActivity target = this.target;
        // Fails fast on a second unbind rather than silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the target first makes any later unbind call hit the check above.
        this.target = null;

        target.mCategorySwitch = null;
        target.mForCompanyTextView = null;
        target.mForStructureTextView = null;
        target.mDateFromEditText = null;
        target.mDateToEditText = null;
        target.mApplyButton = null;
        target.mResetButton = null;

        // The base class's views are cleared only after this class's own fields.
        super.unbind();
    }
}
