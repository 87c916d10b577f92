/*
 * Supplies the view-state object for the outbox filter presenter: each getViewState call returns a
 * new OutboxFilterView$$State instance.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.OutboxFilterView$$State;

public class OutboxFilterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OutboxFilterView$$State();
    }
}
