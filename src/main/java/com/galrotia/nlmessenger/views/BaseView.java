/*
 * Declares the messages and navigation every screen's view offers; each is annotated
 * OneExecutionStateStrategy, so an error, information message, permission dialog or login redirect
 * is dropped from the queue once a view has handled it.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface BaseView extends MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showError(String text);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showError(int resId);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showInformationMessage(String text);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showInformationMessage(int resId);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showPermissionPermanentlyDeniedDialog(String text);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openLoginScreen();
}
