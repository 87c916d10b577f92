/*
 * Supplies the view state for the downline presenter: each call to getViewState builds a new
 * DownlineView$$State for its view.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.DownlineView$$State;

public class DownlinePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DownlineView$$State();
    }
}
