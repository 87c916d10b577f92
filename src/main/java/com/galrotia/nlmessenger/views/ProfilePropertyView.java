/*
 * Declares the shared commands of a profile property screen; under the interface-wide
 * AddToEndSingleStrategy, each call stays queued and replaces only earlier calls of the same
 * method.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.Profile;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfilePropertyView extends BaseView {
    void showDoneButton();

    void hideDoneButton();

    void showConfirmationDialog();

    void hideConfirmationDialog();

    void showProgress();

    void hideProgress();

    void close();

    void closeWithResult(Profile profile);
}
