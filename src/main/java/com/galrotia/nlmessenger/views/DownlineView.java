/*
 * Declares the downline screen's view calls, and its annotations choose how each call is queued.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.local.DownlineFilter;

/**
 * Methods without their own annotation use AddToEndSingleStrategy and replay when a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface DownlineView extends BaseNewsfeedView {

    void showFirstOpenView();

    void hideFirstOpenView();

    /**
     * Overrides the default so the filter screen opens only once.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openFilterScreen(DownlineFilter downlineFilter);

}
