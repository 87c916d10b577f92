/*
 * Supplies the view-state object for the profile "about" presenter: each getViewState call returns
 * a new ProfileAboutView$$State instance.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.ProfileAboutView$$State;

public class ProfileAboutPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileAboutView$$State();
    }
}
