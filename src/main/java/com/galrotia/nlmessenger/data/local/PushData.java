/*
 * Gson target for a push payload; the JSON key userdata fills mUserData.
 */
package com.galrotia.nlmessenger.data.local;

import com.google.gson.annotations.SerializedName;

public class PushData {

    @SerializedName("userdata")
    private PushUserData mUserData;

    public PushUserData getUserData() {
        return mUserData;
    }
}
