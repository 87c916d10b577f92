/*
 * Looks up the two child views of a CitiesInputWidget by id, assigns them to its fields, and
 * clears them again on unbind. ButterKnife.bind(this, this) in the widget reaches this class.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class CitiesInputWidget_ViewBinding implements Unbinder {
  private CitiesInputWidget target;

  public CitiesInputWidget_ViewBinding(CitiesInputWidget target) {
    this(target, target);
  }

  public CitiesInputWidget_ViewBinding(CitiesInputWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and names the field in the message.
    target.mCitiesEditText =
        Utils.findRequiredViewAsType(source, R.id.widget_cities_input_edit_text_cities,
            "field 'mCitiesEditText'", ObjectTagEditText.class);
    target.mProgressBar =
        Utils.findRequiredViewAsType(source, R.id.widget_cities_input_progress_bar, "field 'mProgressBar'",
            ProgressBar.class);
  }

  @Override
  public void unbind() {
    CitiesInputWidget target = this.target;
    // Because the target was cleared on the first call, a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCitiesEditText = null;
    target.mProgressBar = null;
  }
}
