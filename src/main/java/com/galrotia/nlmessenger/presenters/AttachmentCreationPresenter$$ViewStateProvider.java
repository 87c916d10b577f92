/*
 * Gives the MVP library a new AttachmentCreationView$$State instance each time
 * AttachmentCreationPresenter's view state is requested.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.AttachmentCreationView$$State;

public class AttachmentCreationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AttachmentCreationView$$State();
    }
}
