package com.galrotia.nlmessenger;

import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.repository.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;

/**
 * Runs the app against a fresh stand-in API server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestCase {

    protected ApiServer mServer;
    protected Device mDevice;

    @Before
    public void startServer() throws Exception {
        mServer = new ApiServer(0);
        mServer.start();
        System.setProperty("nl.baseUrl", mServer.baseUrl());
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    protected Preferences preferences() {
        return NlApplication.getAppComponent().getPreferences();
    }

    /** The welcome screen has been answered before, structure news first. */
    protected void skipWelcome() {
        Preferences.setCompanyTabPriority(RuntimeEnvironment.getApplication(), false);
    }

    /** Starts the app and logs in through its login screen. */
    protected Device launchAndLogin(String userId, String password) {
        mDevice = Device.launch();
        mDevice.type("activity_login_edit_text_user_id", userId);
        mDevice.type("activity_login_edit_text_password", password);
        mDevice.tap("activity_login_button_login");
        return mDevice;
    }
}
