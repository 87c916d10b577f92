/*
 * Gives the MVP library a new CategoryNewsfeedView$$State on each call, which records view
 * commands for the category feed presenter.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.CategoryNewsfeedView$$State;

public class CategoryNewsfeedPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CategoryNewsfeedView$$State();
    }
}
