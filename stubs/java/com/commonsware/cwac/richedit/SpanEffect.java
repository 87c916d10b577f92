// Stand-in for the CWAC RichEdit library (see Effect): a boolean effect backed by one span type.
package com.commonsware.cwac.richedit;

import android.text.Spannable;
import android.text.Spanned;

import java.util.function.Predicate;
import java.util.function.Supplier;

class SpanEffect extends Effect<Boolean> {

    private final Class<?> mSpanClass;
    private final Predicate<Object> mMatches;
    private final Supplier<Object> mNewSpan;

    SpanEffect(Class<?> spanClass, Predicate<Object> matches, Supplier<Object> newSpan) {
        mSpanClass = spanClass;
        mMatches = matches;
        mNewSpan = newSpan;
    }

    /**
     * True when every character of the range is covered by a matching span.
     */
    @Override
    public boolean existsInSelection(Spannable text, int start, int end) {
        if (start >= end) return false;
        for (int i = start; i < end; i++) {
            boolean covered = false;
            for (Object span : text.getSpans(i, i + 1, mSpanClass)) {
                covered |= mMatches.test(span) && text.getSpanStart(span) <= i && text.getSpanEnd(span) > i;
            }
            if (!covered) return false;
        }
        return true;
    }

    /**
     * Removes the effect from the range, keeping it on the parts of spans outside the range, then
     * applies it to the whole range when value is true.
     */
    @Override
    public void applyToSelection(Spannable text, int start, int end, Boolean value) {
        for (Object span : text.getSpans(start, end, mSpanClass)) {
            if (!mMatches.test(span)) continue;
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < start) text.setSpan(mNewSpan.get(), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (spanEnd > end) text.setSpan(mNewSpan.get(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (value) {
            text.setSpan(mNewSpan.get(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
