/*
 * Tests of the outbox and downline sections and their filter screens. The outbox must list only
 * the logged-in account's own posts, filter them by category or by dates picked in dialogs, keep
 * the filter in preferences and reset it. The downline starts with a prompt, rejects a user id
 * that is too short, then shows posts from the chosen account and, after reset, from the whole
 * downline.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.ui.activities.DownlineFilterActivity;
import com.galrotia.nlmessenger.ui.activities.OutboxFilterActivity;

import org.junit.Test;

public class OutboxDownlineTest extends StandInTestCase {

    private Device loggedIn(String userId, String password) {
        skipWelcome();
        Device device = home(userId, password);
        return device;
    }

    private void post(String userId, String password, String type, String title) throws Exception {
        // Every post gets the same text and short fields; only type and title vary.
        createPost(userId, password, "{\"type\":\"" + type + "\",\"title\":\"" + title + "\",\"text\":\"Text\",\"short\":\"Short\"}");
    }

    @Test
    public void outboxFiltersByCategoryKeepsTheFilterAndResets() throws Exception {
        post("100-000001", "company", "global", "Global one");
        post("100-000001", "company", "leader", "Leader one");
        // Written by another account, so it must never appear in the company's outbox.
        post("300-000003", "partner", "leader", "Not mine");
        Device device = loggedIn("100-000001", "company");
        device.tap("activity_home_button_outbox");
        device.await("both posts", () -> device.screen().contains("Leader one") && device.screen().contains("Global one"));
        assertFalse(device.screen().contains("Not mine"));

        device.menu("Filter");
        assertEquals(OutboxFilterActivity.class, device.current().getClass());
        // Toggling the category switch narrows the list to leader posts, as the stored category
        // shows below.
        device.tap("activity_outbox_filter_switch_category");
        device.tap("Apply");
        device.await("the structure post alone", () -> device.screen().contains("Leader one") && !device.screen().contains("Global one"));
        // The filter is kept in preferences, so it outlives the filter screen.
        assertEquals("leader", preferences().getOutboxFilter().getCategory().toString());

        device.menu("Filter");
        // Reset must bring both of the company's posts back.
        device.tap("Reset");
        device.await("both posts", () -> device.screen().contains("Leader one") && device.screen().contains("Global one"));
    }

    @Test
    public void outboxFiltersByDatesPickedInDialogs() throws Exception {
        post("100-000001", "company", "global", "Today");
        Device device = loggedIn("100-000001", "company");
        device.tap("activity_home_button_outbox");
        device.await("the post", () -> device.screen().contains("Today"));

        device.menu("Filter");
        // The whole range lies before the post was created, so the filtered outbox must end up
        // empty.
        pickDate(device, "activity_outbox_filter_edit_text_date_from", 2020, 1, 1);
        pickDate(device, "activity_outbox_filter_edit_text_date_to", 2020, 1, 31);
        // The picked date must be written into the field in day.month.year form.
        assertTrue(device.screen(), device.screen().contains("[field Date from] 01.01.2020"));
        device.tap("Apply");
        device.await("the empty view", () -> device.view("fragment_newsfeed_empty_view").isShown());
    }

    /**
     * Tapping the field opens its date dialog, which is set and then confirmed so the field
     * receives the picked date.
     */
    private void pickDate(Device device, String field, int year, int month, int day) {
        device.tap(field);
        device.pickDate(year, month, day);
        device.tap("ОК"); // Russian, as the app sets the locale
    }

    @Test
    public void downlineAsksForAFilterThenShowsTheManagersPosts() throws Exception {
        // Three accounts post; after reset the leader's downline must include the first two but
        // never the third.
        post("300-000003", "partner", "leader", "From Boris");
        post("400-000004", "member", "leader", "From Vera");
        post("500-000005", "private", "leader", "From Gleb");
        Device device = loggedIn("200-000002", "leader");
        device.tap("activity_home_button_downline");
        device.await("the header", () -> device.screen().contains("Set a filter to see your downline's news"));

        device.tap("item_dowline_header_button_settings");
        assertEquals(DownlineFilterActivity.class, device.current().getClass());
        // "300-0" has 5 characters, under the 10 required, so Apply must show the length error.
        device.type("activity_downline_filter_edit_text_user_id", "300-0");
        device.tap("Apply");
        assertTrue(device.screen(), device.screen().contains("(error: A user id has at least 10 characters)"));

        // The full id has exactly 10 characters and passes, and the list then shows only that
        // account's posts.
        device.type("activity_downline_filter_edit_text_user_id", "300-000003");
        device.tap("Apply");
        device.await("Boris's post", () -> device.screen().contains("From Boris"));
        assertFalse(device.screen().contains("From Vera"));
        // The chosen user id must be saved in the stored downline filter.
        assertEquals("300-000003", preferences().getDownlineFilter().getUserId());

        device.menu("Filter");
        device.tap("Reset");
        // After reset the whole downline shows, yet the third account's post still stays out.
        device.await("the whole downline", () -> device.screen().contains("From Vera") && device.screen().contains("From Boris"));
        assertFalse(device.screen().contains("From Gleb"));
    }
}
