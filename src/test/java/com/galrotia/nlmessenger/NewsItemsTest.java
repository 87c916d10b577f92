/*
 * Tests of single feed items as seen by the partner account, with posts written by the member or
 * the company account. Uploads are created first because posts refer to them by id, and
 * structurePost builds leader-type post JSON whose attachments field lists those ids. Each test
 * then taps, long-presses or scrolls a rendered item and checks the activity opened, a toast, a
 * system service or the server's state.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.ui.activities.ImageViewActivity;
import com.galrotia.nlmessenger.ui.activities.NewsAttachmentActivity;
import com.galrotia.nlmessenger.ui.activities.NewsDetailActivity;
import com.galrotia.nlmessenger.ui.activities.ProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class NewsItemsTest extends StandInTestCase {

    private Device partner() {
        skipWelcome();
        Device device = home("300-000003", "partner");
        return device;
    }

    private int structurePost(String title, String text, int... attachments) throws Exception {
        // Arrays.toString gives a JSON array literal, for example ids 4 and 7 become [4, 7] and no
        // ids become [].
        String ids = java.util.Arrays.toString(attachments);
        // Title and text are pasted into the JSON unescaped, so callers pass them without quotes
        // or backslashes.
        return createPost("400-000004", "member", "{\"type\":\"leader\",\"title\":\"" + title + "\",\"text\":\"" + text + "\",\"attachments\":" + ids + "}");
    }

    @Test
    public void seenPostsAreSentToMarkViewedAndShowAsViewed() throws Exception {
        int id = structurePost("Seen", "Text");
        Device device = partner();
        device.await("the post", () -> device.screen().contains("Seen"));

        // Viewing is reported to the server without the test driving it, so the test polls
        // is_viewed as the partner account until it turns true.
        device.await("the view to reach the server", () -> {
            try {
                return call("300-000003", "partner", "GET", "posts/" + id + "/", null).get("is_viewed").getAsBoolean();
            } catch (Exception e) {
                // A failed request is rethrown as AssertionError, so it fails the test instead of
                // being read as false.
                throw new AssertionError(e);
            }
        });
        // Once the server has the view, the item must also show its viewed background.
        assertTrue(device.view("view_viewed_background").isShown());
    }

    @Test
    public void longStructureTextExpandsAndCollapses() throws Exception {
        // Sixty repeats of "Word " give 300 characters, 299 after trim, long enough for the item
        // to cut the text.
        String text = "Word ".repeat(60).trim();
        structurePost("Long", text);
        Device device = partner();
        device.await("the post", () -> device.screen().contains("[Expand]"));
        // While collapsed the full text must not appear, only the Expand button.
        assertTrue(device.screen(), !device.screen().contains(text));

        device.tap("Expand");
        // Expanded, the whole text must be followed directly by Collapse.
        assertTrue(device.screen(), device.screen().contains(text + "\n[Collapse]"));
        device.tap("Collapse");
        assertTrue(device.screen(), device.screen().contains("[Expand]"));
    }

    @Test
    public void companyPostOpensItsDetailAndAttachments() throws Exception {
        // Two uploads give the post two attachments, so the detail screen shows its pager
        // indicator.
        int first = upload("100-000001", "company", "price list.pdf");
        int second = upload("100-000001", "company", "rules.pdf");
        createPost("100-000001", "company", "{\"type\":\"global\",\"title\":\"Offer\",\"text\":\"<b>Big</b> offer\",\"short\":\"Short offer\",\"attachments\":[" + first + "," + second + "]}");
        Preferences.setCompanyTabPriority(RuntimeEnvironment.getApplication(), true);
        Device device = launchAndLogin("300-000003", "partner");
        device.await("the post", () -> device.screen().contains("Offer"));

        device.tap("Offer");
        assertEquals(NewsDetailActivity.class, device.current().getClass());
        String screen = device.screen();
        assertTrue(screen, screen.contains("Company news\n"));
        assertTrue(screen, screen.contains("Offer\n"));
        // The <b> markup is rendered, so the screen text reads "Big offer" without tags.
        assertTrue(screen, screen.contains("Big offer\n"));
        assertTrue(device.view("activity_news_detail_view_pager_idicator").isShown());

        // Tapping an attachment by its file name opens the attachment screen.
        device.tap("price list.pdf");
        assertEquals(NewsAttachmentActivity.class, device.current().getClass());
    }

    @Test
    public void permissionRefusedForGoodOffersTheSettings() throws Exception {
        int file = upload("100-000001", "company", "price list.pdf");
        // A single attachment is enough for the detail screen to offer Download.
        createPost("100-000001", "company", "{\"type\":\"global\",\"title\":\"Offer\",\"short\":\"Short\",\"attachments\":[" + file + "]}");
        Preferences.setCompanyTabPriority(RuntimeEnvironment.getApplication(), true);
        Device device = launchAndLogin("300-000003", "partner");
        device.await("the post", () -> device.screen().contains("Offer"));
        device.tap("Offer");

        device.tap("Download");
        // Refusing the permission must leave a prompt with a Settings button.
        device.answerPermissions(false);
        assertTrue(device.screen(), device.screen().contains("[Settings]"));
        device.tap("Settings");
        // The first entry in outside() must carry the application details settings action.
        assertTrue(device.outside().toString(), device.outside().get(0).contains("android.settings.APPLICATION_DETAILS_SETTINGS"));
    }

    @Test
    public void imageInAStructurePostOpensTheImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 200 by 100 PNG is encoded so the image loader can decode the attachment.
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        structurePost("Photo", "Look", upload("400-000004", "member", "photo.png", png.toByteArray()));
        Device device = partner();
        ImageView preview = (ImageView) device.view("item_news_image_view_preview_image");
        // Glide stores its request in the view's tag; the test waits for that request to complete
        // before tapping the preview.
        device.await("the preview", () -> ((Request) preview.getTag()).isComplete());

        device.tap("item_news_container_preview");
        assertEquals(ImageViewActivity.class, device.current().getClass());
    }

    @Test
    public void voiceNotePlaysAfterItsRowScrollsAwayAndBack() throws Exception {
        // Six filler posts give the list enough rows that one screen-height scroll takes the voice
        // post out of view.
        for (int i = 1; i <= 6; i++) structurePost("Filler " + i, "Text");
        // The file name matches the one recorded voice notes get in PostingTest, and the row must
        // then show a play_button.
        structurePost("Voice", "Listen", upload("400-000004", "member", "nlreaderaudiomessage.m4a", new byte[3000]));
        Device device = partner();
        device.await("the post to be seen", () -> device.view("view_viewed_background").isShown());

        RecyclerView feed = (RecyclerView) device.view("fragment_newsfeed_recycler_view");
        // Scrolling a full height away and back makes the row be bound again, and play must still
        // work on it.
        feed.scrollBy(0, feed.getHeight());
        device.settle(300);
        feed.scrollBy(0, -feed.getHeight());
        device.settle(300);
        device.tap("play_button");
        assertTrue(device.screen(), device.screen().contains("(playing nlreaderaudiomessage.m4a"));
    }

    @Test
    public void documentDownloadsThroughTheDownloadManager() throws Exception {
        structurePost("Doc", "Read", upload("400-000004", "member", "report.pdf"));
        Device device = partner();
        device.await("the post", () -> device.screen().contains("report.pdf"));

        device.tap("report.pdf");
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The Robolectric shadow counts enqueued download requests; exactly one must have been
        // made.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("Downloading the file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void audioOpensAPlayerOrSaysNoneCan() throws Exception {
        structurePost("Song", "Listen", upload("400-000004", "member", "song.mp3"));
        Device device = partner();
        device.await("the post", () -> device.screen().contains("song.mp3"));

        device.tap("song.mp3");
        // No installed app under Robolectric handles the audio, so the tap must end in this toast.
        assertEquals("No application can play this audio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contextMenuCopiesTheTitle() throws Exception {
        structurePost("Copy me", "Text");
        Device device = partner();
        device.await("the post", () -> device.screen().contains("Copy me"));

        // The long press opens the item's context menu, whose Copy title entry puts the title on
        // the clipboard.
        device.longPress("Copy me");
        device.tap("Copy title");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void authorOpensTheirProfileAndNews() throws Exception {
        structurePost("By Vera", "Text");
        Device device = partner();
        // The feed shows the author's name on the post, and that name is what gets tapped.
        device.await("the post", () -> device.screen().contains("Vera Member"));

        device.tap("Vera Member");
        assertEquals(ProfileActivity.class, device.current().getClass());
        // The profile fills in after opening, so the test waits for the author's user id before
        // checking that their post is listed.
        device.await("the profile", () -> device.screen().contains("400-000004"));
        assertTrue(device.screen(), device.screen().contains("By Vera"));
    }
}
