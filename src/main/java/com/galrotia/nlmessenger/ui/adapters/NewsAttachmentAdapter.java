/*
 * Pages through news attachments with one inflated item view per attachment. Each page shows a
 * Glide-loaded preview or, when there is no preview path, a theme-coloured tile with a type icon
 * and file name. Taps, the download button and a context menu entry are forwarded to one
 * OnItemClickListener. The context menu remembers its attachment in a field, so the host must pass
 * its context item selections to onContextItemSelected after the menu is built.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.AttachmentType;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;

import java.util.ArrayList;
import java.util.List;

public class NewsAttachmentAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The list given to the constructor is kept by reference and rewritten in place by
     * setAttachments, so it must be modifiable.
     */
    private List<NewsAttachment> mAttachments;
    private boolean mDownloadingEnabled;
    private ImageView.ScaleType mScaleType;
    private NewsAttachmentAdapter.OnItemClickListener mOnItemClickListener;
    private NewsAttachment mContextMenuAttachment;

    public NewsAttachmentAdapter(Context context, boolean downloadingEnabled,
                                 ImageView.ScaleType scaleType) {
        this(context, new ArrayList<>(), downloadingEnabled, scaleType);
    }

    public NewsAttachmentAdapter(Context context, List<NewsAttachment> attachments,
                                 boolean downloadingEnabled,
                                 ImageView.ScaleType scaleType) {
        mContext = context;
        mAttachments = attachments;
        mDownloadingEnabled = downloadingEnabled;
        mScaleType = scaleType;
    }

    public void setAttachments(List<NewsAttachment> attachments) {
        mAttachments.clear();
        mAttachments.addAll(attachments);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(NewsAttachmentAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Returns true only for the download entry, even when no listener is set. Other menu ids, or
     * no menu built yet, return false so other handlers can take the item.
     */
    public boolean onContextItemSelected(MenuItem item) {
        if (mContextMenuAttachment == null) {
            return false;
        }

        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.context_menu_download:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDownloadButtonClick(mContextMenuAttachment);
                }
                handled = true;
                break;
        }

        return handled;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        NewsAttachment attachment = mAttachments.get(position);
        // A one-element array lets the lambdas and the Glide listener share a mutable flag. It
        // turns true only when Glide delivers the preview and stays false after a failure, and
        // both the tap callback and the context menu read it.
        final boolean[] previewLoaded = {false};
        View itemView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_attachment, container, false);

        container.addView(itemView);

        ImageView previewImageView = itemView.findViewById(R.id.item_attachment_image_view_preview);
        previewImageView.setScaleType(mScaleType);

        if (!TextUtils.isEmpty(attachment.getPreviewPath())) {
            Glide.with(mContext)
                    .load(attachment.getPreviewPath())
                    .error(R.drawable.image_placeholder)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false from both callbacks lets Glide go on and set the loaded
                        // image or the error placeholder on the view.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            previewLoaded[0] = true;
                            return false;
                        }
                    })
                    .into(previewImageView);

            // With a preview the tile background is transparent; without one it takes the theme's
            // primary colour.
            previewImageView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        } else {
            previewImageView.setBackgroundColor(getPrimaryColor());
        }

        ImageView overlayIconImageView = itemView.findViewById(R.id.attachment_preview_overlay_image_view_icon);
        // Example: a video with a preview path shows its preview and the play overlay, with no
        // name. A document without a preview shows the primary-colour tile, the big document icon
        // and its file name.
        if (TextUtils.isEmpty(attachment.getPreviewPath())) {
            overlayIconImageView.setVisibility(View.VISIBLE);
            overlayIconImageView.setImageResource(getAttachmentIconDrawableId(attachment.getType()));
        } else {
            if (attachment.getType() == AttachmentType.VIDEO) {
                overlayIconImageView.setVisibility(View.VISIBLE);
                overlayIconImageView.setImageResource(R.drawable.play_video_overlay);
            } else {
                overlayIconImageView.setVisibility(View.GONE);
            }
        }

        TextView overlayNameTextView = itemView.findViewById(R.id.attachment_preview_overlay_text_view_name);
        if (TextUtils.isEmpty(attachment.getPreviewPath())) {
            overlayNameTextView.setVisibility(View.VISIBLE);
            overlayNameTextView.setText(attachment.getFileName());
        } else {
            overlayNameTextView.setVisibility(View.GONE);
        }

        Button button = itemView.findViewById(R.id.attachment_preview_overlay_button_download);
        // The listener is cleared in the other branch so the button holds no click handler while
        // it is hidden.
        if (mDownloadingEnabled && attachment.isDownloadable()) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDownloadButtonClick(attachment);
                }
            });
        } else {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        }

        itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(attachment, previewLoaded[0]);
            }
        });
        // The menu gets a download entry only when downloading is enabled: for an image only once
        // its preview has loaded, and for a video always. Other types add nothing, but the
        // attachment is still remembered.
        itemView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            mContextMenuAttachment = attachment;
            if (mDownloadingEnabled) {
                if (attachment.getType() == AttachmentType.IMAGE && previewLoaded[0]) {
                    menu.add(0, R.id.context_menu_download, 1, R.string.download_image);
                } else if (attachment.getType() == AttachmentType.VIDEO) {
                    menu.add(0, R.id.context_menu_download, 1, R.string.download_video);
                }
            }
        });

        return itemView;
    }

    private int getAttachmentIconDrawableId(AttachmentType attachmentType) {
        switch (attachmentType) {
            case IMAGE:
                return R.drawable.ic_image_big_white;
            case VIDEO:
                return R.drawable.ic_video_big_white;
            case AUDIO:
                return R.drawable.ic_audio_big_white;
            default:
                return R.drawable.ic_document_big_white;
        }
    }

    private int getPrimaryColor() {
        // Resolves colorPrimary from the theme of mContext and falls back to 0 when it is not set;
        // the TypedArray is recycled after reading.
        TypedArray a = mContext.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int color = a.getColor(0, 0);
        a.recycle();

        return color;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mAttachments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public interface OnItemClickListener {

        void onItemClick(NewsAttachment newsAttachment, boolean previewWasLoaded);

        void onDownloadButtonClick(NewsAttachment newsAttachment);
    }
}
