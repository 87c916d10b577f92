/*
 * Declares the profile screen's calls on top of BaseView. setProfile inherits the interface's
 * replayed AddToEndSingleStrategy, while opening settings is one-shot so it does not repeat after
 * recreation.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.Profile;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CurrentProfileView extends BaseView
{
    void setProfile(Profile profile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openProfileSettingsScreen(Profile profile);
}
