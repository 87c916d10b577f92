/*
 * Binds the progress row holder's ProgressBar from the inflated row view; unbind clears that field
 * and the stored holder.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class NewsItemAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private NewsItemAdapter.ProgressViewHolder target;

  public NewsItemAdapter$ProgressViewHolder_ViewBinding(NewsItemAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsItemAdapter.ProgressViewHolder target = this.target;
    // Rejects a second unbind; the first call nulls both the stored holder and its ProgressBar
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
