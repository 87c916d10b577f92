/*
 * Describes one file attached to a news item. It comes either from server JSON through the private
 * constructor or from a local AttachmentDescriptor. Its kind is worked out from the content type
 * on first use and then cached. The preview path falls back to the file itself for images.
 */
package com.galrotia.nlmessenger.data.remote;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galrotia.nlmessenger.data.local.AttachmentDescriptor;

import java.io.Serializable;

public class NewsAttachment implements Serializable {

    private static final long serialVersionUID = 8993292642141172420L;

    @SerializedName("id")
    private int mId;
    @SerializedName("content_type")
    private String mContentType = "";
    @SerializedName("file")
    private String mFilePath = "";
    @SerializedName("preview")
    private String mPreviewPath = "";
    @SerializedName("original_filename")
    private String mOriginalFilename = "";
    /**
     * Has no JSON key name; the descriptor constructor fills it, and getType fills it otherwise.
     */
    private AttachmentType mCachedType;

    /**
     * Used by Gson, so that the defaults above stay for keys that the server leaves out.
     */
    private NewsAttachment() {
    }

    /**
     * The content type stays empty here, but the cached type is set directly, so getType never
     * parses that empty string for these objects.
     */
    public NewsAttachment(AttachmentDescriptor descriptor) {
        mFilePath = descriptor.getUri().toString();
        mPreviewPath = descriptor.getPreviewUri().toString();
        mOriginalFilename = descriptor.getFileName();
        mCachedType = descriptor.getType();
    }

    public int getId() {
        return mId;
    }

    public AttachmentType getType() {
        // On first call for a parsed attachment, "video/mp4" caches VIDEO; an empty content type
        // caches DOCUMENT.
        if (mCachedType == null) {
            mCachedType = AttachmentType.fromString(mContentType);
        }
        return mCachedType;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getPreviewPath() {
        // An image with no preview uses its own file path, while any other kind without a preview
        // returns an empty string.
        if (!TextUtils.isEmpty(mPreviewPath)) {
            return mPreviewPath;
        } else if (getType() == AttachmentType.IMAGE) {
            return getFilePath();
        } else {
            return "";
        }
    }

    public String getFileName() {
        return mOriginalFilename;
    }

    /**
     * True only for DOCUMENT, which includes any content type that is not image, video or audio.
     */
    public boolean isDownloadable() {
        return getType() == AttachmentType.DOCUMENT;
    }
}
