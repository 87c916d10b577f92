/*
 * Binds the date row holder's single TextView from the inflated row view; unbind clears that field
 * and the stored holder.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class NewsItemAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private NewsItemAdapter.DateViewHolder target;

  public NewsItemAdapter$DateViewHolder_ViewBinding(NewsItemAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.item_date_text_view_date, "field 'mDateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsItemAdapter.DateViewHolder target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTextView = null;
  }
}
