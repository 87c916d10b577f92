/*
 * Supplies the view-state object for the profile cities presenter: each getViewState call returns
 * a new ProfileCitiesView$$State instance.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.ProfileCitiesView$$State;

public class ProfileCitiesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileCitiesView$$State();
    }
}
