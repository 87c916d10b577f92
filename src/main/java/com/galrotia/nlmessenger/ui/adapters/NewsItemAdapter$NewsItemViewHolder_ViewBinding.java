/*
 * Connects a NewsItemViewHolder's fields to views found in the row passed to the constructor, and
 * later disconnects them. Required lookups throw when the layout lacks the id. Optional lookups
 * and the plain findViewById calls yield null instead, so one holder class can serve layouts with
 * or without owner, button, forwarded-item, view-count and voice widgets. unbind nulls the same
 * fields and can run only once per binding object.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.ui.widgets.VoicePlayProgressView;

public class NewsItemAdapter$NewsItemViewHolder_ViewBinding implements Unbinder {
  private NewsItemAdapter.NewsItemViewHolder target;

  /**
   * Holds the holder so that unbind can reach it. The description strings name the field in the
   * error raised by a failed required lookup or a wrong view type.
   */
  public NewsItemAdapter$NewsItemViewHolder_ViewBinding(NewsItemAdapter.NewsItemViewHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.item_news_text_view_title, "field 'mTitleTextView'", TextView.class);
    target.mTextTextView = Utils.findRequiredViewAsType(source, R.id.item_news_text_view_text, "field 'mTextTextView'", TextView.class);
    // From here, optional views are null when the inflated layout does not contain them; the
    // holder's bind code null-checks each of them.
    target.mOwnerNameTextView = Utils.findOptionalViewAsType(source, R.id.item_news_text_view_owner_name, "field 'mOwnerNameTextView'", TextView.class);
    target.mOwnerAvatarImageView = Utils.findOptionalViewAsType(source, R.id.item_news_image_view_owner_avatar, "field 'mOwnerAvatarImageView'", ImageView.class);
    target.mTimeTextView = Utils.findOptionalViewAsType(source, R.id.item_news_text_view_time, "field 'mTimeTextView'", TextView.class);
    target.mTime2TextView = Utils.findOptionalViewAsType(source, R.id.item_news_text_view_time2, "field 'mTime2TextView'", TextView.class);
    target.mPreviewContainer = Utils.findRequiredView(source, R.id.item_news_container_preview, "field 'mPreviewContainer'");
    target.mPreviewBackground = Utils.findRequiredView(source, R.id.item_news_view_preview_background, "field 'mPreviewBackground'");
    target.mPreviewImageView = Utils.findRequiredViewAsType(source, R.id.item_news_image_view_preview_image, "field 'mPreviewImageView'", ImageView.class);
    target.mAttachmentIconImageView = Utils.findRequiredViewAsType(source, R.id.attachment_preview_overlay_image_view_icon, "field 'mAttachmentIconImageView'", ImageView.class);
    target.mAttachmentNameTextView = Utils.findRequiredViewAsType(source, R.id.attachment_preview_overlay_text_view_name, "field 'mAttachmentNameTextView'", TextView.class);
    target.mTagsTextView = Utils.findRequiredViewAsType(source, R.id.item_news_text_view_tags, "field 'mTagsTextView'", TextView.class);
    target.mDownloadButton = Utils.findRequiredViewAsType(source, R.id.attachment_preview_overlay_button_download, "field 'mDownloadButton'", Button.class);
    target.mExpandButton = Utils.findRequiredViewAsType(source, R.id.item_news_button_expand, "field 'mExpandButton'", Button.class);
    target.mOwnerLayout = Utils.findOptionalViewAsType(source, R.id.item_news_layout_owner, "field 'mOwnerLayout'", ViewGroup.class);
    target.mButtonsLayout = Utils.findOptionalViewAsType(source, R.id.item_news_layout_buttons, "field 'mButtonsLayout'", ViewGroup.class);
    target.mDeleteButton = Utils.findOptionalViewAsType(source, R.id.item_news_button_delete, "field 'mDeleteButton'", ImageButton.class);
    target.mEditButton = Utils.findOptionalViewAsType(source, R.id.item_news_button_edit, "field 'mEditButton'", ImageButton.class);
    target.mForwardButton = Utils.findOptionalViewAsType(source, R.id.item_news_button_forward, "field 'mForwardButton'", ImageButton.class);
    target.mForwardButton2 = Utils.findOptionalViewAsType(source, R.id.item_news_button_forward2, "field 'mForwardButton2'", ImageButton.class);
    target.mForwardedNewsContainer = Utils.findOptionalViewAsType(source, R.id.item_news_container_forwarded_news, "field 'mForwardedNewsContainer'", ViewGroup.class);
    target.mViews = Utils.findOptionalViewAsType(source, R.id.item_news_text_view_views, "field 'mViews'", TextView.class);
    // The three attachment-download views are required in every news layout, including the nested
    // forwarded one.
    target.attachment_download_button_layout = Utils.findRequiredView(source, R.id.attachment_download_button_layout, "field 'attachment_download_button_layout'");
    target.attachment_download_button_icon = Utils.findRequiredView(source, R.id.attachment_download_button_icon, "field 'attachment_download_button_icon'");
    target.attachment_download_button_name = Utils.findRequiredViewAsType(source, R.id.attachment_download_button_name, "field 'attachment_download_button_name'", TextView.class);
    // Plain findViewById is used for these three, so a missing view gives null and no type is
    // checked; voice_play_progress beside them is still cast to VoicePlayProgressView.
    target.voice_player_layout = source.findViewById(R.id.voice_player_layout);
    target.voice_play_progress = Utils.findOptionalViewAsType(source, R.id.voice_play_progress, "field 'voice_play_progress'", VoicePlayProgressView.class);
    target.play_button = source.findViewById(R.id.play_button);
    target.state_icon = source.findViewById(R.id.state_icon);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the fields can still be nulled
    // after the field is gone; a second call throws.
    NewsItemAdapter.NewsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the holder no longer references the row's views after
    // unbinding.
    target.mTitleTextView = null;
    target.mTextTextView = null;
    target.mOwnerNameTextView = null;
    target.mOwnerAvatarImageView = null;
    target.mTimeTextView = null;
    target.mTime2TextView = null;
    target.mPreviewContainer = null;
    target.mPreviewBackground = null;
    target.mPreviewImageView = null;
    target.mAttachmentIconImageView = null;
    target.mAttachmentNameTextView = null;
    target.mTagsTextView = null;
    target.mDownloadButton = null;
    target.mExpandButton = null;
    target.mOwnerLayout = null;
    target.mButtonsLayout = null;
    target.mDeleteButton = null;
    target.mEditButton = null;
    target.mForwardButton = null;
    target.mForwardButton2 = null;
    target.mForwardedNewsContainer = null;
    target.mViews = null;
    target.attachment_download_button_layout = null;
    target.attachment_download_button_icon = null;
    target.attachment_download_button_name = null;
    target.voice_player_layout = null;
    target.voice_play_progress = null;
    target.play_button = null;
    target.state_icon = null;
  }
}
