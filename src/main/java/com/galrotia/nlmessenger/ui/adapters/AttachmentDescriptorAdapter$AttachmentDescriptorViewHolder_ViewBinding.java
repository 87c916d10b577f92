/*
 * Fills the four view fields of an AttachmentDescriptorViewHolder from an item view and clears
 * them again on unbind.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class AttachmentDescriptorAdapter$AttachmentDescriptorViewHolder_ViewBinding implements Unbinder {
  private AttachmentDescriptorAdapter.AttachmentDescriptorViewHolder target;

  /**
   * Each lookup finds the view by id under source and casts it. findRequiredViewAsType throws if
   * the view is missing or of the wrong type, and the description string names the field in that
   * error.
   */
  @UiThread
  public AttachmentDescriptorAdapter$AttachmentDescriptorViewHolder_ViewBinding(AttachmentDescriptorAdapter.AttachmentDescriptorViewHolder target,
      View source) {
    this.target = target;

    target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.item_attachment_icon_image_view_background, "field 'mBackgroundImageView'", ImageView.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.item_attachment_icon_image_view_icon, "field 'mIconImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_attachment_icon_text_view_name, "field 'mNameTextView'", TextView.class);
    target.mRemoveImageView = Utils.findRequiredViewAsType(source, R.id.item_attachment_icon_image_view_remove, "field 'mRemoveImageView'", ImageView.class);
  }

  /**
   * This may run only once. The target reference is cleared first, so a second call throws
   * IllegalStateException, and nulling the fields drops the holder's references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttachmentDescriptorAdapter.AttachmentDescriptorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundImageView = null;
    target.mIconImageView = null;
    target.mNameTextView = null;
    target.mRemoveImageView = null;
  }
}
