/*
 * Edits the date range of an outbox filter. The two dates are copied out of the incoming filter
 * and changed through date dialogs. On apply they are written back and the filter is returned to
 * the caller. Reset closes with a new default OutboxFilter.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.galrotia.nlmessenger.data.local.OutboxFilter;
import com.galrotia.nlmessenger.views.OutboxFilterView;

import java.util.Date;

@InjectViewState
public class OutboxFilterPresenter extends BasePresenter<OutboxFilterView> {

    private Date mDateFrom;
    private Date mDateTo;

    public OutboxFilterPresenter(OutboxFilter filter) {
        mDateFrom = filter.getDateFrom();
        mDateTo = filter.getDateTo();
        getViewState().setFilter(filter);
    }

    public void userClickEditDateFrom() {
        // This dialog receives null and mDateTo as its second and third arguments, and the To
        // dialog receives mDateFrom and null, so each dialog gets the other end of the range.
        getViewState().openDateDialog(mDateFrom, null, mDateTo, dateFrom -> {
            mDateFrom = dateFrom;
            getViewState().setDateFrom(mDateFrom);
        });
    }

    public void userClickEditDateTo() {
        getViewState().openDateDialog(mDateTo, mDateFrom, null, dateTo -> {
            mDateTo = dateTo;
            getViewState().setDateTo(mDateTo);
        });
    }

    public void userClickApply(OutboxFilter filter) {
        // The filter passed in is changed in place and then handed back, so the caller's object
        // carries the new dates.
        filter.setDateFrom(mDateFrom);
        filter.setDateTo(mDateTo);
        getViewState().closeWithResult(filter);
    }

    public void userClickReset() {
        getViewState().closeWithResult(new OutboxFilter());
    }
}
