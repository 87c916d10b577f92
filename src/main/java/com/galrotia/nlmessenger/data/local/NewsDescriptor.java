/*
 * Mutable description of a news post, holding its category, title, full and short text, plus the
 * targeting criteria that NewsFilter also carries: a current-month flag, qualifications, personal
 * and group volume ranges, cities, a first-line flag and manager ids to include or exclude. A
 * forwarded-news id is kept as well. Nothing here validates or links the fields; callers fill the
 * descriptor through setters and read it back through getters.
 */
package com.galrotia.nlmessenger.data.local;

import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.data.remote.NewsCategory;

import java.util.ArrayList;
import java.util.List;

public class NewsDescriptor {

    /**
     * The id, forwarded-news id and all four volume bounds start at -1 and keep that value until
     * their setters are called.
     */
    private int mId = -1;
    /**
     * There is no default category, so getCategory returns null until setCategory is called.
     */
    private NewsCategory mCategory;
    private String mTitle = "";
    private String mText = "";
    private String mShortText = "";
    /**
     * The boolean flags start as false.
     */
    private boolean mCurrentMonth;
    /**
     * The lists start empty rather than null. The setters store the given reference and the
     * getters return the stored list itself, so adding to a returned list, or to a list after
     * passing it in, changes this descriptor.
     */
    private List<Qualification> mQualifications = new ArrayList<>();
    /**
     * Nothing checks that a From bound is at most its To bound; for example, From 500 and To 100
     * are stored as given.
     */
    private int mPersonalVolumeFrom = -1;
    private int mPersonalVolumeTo = -1;
    private int mGroupVolumeFrom = -1;
    private int mGroupVolumeTo = -1;
    private List<City> mCities = new ArrayList<>();
    private int mForwardedNewsId = -1;
    private boolean mFirstLine;
    private List<String> mManagerIds = new ArrayList<>();
    private List<String> mExcludeManagerIds = new ArrayList<>();

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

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

    public String getShortText() {
        return mShortText;
    }

    public void setShortText(String shortText) {
        mShortText = shortText;
    }

    public void setText(String text) {
        mText = text;
    }

    public boolean isCurrentMonth() {
        return mCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        mCurrentMonth = currentMonth;
    }

    public List<Qualification> getQualifications() {
        return mQualifications;
    }

    public void setQualifications(List<Qualification> qualifications) {
        mQualifications = qualifications;
    }

    public int getPersonalVolumeFrom() {
        return mPersonalVolumeFrom;
    }

    public void setPersonalVolumeFrom(int personalVolumeFrom) {
        mPersonalVolumeFrom = personalVolumeFrom;
    }

    public int getPersonalVolumeTo() {
        return mPersonalVolumeTo;
    }

    public void setPersonalVolumeTo(int personalVolumeTo) {
        mPersonalVolumeTo = personalVolumeTo;
    }

    public int getGroupVolumeFrom() {
        return mGroupVolumeFrom;
    }

    public void setGroupVolumeFrom(int groupVolumeFrom) {
        mGroupVolumeFrom = groupVolumeFrom;
    }

    public int getGroupVolumeTo() {
        return mGroupVolumeTo;
    }

    public void setGroupVolumeTo(int groupVolumeTo) {
        mGroupVolumeTo = groupVolumeTo;
    }

    public List<City> getCities() {
        return mCities;
    }

    public void setCities(List<City> cities) {
        mCities = cities;
    }

    public int getForwardedNewsId() {
        return mForwardedNewsId;
    }

    public void setForwardedNewsId(int forwardedNewsId) {
        mForwardedNewsId = forwardedNewsId;
    }

    public boolean isFirstLine() {
        return mFirstLine;
    }

    public void setFirstLine(boolean firstLine) {
        mFirstLine = firstLine;
    }

    public List<String> getManagerIds() {
        return mManagerIds;
    }

    public void setManagerIds(List<String> managerIds) {
        mManagerIds = managerIds;
    }

    public List<String> getExcludeManagerIds() {
        return mExcludeManagerIds;
    }

    public void setExcludeManagerIds(List<String> excludeManagerIds) {
        mExcludeManagerIds = excludeManagerIds;
    }
}
