/*
 * Gives the MVP library a new CitiesInputView$$State on each call to record view commands for the
 * cities input presenter.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.galrotia.nlmessenger.views.CitiesInputView$$State;

public class CitiesInputPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CitiesInputView$$State();
	}
}
