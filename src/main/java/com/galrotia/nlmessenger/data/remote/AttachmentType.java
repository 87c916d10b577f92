/*
 * Maps a MIME type string to one of four attachment kinds by its top-level prefix.
 */
package com.galrotia.nlmessenger.data.remote;

public enum AttachmentType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT;

    /**
     * Checks prefixes in order, so "image/png" gives IMAGE; an empty or unmatched string gives
     * DOCUMENT, and a null argument throws NullPointerException from startsWith.
     */
    public static AttachmentType fromString(String mimeType) {
        if (mimeType.startsWith("image/")) {
            return IMAGE;
        } else if (mimeType.startsWith("video/")) {
            return VIDEO;
        } else if (mimeType.startsWith("audio/")) {
            return AUDIO;
        } else {
            return DOCUMENT;
        }
    }
}
