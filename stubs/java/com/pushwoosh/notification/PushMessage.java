// Stand-in for the Pushwoosh SDK's message (see com.pushwoosh.Pushwoosh): a push's header, text
// and sound, read from the FCM data keys "header", "message" and "sound".
package com.pushwoosh.notification;

import java.util.Map;

public class PushMessage {

    private final Map<String, String> mData;

    public PushMessage(Map<String, String> data) {
        mData = data;
    }

    public String getHeader() {
        return mData.get("header");
    }

    public String getMessage() {
        return mData.get("message");
    }

    public String getTicker() {
        return getMessage();
    }

    public String getSound() {
        return mData.get("sound");
    }
}
