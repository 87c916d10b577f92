/*
 * Declares the city-input screen's calls. The interface-level AddToEndSingleStrategy keeps only
 * the latest call of each kind for replay, while showError overrides it so each error is shown
 * once.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.City;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CitiesInputView extends MvpView
{
    void setAvailableCities(List<City> items);

    void setNotFound();

    void showProgress();

    void hideProgress();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String error);
}
