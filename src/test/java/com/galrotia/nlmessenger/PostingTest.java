/*
 * Tests of writing posts in the app, mostly as the company account with its tab first. Each test
 * drives the news creation screen, then reads the outcome back from mServer through call, often
 * through onlyPost, which takes the first of the account's own posts and so expects that list not
 * to be empty. They cover rich text, validation, edit and delete, forwarding, restrictions with
 * saved filters, and document and voice attachments.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.ui.activities.HomeActivity;
import com.galrotia.nlmessenger.ui.activities.NewsCreationActivity;
import com.galrotia.nlmessenger.ui.activities.NewsFiltersActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PostingTest extends StandInTestCase {

    private Device companyHome() {
        Preferences.setCompanyTabPriority(RuntimeEnvironment.getApplication(), true);
        Device device = home("100-000001", "company");
        // Waiting for the tab label makes sure home is ready before the create button is tapped.
        device.await("the news", () -> device.screen().contains("Company news"));
        return device;
    }

    private JsonObject onlyPost() throws Exception {
        // Reads page 1, ten per page, of the account's own posts; these tests create one post, so
        // index 0 is that post.
        return call("100-000001", "company", "GET", "posts/my/?page=1&page_size=10", null).getAsJsonArray("results").get(0).getAsJsonObject();
    }

    @Test
    public void createsStyledCompanyNewsThatAppearsInItsFeed() throws Exception {
        Device device = companyHome();
        device.tap("fragment_news_button_news_creation");
        assertEquals(NewsCreationActivity.class, device.current().getClass());
        device.type("activity_news_creation_edit_text_title", "Fresh");
        device.type("activity_news_creation_edit_text_text", "Bold start");
        // Selecting characters 0 to 4 covers the word "Bold", which the toolbar button then makes
        // bold.
        device.select("activity_news_creation_edit_text_text", 0, 4);
        device.tap("widget_styleable_text_toolbar_button_bold");
        device.type("activity_news_creation_edit_text_short_text", "Gone");
        device.select("activity_news_creation_edit_text_short_text", 0, 4);
        device.tap("widget_styleable_text_toolbar_button_bold");
        // The exact short value asserted below proves that deleting the bolded word leaves no
        // empty bold tags behind.
        device.type("activity_news_creation_edit_text_short_text", ""); // the bold word deleted
        // A bare URL in the text must be sent as an anchor whose text is the URL itself.
        device.type("activity_news_creation_edit_text_short_text", "Short at https://example.com/a");
        device.tap("Send");

        device.await("the feed", () -> device.current() instanceof HomeActivity && device.screen().contains("Fresh"));
        assertEquals("News sent", ShadowToast.getTextOfLatestToast());
        JsonObject post = onlyPost();
        assertEquals("global", post.get("type").getAsString());
        // The bold span over characters 0 to 4 becomes <b>Bold</b> while " start" stays plain.
        assertEquals("<b>Bold</b> start", post.get("text").getAsString());
        assertEquals("Short at <a href=\"https://example.com/a\">https://example.com/a</a>", post.get("short").getAsString());
    }

    @Test
    public void emptyTitleOrReversedVolumesShowErrorsAndSendNothing() throws Exception {
        Device device = companyHome();
        device.tap("fragment_news_button_news_creation");
        // Sending with no title must stop at the title error.
        device.tap("Send");
        assertTrue(device.screen(), device.screen().contains("[field Title]   (error: Enter a title)"));

        device.type("activity_news_creation_edit_text_title", "Volumes");
        // A lower bound of 200 above an upper bound of 100 is rejected even though a title is now
        // set.
        device.type("activity_news_creation_edit_text_personal_volume_from", "200");
        device.type("activity_news_creation_edit_text_personal_volume_to", "100");
        device.tap("Send");
        assertTrue(device.screen(), device.screen().contains("(error: The lower bound is above the upper bound)"));
        assertEquals(NewsCreationActivity.class, device.current().getClass());
        // The server's list of own posts stays empty, so neither attempt was sent.
        assertEquals(0, call("100-000001", "company", "GET", "posts/my/?page=1&page_size=10", null).getAsJsonArray("results").size());
    }

    @Test
    public void ownPostIsEditedAndDeletedInTheOutbox() throws Exception {
        createPost("100-000001", "company", "{\"type\":\"global\",\"title\":\"Original\",\"text\":\"Text\",\"short\":\"Short\"}");
        Device device = companyHome();
        device.tap("activity_home_button_outbox");
        device.await("the post", () -> device.screen().contains("Original"));

        // The edit button opens the editor with the post's current title filled in.
        device.tap("item_news_button_edit");
        device.await("the editor", () -> device.current() instanceof NewsCreationActivity && device.screen().contains("[field Title] Original"));
        device.type("activity_news_creation_edit_text_title", "Edited");
        device.tap("Send");
        device.await("the edited post", () -> device.current() instanceof HomeActivity && device.screen().contains("Edited"));
        assertEquals("Edited", onlyPost().get("title").getAsString());

        // Deletion asks first; only after Yes must the post leave both the outbox and the server.
        device.tap("item_news_button_delete");
        device.tap("Yes");
        device.await("the post to go", () -> !device.screen().contains("Edited"));
        assertEquals(0, call("100-000001", "company", "GET", "posts/my/?page=1&page_size=10", null).getAsJsonArray("results").size());
    }

    @Test
    public void postIsForwardedWithTheOriginal() throws Exception {
        // A leader post by another account, which the partner sees in the structure feed and can
        // forward.
        createPost("200-000002", "leader", "{\"type\":\"leader\",\"title\":\"From Anna\",\"text\":\"Text\"}");
        skipWelcome();
        Device device = launchAndLogin("300-000003", "partner");
        device.await("the post", () -> device.screen().contains("From Anna"));

        device.tap("item_news_button_forward");
        device.await("the forwarding editor", () -> device.current() instanceof NewsCreationActivity);
        device.type("activity_news_creation_edit_text_title", "Forwarded");
        device.tap("Send");
        device.await("the forwarded post", () -> device.current() instanceof HomeActivity && device.screen().contains("Forwarded"));
        JsonObject post = call("300-000003", "partner", "GET", "posts/my/?page=1&page_size=10", null).getAsJsonArray("results").get(0).getAsJsonObject();
        // The forwarded post must carry the source post inline as original_post.
        assertEquals("From Anna", post.getAsJsonObject("original_post").get("title").getAsString());
    }

    @Test
    public void restrictionsAreSentSavedUsedAndDeleted() throws Exception {
        Device device = companyHome();
        device.tap("fragment_news_button_news_creation");
        device.type("activity_news_creation_edit_text_title", "Targeted");
        // Change opens the qualification chooser; picking Top Partner and confirming sends its
        // code in quals.
        device.tap("Change");
        device.tap("Top Partner");
        device.tap("OK");
        device.type("activity_news_creation_edit_text_personal_volume_from", "100");
        device.type("activity_news_creation_edit_text_personal_volume_to", "200");
        device.tap("activity_news_creation_switch_first_line");
        device.tap("Send");
        device.await("the feed", () -> device.current() instanceof HomeActivity);
        JsonObject post = call("100-000001", "company", "GET", "posts/" + onlyPost().get("id").getAsInt() + "/", null);
        // quals comes back as a JSON array of codes, so its exact string form is compared.
        assertEquals("[\"TOP\"]", post.get("quals").toString());
        // The personal volume bounds are sent as priv_pv_gte for the lower and priv_pv_lte for the
        // upper value.
        assertEquals(100, post.get("priv_pv_gte").getAsInt());
        assertEquals(200, post.get("priv_pv_lte").getAsInt());
        assertEquals(true, post.get("firstline").getAsBoolean());

        device.tap("fragment_news_button_news_creation");
        // The restrictions just sent must now be offered under Saved filters for the next post.
        device.tap("Saved filters");
        assertEquals(NewsFiltersActivity.class, device.current().getClass());
        // The long press opens the saved filter's actions, and Use copies its bounds back into the
        // editor.
        device.longPress("qualifications_layout");
        device.tap("Use");
        assertEquals(NewsCreationActivity.class, device.current().getClass());
        assertTrue(device.screen(), device.screen().contains("[field from] 100\n[field to] 200\n"));

        device.tap("Saved filters");
        device.longPress("qualifications_layout");
        device.tap("Delete");
        // Delete must remove the only saved filter from preferences.
        assertEquals(0, preferences().readNewsFilters().size());
    }

    @Test
    public void chosenDocumentIsUploadedBeforeThePostIsSent() throws Exception {
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        // The file begins with a PDF signature, and the server must record its content type as
        // application/pdf.
        Files.write(report.toPath(), "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8));

        Device device = companyHome();
        device.tap("fragment_news_button_news_creation");
        device.type("activity_news_creation_edit_text_title", "With a file");
        device.tap("Document");
        // Answers the document picker with this file's path instead of a choice made by hand.
        device.answerWithFile(report.getPath());
        // The counter shows how many attachments are used out of the limit; only the used count is
        // checked.
        assertTrue(device.screen(), device.screen().contains("Attachments: 1 of "));
        device.tap("Send");

        // The post refers to the upload, so the test waits for the feed before reading the
        // attachment back.
        device.await("the feed", () -> device.current() instanceof HomeActivity && device.screen().contains("With a file"));
        JsonObject attachment = onlyPost().getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("report.pdf", attachment.get("original_filename").getAsString());
        assertEquals("application/pdf", attachment.get("content_type").getAsString());
    }

    @Test
    public void recordedVoiceNoteIsAttached() throws Exception {
        Device device = companyHome();
        device.tap("fragment_news_button_news_creation");
        device.type("activity_news_creation_edit_text_title", "Listen");
        // The first tap asks for the permission and, once it is granted, the second tap stops the
        // recording and shows the player.
        device.tap("rec_button");
        device.answerPermissions(true);
        device.tap("rec_button");
        assertTrue(device.view("player_layout").isShown());
        device.tap("Send");

        device.await("the feed", () -> device.current() instanceof HomeActivity && device.screen().contains("Listen"));
        // The recording must be uploaded under the fixed voice note file name.
        assertEquals("nlreaderaudiomessage.m4a", onlyPost().getAsJsonArray("attachments").get(0).getAsJsonObject().get("original_filename").getAsString());
    }
}
