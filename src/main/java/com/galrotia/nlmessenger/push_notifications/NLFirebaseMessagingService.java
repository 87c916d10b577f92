/*
 * Handles incoming Firebase Cloud Messaging pushes and token refreshes. Every received message
 * first adds one to the app badge. For a message that Pushwoosh recognizes, the data payload is
 * scanned for a JSON value that marks a post notification, and its type is saved with the static
 * Preferences.setPushPostType before Pushwoosh handles the message. Messages that Pushwoosh does
 * not recognize only change the badge.
 */
package com.galrotia.nlmessenger.push_notifications;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galrotia.nlmessenger.repository.Preferences;
import com.pushwoosh.badge.PushwooshBadge;
import com.pushwoosh.firebase.PushwooshFcmHelper;

import java.util.Map;

public class NLFirebaseMessagingService extends FirebaseMessagingService {
    private static final String LOG_TAG = "NL_FIREBASE_MSG_S";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The badge is bumped before the Pushwoosh check, so it also counts messages that are not
        // from Pushwoosh.
        PushwooshBadge.addBadgeNumber(1);

        if(PushwooshFcmHelper.isPushwooshMessage(message) ) {
            // if the notification type is post, we store the post's type
            Map<String, String> messMap = message.getData();
            for (Map.Entry<String, String> entry : messMap.entrySet()) {
                String value = entry.getValue();
                if (value != null) {
                    try {
                        // Each data value is tried as JSON. A value that is plain text, or that
                        // parses to something other than an object, throws and is swallowed by the
                        // catch below.
                        JsonObject jsonObject = new JsonParser().parse(value).getAsJsonObject();
                        if (jsonObject.has("notification_type") && jsonObject.has("type")) {
                            // The comparison ignores case, so "POST" also matches. A non-primitive
                            // field value throws in getAsString and is skipped.
                            if (jsonObject.get("notification_type").getAsString().equalsIgnoreCase("post")) {
                                String type = jsonObject.get("type").getAsString();
                                Preferences.setPushPostType(getApplicationContext(), type);
                                Log.d(LOG_TAG, "Preferences.setPushPostType(" + type + ")");

                                // Only the first matching entry in the map's iteration order is
                                // stored.
                                break;
                            }
                        }
                    }
                    catch (Exception ex) {
                        // values that are not JSON objects are skipped
                    }
                }
            }

            // This runs after the type is stored, so the value is already in Preferences when
            // Pushwoosh processes the message.
            PushwooshFcmHelper.onMessageReceived(this, message);

            return;
        }
    }

    @Override
    public void onNewToken(String token) {
        PushwooshFcmHelper.onTokenRefresh(token);
    }
}
