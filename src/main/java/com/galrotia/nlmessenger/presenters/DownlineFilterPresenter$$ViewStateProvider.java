/*
 * Supplies the view state for the downline filter presenter: each call to getViewState builds a
 * new DownlineFilterView$$State for that presenter's view.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.DownlineFilterView$$State;

public class DownlineFilterPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DownlineFilterView$$State();
    }
}
