/*
 * Carries the news targeting criteria in final fields, set once by the constructor. toString
 * renders the filter as JSON through Gson. equals compares the flags and the volume bounds exactly
 * and the four lists as unordered collections. The fields are final, but the lists are held by
 * reference, so their contents can still change after construction.
 */
package com.galrotia.nlmessenger.data.local;

import com.google.gson.GsonBuilder;
import com.galrotia.nlmessenger.data.remote.City;

import java.io.Serializable;
import java.util.List;

public class NewsFilter implements Serializable {

    public final boolean current_month;
    public final List<Qualification> qualifications;
    public final int mPersonalVolumeFrom;
    public final int mPersonalVolumeTo;
    public final int mGroupVolumeFrom;
    public final int mGroupVolumeTo;
    public final List<City> cities;
    public final boolean first_line;
    public final List<String> manager_ids;
    public final List<String> exclude_manager_ids;

    public NewsFilter(boolean currentMonth, List<Qualification> qualifications,
                      int personalVolumeFrom, int personalVolumeTo,
                      int groupVolumeFrom, int groupVolumeTo, List<City> cities,
                      boolean firstLine, List<String> managerIds, List<String> excludeManagerIds) {
        this.current_month = currentMonth;
        this.qualifications = qualifications;
        mPersonalVolumeFrom = personalVolumeFrom;
        mPersonalVolumeTo = personalVolumeTo;
        mGroupVolumeFrom = groupVolumeFrom;
        mGroupVolumeTo = groupVolumeTo;
        this.cities = cities;
        this.first_line = firstLine;
        this.manager_ids = managerIds;
        this.exclude_manager_ids = excludeManagerIds;
    }

    /**
     * Gson uses the Java field names as JSON keys, so the keys appear exactly as the fields are
     * spelled, for example current_month and mPersonalVolumeFrom.
     */
    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test, so equals returns false for it.
        if (!(o instanceof NewsFilter)) return false;
        NewsFilter filter = (NewsFilter) o;
        return current_month == filter.current_month
                && first_line == filter.first_line
                && mPersonalVolumeFrom == filter.mPersonalVolumeFrom
                && mPersonalVolumeTo == filter.mPersonalVolumeTo
                && mGroupVolumeFrom == filter.mGroupVolumeFrom
                && mGroupVolumeTo == filter.mGroupVolumeTo
                && equalLists(qualifications, filter.qualifications)
                && equalLists(cities, filter.cities)
                && equalLists(manager_ids, filter.manager_ids)
                && equalLists(exclude_manager_ids, filter.exclude_manager_ids);
    }

    /**
     * Two null lists are equal, and a null list never equals a non-null one. Otherwise the sizes
     * must match and each list must contain all elements of the other, so order is ignored: [a, b]
     * equals [b, a], and [a, a, b] equals [a, b, b]. For qualifications, the element check uses
     * Qualification.equals, which compares names only.
     */
    private static <T> boolean equalLists(List<T> list1, List<T> list2){
        if (list1 == null && list2 == null) {
            return true;
        }
        if ((list1 == null || list2 == null) || (list1.size() != list2.size())) {
            return false;
        }

        return list1.containsAll(list2) && list2.containsAll(list1);
    }
}
