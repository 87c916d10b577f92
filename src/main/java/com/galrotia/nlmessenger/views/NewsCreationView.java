/*
 * Declares the calls a news-creation presenter makes on its screen, and through StateStrategyType
 * tells the generated state class how each call is queued. The type-level AddToEndSingleStrategy
 * covers every method without its own annotation, so the last call of each kind is restored when a
 * view attaches. The methods marked OneExecutionStateStrategy are delivered once and then dropped.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsItem;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface NewsCreationView extends BaseView {

    void setTitle(int title);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setEditedNewsItem(DetailedNewsItem newsItem);

    void setForwardedNewsItem(NewsItem newsItem);

    void setForwardedNewsBackgroundColor(int color);

    void showShortTextField();

    void hideShortTextField();

    void showRestrictions();

    void hideRestrictions();

    void showManagerFields();

    void hideManagerFields();

    void showSendButton();

    void hideSendButton();

    void showProgress();

    void hideProgress();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTitleError(int errorResId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPersonalVolumeError(int errorResId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGroupVolumeError(int errorResId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeWithResult();
}
