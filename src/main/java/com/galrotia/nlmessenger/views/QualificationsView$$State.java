package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.local.Qualification;

import java.util.List;

public class QualificationsView$$State extends MvpViewState<QualificationsView> implements QualificationsView {

    @Override
    public void setSelectedQualifications(List<Qualification> selectedQualifications, boolean isAllQualification) {
        SetSelectedQualificationsCommand command = new SetSelectedQualificationsCommand(selectedQualifications, isAllQualification);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (QualificationsView view : mViews) {
            view.setSelectedQualifications(selectedQualifications, isAllQualification);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void openQualificationChooser(List<Qualification> availableQualifications, List<Qualification> selectedQualifications) {
        OpenQualificationChooserCommand command = new OpenQualificationChooserCommand(availableQualifications, selectedQualifications);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (QualificationsView view : mViews) {
            view.openQualificationChooser(availableQualifications, selectedQualifications);
        }
        mViewCommands.afterApply(command);
    }

    public class SetSelectedQualificationsCommand extends ViewCommand<QualificationsView> {
        public final List<Qualification> selectedQualifications;
        public final boolean isAllQualification;

        SetSelectedQualificationsCommand(List<Qualification> selectedQualifications, boolean isAllQualification) {
            super("setSelectedQualifications", AddToEndSingleStrategy.class);
            this.selectedQualifications = selectedQualifications;
            this.isAllQualification = isAllQualification;
        }

        @Override
        public void apply(QualificationsView mvpView) {
            mvpView.setSelectedQualifications(selectedQualifications, isAllQualification);
        }
    }

    public class OpenQualificationChooserCommand extends ViewCommand<QualificationsView> {
        public final List<Qualification> availableQualifications;
        public final List<Qualification> selectedQualifications;

        OpenQualificationChooserCommand(List<Qualification> availableQualifications, List<Qualification> selectedQualifications) {
            super("openQualificationChooser", OneExecutionStateStrategy.class);
            this.availableQualifications = availableQualifications;
            this.selectedQualifications = selectedQualifications;
        }

        @Override
        public void apply(QualificationsView mvpView) {
            mvpView.openQualificationChooser(availableQualifications, selectedQualifications);
        }
    }
}
