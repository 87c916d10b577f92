package com.galrotia.nlmessenger.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the Android system's part for the app under Robolectric: starts the manifest's launcher
 * activity, starts the app's activities that it asks for, finishes them, hands their results
 * back, and reads what the screen shows.
 */
public class Device {

    /** A started activity, with the intent and request code it was started by. */
    private static class Started {
        final ActivityController<? extends Activity> mController;
        final Intent mIntent;
        final int mRequestCode;

        Started(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            mController = controller;
            mIntent = intent;
            mRequestCode = requestCode;
        }
    }

    private final List<Started> mStack = new ArrayList<>();
    private final List<String> mOutside = new ArrayList<>();
    private Intent mOutsideRequest;

    /** Starts the app as its launcher icon would. */
    public static Device launch() {
        Context context = RuntimeEnvironment.getApplication();
        Device device = new Device();
        device.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), -1);
        device.settle(300);
        return device;
    }

    public Activity current() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).mController.get();
    }

    /** Intents that went to other applications (browser, player, settings...). */
    public List<String> outside() {
        return mOutside;
    }

    /** Runs the main thread and the system's part for about the given time. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end && sleep());
    }

    /** Runs until the condition holds; fails after ten seconds. */
    public void await(String what, BooleanSupplier condition) {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        if (current() != null) {
            // A frame: drawing runs the views' scrolling and animations.
            current().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        for (boolean changed = true; changed; ) {
            changed = false;
            Activity current = current();
            if (current == null) return;
            ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                changed = true;
            } else if (current.isFinishing()) {
                finishCurrent();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's permission dialog: see answerPermissions
        }
        if (component == null || !component.getPackageName().equals(context.getPackageName())) {
            mOutside.add(intent.toString());
            mOutsideRequest = requestCode >= 0 ? intent : null;
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!mStack.isEmpty()) {
                mStack.remove(mStack.size() - 1).mController.pause().stop().destroy();
            }
        } else if (!mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).mController.pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            // The activity in front has the window focus, as on a device.
            mStack.add(new Started(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true), intent, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finishCurrent() {
        Started done = mStack.remove(mStack.size() - 1);
        ShadowActivity finished = shadowOf(done.mController.get());
        done.mController.pause().stop().destroy();
        if (mStack.isEmpty()) return;
        ActivityController<? extends Activity> previous = mStack.get(mStack.size() - 1).mController;
        if (done.mRequestCode >= 0) {
            shadowOf(previous.get()).receiveResult(done.mIntent, finished.getResultCode(), finished.getResultIntent());
        }
        previous.resume().windowFocusChanged(true);
    }

    // ---- what the push service does

    /** Delivers a data message to the app's messaging service, as Firebase does. */
    public void receivePush(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
        messagingService().onMessageReceived(new RemoteMessage(bundle));
        settle(100);
    }

    /** Hands the app's messaging service a new registration token, as Firebase does. */
    public void newPushToken(String token) {
        messagingService().onNewToken(token);
    }

    @SuppressWarnings("unchecked")
    private static FirebaseMessagingService messagingService() {
        Context context = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        try {
            Class<? extends FirebaseMessagingService> type =
                    (Class<? extends FirebaseMessagingService>) Class.forName(services.get(0).serviceInfo.name);
            return Robolectric.buildService(type, event).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what a user does

    /** Puts the text in the field; a field that completes what is typed keeps what it holds. */
    public void type(String idName, String text) {
        EditText view = (EditText) view(idName);
        view.requestFocus();
        if (view instanceof AutoCompleteTextView) {
            view.getText().insert(view.getSelectionEnd(), text);
        } else {
            view.setText(text);
        }
        settle(100);
    }

    /** Taps the view with this id name, or else the shown view whose text this is. */
    public void tap(String idOrText) {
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
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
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
        if (!field.isPopupShowing() && field.getAdapter() != null && field.getAdapter().getCount() > 0) {
            // Robolectric keeps the window's visibility GONE, so the drop-down that the field
            // asks for is shown here, as the window manager would let it.
            field.showDropDown();
        }
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (suggestion.equals(String.valueOf(adapter.getItem(i)))) {
                try {
                    // What a tap on that row of the drop-down does.
                    Method completion = AutoCompleteTextView.class.getDeclaredMethod("performCompletion", View.class, int.class, long.class);
                    completion.setAccessible(true);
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
        shadowOf(current()).receiveResult(mOutsideRequest, resultCode, data);
        mOutsideRequest = null;
        settle(300);
    }

    /** Answers the permission request on the screen, as the user would in the system's dialog. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request == null) throw new AssertionError("No permission is asked for\n" + screen());
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(300);
    }

    public void menu(String title) {
        Menu menu = optionsMenu(current());
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                current().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                settle(300);
                return;
            }
        }
        throw new AssertionError("No menu item " + title + "\n" + screen());
    }

    public void back() {
        current().onBackPressed();
        settle(300);
    }

    public View view(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) throw new AssertionError("No view " + idName + "\n" + screen());
        return view;
    }

    private View find(String idOrText) {
        Activity activity = current();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View found = findText(dialog.getWindow().getDecorView(), idOrText, true);
            if (found != null) return found;
        }
        int id = activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) view = findText(activity.getWindow().getDecorView(), idOrText, true);
        // Else a view that the user would scroll to first.
        return view != null ? view : findText(activity.getWindow().getDecorView(), idOrText, false);
    }

    private static View findText(View view, String text, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- what the screen shows

    /** The texts shown, one per line, then the menu, any dialog and the last message. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        if (activity == null) return "(the app is closed)\n";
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
        if (ShadowToast.getLatestToast() != null) {
            out.append("[message] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** The menu of the activity's toolbar, else its window's options menu. */
    private static Menu optionsMenu(Activity activity) {
        Toolbar toolbar = find(activity.getWindow().getDecorView(), Toolbar.class);
        return toolbar != null ? toolbar.getMenu() : shadowOf(activity).getOptionsMenu();
    }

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

    private static void texts(View view, StringBuilder out) {
        // Pages of a pager beside the current one are laid out off the screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            if (view instanceof EditText) {
                out.append("[field ").append(textView.getHint()).append("] ").append(text);
                if (textView.getError() != null) out.append("  (error: ").append(textView.getError()).append(')');
                out.append('\n');
                ListAdapter suggestions = view instanceof AutoCompleteTextView ? ((AutoCompleteTextView) view).getAdapter() : null;
                for (int i = 0; view.hasFocus() && suggestions != null && i < suggestions.getCount(); i++) {
                    out.append("[suggestion] ").append(suggestions.getItem(i)).append('\n');
                }
            } else if (!text.isEmpty()) {
                out.append(view.isClickable() ? "[" + text + "]" : text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }
}
