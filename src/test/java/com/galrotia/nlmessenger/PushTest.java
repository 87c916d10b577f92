/*
 * Feeds pushes to the app with Device.receivePush as FCM data maps and checks the result in three
 * places. These are the notification posted to the NotificationManager, read through Robolectric's
 * shadow; the Pushwoosh badge count; and which news tab home selects. Pushes are sent both while
 * home is showing and after back has closed the app.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.ui.activities.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.badge.PushwooshBadge;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class PushTest extends StandInTestCase {

    /**
     * "pw_msg" makes PushwooshFcmHelper treat the map as a push, and header and message become the
     * notification's title and text. "u" is the JSON payload of a post push of type leader, which
     * the tests expect to open Structure news.
     */
    private static Map<String, String> push(String header, String message) {
        Map<String, String> data = new HashMap<>();
        data.put("pw_msg", "1");
        data.put("header", header);
        data.put("message", message);
        data.put("u", "{\"notification_type\":\"post\",\"type\":\"leader\"}");
        return data;
    }

    private static Notification shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every push is posted under the one id PushwooshFcmHelper.NOTIFICATION_ID, and a repost
        // under the same id replaces the earlier one, so the first entry is the latest
        // notification. When nothing has been posted, get(0) throws.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void postPushIsShownCountedAndOpensItsTabOnce() throws Exception {
        // Puts the company tab first, the opposite of skipWelcome, so landing on Structure news
        // shows that the push chose the tab.
        Preferences.setCompanyTabPriority(RuntimeEnvironment.getApplication(), true);
        Device device = home("300-000003", "partner");
        device.tap("activity_home_button_downline");
        // The badge number is a static counter that nothing here resets, so the check is made
        // relative to its value at this point.
        int badge = PushwooshBadge.getBadgeNumber();

        device.receivePush(push("Anna Leader", "New post"));
        assertEquals(badge + 1, PushwooshBadge.getBadgeNumber());
        assertEquals("Anna Leader", shown().extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("New post", shown().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());

        device.tap("activity_home_button_news");
        TabLayout tabs = (TabLayout) device.view("fragment_news_tab_layout");
        assertEquals("Structure news", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        // The stored post type must be cleared once it has been used, so the push opens its tab
        // only once.
        assertNull(Preferences.getPushPostType(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void tappingAPostPushOpensTheClosedAppOnItsTab() throws Exception {
        Preferences.setCompanyTabPriority(RuntimeEnvironment.getApplication(), true);
        Device device = home("300-000003", "partner");
        device.back();
        assertNull(device.current());

        device.receivePush(push("Anna Leader", "New post"));
        device.openNotification();
        device.await("home", () -> device.current() instanceof HomeActivity);
        TabLayout tabs = (TabLayout) device.view("fragment_news_tab_layout");
        assertEquals("Structure news", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void secondPushGroupsBothAndDismissingStartsAfresh() throws Exception {
        Device device = Device.launch();
        device.receivePush(push("Anna Leader", "First"));
        device.receivePush(push("Boris Partner", "Second"));
        assertEquals("NL Messenger", shown().extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        // Two pushes collapse into one summary: the app name as title, a count text, and one text
        // line per push.
        assertEquals("У вас 2 новых новости", shown().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals(2, shown().extras.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES).length);

        // After a dismissal, the next push must show alone under its own header rather than join
        // the earlier two.
        device.dismissNotification();
        device.receivePush(push("Vera Member", "Third"));
        assertEquals("Vera Member", shown().extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
    }

    @Test
    public void newTokenIsHandedToThePushService() {
        Device device = Device.launch();
        device.newPushToken("token-1");
        assertEquals("token-1", Pushwoosh.getPushToken());
    }
}
