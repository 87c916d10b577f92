/*
 * Supplies the view-state object for the outbox presenter: each getViewState call returns a new
 * OutboxView$$State instance.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.OutboxView$$State;

public class OutboxPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OutboxView$$State();
    }
}
