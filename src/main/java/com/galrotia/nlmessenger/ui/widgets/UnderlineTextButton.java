/*
 * Button that underlines its whole text by setting the paint's underline flag once inflation has
 * finished.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button with underlined text.
 */
public class UnderlineTextButton extends AppCompatButton {

//region – Constructors

    public UnderlineTextButton(Context context) {
        super(context);
    }

    public UnderlineTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnderlineTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

//endregion

//region – Initialization

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The flag is ORed in, so paint flags already set stay in place.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

//endregion

}
