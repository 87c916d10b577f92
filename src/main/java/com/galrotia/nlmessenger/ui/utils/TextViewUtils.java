/*
 * Static helpers that set, clear, hide, format and shorten TextView contents. Depending on the
 * helper, empty or null text either hides the view with GONE or leaves it visible with an empty
 * string. Integers use -1 to mean an empty field, both when parsing and when setting.
 * ellipsizeFileName works from the laid-out view and the full name stored in its tag, so it only
 * has an effect after layout.
 */
package com.galrotia.nlmessenger.ui.utils;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.utils.FileUtils;
import com.galrotia.nlmessenger.utils.HtmlUtils;
import com.galrotia.nlmessenger.utils.StringUtils;

public class TextViewUtils {

    public static void setTextOrHide(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
        }
    }

    public static void setTextOrEmpty(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    public static void setHtmlTextOrHide(final TextView textView, final String html) {
        if (!TextUtils.isEmpty(html)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(HtmlUtils.fromHtml(html));
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
        }
    }

    public static void ellipsize(final TextView textView, final int maxLength) {
        String text = StringUtils.ellipsize(textView.getText().toString(), maxLength);
        if (!(textView.getText() instanceof Spanned)) {
            textView.setText(text);
        } else {
            SpannableString newText = new SpannableString(text);
            // Copies character style spans from the old text onto the new one, covering its length
            // minus three characters and clamped to zero for short results.
            TextUtils.copySpansFrom((Spanned) textView.getText(), 0, Math.max(0, text.length() - 3), CharacterStyle.class, newText, 0);
            textView.setText(newText);
        }
    }

    public static void makeBold(final TextView textView) {
        textView.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(final Editable editable) {
                // Removes every character style and then bolds the whole text, so each change
                // leaves uniformly bold text, including pasted text.
                CharacterStyle[] spans = editable.getSpans(0, editable.length(), CharacterStyle.class);
                for (CharacterStyle r: spans) {
                    editable.removeSpan(r);
                }
                editable.setSpan(new StyleSpan(Typeface.BOLD), 0, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }

    /**
     * Returns -1 for empty text; non-numeric text, or a value outside int range, throws
     * NumberFormatException.
     */
    public static int parseInteger(final TextView textView) {
        if (textView.getText().length() == 0) {
            return -1;
        } else {
            return Integer.parseInt(textView.getText().toString());
        }
    }

    public static void setInteger(final TextView textView, final int value) {
        // -1 is written as an empty field, which mirrors parseInteger.
        if (value != -1) {
            textView.setText(Integer.toString(value));
        } else {
            textView.setText("");
        }
    }

    /**
     * Shortens a file name so its extension stays visible. It acts only when the first layout line
     * is already ellipsized and the full name is stored under the tag_file_name tag.
     */
    public static void ellipsizeFileName(TextView textView) {
        if (textView.getLayout() != null && textView.getLayout().getEllipsisCount(0) >= 1) {
            String fullFileName = (String) textView.getTag(R.string.tag_file_name);
            if (fullFileName == null) {
                return;
            }
            // Takes the prefix the layout actually shows, the full length minus the count of
            // ellipsized characters, and uses its pixel width as the budget.
            String visiblePart = fullFileName.substring(0, fullFileName.length() - textView.getLayout().getEllipsisCount(0));
            int width = getTextWidth(visiblePart, textView.getPaint());
            String fileNameWithoutExtension = FileUtils.removeFileExtension(fullFileName);
            String fileExtension = FileUtils.extractFileExtension(fullFileName);
            // Names whose part before the extension is shorter than two characters are left as the
            // layout shows them.
            if (fileNameWithoutExtension.length() < 2) {
                return;
            }
            String newFileName;
            // Shorten the visible part until it fits together with the ellipsis and the extension
            do {
                // Drops one character on each pass; the length check in the loop condition keeps
                // at least one character even when nothing fits the budget.
                visiblePart = visiblePart.substring(0, visiblePart.length() - 1);
                newFileName = visiblePart + '\u2026' + fileExtension;
            } while (visiblePart.length() > 1 && getTextWidth(newFileName, textView.getPaint()) >= width);
            textView.setText(newFileName);
        }
    }

    /**
     * Measures the tight bounds of the glyphs and rounds them up to whole pixels.
     */
    private static int getTextWidth(String text, TextPaint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return (int) Math.ceil(bounds.width());
    }
}
