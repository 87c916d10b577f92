/*
 * Formatting bar that inflates and binds its own buttons and drives an attached StyleableEditText:
 * bold, italic and underline toggle the editor's effects, and the bullet button inserts a bullet.
 * The bar shows only while an editor is attached and the keyboard is marked visible. A change of
 * either, and every selection change in the editor, re-runs updateView, which enables the three
 * style buttons only when the editor has a selection.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonsware.cwac.richedit.Effect;
import com.commonsware.cwac.richedit.RichEditText;
import com.galrotia.nlmessenger.R;

public class StyleableTextToolbar extends FrameLayout {

//region – Constructors

    public StyleableTextToolbar(Context context) {
        super(context);
        init();
    }

    public StyleableTextToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StyleableTextToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

//endregion

    public StyleableEditText getStyleableEditText() {
        return mStyleableEditText;
    }

    public void setStyleableEditText(@Nullable StyleableEditText styleableEditText) {
        // The listener is cleared on the old editor before the swap so it stops refreshing this
        // bar; passing null detaches the editor and hides the bar.
        if (mStyleableEditText != null)
            mStyleableEditText.setOnSelectionChangedListener(null);

        mStyleableEditText = styleableEditText;

        if (styleableEditText != null)
            mStyleableEditText.setOnSelectionChangedListener(
                    (_selStart, _selEnd, _selection) -> updateView());

        updateView();
    }

    public void setKeyboardVisible(boolean visible) {
        mKeyboardVisible = visible;
        updateView();
    }

//region – Initialization

    private void init() {
        // The layout is inflated into this view and the returned view is the binding source, so
        // all four buttons exist before their listeners are set.
        ButterKnife.bind(this, inflate(getContext(), R.layout.widget_styleable_text_toolbar, this));

        mBoldButton.setOnClickListener(_view -> toggleEffect(RichEditText.BOLD));
        mItalicButton.setOnClickListener(_view -> toggleEffect(RichEditText.ITALIC));
        mUnderlineButton.setOnClickListener(_view -> toggleEffect(RichEditText.UNDERLINE));
        mBulletButton.setOnClickListener(_view -> addBullet());

        // No editor is attached yet, so this first refresh hides the bar.
        updateView();
        // Being clickable makes the bar consume touches that land between its buttons.
        setClickable(true);
    }

//endregion

//region – Actions

    private void toggleEffect(@NonNull Effect<Boolean> effect) {
        if (mStyleableEditText != null) {
            mStyleableEditText.toggleEffect(effect);
        }
    }

    private void addBullet() {
        if (mStyleableEditText != null) mStyleableEditText.addBullet();
    }

    private void updateView() {
        if (mStyleableEditText != null && mKeyboardVisible) {
            setVisibility(VISIBLE);

            mBoldButton.setEnabled(mStyleableEditText.hasSelection());
            mItalicButton.setEnabled(mStyleableEditText.hasSelection());
            mUnderlineButton.setEnabled(mStyleableEditText.hasSelection());
        } else {
            setVisibility(GONE);
        }
    }

//endregion

    @BindView(R.id.widget_styleable_text_toolbar_button_bold)
    ImageButton  mBoldButton;

    /**
     * The bound buttons are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.widget_styleable_text_toolbar_button_italic)
    ImageButton mItalicButton;

    @BindView(R.id.widget_styleable_text_toolbar_button_underline)
    ImageButton mUnderlineButton;

    @BindView(R.id.widget_styleable_text_toolbar_button_bullet)
    ImageButton  mBulletButton;

//region – Backing fields

    private @Nullable StyleableEditText mStyleableEditText;

    private boolean mKeyboardVisible;

//endregion
}
