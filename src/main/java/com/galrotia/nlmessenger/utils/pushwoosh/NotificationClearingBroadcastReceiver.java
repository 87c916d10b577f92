package com.galrotia.nlmessenger.utils.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver для InboxStyle уведомлений PushSdk, используется для очистки уведомлений PushSdk
 */
@Deprecated
public class NotificationClearingBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fired by the delete intent when the notification is dismissed. Clearing the history
        // makes the next push appear on its own.
        MessageStorage.clear(context);
    }
}
