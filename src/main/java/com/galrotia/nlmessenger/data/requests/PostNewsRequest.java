/*
 * Mutable holder for a news post that Gson serializes into a JSON body, each field written under
 * the key in its SerializedName. Callers fill it through setters and then pass it to Gson, where
 * fields left null are dropped under Gson's default settings. The four volume-bound keys are also
 * handed to a custom factory exposed as TYPE_ADAPTER_FACTORY. The title, text and short text start
 * as empty strings and active starts as true, so those keys carry a value even when never set.
 */
package com.galrotia.nlmessenger.data.requests;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.network.adapters.SerializeNullsTypeAdapterFactory;

import java.util.List;

public class PostNewsRequest {

    /**
     * These strings repeat the SerializedName values of the four volume-bound fields below; keep
     * both in step when one of those keys is renamed.
     */
    private static final String[] SERIALIZE_NULLS_FIELD_NAMES = new String[] {
            "priv_pv_gte",
            "priv_pv_lte",
            "group_pv_gte",
            "group_pv_lte",
    };

    /**
     * Built once, when the class loads, from this class and the names above; it has effect only
     * when registered on the Gson builder that writes this request, for example through
     * registerTypeAdapterFactory.
     */
    public static final TypeAdapterFactory TYPE_ADAPTER_FACTORY =
            new SerializeNullsTypeAdapterFactory(PostNewsRequest.class, SERIALIZE_NULLS_FIELD_NAMES);

    @SerializedName("type")
    private NewsCategory mCategory;

    /**
     * Defaults to an empty string rather than null, so an unset title is sent as "" instead of
     * being left out; calling setTitle(null) undoes this.
     */
    @SerializedName("title")
    private String mTitle = "";

    @SerializedName("text")
    private String mText = "";

    @SerializedName("short")
    private String mShortText = "";

    @SerializedName("quals")
    private List<String> mQualifications;

    @SerializedName("period")
    private String mPeriod;

    /**
     * Boxed Integer so it can be null; with mPersonalVolumeTo it forms a gte/lte pair, and both
     * are among the keys given to the factory above.
     */
    @SerializedName("priv_pv_gte")
    private Integer mPersonalVolumeFrom;

    @SerializedName("priv_pv_lte")
    private Integer mPersonalVolumeTo;

    @SerializedName("group_pv_gte")
    private Integer mGroupVolumeFrom;

    @SerializedName("group_pv_lte")
    private Integer mGroupVolumeTo;

    @SerializedName("cities")
    private List<Integer> mCities;

    @SerializedName("attachments")
    private List<Integer> mAttachments;

    @SerializedName("original_post")
    private Integer mForwardedNewsId;

    /**
     * Primitive and without a setter, so every serialized request carries active as true.
     */
    @SerializedName("active")
    private boolean mActive = true;

    /**
     * Boxed, unlike mActive, so it can stay null and be left out of the JSON under Gson's default
     * settings.
     */
    @SerializedName("firstline")
    private Boolean mFirstLine;

    @SerializedName("branches")
    private List<String> mBranches;

    @SerializedName("exclude_branches")
    private List<String> mExcludeBranches;

    public NewsCategory getCategory() {
        return mCategory;
    }

    public void setCategory(NewsCategory category) {
        mCategory = category;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getShortText() {
        return mShortText;
    }

    public void setShortText(String shortText) {
        mShortText = shortText;
    }

    public String getPeriod() {
        return mPeriod;
    }

    public void setPeriod(String period) {
        mPeriod = period;
    }

    public List<String> getQualifications() {
        return mQualifications;
    }

    public void setQualifications(List<String> qualifications) {
        mQualifications = qualifications;
    }

    public Integer getPersonalVolumeFrom() {
        return mPersonalVolumeFrom;
    }

    public void setPersonalVolumeFrom(Integer personalVolumeFrom) {
        mPersonalVolumeFrom = personalVolumeFrom;
    }

    public Integer getPersonalVolumeTo() {
        return mPersonalVolumeTo;
    }

    public void setPersonalVolumeTo(Integer personalVolumeTo) {
        mPersonalVolumeTo = personalVolumeTo;
    }

    public Integer getGroupVolumeFrom() {
        return mGroupVolumeFrom;
    }

    public void setGroupVolumeFrom(Integer groupVolumeFrom) {
        mGroupVolumeFrom = groupVolumeFrom;
    }

    public Integer getGroupVolumeTo() {
        return mGroupVolumeTo;
    }

    public void setGroupVolumeTo(Integer groupVolumeTo) {
        mGroupVolumeTo = groupVolumeTo;
    }

    public List<Integer> getCities() {
        return mCities;
    }

    public void setCities(List<Integer> cities) {
        mCities = cities;
    }

    public List<Integer> getAttachments() {
        return mAttachments;
    }

    public void setAttachments(List<Integer> attachments) {
        mAttachments = attachments;
    }

    public Integer getForwardedNewsId() {
        return mForwardedNewsId;
    }

    public void setForwardedNewsId(Integer forwardedNewsId) {
        mForwardedNewsId = forwardedNewsId;
    }

    public Boolean getFirstLine() {
        return mFirstLine;
    }

    public void setFirstLine(Boolean firstLine) {
        mFirstLine = firstLine;
    }

    public List<String> getBranches() {
        return mBranches;
    }

    public void setBranches(List<String> branches) {
        mBranches = branches;
    }

    public List<String> getExcludeBranches() {
        return mExcludeBranches;
    }

    public void setExcludeBranches(List<String> excludeBranches) {
        mExcludeBranches = excludeBranches;
    }
}
