/*
 * Models one news post parsed from JSON by Gson, with its owner, attachments, tags and an optional
 * nested original post. Two items are equal when their ids match. The view flag, view count and
 * expanded flag can be changed on the local object. Attachments are split by file name: those
 * whose name begins with the "nlreaderaudiomessage" prefix count as voice messages, and all the
 * rest can serve as previews.
 */
package com.galrotia.nlmessenger.data.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsItem implements Serializable {

    private static final long serialVersionUID = -84736559225505060L;

    @SerializedName("type")
    private NewsCategory mCategory = NewsCategory.STRUCTURE_NEWS;
    @SerializedName("id")
    private int mId = -1;
    @SerializedName("title")
    private String mTitle = "";
    @SerializedName("text")
    private String mText = "";
    @SerializedName("short")
    private String mShortText = "";
    /**
     * The timestamp is in seconds; getDate turns it into milliseconds.
     */
    @SerializedName("date_pub_timestamp")
    private long mDateTimestamp;
    @SerializedName("owner")
    private NewsOwner mOwner;
    @SerializedName("attachments")
    private List<NewsAttachment> mAttachments = new ArrayList<>();
    @SerializedName("tags")
    private List<String> mTags = new ArrayList<>();
    @SerializedName("is_editable")
    private boolean mIsEditable;
    /**
     * This is the same type nested inside, and it stays null when the key is absent.
     */
    @SerializedName("original_post")
    private NewsItem mOriginalNewsItem;
    @SerializedName("is_viewed")
    private boolean mIsViewed;
    @SerializedName("view_count")
    private int mViewCount;
    private boolean mExpanded;

    public NewsCategory getCategory() {
        return mCategory;
    }

    /**
     * Autoboxes the int id, so the result is never null and is -1 when the JSON had no id.
     */
    public Integer getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public String getShortText() {
        return mShortText;
    }

    public NewsOwner getOwner() {
        return mOwner;
    }

    public Date getDate() {
        // A value of 1700 seconds becomes 1,700,000 milliseconds; a missing key leaves 0, which
        // gives the epoch.
        return new Date(mDateTimestamp * 1000L);
    }

    public List<NewsAttachment> getAttachments() {
        return mAttachments;
    }

    public List<String> getTags() {
        return mTags;
    }

    public boolean isEditable() {
        return mIsEditable;
    }

    public NewsItem getOriginalNewsItem() {
        return mOriginalNewsItem;
    }

    public boolean isViewed() {
        return mIsViewed;
    }

    /**
     * Changes only this local object; nothing here sends the change to the server.
     */
    public void setViewed() {
        mIsViewed = true;
    }

    public int getViewCount() {
        return mViewCount;
    }

    /**
     * Adds one to the count on the local object, for example after the item has been viewed.
     */
    public void incViewCount() {
        mViewCount++;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Returns the first attachment whose file name lacks the voice prefix, or null when there is
     * none or the list is empty.
     */
    public NewsAttachment getAttachmentForPreview() {
        if (!mAttachments.isEmpty()) {
            for (NewsAttachment attachment : mAttachments) {
                if (!attachment.getFileName().startsWith("nlreaderaudiomessage")) {
                    return attachment;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first attachment whose file name starts with the voice prefix, or null when none
     * does.
     */
    public NewsAttachment getVoiceAttachment() {
        if (!mAttachments.isEmpty()) {
            for (NewsAttachment attachment : mAttachments) {
                if (attachment.getFileName().startsWith("nlreaderaudiomessage")) {
                    return attachment;
                }
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsItem item = (NewsItem) o;

        // Only the id is compared, so two copies of a post with different view state are still
        // equal.
        return mId == item.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }
}
