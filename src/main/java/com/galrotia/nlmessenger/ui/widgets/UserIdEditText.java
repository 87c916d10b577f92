/*
 * Numeric field for an identifier of three digits, a hyphen and six or seven digits: it accepts
 * only digits and a hyphen, filters input by that pattern, and adds or removes the hyphen as the
 * length crosses three.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.galrotia.nlmessenger.ui.utils.RegexInputFilter;
import com.galrotia.nlmessenger.ui.utils.TextWatcherAdapter;

/**
 * Edit text to be used when user enters his identification number.
 */
public class UserIdEditText extends AppCompatEditText {
    /**
     * Ten is the shortest length the pattern allows: three digits, the hyphen and six digits.
     */
    public static final int MINIMAL_USER_ID_LENGTH = 10;

//region – Constructors

    public UserIdEditText(Context context) {
        super(context);
    }

    public UserIdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserIdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

//endregion

//region – Initialization

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        setFilters(new InputFilter[]{new RegexInputFilter("\\d{3}-\\d{6,7}")});

        addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void beforeTextChanged(CharSequence _s, int _start, int _count, int _after) {
                mPreviousLength = _s.length();
            }

            @Override
            public void afterTextChanged(Editable _s) {
                // Growing to three characters, as "12" to "123", appends the hyphen; shrinking to
                // three, as deleting the hyphen from "123-", also drops the third digit, leaving
                // "12". These edits fire the watcher again, but the length then moves 3 to 4 or 3
                // to 2, so neither branch repeats.
                if (mPreviousLength < 3 && _s.length() == 3) _s.append('-');
                else if (mPreviousLength > 3 && _s.length() == 3) _s.delete(2, 3);
            }

            int mPreviousLength;
        });
    }

//endregion
}
