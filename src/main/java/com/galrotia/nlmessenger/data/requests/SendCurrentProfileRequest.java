/*
 * Mutable set of profile fields that Gson serializes into a JSON body; every field starts as null,
 * so under Gson's default settings only the fields set to a value reach the JSON.
 */
package com.galrotia.nlmessenger.data.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendCurrentProfileRequest {

    @SerializedName("about")
    private String mAbout;

    @SerializedName("cities")
    private List<Integer> mCities;

    @SerializedName("device_id")
    private String mDeviceId;

    /**
     * Boxed Boolean, so null and false differ: false is written to the JSON, while null is left
     * out unless the Gson instance serializes nulls.
     */
    @SerializedName("show_my_posts_to_upline")
    private Boolean mShowPostsToUpline;

    public String getAbout() {
        return mAbout;
    }

    public void setAbout(String about) {
        mAbout = about;
    }

    public List<Integer> getCities() {
        return mCities;
    }

    public void setCities(List<Integer> cities) {
        mCities = cities;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public Boolean getShowPostsToUpline() {
        return mShowPostsToUpline;
    }

    public void setShowPostsToUpline(Boolean showPostsToUpline) {
        mShowPostsToUpline = showPostsToUpline;
    }
}
