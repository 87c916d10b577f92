package com.galrotia.nlmessenger.utils;

import android.text.Html;
import android.text.Spanned;

import com.commonsware.cwac.richtextutils.SpannedXhtmlGenerator;

/**
 * Набор вспомогательных методов для работы с Html.
 */
public class HtmlUtils {


    /**
     * Конвертирует спаннабл в хтмл
     */
    public static String toHtml(Spanned spanned) {
        final String xHtml = new SpannedXhtmlGenerator().toXhtml(spanned);
        // Turns line breaks back into newlines, the reverse of fromHtml.
        return xHtml.replace("<br/>", "\n");
    }


    /**
     * Конвертирует хтмл в спаннабл
     */
    public static Spanned fromHtml(String html) {
        // HTML collapses runs of spaces; " &nbsp;" keeps each pair visible.
        return Html.fromHtml(html.replace("\n", "<br/>").replace("  ", " &nbsp;"));
    }

}
