/*
 * Adds setAbout to ProfilePropertyView and makes AddToEndSingleStrategy the default for this
 * interface.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface ProfileAboutView extends ProfilePropertyView {

    /**
     * Overrides the interface default so the about text is delivered once instead of being
     * replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setAbout(String about);
}
