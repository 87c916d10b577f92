/*
 * Supplies the view-state object for the profile avatar presenter: each getViewState call returns
 * a new ProfileAvatarView$$State instance.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.ProfileAvatarView$$State;

public class ProfileAvatarPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileAvatarView$$State();
    }
}
