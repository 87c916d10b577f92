/*
 * Holds the current user's profile as read from JSON by Gson. Setters let the about text, avatar,
 * cities and upline visibility be changed locally. The id, user id, name, company flag and posting
 * permissions have getters only. Strings default to empty and the city list to an empty list when
 * their keys are absent.
 */
package com.galrotia.nlmessenger.data.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Profile implements Serializable {

    private static final long serialVersionUID = -226406635840056550L;

    @SerializedName("id")
    private int mId;
    @SerializedName("is_company")
    private boolean mIsCompany;
    @SerializedName("user_id")
    private String mUserId = "";
    @SerializedName("name")
    private String mName = "";
    @SerializedName("about")
    private String mAbout = "";
    @SerializedName("avatar")
    private String mAvatar = "";
    @SerializedName("cities")
    private List<City> mCities = new ArrayList<>();
    /**
     * Defaults to false when the key is absent, and setShowPostsToUpline can change it later.
     */
    @SerializedName("show_my_posts_to_upline")
    private boolean mShowPostsToUpline;
    @SerializedName("can_add_company_post")
    private boolean mCanAddCompanyNews;
    @SerializedName("can_add_leader_post")
    private boolean mCanAddStructureNews;

    public int getId() {
        return mId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }

    public String getAbout() {
        return mAbout;
    }

    public void setAbout(String about) {
        mAbout = about;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public List<City> getCities() {
        return mCities;
    }

    /**
     * Replaces the list reference rather than copying items, so passing null makes getCities
     * return null.
     */
    public void setCities(List<City> cities) {
        mCities = cities;
    }

    public boolean isCanAddCompanyNews() {
        return mCanAddCompanyNews;
    }

    public boolean isCanAddStructureNews() {
        return mCanAddStructureNews;
    }

    public boolean isCompany() {
        return mIsCompany;
    }

    /**
     * Forwarding is allowed exactly when adding structure news is allowed, since it returns the
     * same flag.
     */
    public boolean isCanForward() {
        return isCanAddStructureNews();
    }

    public boolean isShowPostsToUpline() {
        return mShowPostsToUpline;
    }

    public void setShowPostsToUpline(boolean show) {
        mShowPostsToUpline = show;
    }
}
