/*
 * Connects a ProfileHeaderViewHolder to the eight views of its profile layout. The constructor
 * finds each view by id in the source view, casts it to the field's type and assigns it. unbind
 * detaches the holder and nulls each of those fields.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class NewsItemAdapterWithProfileHeader$ProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private NewsItemAdapterWithProfileHeader.ProfileHeaderViewHolder target;

  public NewsItemAdapterWithProfileHeader$ProfileHeaderViewHolder_ViewBinding(
      NewsItemAdapterWithProfileHeader.ProfileHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from the layout or has another type makes
    // construction fail instead of leaving a null field.
    target.mProfileSettingsButton = Utils.findRequiredViewAsType(source, R.id.item_profile_settings, "field 'mProfileSettingsButton'", ImageButton.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.item_profile_image_view_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mQualificationTextView = Utils.findRequiredViewAsType(source, R.id.item_profile_text_view_qualification, "field 'mQualificationTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_profile_text_view_name, "field 'mNameTextView'", TextView.class);
    target.mUserIdTextView = Utils.findRequiredViewAsType(source, R.id.item_profile_text_view_user_id, "field 'mUserIdTextView'", TextView.class);
    target.mAboutTextView = Utils.findRequiredViewAsType(source, R.id.item_profile_text_view_about, "field 'mAboutTextView'", TextView.class);
    target.mUserNewsTextView = Utils.findRequiredViewAsType(source, R.id.item_profile_text_view_user_news, "field 'mUserNewsTextView'", TextView.class);
    target.mNoNewsTextView = Utils.findRequiredViewAsType(source, R.id.item_profile_text_view_no_news, "field 'mNoNewsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsItemAdapterWithProfileHeader.ProfileHeaderViewHolder target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so any later call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor filled, so a holder that is still referenced no
    // longer points into the detached view tree.
    target.mProfileSettingsButton = null;
    target.mAvatarImageView = null;
    target.mQualificationTextView = null;
    target.mNameTextView = null;
    target.mUserIdTextView = null;
    target.mAboutTextView = null;
    target.mUserNewsTextView = null;
    target.mNoNewsTextView = null;
  }
}
