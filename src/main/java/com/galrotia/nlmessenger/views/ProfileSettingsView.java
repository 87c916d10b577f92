/*
 * Declares the settings screen's view. setProfile and the upline-progress methods keep the
 * interface-wide AddToEndSingleStrategy, so their latest state is replayed. Each method marked
 * OneExecutionStateStrategy, covering navigation and closeWithResult, runs once.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.Profile;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfileSettingsView extends BaseView {
    void setProfile(Profile profile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAvatarScreen(Profile profile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCitiesScreen(Profile profile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAboutScreen(Profile profile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAgreementScreen();

    /**
     * Overrides the default so closing happens once and is not replayed to a view that attaches
     * later.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeWithResult(Profile profile);

    void showUplineProgress();

    void hideUplineProgress();
}
