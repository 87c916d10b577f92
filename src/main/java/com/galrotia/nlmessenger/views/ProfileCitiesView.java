/*
 * Adds setCities to ProfilePropertyView as a one-shot command, so a city list is delivered once
 * instead of being kept for views that attach later.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.City;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfileCitiesView extends ProfilePropertyView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setCities(List<City> cities);
}
