/*
 * Login tests against mServer: a stored token survives a relaunch, a refused password shows the
 * server's message, empty fields are caught in the form, and a 401 on a later call logs the user
 * out. restartServer swaps in a new server so stored tokens stop being recognised.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.ui.activities.HomeActivity;
import com.galrotia.nlmessenger.ui.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import stubs.server.ApiServer;

public class LoginTest extends StandInTestCase {

    @Test
    public void logsInAndStaysLoggedIn() {
        skipWelcome();
        Device device = home("200-000002", "leader");
        assertFalse(preferences().getToken().isEmpty());

        // A second launch with the token still stored must skip the login screen and land on home.
        Device again = Device.launch();
        assertEquals(HomeActivity.class, again.current().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Device device = launchAndLogin("200-000002", "wrong");
        // The refusal arrives as a toast, so the test waits for one before reading its text.
        device.await("an error", () -> ShadowToast.getLatestToast() != null);

        assertEquals("Unable to log in with provided credentials.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, device.current().getClass());
        assertTrue(device.screen(), device.screen().contains("[Log in]"));
        assertTrue(preferences().getToken().isEmpty());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndSendNothing() {
        Device device = launchAndLogin("", "");
        // No event to wait for when the form itself rejects the input, so the test lets the device
        // run a fixed 500 ms.
        device.settle(500);

        String screen = device.screen();
        assertTrue(screen, screen.contains("[field User id]   (error: Enter your user id)"));
        assertTrue(screen, screen.contains("[field Password]   (error: Enter your password)"));
        // No toast at all means no server answer was shown.
        assertEquals(null, ShadowToast.getLatestToast());
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void unauthorizedAnswerLogsOut() throws Exception {
        skipWelcome();
        Device device = home("200-000002", "leader");

        // A new server knows no tokens, so the stored one is answered with 401.
        restartServer();
        device.tap("activity_home_button_outbox");
        device.await("login", () -> device.current() instanceof LoginActivity);
        assertTrue(preferences().getToken().isEmpty());
    }

    private void restartServer() throws Exception {
        // Reusing the same port keeps the app's base URL pointing at the new server.
        int port = URI.create(mServer.baseUrl()).getPort();
        // The old server has to stop first so its port is free for the new one.
        stopServer();
        mServer = new ApiServer(port);
        mServer.start();
    }
}
