/*
 * Gson fills this from one page of news JSON, taking the items under results and the next-page
 * link under next.
 */
package com.galrotia.nlmessenger.data.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galrotia.nlmessenger.data.remote.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class GetNewsResponse {

    @SerializedName("results")
    private List<NewsItem> mNewsItems = new ArrayList<>();

    @SerializedName("next")
    private String mNextPageUrl = "";

    public List<NewsItem> getNewsItems() {
        return mNewsItems;
    }

    /**
     * True only for a non-null, non-empty next value; both null and "" yield false.
     */
    public boolean hasMoreNews() {
        return !TextUtils.isEmpty(mNextPageUrl);
    }
}
