/*
 * Limits text input to what a regular expression accepts, checked against the whole text the edit
 * would produce.
 */
package com.galrotia.nlmessenger.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexInputFilter implements InputFilter {

    private Pattern mPattern;

    public RegexInputFilter(final String regex) {
        mPattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(
        final CharSequence source,
        final int sourceStart,
        final int sourceEnd,
        final Spanned dest,
        final int destStart,
        final int destEnd) {
        // Builds the resulting text from the untouched part before the edit, the inserted
        // characters, and the rest after the replaced range. Returning null keeps the edit;
        // returning an empty string drops it.
        CharSequence newVal = dest.subSequence(0, destStart).toString()
            + source.subSequence(sourceStart, sourceEnd)
            + dest.subSequence(destEnd, dest.length()).toString();
        Matcher matcher = mPattern.matcher(newVal);
        // Accept full matches and incomplete input that could still become a match
        if (matcher.matches() || matcher.hitEnd()) {
            return null;
        } else {
            return "";
        }
    }
}
