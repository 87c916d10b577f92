/*
 * Binds the toolbar's four image buttons by looking each id up under a source view and assigning
 * it to the matching field, and unbinds by clearing those fields. After unbind the target
 * reference is null, so a second unbind throws.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class StyleableTextToolbar_ViewBinding implements Unbinder {

//region – Constructors

    public StyleableTextToolbar_ViewBinding(StyleableTextToolbar target) {
        // The target itself is the source when no separate root view is given.
        this(target, target);
    }

    public StyleableTextToolbar_ViewBinding(StyleableTextToolbar target, View source) {
        this.target = target;

        // Each lookup requires a view of the given type; the quoted field name is used in the
        // error raised when it is missing.
        target.mBoldButton = Utils.findRequiredViewAsType(source,
                R.id.widget_styleable_text_toolbar_button_bold,
                "field 'mBoldButton'",
                ImageButton.class);

        target.mItalicButton = Utils.findRequiredViewAsType(source,
                R.id.widget_styleable_text_toolbar_button_italic,
                "field 'mItalicButton'",
                ImageButton.class);

        target.mUnderlineButton = Utils.findRequiredViewAsType(source,
                R.id.widget_styleable_text_toolbar_button_underline,
                "field 'mUnderlineButton'",
                ImageButton.class);

        target.mBulletButton = Utils.findRequiredViewAsType(source,
                R.id.widget_styleable_text_toolbar_button_bullet,
                "field 'mBulletButton'",
                ImageButton.class);
    }

//endregion

//region – Unbinder

    @Override
    public void unbind() {
        StyleableTextToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.mBoldButton = null;
        target.mItalicButton = null;
        target.mUnderlineButton = null;
        target.mBulletButton = null;
    }

//endregion

//region – Backing fields

    private StyleableTextToolbar target;

//endregion
}
