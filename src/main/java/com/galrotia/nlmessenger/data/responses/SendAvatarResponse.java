/*
 * Gson reads the avatar key into a string that stays empty when the key is absent.
 */
package com.galrotia.nlmessenger.data.responses;

import com.google.gson.annotations.SerializedName;

public class SendAvatarResponse {

    @SerializedName("avatar")
    private String mAvatar = "";

    public String getAvatar() {
        return mAvatar;
    }
}
