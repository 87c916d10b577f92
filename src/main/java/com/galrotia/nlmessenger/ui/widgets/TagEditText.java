package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;

import com.galrotia.nlmessenger.ui.utils.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

/**
 * A fixed version of {@link TagsEditText} tags edit text view.
 */
public class TagEditText extends TagsEditText {

//region – Constructors

    public TagEditText(Context context) {
        super(context);
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

//endregion

//region – Initialization

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Returning false lets the default editor-action handling still run.
        setOnEditorActionListener((_view, _actionId, _event) -> {
            onEditingFinished();
            return false;
        });

        setOnFocusChangeListener(((_view, _hasFocus) -> {
            if (!_hasFocus) onEditingFinished();
            // Posted, so clickability flips only after the current event is handled; the event
            // that moved focus still sees the old value.
            post(() -> mTagsClickable = _hasFocus);
        }));

        // Every tag change rewraps the new clickable spans and hands subclasses a copy of the
        // tags.
        setTagsListener(new TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> _tags) {
                wrapClickableSpans();
                TagEditText.this.onTagsChanged(new ArrayList<>(_tags));
            }

            @Override
            public void onEditingFinished() {}
        });

        // Long-click, selection and action modes are all turned off, together with the
        // startActionMode overrides.
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode _actionMode, Menu _menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode _actionMode, Menu _menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode _actionMode, MenuItem _menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode _actionMode) {}
        });

        addTextChangedListener(new TextWatcherAdapter() {
            // Taken before each edit; afterTextChanged reports only when the unfinished tag
            // actually differs.
            String mPreviousUnfinishedTag = "";

            @Override
            public void beforeTextChanged(CharSequence _s, int _start, int _count, int _after) {
                mPreviousUnfinishedTag = getUnfinishedTag();
            }

            @Override
            public void afterTextChanged(Editable _s) {
                // Edits made by setTags(List) are not reported as unfinished-tag changes.
                if (mInsideTagsSetting) return;

                String unfinishedTag = getUnfinishedTag();
                if (unfinishedTag.equals(mPreviousUnfinishedTag)) return;

                onUnfinishedTagChanged(unfinishedTag, mPreviousUnfinishedTag, _s);
            }
        });
    }

//endregion

//region – Implement

    protected void onEditingFinished() {}

    protected void onTagsChanged(List<String> _tags) {}

    protected void onUnfinishedTagChanged(String _currentTag,
                                          String _previousTag,
                                          Editable _editable) {
    }

//endregion

    public void setTags(@NonNull List<String> tags) {
        // Suppresses unfinished-tag notifications while the tags are being replaced.
        mInsideTagsSetting = true;
        setTags(tags.toArray(new String[tags.size()]));
        wrapClickableSpans();
        mInsideTagsSetting = false;
    }

    protected void removeUnfinishedTag() {
        // Re-applies the current tags. getUnfinishedTag reads only text after the last tag span.
        setTags(getTags());
    }

    protected String getUnfinishedTag() {
        // To account for overlapping spans we need to find highest end position instead of
        // just assuming the last one will have highest end position
        int sanitizedStart = 0;
        // Only ClickableSpans (wrappers included) mark tag ends. With spans ending at 4 and 9 and
        // " hel\nlo" after them, the result is "hello".
        Object[] spans = getText().getSpans(0, getText().length(), Object.class);
        for (Object span : spans) {
            if (!(span instanceof ClickableSpan)) continue;
            int end = getText().getSpanEnd(span);
            if (sanitizedStart < end) {
                sanitizedStart = end;
            }
        }
        // Newlines and a single leading space are not part of the unfinished tag.
        final String result = getText().toString().substring(sanitizedStart).replace("\n", "");
        return result.startsWith(" ") ? result.substring(1) : result;
    }

    /**
     * Finishes editing when the back key is released while the keyboard is shown.
     */
    @Override
    public boolean onKeyPreIme(int _keyCode, KeyEvent _event) {
        if (_event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                _event.getAction() == KeyEvent.ACTION_UP) {
            onEditingFinished();
        }
        return super.dispatchKeyEvent(_event);
    }

    /**
     * Clears the no-enter-action flag so that the keyboard shows its action key.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo _editorInfo) {
        InputConnection conn = super.onCreateInputConnection(_editorInfo);
        // Changed after super so the flag is cleared whatever super set.
        _editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return conn;
    }

    /**
     * Action modes are disabled for this view.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return null;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    /**
     * Replaces the tags' clickable spans with wrappers that only forward clicks while the view
     * has focus.
     */
    private void wrapClickableSpans() {
        Editable editable = getText();
        ClickableSpan[] spans = getText().getSpans(0, getText().length(), ClickableSpan.class);
        for (ClickableSpan span : spans) {
            // Wrappers are skipped so repeated calls don't wrap twice. Each wrapper takes its
            // span's range and flags.
            if (span instanceof ClickableSpanWrapper) continue;

            ClickableSpanWrapper wrapper = new ClickableSpanWrapper(span);
            editable.setSpan(wrapper,
                    editable.getSpanStart(span),
                    editable.getSpanEnd(span),
                    editable.getSpanFlags(span));
        }

        // Unwrapped spans still capable of receiving click events
        for (ClickableSpan span : spans) {
            if (span instanceof ClickableSpanWrapper) continue;
            editable.removeSpan(span);
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    /**
     * True only while setTags(List) runs.
     */
    private boolean mInsideTagsSetting = false;

    /**
     * Clickable span forwarding clicks to the wrapped span only while the view has focus.
     */
    private class ClickableSpanWrapper extends ClickableSpan {
        ClickableSpanWrapper(ClickableSpan wrapped) {
            mWrapped = wrapped;
        }

        @Override
        public void onClick(View widget) {
            if (mTagsClickable) mWrapped.onClick(widget);
        }

        private ClickableSpan mWrapped;
    }

    /**
     * False until the view first gains focus, so tags ignore taps while unfocused.
     */
    private boolean mTagsClickable = false;
}
