/*
 * Supplies ProfileSettingsPresenter with its view state object, creating a new
 * ProfileSettingsView$$State on every getViewState call.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.ProfileSettingsView$$State;

public class ProfileSettingsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileSettingsView$$State();
    }
}
