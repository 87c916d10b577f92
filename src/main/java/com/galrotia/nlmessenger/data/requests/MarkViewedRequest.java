/*
 * Wraps a list of integer post IDs that Gson serializes under the single JSON key posts.
 */
package com.galrotia.nlmessenger.data.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarkViewedRequest {

    @SerializedName("posts")
    private final List<Integer> mPosts;

    public MarkViewedRequest(List<Integer> posts) {
        mPosts = posts;
    }
}
