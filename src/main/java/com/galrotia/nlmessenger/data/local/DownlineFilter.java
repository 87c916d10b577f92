/*
 * Holds a manager id and a list of cities as a Serializable value passed between screens. Both
 * getters replace a stored null with an empty value, so callers never get null.
 */
package com.galrotia.nlmessenger.data.local;

import com.galrotia.nlmessenger.data.remote.City;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Narrows the downline to one manager and to owners in the given cities; empty does not narrow.
 */
public class DownlineFilter implements Serializable {

    private String mUserId = "";
    private List<City> mCities = new ArrayList<>();

    public String getUserId() {
        // A setter may store null, and this turns it into an empty id.
        return mUserId != null ? mUserId : "";
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public List<City> getCities() {
        // A null list yields a new empty list on each call, so anything added to it is not kept in
        // the filter.
        return mCities != null ? mCities : new ArrayList<>();
    }

    public void setCities(List<City> cities) {
        mCities = cities;
    }
}
