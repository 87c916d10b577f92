/*
 * Finds the qualification text and the change button inside a QualificationsWidget by id and
 * assigns them to its package-private fields. unbind nulls them and may be called only once.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class QualificationsWidget_ViewBinding implements Unbinder {
  private QualificationsWidget target;

  public QualificationsWidget_ViewBinding(QualificationsWidget target) {
    this(target, target);
  }

  public QualificationsWidget_ViewBinding(QualificationsWidget target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView, and names the field
    // in the message.
    target.mChangeQualificationsButton =
        Utils.findRequiredViewAsType(source, R.id.widget_qualifications_button_change_qualifications,
            "field 'mChangeQualificationsButton'", TextView.class);
    target.mQualificationTextView =
        Utils.findRequiredViewAsType(source, R.id.widget_qualifications_text_view_qualification,
            "field 'mQualificationTextView'", TextView.class);
  }

  @Override public void unbind() {
    QualificationsWidget target = this.target;
    // The target is cleared on the first call, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeQualificationsButton = null;
    target.mQualificationTextView = null;
  }
}
