/*
 * Gson reads the token key into a string that stays empty when the key is absent.
 */
package com.galrotia.nlmessenger.data.responses;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName(value = "token")
    private String mToken = "";

    public String getToken() {
        return mToken;
    }
}
