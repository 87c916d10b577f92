/*
 * Stands in for the Android system around the app under Robolectric. A stack of Started records
 * models the task: start pushes an activity or records an intent meant for another application,
 * and finishCurrent pops one and hands its result back. Every user action and wait runs through
 * step, which advances the main looper to real time, draws a frame, and then starts and finishes
 * activities until none is pending. screen turns notifications, views, menus, dialogs, toasts and
 * media players into text. Keyboard height and toast timing are state kept across steps.
 */
package com.galrotia.nlmessenger.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Does the Android system's part for the app under Robolectric: starts the manifest's launcher
 * activity, starts the app's activities that it asks for, finishes them, hands their results
 * back, and reads what the screen shows.
 */
public class Device {

    /** A started activity, with the intent and request code it was started by. */
    private static class Started {
        /**
         * The controller drives the activity's lifecycle; finishCurrent hands the intent and
         * request code back with the result, and a code below 0 means no result was asked for.
         */
        final ActivityController<? extends Activity> mController;
        final Intent mIntent;
        final int mRequestCode;

        Started(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            mController = controller;
            mIntent = intent;
            mRequestCode = requestCode;
        }
    }

    /**
     * The task's activities, with the one in front last; empty once the app has closed.
     */
    private final List<Started> mStack = new ArrayList<>();
    /** The display's height while the soft keyboard covers half of it, else 0. */
    private static int sScreenHeight;
    /**
     * Intents that resolved to no activity of this package, kept until the host clears them after
     * printing.
     */
    private final List<String> mOutside = new ArrayList<>();
    /**
     * The last outside intent, kept only when it was started for a result, so answerOutside or
     * takePhoto can answer it; null otherwise.
     */
    private Intent mOutsideRequest;
    /** The media players that the app made, which the device's speaker plays. */
    private final List<MediaPlayer> mPlayers = new ArrayList<>();
    /** The last message shown, and when it showed. */
    private Toast mToast;
    /**
     * Main-looper uptime at which step first saw mToast; screen uses it to time the message out.
     */
    private long mToastShown;

    /** Starts the app as its launcher icon would. */
    public static Device launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The device's wall clock shows the real time.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // Static, so launch sets it back to 0: no keyboard shows yet.
        sScreenHeight = 0;
        // Views animate in the frames that the device draws, as on a device.
        ShadowView.setUseRealViewAnimations(true);
        // Installed before the first start, so intents for a chooser, file picker or camera
        // resolve to another package and are recorded as outside.
        installOtherApps();
        Device device = new Device();
        // The device's player plays any file or URL: its length is read from its bytes, a byte a millisecond.
        ShadowMediaPlayer.setMediaInfoProvider(Device::mediaInfo);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // As on a device, a call in the wrong state fails: on a released player it throws.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            device.mPlayers.add(player);
        });
        // Request code -1, since the launcher asks for no result; settle then runs what the first
        // frames posted.
        device.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), -1);
        device.settle(300);
        return device;
    }

    public Activity current() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).mController.get();
    }

    /** The activity in front, for what the user does there. */
    private Activity front() {
        // AssertionError is what the host catches and prints, so a command given after the app has
        // closed reports that instead of ending the session.
        if (current() == null) throw new AssertionError("The app is closed");
        return current();
    }

    /** Intents that went to other applications (browser, player, settings...). */
    public List<String> outside() {
        return mOutside;
    }

    /** Runs the main thread and the system's part for about the given time. */
    public void settle(long millis) {
        // Steps at least once even for 0 ms, then about every 20 ms; sleep always returns true, so
        // only the clock ends the loop.
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end && sleep());
    }

    /**
     * Runs for at least the given time, then until the requests that were set off have answered and
     * none has been in flight for a moment, as a user waits for the answer to appear; at most ten seconds.
     */
    public void settleAnswered(long millis) {
        long start = System.currentTimeMillis();
        long quiet = start;
        // The ten-second cap holds even when requests never stop, so the host cannot hang on a
        // call that never ends.
        for (long now = start; now - start < 10_000; now = System.currentTimeMillis()) {
            step();
            // A call in flight resets the quiet time: with millis 700, a request last seen at
            // 1,000 ms makes this return at about 1,300 ms, and with no request it returns at
            // about 700 ms.
            if (requesting()) quiet = System.currentTimeMillis();
            else if (now - start >= millis && now - quiet >= 300) return;
            sleep();
        }
    }

    /** Whether some thread is inside an HTTP call of the app's client or of its image loader. */
    private static boolean requesting() {
        // Scans every live thread's stack for a frame of OkHttp's RealCall or Glide's
        // HttpUrlFetcher, so calls on any executor are seen without hooks in the app.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("okhttp3.RealCall")
                        || frame.getClassName().equals("com.bumptech.glide.load.data.HttpUrlFetcher")) return true;
            }
        }
        return false;
    }

    /** Runs until the condition holds; fails after ten seconds. */
    public void await(String what, BooleanSupplier condition) {
        // The screen follows the reason after a newline, for callers that print the whole message.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for " + what + "\n" + screen());
            sleep();
        }
    }

    /** Runs the main thread, its clock kept in step with real time, and the system's part. */
    private void step() {
        // Advances the main looper by how far its uptime lags the real epoch time, at least 1 ms,
        // so delayed posts fall due as real time passes; idleFor runs whatever falls due along the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, Instant.now().toEpochMilli() - SystemClock.uptimeMillis())));
        if (current() != null) {
            // A frame at the clock's time: drawing runs the views' scrolling and animations.
            View decor = current().getWindow().getDecorView();
            try {
                // Animations read View.AttachInfo's drawing time while drawing; setting it to the
                // looper's uptime makes them move with the clock above.
                Field attachInfo = View.class.getDeclaredField("mAttachInfo");
                attachInfo.setAccessible(true);
                Field drawingTime = attachInfo.getType().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                drawingTime.setLong(attachInfo.get(decor), SystemClock.uptimeMillis());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // A 1x1 bitmap is enough, since only the draw pass matters and not the pixels.
            decor.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        // Each pass handles one start or one finish, then idles the looper so the lifecycle
        // callbacks' posts run; it repeats until a pass changes nothing, because a finish can
        // queue a start and a start can mark a finish.
        for (boolean changed = true; changed; ) {
            changed = false;
            Activity current = current();
            // Every context's starts land in the one log of the instrumentation, which any activity's
            // shadow reads: a notification starts the app while none of it runs.
            ShadowActivity.IntentForResult next = new ShadowActivity().getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                changed = true;
            } else if (current != null && current.isFinishing()) {
                finishCurrent();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Compared by identity: a new Toast object restarts the clock, while the same one shown
        // again keeps its first time.
        if (ShadowToast.getLatestToast() != mToast) {
            mToast = ShadowToast.getLatestToast();
            mToastShown = SystemClock.uptimeMillis();
        }
    }

    /** What the player finds at a file's path or URL: as long in milliseconds as it has bytes; null where nothing can be read. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        // A plain path has a null scheme, which String.valueOf turns into "null", so it is read as
        // a local file.
        Uri uri = Uri.parse(path(source));
        String scheme = String.valueOf(uri.getScheme());
        try (InputStream in = scheme.startsWith("http") ? new URL(uri.toString()).openStream()
                : scheme.equals("content") ? RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)
                : Files.newInputStream(new File(uri.getPath()).toPath())) {
            // The byte count becomes the duration: a 48,000-byte file lasts 48,000 ms, which
            // screen shows as 00:48.
            return new ShadowMediaPlayer.MediaInfo((int) in.transferTo(OutputStream.nullOutputStream()), 0);
        } catch (IOException e) {
            return null;
        }
    }

    /** The path, URL or Uri that a player was given. */
    private static String path(DataSource source) {
        try {
            // DataSource keeps what it was made from in its dataSource field, which is read here
            // by reflection.
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does the system's part for a started intent: permission requests wait for answerPermissions,
     * intents for other packages are recorded, a launcher intent while the app runs is ignored,
     * and anything else starts one of this package's activities on top.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's permission dialog: see answerPermissions
        }
        // When no activity resolves, or an activity of another package does, the intent counts as
        // opened outside.
        if (component == null || !component.getPackageName().equals(context.getPackageName())) {
            mOutside.add(intent.toString());
            // A later outside start that asks for no result forgets the earlier one, so only the
            // newest request can be answered.
            mOutsideRequest = requestCode >= 0 ? intent : null;
            return;
        }
        if (!mStack.isEmpty() && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            return; // the launcher's intent brings the running app forward, and it is in front
        }
        // Runs before the new activity lays out, so that activity gets the full display.
        hideKeyboard();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!mStack.isEmpty()) {
                ActivityController<? extends Activity> cleared = mStack.remove(mStack.size() - 1).mController;
                // finish marks each cleared activity as finishing before its pause, stop and
                // destroy run.
                cleared.get().finish();
                cleared.pause().stop().destroy();
            }
        } else if (!mStack.isEmpty()) {
            // The activity below is only paused, not stopped, which is why finishCurrent only
            // resumes it.
            mStack.get(mStack.size() - 1).mController.pause();
        }
        try {
            // The class is loaded by the resolved component's name; setup runs create, start,
            // post-create and resume, and makes the window visible.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            // The activity in front has the window focus, as on a device.
            mStack.add(new Started(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true), intent, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finishCurrent() {
        // Its shadow is taken first, so its result code and data can still be read after the
        // teardown.
        Started done = mStack.remove(mStack.size() - 1);
        ShadowActivity finished = shadowOf(done.mController.get());
        done.mController.pause().stop().destroy();
        hideKeyboard();
        if (mStack.isEmpty()) return;
        ActivityController<? extends Activity> previous = mStack.get(mStack.size() - 1).mController;
        if (done.mRequestCode >= 0) {
            // Delivered before resume, as Android calls onActivityResult before onResume; the
            // original intent ties the result to the request that started it.
            shadowOf(previous.get()).receiveResult(done.mIntent, finished.getResultCode(), finished.getResultIntent());
        }
        previous.resume().windowFocusChanged(true);
    }

    /** Apps beside this one that answer its requests: the system's chooser, a file picker and a camera. */
    private static void installOtherApps() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Matches GET_CONTENT with CATEGORY_OPENABLE and any MIME type; addDataType declares a
        // checked exception for malformed types.
        IntentFilter picker = new IntentFilter(Intent.ACTION_GET_CONTENT);
        picker.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            picker.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        // Each one names a component in another package, so start sends these intents outside the
        // app.
        install(packages, "android/com.android.internal.app.ChooserActivity", new IntentFilter(Intent.ACTION_CHOOSER));
        install(packages, "com.android.documentsui/.PickActivity", picker);
        install(packages, "com.android.camera/.Camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        install(packages, "com.android.camera/.VideoCamera", new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE));
    }

    private static void install(ShadowPackageManager packages, String component, IntentFilter filter) {
        ComponentName name = ComponentName.unflattenFromString(component);
        // An implicit intent given to startActivity only matches filters that carry
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(name);
        packages.addIntentFilterForActivity(name, filter);
    }

    // ---- what the push service does

    /** Delivers a data message to the app's messaging service, as Firebase does. */
    public void receivePush(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
        // Each data entry becomes a string in the message's bundle, and a new service instance is
        // built for each delivery.
        messagingService().onMessageReceived(new RemoteMessage(bundle));
        settle(100);
    }

    /** Hands the app's messaging service a new registration token, as Firebase does. */
    public void newPushToken(String token) {
        // No settle here: the host's wait after each command runs whatever the token set off.
        messagingService().onNewToken(token);
    }

    /** Opens the newest notification, as a tap on it does. */
    public void openNotification() throws PendingIntent.CanceledException {
        StatusBarNotification shown = newestNotification();
        // An auto-cancel notification leaves the shade before its intent fires, as a tap does.
        if ((shown.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            notificationManager().cancel(shown.getTag(), shown.getId());
        }
        // The start that the intent causes lands in the instrumentation's log, which step reads
        // during settle and puts on the stack.
        if (shown.getNotification().contentIntent != null) shown.getNotification().contentIntent.send();
        settle(300);
    }

    /** Swipes the newest notification away. */
    public void dismissNotification() throws PendingIntent.CanceledException {
        StatusBarNotification shown = newestNotification();
        notificationManager().cancel(shown.getTag(), shown.getId());
        if (shown.getNotification().deleteIntent != null) shown.getNotification().deleteIntent.send();
        settle(300);
    }

    private StatusBarNotification newestNotification() {
        StatusBarNotification[] shown = notificationManager().getActiveNotifications();
        if (shown.length == 0) throw new AssertionError("No notification\n" + screen());
        return shown[shown.length - 1];
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @SuppressWarnings("unchecked")
    private static FirebaseMessagingService messagingService() {
        Context context = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // Uses the first service that the package manager finds for the messaging event within
        // this package.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        try {
            Class<? extends FirebaseMessagingService> type =
                    (Class<? extends FirebaseMessagingService>) Class.forName(services.get(0).serviceInfo.name);
            // The service is only created, so onCreate runs, and then its callbacks are called
            // directly.
            return Robolectric.buildService(type, event).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what a user does

    /** Puts the text in the field from the keyboard; a field that completes what is typed keeps what it holds. */
    public void type(String idName, String text) {
        EditText view = (EditText) view(idName);
        focus(view);
        // Text goes in through an InputConnection, as a soft keyboard sends it, so the field's
        // text watchers see keyboard input.
        InputConnection keyboard = view.onCreateInputConnection(new EditorInfo());
        // Other fields get all their text selected, so the commit replaces it: typing "b" into "a"
        // gives "b", while a completing field gets "ab" at its end cursor.
        if (!(view instanceof AutoCompleteTextView)) keyboard.setSelection(0, view.length());
        keyboard.commitText(text, 1);
        settle(100);
    }

    /** Selects that range of the field's text, as dragging its handles does. */
    public void select(String idName, int start, int end) {
        EditText view = (EditText) view(idName);
        focus(view);
        view.setSelection(start, end);
        settle(100);
    }

    /** A tap in a text field: it takes the focus, the cursor stays or goes to the end, and the soft keyboard shows. */
    private static void focus(EditText field) {
        field.requestFocus();
        // A field that was never given a selection reports -1, so the cursor goes after the last
        // character.
        if (field.getSelectionEnd() < 0) field.setSelection(field.length());
        // The keyboard covers the lower half of the display, which the window's visible frame leaves out.
        if (sScreenHeight == 0) {
            sScreenHeight = field.getRootView().getHeight();
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(sScreenHeight / 2);
        }
        field.getRootView().requestLayout();
    }

    /** Another activity in front closes the soft keyboard. */
    private static void hideKeyboard() {
        if (sScreenHeight != 0) shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(sScreenHeight);
        sScreenHeight = 0;
    }

    /** Taps the tag with this text in a tag field; a field without the focus takes it first. */
    public void tapTag(String idName, String tag) {
        EditText view = (EditText) view(idName);
        if (!view.hasFocus()) {
            focus(view);
            settle(100);
        }
        Spanned text = view.getText();
        // The first clickable span whose covered text equals the tag exactly gets the click.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (tag.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                span.onClick(view);
                settle(300);
                return;
            }
        }
        throw new AssertionError("No tag " + tag + "\n" + screen());
    }

    /** Scrolls the list with this id name, or else the first one shown, to its end. */
    public void scrollToEnd(String idName) {
        // With no id name, takes the first list, grid or scroll view on screen, in depth-first
        // order.
        View list = idName != null ? view(idName)
                : shown(front().getWindow().getDecorView(), v -> v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView, true);
        // Each kind scrolls its own way: RecyclerView to its last adapter position, AbsListView by
        // selecting its last item, ScrollView by a full scroll down.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
        } else if (list instanceof ScrollView) {
            ((ScrollView) list).fullScroll(View.FOCUS_DOWN);
        } else {
            throw new AssertionError("No list to scroll\n" + screen());
        }
        settle(300);
    }

    /** Pulls the shown list down from its top and lets go, which refreshes it. */
    public void pull() {
        View swipe = shown(front().getWindow().getDecorView(), v -> v instanceof SwipeRefreshLayout, true);
        if (swipe == null) throw new AssertionError("Nothing to pull\n" + screen());
        // The drag runs down the middle from 1 px below the top to the last pixel row: on a 1001
        // px layout it moves to 500 and then to 1000, a drag over the full height.
        float x = swipe.getWidth() / 2f;
        float bottom = swipe.getHeight() - 1;
        touch(swipe, MotionEvent.ACTION_DOWN, x, 1);
        touch(swipe, MotionEvent.ACTION_MOVE, x, bottom / 2);
        touch(swipe, MotionEvent.ACTION_MOVE, x, bottom);
        touch(swipe, MotionEvent.ACTION_UP, x, bottom);
        settle(1000);
    }

    private static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Each event is stamped with the looper's uptime and recycled after dispatch, since obtain
        // takes it from MotionEvent's pool.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Turns the date dialog on the screen to that day (month from 1). */
    public void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only while it shows; the dialog counts months
        // from 0, so the month is lowered by one for updateDate.
        if (!(dialog instanceof DatePickerDialog) || !dialog.isShowing()) throw new AssertionError("No date dialog\n" + screen());
        ((DatePickerDialog) dialog).updateDate(year, month - 1, day);
        settle(100);
    }

    /** Taps the view with this id name, or else the shown view whose text this is. */
    public void tap(String idOrText) {
        // A showing popup menu takes the tap first: an item whose title equals the text is picked,
        // as though the popup covered the screen.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (idOrText.contentEquals(item.getTitle())) {
                    popup.dismiss();
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    settle(300);
                    return;
                }
            }
        }
        View view = find(idOrText);
        if (view == null) throw new AssertionError("Nothing to tap: " + idOrText + "\n" + screen());
        // A tap lands on the nearest view that takes it, or on the row of a list.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) throw new AssertionError("Not enabled: " + idOrText + "\n" + screen());
        // Tapping a focusable field also focuses it and halves the display for the keyboard before
        // the click.
        if (view instanceof EditText && view.isFocusable()) focus((EditText) view);
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // A row goes through the list's item click with its adapter position and id instead of
            // the row's own click.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle(300);
    }

    /** Picks a suggestion from the drop-down of a field that completes what is typed. */
    public void choose(String idName, String suggestion) {
        AutoCompleteTextView field = (AutoCompleteTextView) view(idName);
        // The drop-down is shown only when there are suggestions; with an empty or missing adapter
        // the loop below finds nothing and fails.
        if (!field.isPopupShowing() && field.getAdapter() != null && field.getAdapter().getCount() > 0) {
            // Robolectric keeps the window's visibility GONE, so the drop-down that the field
            // asks for is shown here, as the window manager would let it.
            field.showDropDown();
        }
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Suggestions are compared by String.valueOf of the adapter item, so items match on
            // their toString.
            if (suggestion.equals(String.valueOf(adapter.getItem(i)))) {
                try {
                    // What a tap on that row of the drop-down does.
                    Method completion = AutoCompleteTextView.class.getDeclaredMethod("performCompletion", View.class, int.class, long.class);
                    completion.setAccessible(true);
                    // A null view together with the row's position and id stands for the tapped
                    // row.
                    completion.invoke(field, null, i, adapter.getItemId(i));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                settle(300);
                return;
            }
        }
        throw new AssertionError("No suggestion " + suggestion + "\n" + screen());
    }

    /** Presses and holds, which opens a context menu where the view has one. */
    public void longPress(String idOrText) {
        View view = find(idOrText);
        if (view == null) throw new AssertionError("Nothing to press: " + idOrText + "\n" + screen());
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        settle(300);
    }

    /** Another application that the app started for a result (camera, gallery...) returns it. */
    public void answerOutside(int resultCode, Intent data) {
        if (mOutsideRequest == null) throw new AssertionError("No other application was asked\n" + screen());
        // The result goes to the activity in front with the intent it sent, which ties it to the
        // request code it used.
        shadowOf(front()).receiveResult(mOutsideRequest, resultCode, data);
        mOutsideRequest = null;
        settle(300);
    }

    /** The other application that was asked (a file picker, the gallery, a chooser) answers with this file. */
    public void answerWithFile(String path) {
        // The file arrives as a file Uri in the result's data, the way a picker answers.
        answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
    }

    /** The camera that was asked, alone or in a chooser, takes this picture: into the app's EXTRA_OUTPUT where it gave one, else as its answer. */
    public void takePhoto(String path) throws IOException {
        if (mOutsideRequest == null) throw new AssertionError("No other application was asked\n" + screen());
        // The camera request may sit in the intent itself or, for a chooser, among its
        // EXTRA_INITIAL_INTENTS; the first EXTRA_OUTPUT found is used.
        Uri output = mOutsideRequest.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent[] offered = (Intent[]) mOutsideRequest.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent.class);
        for (int i = 0; output == null && offered != null && i < offered.length; i++) {
            output = offered[i].getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        }
        if (output == null) {
            answerWithFile(path);
            return;
        }
        try (OutputStream photo = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            // The picture's bytes are copied into the app's output Uri, then the answer is
            // RESULT_OK with no data, because the picture is already where the app asked for it.
            Files.copy(new File(path).toPath(), photo);
        }
        answerOutside(Activity.RESULT_OK, null);
    }

    /** Answers the permission request on the screen, as the user would in the system's dialog. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(front()).getLastRequestedPermission();
        if (request == null) throw new AssertionError("No permission is asked for\n" + screen());
        // Results start as all 0, which is PERMISSION_GRANTED; allowing also grants the
        // permissions to the application so later checks pass, and denying fills
        // PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The activity's callback is called directly, with the request code it asked with.
        front().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(300);
    }

    /**
     * Picks a visible item of the toolbar's menu or the options menu by its exact title and passes
     * it to the activity's onMenuItemSelected; hidden items never match.
     */
    public void menu(String title) {
        Menu menu = optionsMenu(front());
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                front().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                settle(300);
                return;
            }
        }
        throw new AssertionError("No menu item " + title + "\n" + screen());
    }

    /**
     * Hands the back press to the activity; if the activity finishes, the steps in settle pop it
     * and resume the one below.
     */
    public void back() {
        front().onBackPressed();
        settle(300);
    }

    /**
     * getIdentifier gives 0 for an unknown id name, which counts as not found, just like a missing
     * view.
     */
    public View view(String idName) {
        Activity activity = front();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) throw new AssertionError("No view " + idName + "\n" + screen());
        return view;
    }

    /**
     * Searches in this order: a showing dialog's texts, the front activity's view with that id
     * name, text on screen, then text on shown views off screen. A view found by id but hidden
     * gives null without the text searches.
     */
    private View find(String idOrText) {
        Activity activity = front();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View found = findText(dialog.getWindow().getDecorView(), idOrText, true);
            if (found != null) return found;
        }
        int id = activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view != null && !view.isShown()) return null;
        if (view == null) view = findText(activity.getWindow().getDecorView(), idOrText, true);
        // Else a view that the user would scroll to first.
        return view != null ? view : findText(activity.getWindow().getDecorView(), idOrText, false);
    }

    private static View findText(View view, String text, boolean onScreen) {
        // Matches the whole text exactly, so "Send" does not find "Send now".
        return shown(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), onScreen);
    }

    // ---- what the screen shows

    /** The texts shown, one per line, then the menu, any dialog and the last message. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        // Notifications come first, even when the app is closed: title and text, then each line of
        // an inbox-style notification.
        for (StatusBarNotification shown : notificationManager().getActiveNotifications()) {
            Bundle extras = shown.getNotification().extras;
            out.append("[notification] ").append(extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(": ").append(extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            for (int i = 0; lines != null && i < lines.length; i++) out.append("  ").append(lines[i]).append('\n');
        }
        Activity activity = current();
        if (activity == null) return out.append("(the app is closed)\n").toString();
        out.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        Menu menu = optionsMenu(activity);
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) out.append("[menu] ").append(menu.getItem(i).getTitle()).append('\n');
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; popup != null && shadowOf(popup).isShowing() && i < popup.getMenu().size(); i++) {
            out.append("[popup] ").append(popup.getMenu().getItem(i).getTitle()).append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        // A message shows for its duration, as the system's toasts do.
        if (mToast != null && SystemClock.uptimeMillis() - mToastShown < (mToast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
            out.append("[message] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // What the speaker plays.
        mPlayers.removeIf(player -> shadowOf(player).getState() == ShadowMediaPlayer.State.END);
        for (MediaPlayer player : mPlayers) {
            ShadowMediaPlayer playing = shadowOf(player);
            if (playing.getState() == ShadowMediaPlayer.State.STARTED) {
                // Only started players print, as the source's last path segment with position and
                // length, for example "(playing ring.mp3, 00:03 of 00:48)".
                out.append("(playing ").append(Uri.parse(path(playing.getDataSource())).getLastPathSegment())
                        .append(", ").append(time(playing.getCurrentPositionRaw())).append(" of ").append(time(playing.getDurationRaw())).append(")\n");
            }
        }
        return out.toString();
    }

    /** The menu of the activity's toolbar, else its window's options menu. */
    private static Menu optionsMenu(Activity activity) {
        // The first Toolbar in the window wins, even when the activity also has an options menu.
        Toolbar toolbar = find(activity.getWindow().getDecorView(), Toolbar.class);
        return toolbar != null ? toolbar.getMenu() : shadowOf(activity).getOptionsMenu();
    }

    /**
     * Searches the tree depth-first for the first view of that type, shown or not.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view shown, and within the screen where asked, that the test holds for. */
    private static View shown(View view, Predicate<View> test, boolean withinScreen) {
        // A hidden or off-screen view cuts off its whole subtree, because its children cannot show
        // either; the view itself is tested before its children.
        if (withinScreen ? !onScreen(view) : !view.isShown()) return null;
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), test, withinScreen);
            if (found != null) return found;
        }
        return null;
    }

    /** Shown and within the screen: pages of a pager beside the current one are laid out off it. */
    private static boolean onScreen(View view) {
        // getGlobalVisibleRect is false when the view's parents clip it away entirely.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void texts(View view, StringBuilder out) {
        if (!onScreen(view)) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text is trimmed, and a non-field text that is empty after trimming prints nothing.
            String text = textView.getText().toString().trim();
            if (view instanceof EditText) {
                // Fields always print, empty or not, after their hint, as in "[field Message] hi".
                out.append("[field ").append(textView.getHint()).append("] ").append(text);
                if (textView.getError() != null) out.append("  (error: ").append(textView.getError()).append(')');
                out.append('\n');
                ListAdapter suggestions = view instanceof AutoCompleteTextView ? ((AutoCompleteTextView) view).getAdapter() : null;
                // Suggestions are listed only under the focused field.
                for (int i = 0; view.hasFocus() && suggestions != null && i < suggestions.getCount(); i++) {
                    out.append("[suggestion] ").append(suggestions.getItem(i)).append('\n');
                }
            } else if (!text.isEmpty()) {
                // Clickable text is bracketed, marking what tap can hit.
                out.append(view.isClickable() ? "[" + text + "]" : text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Milliseconds as minutes and seconds, "00:03". */
    private static String time(int millis) {
        // 83,500 ms gives 1 minute and 83 % 60 = 23 seconds, so "01:23"; minutes are never carried
        // into hours.
        return String.format(java.util.Locale.ROOT, "%02d:%02d", millis / 60_000, millis / 1000 % 60);
    }

    private static boolean sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Always true, so settle can chain it into its loop condition.
        return true;
    }
}
