/*
 * Exercises the profile settings screen through the app's own UI. settings() logs in as user
 * 300-000003, waits for home to show the name Boris Partner and taps it; each test then edits one
 * field and checks both the screen and what the server stores. Server state is read back with a
 * direct GET of current-profile/ through StandInTestCase.call, not through the app. Every test
 * begins from the same profile, because the base class starts a new ApiServer before each test.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.appcompat.widget.SwitchCompat;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.ui.activities.HomeActivity;
import com.galrotia.nlmessenger.ui.activities.ProfileAboutActivity;
import com.galrotia.nlmessenger.ui.activities.ProfileSettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class ProfileSettingsTest extends StandInTestCase {

    private Device settings() {
        // Runs before the launch so that the stored welcome-screen answer is already in place when
        // the app starts.
        skipWelcome();
        Device device = launchAndLogin("300-000003", "partner");
        // Waiting for the name as well as for HomeActivity keeps the tap that follows from running
        // before the profile has reached the home screen.
        device.await("the profile", () -> device.current() instanceof HomeActivity && device.screen().contains("Boris Partner"));
        device.tap("Boris Partner");
        assertEquals(ProfileSettingsActivity.class, device.current().getClass());
        return device;
    }

    /**
     * Returns the field's JSON form, not its plain value. A string comes back quoted, so about
     * "Kept" gives "\"Kept\"" and an empty avatar gives "\"\"", while a boolean comes back bare,
     * as false. A missing field makes get return null, and toString then throws
     * NullPointerException.
     */
    private String serverProfile(String field) throws Exception {
        return call("300-000003", "partner", "GET", "current-profile/", null).get(field).toString();
    }

    @Test
    public void showsTheProfile() {
        String screen = settings().screen();
        assertTrue(screen, screen.contains("Profile settings\n"));
        assertTrue(screen, screen.contains("Boris Partner\n"));
        // The three lines must be adjacent and in this order: the about text, the cities joined by
        // a comma, then the upline switch label.
        assertTrue(screen, screen.contains("[About me]\n[Novosibirsk, Kazan]\nShow my posts to my upline\n"));
    }

    @Test
    public void aboutIsSentWithDoneAndLeavingAsksFirst() throws Exception {
        Device device = settings();
        device.tap("About me");
        assertEquals(ProfileAboutActivity.class, device.current().getClass());
        device.type("activity_profile_about_edit_text_about", "New about");
        device.menu("Done");
        device.await("settings", () -> device.current() instanceof ProfileSettingsActivity);
        assertEquals("\"New about\"", serverProfile("about"));
        assertTrue(device.screen(), device.screen().contains("[New about]"));

        device.tap("New about");
        device.type("activity_profile_about_edit_text_about", "Discarded");
        device.back();
        assertTrue(device.screen(), device.screen().contains("Save the changes to your description?"));
        // No leaves without sending, so settings is current at once with no wait, and the server
        // keeps the earlier text.
        device.tap("No");
        assertEquals(ProfileSettingsActivity.class, device.current().getClass());
        assertEquals("\"New about\"", serverProfile("about"));

        device.tap("New about");
        device.type("activity_profile_about_edit_text_about", "Kept");
        device.back();
        device.tap("Yes");
        device.await("settings", () -> device.current() instanceof ProfileSettingsActivity);
        assertEquals("\"Kept\"", serverProfile("about"));
    }

    @Test
    public void citiesAreChosenAndSentWithDone() throws Exception {
        Device device = settings();
        device.tap("Novosibirsk, Kazan");
        device.type("widget_cities_input_edit_text_cities", "Om");
        device.await("suggestions", () -> device.screen().contains("[suggestion] Omsk"));
        device.choose("widget_cities_input_edit_text_cities", "Omsk");
        device.menu("Done");
        device.await("settings", () -> device.current() instanceof ProfileSettingsActivity);
        // The regex collapses each city object whose first key is a one-digit id, such as
        // {"id":4,...}, to that digit. The check therefore compares only the ids, in server order:
        // the two starting cities plus the one picked.
        assertEquals("[2,3,4]", call("300-000003", "partner", "GET", "current-profile/", null).get("cities").getAsJsonArray()
                .toString().replaceAll("\\{\"id\":(\\d)[^}]*}", "$1"));
    }

    @Test
    public void photoIsUploadedAndCanBeRemoved() throws Exception {
        Device device = settings();
        device.tap("activity_profile_settings_image_view_avatar");
        device.tap("Take a photo");

        // A 600 by 400 JPEG at quality 90 is written into the app's cache directory before
        // takePhoto, so the path handed to the app already holds an encoded image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        device.takePhoto(photo.getPath());
        device.menu("Done");
        device.await("settings", () -> device.current() instanceof ProfileSettingsActivity);
        assertTrue(serverProfile("avatar"), serverProfile("avatar").contains("/uploads/"));

        device.tap("activity_profile_settings_image_view_avatar");
        device.tap("activity_profile_avatar_image_button_remove_avatar");
        device.menu("Done");
        device.await("settings", () -> device.current() instanceof ProfileSettingsActivity);
        assertEquals("\"\"", serverProfile("avatar"));
    }

    @Test
    public void uplineSwitchSendsItsValueAndFailurePutsItBack() throws Exception {
        Device device = settings();
        SwitchCompat upline = (SwitchCompat) device.view("activity_profile_settings_switch_upline");
        // The switch starts on, so this first tap turns it off, and the server must end up holding
        // false.
        device.tap("activity_profile_settings_switch_upline");
        device.await("the server", () -> {
            try {
                return serverProfile("show_my_posts_to_upline").equals("false");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // With the server down, the second tap's request fails. The switch must come back to off
        // and be enabled again, and the wait checks both together.
        mServer.setDown(true);
        device.tap("activity_profile_settings_switch_upline");
        device.await("the switch to go back", () -> !upline.isChecked() && upline.isEnabled());
        // The server is brought back before it is read, because serverProfile goes to the same
        // server. It must still hold the false from the first tap.
        mServer.setDown(false);
        assertEquals("false", serverProfile("show_my_posts_to_upline"));
    }

    @Test
    public void agreementOpensInABrowser() {
        Device device = settings();
        device.tap("User agreement");
        assertTrue(device.outside().toString(), device.outside().get(0).contains("act=android.intent.action.VIEW dat=https://api-host.example/"));
    }

    @Test
    public void leavingHandsTheEditedProfileBackHome() {
        // The edit is made and confirmed, then settings is left with back and reopened from home.
        // The reopened screen must show the edited text and no longer the starting one.
        Device device = settings();
        device.tap("About me");
        device.type("activity_profile_about_edit_text_about", "Back home");
        device.menu("Done");
        device.await("settings", () -> device.current() instanceof ProfileSettingsActivity);

        device.back();
        assertEquals(HomeActivity.class, device.current().getClass());
        device.tap("Boris Partner");
        assertTrue(device.screen(), device.screen().contains("[Back home]"));
        assertFalse(device.screen().contains("[About me]"));
    }
}
