/*
 * Extends a rich-text editor so that, after every text change, only underline and plain bold or
 * italic spans survive and web URLs are linked again, and adds a bullet command. Cut, copy and
 * paste from the context menu are handled here: copy and cut put plain text with suggestion spans
 * stripped on the clipboard, while paste inserts every clipboard item, styled where the platform
 * allows. The range they act on is the selection while the view has focus and the whole text
 * otherwise.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.SuggestionSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.commonsware.cwac.richedit.RichEditText;
import com.galrotia.nlmessenger.ui.utils.TextWatcherAdapter;

/**
 * An {@link android.widget.EditText} with styling abilities.
 */
public class StyleableEditText extends RichEditText {

//region – Constructors

    public StyleableEditText(Context context) {
        super(context);
    }

    public StyleableEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

//endregion

//region – Editing

    /**
     * Adds a <i>bullet</i> symbol in the current caret position, preceded by a new-line symbol
     * if needed.
     * <p>
     * New-line will be added only if the current line already contains visible characters.
     */
    public void addBullet() {
        // The text goes in at the selection start, so with "ab" and the caret after "b" the result
        // is "ab\n• ", while on an empty line only "• " is inserted.
        getText().insert(getSelectionStart(), (needNewLineBeforeBullet() ? "\n" : "") + "• ");
    }

//endregion

//region – Lifecycle management

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable _s) {
                // Link spans are character styles too, so this strips them along with any other
                // unsupported style, and the next line adds web URL links back for the current
                // text.
                removeUnsupportedSpans();
                Linkify.addLinks(StyleableEditText.this, Linkify.WEB_URLS);
            }
        });
    }

//endregion

//region – Utilities

    private boolean needNewLineBeforeBullet() {
        if (getText().length() == 0) return false;

        // Only the text from the last newline up to the caret is tested: for "abc\nde" with the
        // caret at the end the tail "\nde" has a visible character, so a newline is needed, while
        // for "abc\n" the tail "\n" has none.
        String sequence = getText().toString().substring(0, getSelectionStart());
        int startOfLine = sequence.lastIndexOf('\n');
        sequence = startOfLine == -1 ? sequence : sequence.substring(startOfLine);
        return TextUtils.isGraphic(sequence);
    }

    private void removeUnsupportedSpans() {
        Editable editable = getText();
        int end = editable.length();
        // All character styles over the whole text are collected first and then removed one by
        // one; a StyleSpan with BOLD_ITALIC or normal style is not kept.
        CharacterStyle[] spans = editable.getSpans(0, end, CharacterStyle.class);
        for (CharacterStyle span : spans) {
            if (isSpanSupported(span)) continue;

            editable.removeSpan(span);
        }
    }

    private boolean isSpanSupported(@NonNull CharacterStyle span) {
        if (span instanceof UnderlineSpan) return true;
        if (span instanceof StyleSpan) {
            StyleSpan styleSpan = (StyleSpan) span;
            return styleSpan.getStyle() == Typeface.BOLD || styleSpan.getStyle() == Typeface.ITALIC;
        } else return false;
    }

//endregion

//region – Overridden

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The range is ordered and clamped at zero, so a backward selection from 7 to 3 gives min
        // 3 and max 7, and a selection reported as -1 becomes 0.
        int min = 0;
        int max = getText().length();

        if (isFocused()) {
            final int start = getSelectionStart();
            final int end = getSelectionEnd();
            min = Math.max(0, Math.min(start, end));
            max = Math.max(0, Math.max(start, end));
        }

        // Cut, copy and paste are handled here and report the item as consumed; any other id goes
        // to the base class.
        switch (id) {
            case android.R.id.cut:
                cut(min, max);
                return true;

            case android.R.id.copy:
                copy(min, max);
                return true;

            case android.R.id.paste:
                paste(min, max);
                return true;
        }
        return super.onTextContextMenuItem(id);
    }

    private void paste(int min, int max) {
        ClipboardManager clipboard =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null) return;

        boolean replacedSelection = false;
        for (int i = 0; i < clipData.getItemCount(); ++i) {
            CharSequence pasted;
            // Before Jelly Bean only an item's plain text is read; from Jelly Bean on it is
            // converted to styled text, and items that yield no text are skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                pasted = clipData.getItemAt(i).getText();
            } else {
                pasted = clipData.getItemAt(i).coerceToStyledText(getContext());
            }
            if (pasted == null) continue;

            // The first usable item replaces the min–max range, with the caret first placed at
            // max; each later item is inserted after a newline at the selection end.
            if (!replacedSelection) {
                Selection.setSelection(getText(), max);
                getText().replace(min, max, pasted);
                replacedSelection = true;
            } else {
                getText().insert(getSelectionEnd(), "\n");
                getText().insert(getSelectionEnd(), pasted);
            }
        }
    }

    private void copy(int min, int max) {
        CharSequence textToCopy = removeSuggestionSpans(getText().subSequence(min, max));
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, textToCopy);
        clipboard.setPrimaryClip(clipData);
    }

    private void cut(int min, int max) {
        // The copy comes before the delete so the clipboard gets the text while it is still in the
        // editor.
        copy(min, max);
        getText().delete(min, max);
    }

//endregion

//region – Utilities

    private CharSequence removeSuggestionSpans(CharSequence text) {
        // A plain CharSequence is returned as is; a Spanned that cannot be changed is wrapped in a
        // SpannableString, which is returned in its place.
        if (text instanceof Spanned) {
            Spannable spannable;
            if (text instanceof Spannable) {
                spannable = (Spannable) text;
            } else {
                spannable = new SpannableString(text);
                text = spannable;
            }

            SuggestionSpan[] spans = spannable.getSpans(0, text.length(), SuggestionSpan.class);
            for (SuggestionSpan span : spans) {
                spannable.removeSpan(span);
            }
        }
        return text;
    }

//endregion
}
