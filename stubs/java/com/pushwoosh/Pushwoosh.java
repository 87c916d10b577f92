// Stand-in for the Pushwoosh SDK, a push service that no registry serves. It keeps this device's
// push id (hwid) and the latest FCM token, and registers by handing the hwid back.
package com.pushwoosh;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Pushwoosh {

    public interface RegisterListener {
        void onRegistered(String hwid);
    }

    private static String sPushToken;

    public static void registerForPushNotifications(Context context, RegisterListener listener) {
        SharedPreferences preferences = context.getSharedPreferences("pushwoosh", Context.MODE_PRIVATE);
        String hwid = preferences.getString("hwid", null);
        // The listener is called at once with a hwid made and kept on this device. The Pushwoosh
        // SDK registers the device with its service first.
        if (hwid == null) {
            hwid = UUID.randomUUID().toString();
            preferences.edit().putString("hwid", hwid).apply();
        }
        listener.onRegistered(hwid);
    }

    public static String getPushToken() {
        return sPushToken;
    }

    public static void setPushToken(String token) {
        sPushToken = token;
    }
}
