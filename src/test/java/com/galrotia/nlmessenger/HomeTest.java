/*
 * Robolectric tests of the home screen as the leader account: the header and news tabs, the tab
 * order chosen on the welcome pages, moving between sections, logout and push registration. Most
 * tests begin with loggedIn, which calls skipWelcome before logging in and waits for the profile
 * name, so later checks on screen() do not race it.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.ui.activities.HomeActivity;
import com.galrotia.nlmessenger.ui.activities.LoginActivity;
import com.galrotia.nlmessenger.ui.activities.WelcomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends StandInTestCase {

    /**
     * The profile name can appear after login has finished, so waiting for it keeps screen() from
     * being read too early.
     */
    private Device loggedIn() {
        skipWelcome();
        Device device = launchAndLogin("200-000002", "leader");
        device.await("the profile", () -> device.screen().contains("Anna Leader"));
        return device;
    }

    @Test
    public void showsTheUsersNameAndTheNews() {
        // The rendered screen must begin with the section title, the user's name and then both
        // tabs, with structure news first by default.
        String screen = loggedIn().screen();
        assertTrue(screen, screen.startsWith("== HomeActivity\nMy structure\nAnna Leader\nStructure news\nCompany news\n"));
    }

    @Test
    public void welcomeChoicePutsTheChosenTabFirst() {
        // Without skipWelcome the welcome pages show after login, and two Next taps reach the page
        // where a tab is chosen.
        Device device = launchAndLogin("200-000002", "leader");
        device.await("welcome", () -> device.current() instanceof WelcomeActivity);
        device.tap("Next");
        device.tap("Next");
        device.tap("Company news");

        assertEquals(HomeActivity.class, device.current().getClass());
        TabLayout tabs = (TabLayout) device.view("fragment_news_tab_layout");
        // The chosen tab must move to index 0 and also be the selected one.
        assertEquals("Company news", tabs.getTabAt(0).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void eachSectionOpensWithItsTitleAndMenu() {
        Device device = loggedIn();
        // Each section button changes the title above the user's name, and the downline section
        // must also offer a Filter menu entry.
        device.tap("activity_home_button_downline");
        assertTrue(device.screen(), device.screen().contains("Downline\nAnna Leader\n"));
        assertTrue(device.screen(), device.screen().contains("[menu] Filter"));

        device.tap("activity_home_button_outbox");
        assertTrue(device.screen(), device.screen().contains("Outbox\nAnna Leader\n"));

        device.tap("activity_home_button_news");
        assertTrue(device.screen(), device.screen().contains("My structure\nAnna Leader\n"));
    }

    @Test
    public void logoutReturnsToLoginAndClearsTheToken() {
        Device device = loggedIn();
        device.menu("Log out");
        device.await("login", () -> device.current() instanceof LoginActivity);

        // Logout must clear both the stored token and the device id the server holds for the
        // account.
        assertTrue(preferences().getToken().isEmpty());
        assertEquals("", mServer.deviceIdOf("200-000002"));
    }

    @Test
    public void pushRegistrationSendsTheDeviceId() {
        Device device = loggedIn();
        // Push registration runs after login without the test driving it, so the test waits until
        // the server has any device id for the account.
        device.await("the device id", () -> mServer.deviceIdOf("200-000002") != null);

        // The hwid the Pushwoosh SDK keeps in its own preferences must be exactly the id sent to
        // the server.
        String hwid = RuntimeEnvironment.getApplication().getSharedPreferences("pushwoosh", 0).getString("hwid", null);
        assertEquals(hwid, mServer.deviceIdOf("200-000002"));
    }
}
