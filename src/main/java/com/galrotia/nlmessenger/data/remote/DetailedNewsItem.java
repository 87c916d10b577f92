/*
 * Extends a news item with the audience filters sent by the server: the period, qualification
 * names, personal and group volume bounds, cities, a first-line flag, and included and excluded
 * branch lists. Gson fills every field from the keys named beside it. The class declares no
 * constructor, so Gson can use the implicit no-argument one, and the initial values below stay
 * when a key is absent.
 */
package com.galrotia.nlmessenger.data.remote;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailedNewsItem extends NewsItem implements Serializable {

    private static final long serialVersionUID = -5280201805830886309L;

    @SerializedName("period")
    private String mPeriod;
    @SerializedName("quals")
    private List<String> mQualificationNames = new ArrayList<>();
    /**
     * Each of the four volume bounds stays at -1 when its key is missing from the JSON.
     */
    @SerializedName("priv_pv_gte")
    private int mPersonalVolumeFrom = -1;
    @SerializedName("priv_pv_lte")
    private int mPersonalVolumeTo = -1;
    @SerializedName("group_pv_gte")
    private int mGroupVolumeFrom = -1;
    @SerializedName("group_pv_lte")
    private int mGroupVolumeTo = -1;
    @SerializedName("cities")
    private List<City> mCities = new ArrayList<>();
    @SerializedName("firstline")
    private boolean mFirstLine;
    @SerializedName("branches")
    private List<String> mBranches = new ArrayList<>();
    @SerializedName("exclude_branches")
    private List<String> mExcludeBranches = new ArrayList<>();

    /**
     * TextUtils.equals tolerates null, so a missing period gives false rather than an exception.
     */
    public boolean isCurrentMonth() {
        return TextUtils.equals(mPeriod, "current");
    }

    /**
     * Each list getter returns the field itself, so changes made by a caller show up in this item.
     */
    public List<String> getQualificationNames() {
        return mQualificationNames;
    }

    public int getPersonalVolumeFrom() {
        return mPersonalVolumeFrom;
    }

    public int getPersonalVolumeTo() {
        return mPersonalVolumeTo;
    }

    public int getGroupVolumeFrom() {
        return mGroupVolumeFrom;
    }

    public int getGroupVolumeTo() {
        return mGroupVolumeTo;
    }

    public List<City> getCities() {
        return mCities;
    }

    public boolean isFirstLine() {
        return mFirstLine;
    }

    public List<String> getBranches() {
        return mBranches;
    }

    public List<String> getExcludeBranches() {
        return mExcludeBranches;
    }
}
