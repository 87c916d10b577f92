// Stand-in for the CWAC RichEdit library, which no registry serves: an EditText that toggles
// bold, italic and underline spans on its selection and reports selection changes.
package com.commonsware.cwac.richedit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class RichEditText extends AppCompatEditText {

    public static final Effect<Boolean> BOLD = styleEffect(Typeface.BOLD);
    public static final Effect<Boolean> ITALIC = styleEffect(Typeface.ITALIC);
    public static final Effect<Boolean> UNDERLINE =
            new SpanEffect(UnderlineSpan.class, span -> true, UnderlineSpan::new);
    /**
     * Only bold, italic and underline exist in this stub, so the list handed to the selection
     * listener never holds any other effect, while the library defines further effects such as
     * strikethrough, superscript and subscript.
     */
    private static final Effect<?>[] EFFECTS = {BOLD, ITALIC, UNDERLINE};

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int start, int end, List<Effect<?>> effects);
    }

    private OnSelectionChangedListener mSelectionListener;

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        mSelectionListener = listener;
    }

    /**
     * Removes the effect when the whole selection has it, else applies it to the selection.
     */
    public void toggleEffect(Effect<Boolean> effect) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start >= end) return;
        effect.applyToSelection(getText(), start, end, !effect.existsInSelection(getText(), start, end));
        onSelectionChanged(start, end);
    }

    @Override
    protected void onSelectionChanged(int start, int end) {
        super.onSelectionChanged(start, end);
        if (mSelectionListener != null) {
            List<Effect<?>> effects = new ArrayList<>();
            for (Effect<?> effect : EFFECTS) {
                if (effect.existsInSelection(getText(), start, end)) effects.add(effect);
            }
            mSelectionListener.onSelectionChanged(start, end, effects);
        }
    }

    private static Effect<Boolean> styleEffect(int style) {
        return new SpanEffect(StyleSpan.class, span -> ((StyleSpan) span).getStyle() == style,
                () -> new StyleSpan(style));
    }
}
