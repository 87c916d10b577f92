/*
 * Holds a city read from JSON by Gson, with a short title for display and a full title. Equality
 * and hashing use only the id.
 */
package com.galrotia.nlmessenger.data.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City implements Serializable {

    private static final long serialVersionUID = -5716504118628223231L;

    @SerializedName("id")
    private int mId = -1;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("full_title")
    private String mFullTitle;

    /**
     * Cities built here keep the id default of -1, so they all compare equal to one another under
     * equals.
     */
    public City(String title, String fullTitle) {
        mTitle = title;
        mFullTitle = fullTitle;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getFullTitle() {
        return mFullTitle;
    }

    @Override
    public String toString() {
        return getTitle();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        City city = (City) o;

        // Titles are ignored, so two cities with id 7 but different names are equal and hash
        // alike.
        return mId == city.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }
}
