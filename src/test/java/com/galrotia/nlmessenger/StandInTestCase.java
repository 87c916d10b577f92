/*
 * Base class for the app tests. Before each test it starts a new ApiServer and publishes its base
 * URL as the system property nl.baseUrl; after each test it stops the server, so no server state
 * outlives a test. launchAndLogin and home drive the app's login screen. call, createPost and
 * upload talk to the server's REST API over HttpURLConnection and log in afresh for every call.
 * The server is always running before a test body can launch the app, because @Before runs first.
 */
package com.galrotia.nlmessenger;

import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.ui.activities.HomeActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
    /**
     * The Device most recently started by launchAndLogin; it is null until a test launches one
     * that way.
     */
    protected Device mDevice;

    @Before
    public void startServer() throws Exception {
        mServer = new ApiServer(0);
        mServer.start();
        // Set before any test body runs, so code that reads this property reaches the server
        // started for this test.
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

    /** Calls the stand-in directly, as another user of the service would; returns the JSON answer. */
    protected JsonObject call(String userId, String password, String method, String path, String json) throws Exception {
        // Costs two requests, a POST of login/ for a token and then the request itself; no token
        // is kept between calls.
        return send(token(userId, password), method, path, json);
    }

    private String token(String userId, String password) throws Exception {
        // Returns the token field of the answer. An answer without one makes get return null, and
        // getAsString then throws NullPointerException.
        return send(null, "POST", "login/", "{\"manager_id\":\"" + userId + "\",\"password\":\"" + password + "\"}")
                .get("token").getAsString();
    }

    /** Creates a post through the stand-in; returns its id. */
    protected int createPost(String userId, String password, String json) throws Exception {
        return call(userId, password, "POST", "posts/", json).get("id").getAsInt();
    }

    /** Uploads a file as an attachment through the stand-in; returns its id. */
    protected int upload(String userId, String password, String fileName) throws Exception {
        return upload(userId, password, fileName, "content".getBytes(StandardCharsets.UTF_8));
    }

    protected int upload(String userId, String password, String fileName, byte[] content) throws Exception {
        // All headers must be set before the first getOutputStream. That call connects, and once
        // connected HttpURLConnection rejects new request properties with IllegalStateException.
        String token = token(userId, password);
        HttpURLConnection connection = (HttpURLConnection) new URL(mServer.baseUrl() + "api/reader/v4/create-attachment/").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Token " + token);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=xyz");
        connection.setDoOutput(true);
        // The multipart body is written by hand: an opening boundary with part headers naming the
        // file, then the raw bytes, then the closing --xyz-- boundary.
        connection.getOutputStream().write(("--xyz\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                + "\"\r\nContent-Type: multipart/form-data\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        connection.getOutputStream().write(content);
        connection.getOutputStream().write("\r\n--xyz--\r\n".getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().get("id").getAsInt();
        }
    }

    private JsonObject send(String token, String method, String path, String json) throws Exception {
        // path is appended to baseUrl() plus api/reader/v4/, so "current-profile/" reaches base +
        // "api/reader/v4/current-profile/". The base URL must therefore end with a slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(mServer.baseUrl() + "api/reader/v4/" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Token " + token);
        // A body and its JSON content type are sent only when json is given; GET calls pass null.
        if (json != null) {
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the answer sends the request. An error status makes getInputStream throw
        // IOException, and an answer that is not a JSON object makes getAsJsonObject throw.
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts the app, logs in through its login screen and waits for the home screen. */
    protected Device home(String userId, String password) {
        Device device = launchAndLogin(userId, password);
        device.await("home", () -> device.current() instanceof HomeActivity);
        return device;
    }

    /** Starts the app and logs in through its login screen. */
    protected Device launchAndLogin(String userId, String password) {
        // Does not wait after tapping login; callers wait for the screen they need, as home does
        // for HomeActivity.
        mDevice = Device.launch();
        mDevice.type("activity_login_edit_text_user_id", userId);
        mDevice.type("activity_login_edit_text_password", password);
        mDevice.tap("activity_login_button_login");
        return mDevice;
    }
}
