/*
 * Declares the filter screen's own calls on top of BaseView. All three override the interface
 * default with OneExecutionStateStrategy, so none of them, setFilter included, is replayed once it
 * has been delivered.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.local.DownlineFilter;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface DownlineFilterView extends BaseView
{
    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeWithResult(DownlineFilter filter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setFilter(DownlineFilter filter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showUserError(int errorId);
}
