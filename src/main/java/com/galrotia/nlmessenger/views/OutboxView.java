/*
 * Outbox screen view: inherits the newsfeed view methods, keeps its commands for replay by
 * default, and opens the filter screen as a one-shot command.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.local.OutboxFilter;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface OutboxView extends BaseNewsfeedView {
    @StateStrategyType(OneExecutionStateStrategy.class) void openFilterScreen(OutboxFilter filter);
}
