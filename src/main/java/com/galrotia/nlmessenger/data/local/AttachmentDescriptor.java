/*
 * Mutable holder for one attachment: an id, content and preview Uris, a type and a file name, each
 * read and written through plain accessors.
 */
package com.galrotia.nlmessenger.data.local;

import android.net.Uri;

import com.galrotia.nlmessenger.data.remote.AttachmentType;

public class AttachmentDescriptor {
    /**
     * The id starts at -1, the Uris at Uri.EMPTY and the type at IMAGE, so the getters return
     * non-null values unless a setter is given null.
     */
    private int mId = -1;
    private Uri mUri = Uri.EMPTY;
    private Uri mPreviewUri = Uri.EMPTY;
    private AttachmentType mType = AttachmentType.IMAGE;
    private String mFileName = "";

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public Uri getUri() {
        return mUri;
    }

    public void setUri(Uri uri) {
        mUri = uri;
    }

    public AttachmentType getType() {
        return mType;
    }

    public void setType(AttachmentType type) {
        mType = type;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public Uri getPreviewUri() {
        return mPreviewUri;
    }

    public void setPreviewUri(Uri previewUri) {
        mPreviewUri = previewUri;
    }
}
