/*
 * Supplies ProfilePresenter with its view state object, returning a new ProfileView$$State
 * instance on every getViewState call.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.ProfileView$$State;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileView$$State();
    }
}
