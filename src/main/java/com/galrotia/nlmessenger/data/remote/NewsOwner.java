/*
 * Describes the author of a news item as read from JSON by Gson. Its strings default to empty when
 * a key is absent, and the company flag defaults to false. It offers getters only, so the values
 * come from deserialization alone.
 */
package com.galrotia.nlmessenger.data.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsOwner implements Serializable {

    private static final long serialVersionUID = 2136060523007551215L;

    @SerializedName("id")
    private int mId;
    @SerializedName("user_id")
    private String mUserId = "";
    @SerializedName("name")
    private String mName = "";
    @SerializedName("avatar")
    private String mAvatar = "";
    @SerializedName("is_company")
    private boolean mIsCompany;

    public int getId() {
        return mId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public boolean isCompany() {
        return mIsCompany;
    }
}
