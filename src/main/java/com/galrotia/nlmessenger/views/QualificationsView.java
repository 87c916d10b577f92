/*
 * Moxy view contract for picking qualifications: a presenter pushes the current selection and asks
 * the view to open a chooser with the available and already chosen lists.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.local.Qualification;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface QualificationsView extends MvpView {

    /**
     * Falls under the type's strategy, so only the latest selection is kept and replayed when a
     * view reattaches.
     */
    void setSelectedQualifications(List<Qualification> selectedQualifications, boolean isAllQualification);

    /**
     * Runs once and is never replayed, so recreating the view does not reopen the chooser.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openQualificationChooser(List<Qualification> availableQualifications, List<Qualification> selectedQualifications);
}
