/*
 * Feed tests run as the partner account with the company tab given priority, so the company feed
 * is the first tab. companyPosts creates numbered global posts as the company account, and feed
 * returns the RecyclerView whose adapter count tells how many rows are loaded. The tests cover
 * paging, pull to refresh, retry after a server outage and where the create button appears.
 */
package com.galrotia.nlmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotia.nlmessenger.host.Device;
import com.galrotia.nlmessenger.repository.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsFeedTest extends StandInTestCase {

    private static final String COMPANY = "100-000001";

    private Device partnerOnTheCompanyTab() {
        // Set before home() so the company tab is the first one the partner sees.
        Preferences.setCompanyTabPriority(RuntimeEnvironment.getApplication(), true);
        Device device = home("300-000003", "partner");
        return device;
    }

    private void companyPosts(int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            // Post i gets the title "Company post i" and the short text "Short i"; with 12 posts
            // the newest, number 12, is expected on top and number 1 at the very end.
            createPost(COMPANY, "company", "{\"type\":\"global\",\"title\":\"Company post " + i + "\",\"text\":\"Text " + i + "\",\"short\":\"Short " + i + "\"}");
        }
    }

    private RecyclerView feed(Device device) {
        return (RecyclerView) device.view("fragment_newsfeed_recycler_view");
    }

    @Test
    public void listsTenAPageAndLoadsMoreAtTheEnd() throws Exception {
        companyPosts(12);
        Device device = partnerOnTheCompanyTab();
        device.await("the first page", () -> device.screen().contains("Company post 12"));
        // The first page's row count is kept so the next wait only passes once more rows have been
        // appended.
        int firstPage = feed(device).getAdapter().getItemCount();

        // Reaching the end of the list loads the next page; a second scroll reaches the oldest
        // posts.
        device.scrollToEnd(null);
        device.await("the second page", () -> feed(device).getAdapter().getItemCount() > firstPage);
        device.scrollToEnd(null);
        // The trailing newline keeps "Short 1" from matching inside "Short 10", "Short 11" or
        // "Short 12".
        device.await("the last post", () -> device.screen().contains("Short 1\n"));
    }

    @Test
    public void refreshesOnPull() throws Exception {
        Device device = partnerOnTheCompanyTab();
        device.await("the empty view", () -> device.view("fragment_newsfeed_empty_view").isShown());

        // The post is created after the empty feed has loaded, so only the pull can bring it in.
        companyPosts(1);
        device.pull();

        device.await("the new post", () -> device.screen().contains("Company post 1"));
        assertFalse(device.view("fragment_newsfeed_empty_view").isShown());
    }

    @Test
    public void offersRetryAfterAnError() throws Exception {
        Device device = partnerOnTheCompanyTab();
        device.await("the empty view", () -> device.view("fragment_newsfeed_empty_view").isShown());
        // With the server down the pull fails, and the feed must show the error text followed by a
        // Retry button.
        mServer.setDown(true);
        device.pull();
        device.await("the retry button", () -> device.view("fragment_newsfeed_button_retry").isShown());
        assertTrue(device.screen(), device.screen().contains("Service unavailable.\n[Retry]"));

        // Retry alone, with no pull, must load the post created once the server is back up.
        mServer.setDown(false);
        companyPosts(1);
        device.tap("fragment_newsfeed_button_retry");
        device.await("the post", () -> device.screen().contains("Company post 1"));
    }

    @Test
    public void createButtonShowsOnlyWhereTheProfileMayPost() {
        Device device = partnerOnTheCompanyTab();
        View create = device.view("fragment_news_button_news_creation");
        // Waits for the company tab's header before checking that the button is hidden there.
        device.await("the company tab", () -> device.screen().contains("NL International"));
        // The button counts as hidden on the company tab whether it is GONE or merely not shown.
        assertEquals(View.GONE == create.getVisibility() || !create.isShown(), true);

        device.tap("Structure news");
        // Switching to structure news must reveal the button and leave it clickable.
        device.await("the button", create::isShown);
        assertTrue(create.isClickable());
    }
}
