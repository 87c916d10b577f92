/*
 * Holds the manager ID and password that Gson writes as the JSON body keys manager_id and
 * password.
 */
package com.galrotia.nlmessenger.data.requests;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName(value = "manager_id")
    private String mManagerId;

    @SerializedName(value = "password")
    private String mPassword;

    public LoginRequest(String managerId, String password) {
        mManagerId = managerId;
        mPassword = password;
    }
}
