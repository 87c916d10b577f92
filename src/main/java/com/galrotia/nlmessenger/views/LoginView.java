/*
 * Screen contract for login: the type-level annotation keeps button and progress calls for replay,
 * and the methods marked otherwise are delivered once.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface LoginView extends BaseView{

    void showLoginButton();

    void hideLoginButton();

    void showProgress();

    void hideProgress();

    /**
     * Marked one-shot so an error or the move to the home screen is not repeated when a view
     * reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showUserIdError(int error);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showPasswordError(int error);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openHomeScreen();
}
