/*
 * Wires a DownlineHeaderViewHolder to its views: the constructor looks up the content container
 * and the settings button in the source view and stores them in the holder's fields, and unbind
 * clears them again.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class NewsItemAdapterWithDownlineHeader$DownlineHeaderViewHolder_ViewBinding implements Unbinder {
  private NewsItemAdapterWithDownlineHeader.DownlineHeaderViewHolder target;

  public NewsItemAdapterWithDownlineHeader$DownlineHeaderViewHolder_ViewBinding(
      NewsItemAdapterWithDownlineHeader.DownlineHeaderViewHolder target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_downline_header_content, "field 'mContent'", ViewGroup.class);
    target.mSettingsButton = Utils.findRequiredViewAsType(source, R.id.item_dowline_header_button_settings, "field 'mSettingsButton'", Button.class);
  }

  @Override
  public void unbind() {
    NewsItemAdapterWithDownlineHeader.DownlineHeaderViewHolder target = this.target;
    // unbind works once per binding, because target is nulled on the first call and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mSettingsButton = null;
  }
}
