package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.local.OutboxFilter;

import java.util.Date;

import rx.functions.Action1;

/**
 * Methods without their own annotation, setDateFrom and setDateTo, keep only their latest call and
 * replay it to a re-attached view.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface OutboxFilterView extends BaseView {

    /**
     * Delivered once and not replayed after the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setFilter(OutboxFilter outboxFilter);

    void setDateFrom(Date date);

    void setDateTo(Date date);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openDateDialog(Date currentDate, Date minDate, Date maxDate, Action1<Date> onDateSelected);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void closeWithResult(OutboxFilter outboxFilter);
}
