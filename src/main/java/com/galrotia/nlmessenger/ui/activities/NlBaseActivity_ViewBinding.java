/*
 * ButterKnife binding for NlBaseActivity that looks up the toolbar and toolbar title by id in the
 * window's decor view, leaving either field null when the layout lacks that view, and clears both
 * fields on unbind.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class NlBaseActivity_ViewBinding implements Unbinder {
    private NlBaseActivity target;

    public NlBaseActivity_ViewBinding(NlBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NlBaseActivity_ViewBinding(NlBaseActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NlBaseActivity target = this.target;
        // A second unbind throws because target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
    }
}
