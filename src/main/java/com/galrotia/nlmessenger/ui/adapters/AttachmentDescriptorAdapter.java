/*
 * Shows attachment descriptors as thumbnail items, each with an optional background image, a type
 * icon, a file name and a remove control. Taps on the item or on the remove control go to a single
 * Listener. The base SimpleAdapter supplies the inflater and context used here, and each view
 * holder binds its fields through ButterKnife in create.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.local.AttachmentDescriptor;
import com.galrotia.nlmessenger.data.remote.AttachmentType;

public class AttachmentDescriptorAdapter extends SimpleAdapter<AttachmentDescriptor> {

    /**
     * Read at click time rather than at bind time, so setting or replacing it after items are
     * bound still takes effect; while it is null, taps do nothing.
     */
    private Listener mListener;

    public AttachmentDescriptorAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected AttachmentDescriptorViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentDescriptorViewHolder(mInflater.inflate(R.layout.item_attachment_icon, parent, false));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    class AttachmentDescriptorViewHolder extends SimpleViewHolder<AttachmentDescriptor> {

        @BindView(R.id.item_attachment_icon_image_view_background) ImageView mBackgroundImageView;
        @BindView(R.id.item_attachment_icon_image_view_icon) ImageView mIconImageView;
        @BindView(R.id.item_attachment_icon_text_view_name) TextView mNameTextView;
        @BindView(R.id.item_attachment_icon_image_view_remove) ImageView mRemoveImageView;

        protected AttachmentDescriptorViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void create(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * getPreviewUri must not return null, since equals is called on it. Example: a video with
         * a preview shows the preview as background and the video icon, with no name. A non-image
         * without a preview hides the background and shows its type icon and file name. An image
         * without a preview loads its own URI as background and shows neither icon nor name.
         */
        @Override
        public void bind(AttachmentDescriptor entity) {
            if (!entity.getPreviewUri().equals(Uri.EMPTY)) {
                mBackgroundImageView.setVisibility(View.VISIBLE);
                Glide.with(AttachmentDescriptorAdapter.this.getContext())
                        .load(entity.getPreviewUri().toString())
                        .into(mBackgroundImageView);
            } else if (entity.getType() == AttachmentType.IMAGE) {
                mBackgroundImageView.setVisibility(View.VISIBLE);
                Glide.with(AttachmentDescriptorAdapter.this.getContext())
                        .load(entity.getUri().toString())
                        .into(mBackgroundImageView);
            } else {
                mBackgroundImageView.setVisibility(View.GONE);
            }

            if (entity.getType() == AttachmentType.IMAGE) {
                mIconImageView.setVisibility(View.GONE);
            } else {
                mIconImageView.setVisibility(View.VISIBLE);
                mIconImageView.setImageResource(getAttachmentIconDrawableId(entity.getType()));
            }

            if (entity.getType() != AttachmentType.IMAGE && entity.getPreviewUri().equals(Uri.EMPTY)) {
                mNameTextView.setVisibility(View.VISIBLE);
                mNameTextView.setText(entity.getFileName());
            } else {
                mNameTextView.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so that a reused holder always reports the
            // entity it currently shows.
            rootView.setOnClickListener(v -> {
                if (AttachmentDescriptorAdapter.this.mListener != null) {
                    AttachmentDescriptorAdapter.this.mListener.itemClicked(entity);
                }
            });

            mRemoveImageView.setOnClickListener(v -> {
                if (AttachmentDescriptorAdapter.this.mListener != null) {
                    AttachmentDescriptorAdapter.this.mListener.removeButtonClicked(entity);
                }
            });
        }

        /**
         * Maps a type to its small white drawable; any type other than image, video or audio gets
         * the document icon.
         */
        public int getAttachmentIconDrawableId(AttachmentType attachmentType) {
            switch (attachmentType) {
                case IMAGE:
                    return R.drawable.ic_image_small_white;
                case VIDEO:
                    return R.drawable.ic_video_small_white;
                case AUDIO:
                    return R.drawable.ic_audio_small_white;
                default:
                    return R.drawable.ic_document_small_white;
            }
        }
    }

    public interface Listener {

        void itemClicked(AttachmentDescriptor attachmentDescriptor);

        void removeButtonClicked(AttachmentDescriptor attachmentDescriptor);
    }
}
