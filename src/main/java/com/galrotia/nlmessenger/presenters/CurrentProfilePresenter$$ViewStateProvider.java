/*
 * Supplies the view state for the current-profile presenter: each call to getViewState builds a
 * new CurrentProfileView$$State for that presenter's view.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.CurrentProfileView$$State;

public class CurrentProfilePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CurrentProfileView$$State();
    }
}
