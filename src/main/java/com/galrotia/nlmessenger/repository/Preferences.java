/*
 * Keeps app state in one private SharedPreferences file. The token is stored as a string, and the
 * profile and filters are stored as Gson JSON. A history of up to 100 news filters is kept, newest
 * first. For JSON keys, a null object is written as "" and read back as null. Static methods open
 * the same file from just a Context, so code without an instance, such as the messaging service,
 * shares the same values. Writes use apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.galrotia.nlmessenger.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrotia.nlmessenger.data.local.DownlineFilter;
import com.galrotia.nlmessenger.data.local.NewsFilter;
import com.galrotia.nlmessenger.data.local.OutboxFilter;
import com.galrotia.nlmessenger.data.remote.Profile;

import java.util.ArrayList;

public class Preferences {
    private static final String PREFERENCES_NAME = "NL Messenger";

    /**
     * The stored key strings, not the constant names, identify saved data; changing a string
     * leaves existing values unreachable.
     */
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_CURRENT_PROFILE = "CURRENT_PROFILE";
    private static final String KEY_OUTBOX_FILTER = "OUTBOX_FILTER";
    private static final String KEY_DOWNLINE_FILTER = "DOWNLINE_FILTER";
    private static final String KEY_NEWS_FILTERS = "NEWS_FILTERS";
    private static final String KEY_PUSH_POST_TYPE = "PUSH_POST_TYPE";
    private static final String KEY_COMPANY_TAB_PRIORITY = "STRUCTURE_TAB_PRIORITY";

    /**
     * A Class object cannot express ArrayList<NewsFilter> because of type erasure. This token
     * keeps the element type so Gson builds NewsFilter objects.
     */
    private static final TypeToken<ArrayList<NewsFilter>> newsFilterTypeToken = new TypeToken<ArrayList<NewsFilter>>() {};

    private SharedPreferences mSharedPreferences;
    private Gson mGson;

    public Preferences(Context context, Gson gson) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mGson = gson;
    }

    /**
     * Only the downline and outbox filters are cleared. The token, profile, push type, tab
     * priority and news filter history stay.
     */
    public void clearUserData() {
        setDownlineFilter(null);
        setOutboxFilter(null);
    }

    public void setToken(String token) {
        mSharedPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        // Defaults to "" so that callers can test isEmpty without a null check.
        return mSharedPreferences.getString(KEY_TOKEN, "");
    }

    public void setCurrentProfile(Profile profile) {
        if (profile != null) {
            String json = mGson.toJson(profile);
            mSharedPreferences.edit().putString(KEY_CURRENT_PROFILE, json).apply();
        } else {
            mSharedPreferences.edit().putString(KEY_CURRENT_PROFILE, "").apply();
        }
    }

    public Profile getCurrentProfile() {
        String json = mSharedPreferences.getString(KEY_CURRENT_PROFILE, "");
        if (!json.isEmpty()) {
            return mGson.fromJson(json, Profile.class);
        } else {
            return null;
        }
    }

    public void setDownlineFilter(DownlineFilter downlineFilter) {
        setJsonObject(KEY_DOWNLINE_FILTER, downlineFilter);
    }

    public DownlineFilter getDownlineFilter() {
        return getJsonObject(KEY_DOWNLINE_FILTER, DownlineFilter.class);
    }

    public void setOutboxFilter(OutboxFilter outboxFilter) {
        setJsonObject(KEY_OUTBOX_FILTER, outboxFilter);
    }

    public OutboxFilter getOutboxFilter() {
        return getJsonObject(KEY_OUTBOX_FILTER, OutboxFilter.class);
    }

    /**
     * Shared by all JSON-backed keys, so the "" encoding for null stays the same for each of them.
     */
    private <T> void setJsonObject(String key, T object) {
        if (object != null) {
            String json = mGson.toJson(object);
            mSharedPreferences.edit().putString(key, json).apply();
        } else {
            mSharedPreferences.edit().putString(key, "").apply();
        }
    }

    /**
     * Returns null for a missing or empty entry, otherwise Gson's parse into clazz.
     */
    private <T> T getJsonObject(String key, Class<T> clazz) {
        String json = mSharedPreferences.getString(key, "");
        if (!json.isEmpty()) {
            return mGson.fromJson(json, clazz);
        } else {
            return null;
        }
    }

    /**
     * Overload for generic types, used for the news filter list.
     */
    private <T> T getJsonObject(String key, TypeToken<T> token) {
        String json = mSharedPreferences.getString(key, "");
        if (!json.isEmpty()) {
            return mGson.fromJson(json, token.getType());
        } else {
            return null;
        }
    }

    public ArrayList<NewsFilter> readNewsFilters() {
        return getJsonObject(KEY_NEWS_FILTERS, newsFilterTypeToken);
    }

    /**
     * Moves the filter to the front of the history, removing every equal entry first. For example,
     * [A, B, C] plus B gives [B, A, C], and a new D gives [D, A, B, C].
     */
    public void writeNewsFilter(NewsFilter newNewsFilter) {
        ArrayList<NewsFilter> filters = readNewsFilters();
        if (filters == null) {
            filters = new ArrayList<>();
        }

        for (int i = 0; i < filters.size(); i++) {
            if (newNewsFilter.equals(filters.get(i))) {
                filters.remove(i);
                // The step back is needed because removal shifts the next element into index i;
                // without it, adjacent duplicates would survive.
                i--;
            }
        }
        filters.add(0, newNewsFilter);

        // Оставляем не больше 100 фильтров
        while (filters.size() > 100) {
            // Drops entries from index 100 on, so with 101 items the oldest one goes.
            filters.remove(100);
        }

        setJsonObject(KEY_NEWS_FILTERS, filters);
    }

    /**
     * Returns false when no history is stored or no equal entry exists; only then is the write
     * skipped. List.remove drops just the first equal entry.
     */
    public boolean deleteNewsFilter(NewsFilter filter) {
        ArrayList<NewsFilter> filters = readNewsFilters();
        if (filters == null) {
            return false;
        }

        boolean filterDeleted = filters.remove(filter);
        if (filterDeleted) {
            setJsonObject(KEY_NEWS_FILTERS, filters);
        }
        return filterDeleted;
    }

    /**
     * Same file name and mode as the constructor, so instance and static accessors see the same
     * data.
     */
    public static void setPushPostType(Context context, String pushPostType) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_PUSH_POST_TYPE, pushPostType)
                .apply();
    }

    public static String getPushPostType(Context context) {
        // Returns null when the type has never been set.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(KEY_PUSH_POST_TYPE, null);
    }

    public static void setCompanyTabPriority(Context context, boolean priority) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_COMPANY_TAB_PRIORITY, priority)
                .apply();
    }

    /**
     * Three states: null when never set, otherwise the stored flag. The value can only be set
     * through the static setCompanyTabPriority.
     */
    public Boolean getCompanyTabPriority() {
        if (!mSharedPreferences.contains(KEY_COMPANY_TAB_PRIORITY)) {
            return null;
        }

        return mSharedPreferences.getBoolean(KEY_COMPANY_TAB_PRIORITY, false /* не должно случиться */);
    }

    /**
     * Static twin of the instance getter, for callers that have only a Context.
     */
    public static Boolean getCompanyTabPriority(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (!preferences.contains(KEY_COMPANY_TAB_PRIORITY)) {
            return null;
        }

        return preferences.getBoolean(KEY_COMPANY_TAB_PRIORITY, false /* не должно случиться */);
    }
}
