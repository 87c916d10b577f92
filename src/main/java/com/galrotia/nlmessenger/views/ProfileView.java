/*
 * Adds profile display, settings-button visibility and settings navigation to the newsfeed view
 * contract. Calls default to AddToEndSingleStrategy.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.Profile;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfileView extends BaseNewsfeedView {
    void setProfile(Profile profile);

    void showProfileSettingsButton();

    void hideProfileSettingsButton();

    /**
     * Overrides the default so that navigation runs once, not on each reattachment.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openProfileSettingsScreen(Profile profile);
}
