// Stand-in for the CWAC rich text utilities, which no registry serves: writes a Spanned's bold,
// italic, underline and link spans and its line breaks as XHTML.
package com.commonsware.cwac.richtextutils;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

public class SpannedXhtmlGenerator {

    public String toXhtml(Spanned spanned) {
        StringBuilder out = new StringBuilder();
        int next;
        for (int i = 0; i < spanned.length(); i = next) {
            next = spanned.nextSpanTransition(i, spanned.length(), Object.class);
            List<String> tags = new ArrayList<>();
            for (Object span : spanned.getSpans(i, next, Object.class)) {
                String tag = tagOf(span);
                // An empty span, left where its text was cut, touches the run but covers none of it.
                boolean covers = spanned.getSpanStart(span) < next && spanned.getSpanEnd(span) > i;
                if (tag != null && covers && !tags.contains(tag)) tags.add(tag);
            }
            for (String tag : tags) out.append('<').append(tag).append('>');
            out.append(TextUtils.htmlEncode(spanned.subSequence(i, next).toString()).replace("\n", "<br/>"));
            for (int t = tags.size() - 1; t >= 0; t--) out.append("</").append(tags.get(t).split(" ")[0]).append('>');
        }
        return out.toString();
    }

    private static String tagOf(Object span) {
        if (span instanceof URLSpan) return "a href=\"" + TextUtils.htmlEncode(((URLSpan) span).getURL()) + "\"";
        if (span instanceof UnderlineSpan) return "u";
        if (span instanceof StyleSpan) {
            int style = ((StyleSpan) span).getStyle();
            return style == Typeface.BOLD ? "b" : style == Typeface.ITALIC ? "i" : null;
        }
        return null;
    }
}
