/*
 * Turns a push payload's JSON string into a PushData object through the injected Gson instance.
 */
package com.galrotia.nlmessenger.utils.pushwoosh;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galrotia.nlmessenger.data.local.PushData;

/**
 * Парсер PushData
 */
public class PushDataParser {

    private Gson mGson;

    public PushDataParser(Gson gson) {
        mGson = gson;
    }

    /**
     * Malformed JSON is logged and yields null, so callers must check the result.
     */
    public PushData parse(String pushData) {
        try {
            return mGson.fromJson(pushData, PushData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
