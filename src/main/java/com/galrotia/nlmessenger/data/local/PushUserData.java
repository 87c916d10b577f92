/*
 * Gson target for the userdata object of a push. The key notification_type maps to
 * NotificationType, and type maps to NewsCategory.
 */
package com.galrotia.nlmessenger.data.local;

import com.google.gson.annotations.SerializedName;
import com.galrotia.nlmessenger.data.remote.NewsCategory;

public class PushUserData {
    @SerializedName("notification_type")
    private NotificationType mNotificationType;

    @SerializedName("type")
    private NewsCategory mNewsCategory;

    public NotificationType getNotificationType() {
        return mNotificationType;
    }

    public NewsCategory getNewsCategory() {
        return mNewsCategory;
    }

    /**
     * Only the JSON value post maps to POST; Gson leaves the field null for any other value.
     */
    public enum NotificationType {
        @SerializedName("post")
        POST
    }
}
