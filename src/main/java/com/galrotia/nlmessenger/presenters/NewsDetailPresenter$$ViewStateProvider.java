/*
 * Supplies the view-state object for the news detail presenter: each call to getViewState builds
 * and returns a new NewsDetailView$$State instance.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.NewsDetailView$$State;

public class NewsDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsDetailView$$State();
    }
}
