/*
 * Value for one qualification, with a name, a display title and an optional additional name.
 * Equality and hashing rest on the name alone.
 */
package com.galrotia.nlmessenger.data.local;

import java.io.Serializable;

public class Qualification implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization from deriving a new one whenever the class
     * changes.
     */
    private static final long serialVersionUID = 4190573587968193944L;
    private String mName;
    private String mTitle;
    private String mAdditionalName;

    /**
     * This constructor leaves the additional name null.
     */
    public Qualification(String name, String title) {
        mName = name;
        mTitle = title;
    }

    public Qualification(String name, String additionalName, String title) {
        mName = name;
        mAdditionalName = additionalName;
        mTitle = title;
    }

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAdditionalName() {
        return mAdditionalName;
    }

    /**
     * The title, not the name, is what string conversion shows.
     */
    @Override
    public String toString() {
        return getTitle();
    }

    /**
     * Two qualifications with the same name but different titles are equal. Because of the
     * getClass check, a subclass instance never equals a base instance. A null name makes equals
     * and hashCode throw NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Qualification that = (Qualification) o;

        return mName.equals(that.mName);
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }
}
