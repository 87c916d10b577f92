// Stand-in for the Pushwoosh SDK's FCM bridge (see com.pushwoosh.Pushwoosh): a message whose data
// holds "pw_msg" is a push; it is turned into a notification by the app's factory and posted, and
// a tap on it opens the app unless the factory said otherwise.
package com.pushwoosh.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;

public class PushwooshFcmHelper {

    public static final int NOTIFICATION_ID = 1;

    public static boolean isPushwooshMessage(RemoteMessage message) {
        return message.getData().containsKey("pw_msg");
    }

    public static void onMessageReceived(Context context, RemoteMessage message) {
        try {
            String factoryName = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.pushwoosh.notification_factory");
            PushwooshNotificationFactory factory = (PushwooshNotificationFactory) Class.forName(factoryName)
                    .getDeclaredConstructor().newInstance();
            factory.setApplicationContext(context);
            Notification notification = factory.onGenerateNotification(new PushMessage(message.getData()));
            if (notification.contentIntent == null) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                notification.contentIntent = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, notification);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("No notification factory in the manifest", e);
        }
    }

    public static void onTokenRefresh(String token) {
        Pushwoosh.setPushToken(token);
    }
}
