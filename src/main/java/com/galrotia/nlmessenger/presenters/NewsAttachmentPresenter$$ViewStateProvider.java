/*
 * Supplies the view state for the news attachment presenter: each call to getViewState builds a
 * new NewsAttachmentView$$State for its view.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.NewsAttachmentView$$State;

public class NewsAttachmentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsAttachmentView$$State();
    }
}
