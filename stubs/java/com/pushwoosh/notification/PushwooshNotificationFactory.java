// Stand-in for the Pushwoosh SDK's notification factory (see com.pushwoosh.Pushwoosh): the app's
// subclass, named by the manifest meta-data "com.pushwoosh.notification_factory", builds each
// notification.
package com.pushwoosh.notification;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.text.Html;

public abstract class PushwooshNotificationFactory {

    private Context mApplicationContext;

    public void setApplicationContext(Context context) {
        mApplicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public abstract Notification onGenerateNotification(PushMessage pushMessage);

    public CharSequence getContentFromHtml(String html) {
        return html == null ? null : Html.fromHtml(html);
    }

    /**
     * A named sound plays the app's raw resource of that name; none keeps the default.
     */
    public void addSound(Notification notification, String sound) {
        if (sound != null && !sound.isEmpty()) {
            notification.sound = Uri.parse("android.resource://" + mApplicationContext.getPackageName() + "/raw/" + sound);
        }
    }
}
