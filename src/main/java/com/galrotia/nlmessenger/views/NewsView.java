/*
 * Declares the news list screen calls: title and creation-button visibility default to
 * AddToEndSingleStrategy, while opening the creation screen is marked one-shot with
 * OneExecutionStateStrategy.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.NewsCategory;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface NewsView extends BaseView {
    void setTitle(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openNewsCreationScreen(NewsCategory newsCategory);

    void showNewsCreationButton();

    void hideNewsCreationButton();
}
