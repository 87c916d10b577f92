/*
 * Checks that launching the app directly, without the StandInTestCase base, opens the login screen
 * with its user id and password fields and its log-in button.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.ui.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsAtTheLoginScreen() {
        Device device = Device.launch();

        assertEquals(LoginActivity.class, device.current().getClass());
        // screen() renders views as text, with input fields as "[field label]" and buttons in
        // square brackets.
        String screen = device.screen();
        assertTrue(screen, screen.contains("[field User id]"));
        assertTrue(screen, screen.contains("[field Password]"));
        assertTrue(screen, screen.contains("[Log in]"));
    }
}
