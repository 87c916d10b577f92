/*
 * Supplies the view state for the news creation presenter: each call to getViewState builds a new
 * NewsCreationView$$State for its view.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.NewsCreationView$$State;

public class NewsCreationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsCreationView$$State();
    }
}
