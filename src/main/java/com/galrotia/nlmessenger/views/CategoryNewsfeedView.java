/*
 * Defines the category newsfeed view: the base newsfeed contract plus a background colour setter,
 * queued with AddToEndSingleStrategy.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CategoryNewsfeedView extends BaseNewsfeedView {
    void setBackgroundColor(int colorResId);
}
