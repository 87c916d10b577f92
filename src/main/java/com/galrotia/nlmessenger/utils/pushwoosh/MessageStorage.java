package com.galrotia.nlmessenger.utils.pushwoosh;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The pushes received since the notification was last dismissed, kept in shared preferences so
 * that they outlive the process.
 */
public class MessageStorage {

    private static final String PREFERENCES_NAME = "push_messages";
    private static final String KEY_HISTORY = "history";

    public static void addMessage(Context context, Message message) {
        ArrayList<Message> history = getHistory(context);
        history.add(message);
        getPreferences(context).edit().putString(KEY_HISTORY, new Gson().toJson(history)).apply();
    }

    public static ArrayList<Message> getHistory(Context context) {
        String json = getPreferences(context).getString(KEY_HISTORY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<Message>>() {}.getType());
    }

    public static void clear(Context context) {
        getPreferences(context).edit().remove(KEY_HISTORY).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
