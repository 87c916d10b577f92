/*
 * Plain Serializable holder for an outbox category and a from/to date pair. Unlike DownlineFilter,
 * its getters return null exactly as stored, so callers must check each field.
 */
package com.galrotia.nlmessenger.data.local;

import com.galrotia.nlmessenger.data.remote.NewsCategory;

import java.io.Serializable;
import java.util.Date;

/**
 * Narrows the outbox to one category and a date range; a null field does not narrow it.
 */
public class OutboxFilter implements Serializable {

    private NewsCategory mCategory;
    /**
     * The Date objects are kept by reference, so changing a Date after passing it in also changes
     * this filter.
     */
    private Date mDateFrom;
    private Date mDateTo;

    public NewsCategory getCategory() {
        return mCategory;
    }

    public void setCategory(NewsCategory category) {
        mCategory = category;
    }

    public Date getDateFrom() {
        return mDateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        mDateFrom = dateFrom;
    }

    public Date getDateTo() {
        return mDateTo;
    }

    public void setDateTo(Date dateTo) {
        mDateTo = dateTo;
    }
}
