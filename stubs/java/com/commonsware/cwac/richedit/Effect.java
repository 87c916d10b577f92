// Stand-in for the CWAC RichEdit library, which no registry serves: a style that can be applied
// to, removed from and read off a range of an editable text.
package com.commonsware.cwac.richedit;

import android.text.Spannable;

public abstract class Effect<T> {

    public abstract boolean existsInSelection(Spannable text, int start, int end);

    public abstract void applyToSelection(Spannable text, int start, int end, T value);
}
