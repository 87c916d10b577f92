/*
 * Builds the notification for each incoming push. The message is first appended to MessageStorage,
 * and the whole stored history then decides the layout. With one stored message the notification
 * shows that push's header and text. With more, it shows the app name, a pluralized count and an
 * inbox list of every stored message. Dismissing the notification sends a broadcast to
 * NotificationClearingBroadcastReceiver, which clears MessageStorage, so the next push starts
 * again as a single-message notification. On Android O and later the channel is created before
 * building.
 */
package com.galrotia.nlmessenger.utils.pushwoosh;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.utils.PluralsUtils;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;

import java.util.ArrayList;

/**
 * Реализация NotificationFactory, который создает с поддержкой InboxStyleNotification
 */
@Deprecated
public class InboxNotificationFactory extends PushwooshNotificationFactory {

    private static final String LOG_TAG = "NOTIFICATION_FACTORY";

    private static final String CHANNEL_ID = "nl_reader_channel_id";
    private static final String CHANNEL_NAME = "nl_reader_channel";

    @Override
    public Notification onGenerateNotification(PushMessage pushMessage) {
        Log.d(LOG_TAG, "message: " + pushMessage.getMessage());

        Context context = getApplicationContext();
        String channelId;
        // Storing before the history is read below makes the count include this push; e.g. two
        // earlier uncleared pushes give a history of three.
        Message message = new Message(pushMessage.getMessage(), System.currentTimeMillis(), pushMessage.getHeader());
        MessageStorage.addMessage(context, message);
        // Notification channels exist only from Android O; on older versions the builder ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(context);
        } else {
            channelId = CHANNEL_ID;
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_nl_blue)
                .setTicker(getContentFromHtml(pushMessage.getTicker()))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDeleteIntent(getDeleteIntent(context));

        ArrayList<Message> lastPushes = MessageStorage.getHistory(context);
        // More than one stored message switches to the summary layout; exactly one uses this
        // push's own header and text.
        if (lastPushes.size() > 1) {
            notificationBuilder
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(getSummaryText(context, lastPushes.size()))
                    .setStyle(generateInboxStyle(context, lastPushes));
        } else {
            notificationBuilder
                    .setContentTitle(getContentFromHtml(pushMessage.getHeader()))
                    .setContentText(getContentFromHtml(pushMessage.getMessage()));
        }
        Notification notification = notificationBuilder.build();
        addSound(notification, pushMessage.getSound());
        return notification;
    }

    private NotificationCompat.Style generateInboxStyle(Context context, ArrayList<Message> pushes) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
                .setBigContentTitle(context.getString(R.string.pw_big_title));
        for (Message push : pushes) {
            // The sender is wrapped in bold tags before HTML conversion, so each line shows a bold
            // sender followed by the message text.
            inboxStyle.addLine(getContentFromHtml("<b>" + push.getSender() + "</b> " + push.getText()));
        }
        String summaryString = getSummaryText(context, pushes.size());
        inboxStyle.setSummaryText(summaryString);
        return inboxStyle;
    }

    private String getSummaryText(Context context, int size) {
        // The size serves both as the plural selector and as the printed number; e.g. 3 gives "3
        // новых новости" and 11 gives "11 новых новостей".
        String newsTextTemplate = PluralsUtils.newNews(size, size);
        return context.getString(R.string.pw_summary_text_template, newsTextTemplate);
    }

    private PendingIntent getDeleteIntent(Context context) {
        Intent intent = new Intent(context, NotificationClearingBroadcastReceiver.class);
        intent.setAction(context.getString(R.string.pw_action_notification_cleared));
        // Request code 0 with an identical intent yields the same PendingIntent on every call, so
        // all these notifications share one delete broadcast.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Генерация канала уведомлений, параметры канала (канал нужен для devices с освии выше OREO)
     *
     * @param context {@link Context}
     * @return Идентификатор канала CHANNEL_ID
     */
    private String createNotificationChannel(Context context) {
        // Registering a channel whose id already exists does not add a second channel, so this can
        // run on every push.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setLightColor(context.getResources().getColor(R.color.blue));
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the system service is unavailable, the channel is not registered, but CHANNEL_ID is
        // still returned.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return CHANNEL_ID;
    }
}
