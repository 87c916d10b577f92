/*
 * Implements OutboxFilterView as a buffer between a presenter and any number of attached views.
 * Each view call is wrapped in a ViewCommand, recorded in the inherited mViewCommands queue, and
 * then forwarded to every view in mViews. When no view is attached the command stays in the queue,
 * so Moxy can replay it through the command's apply method once a view attaches. Every method
 * follows the same order: build the command, call beforeApply, return early when there is no view,
 * loop over the views, call afterApply. The strategy given to each command constructor decides how
 * long it stays queued: setDateFrom and setDateTo use AddToEndSingleStrategy, and all the others
 * use OneExecutionStateStrategy.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.local.OutboxFilter;

import java.util.Date;

import rx.functions.Action1;

/**
 * The type argument ties the inherited mViews collection and every apply call to OutboxFilterView,
 * so one instance can drive several attached views of that type at the same time.
 */
public class OutboxFilterView$$State extends MvpViewState<com.galrotia.nlmessenger.views.OutboxFilterView> implements com.galrotia.nlmessenger.views.OutboxFilterView {
    /**
     * Captures the single setFilter argument so the call can be replayed later; the filter
     * reference is stored exactly as it was passed in.
     */
    public class SetFilterCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final OutboxFilter filter;
        SetFilterCommand(OutboxFilter filter) {
            // OneExecutionStateStrategy keeps the command only until it has run once. After a live
            // delivery, afterApply drops it; with no view attached it stays queued, and the next
            // view to attach receives it a single time.
            super("setFilter", OneExecutionStateStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            // Runs when the queue is replayed to a newly attached view and repeats the same
            // interface call that the live path in setFilter makes.
            mvpView.setFilter(filter);
        }
    }

    @Override
    public void setFilter(OutboxFilter filter) {
        SetFilterCommand setFilterCommand = new SetFilterCommand(filter);
        // Recording comes before the view check so that a call made while no view is attached is
        // not lost; the strategy also prunes the queue at this point.
        mViewCommands.beforeApply(setFilterCommand);
        if (hasNotView()) {
            // Returning here skips afterApply, which leaves the command in the queue for replay on
            // the next attach.
            return;
        }
        // Every attached view receives the same filter instance.
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.setFilter(filter);
        }
        // For this one-shot command, afterApply removes it from the queue, so a view attached
        // later does not get the filter again.
        mViewCommands.afterApply(setFilterCommand);
    }

    /**
     * Holds one lower date bound for replay; a null date is passed through to the view unchanged,
     * since nothing here checks it.
     */
    public class SetDateFromCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final Date date;
        SetDateFromCommand(Date date) {
            // Under AddToEndSingleStrategy a later setDateFrom call replaces the earlier one in
            // the queue, so a view attached afterwards sees only the latest date.
            super("setDateFrom", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.setDateFrom(date);
        }
    }

    @Override
    public void setDateFrom(Date date) {
        SetDateFromCommand setDateFromCommand = new SetDateFromCommand(date);
        // Uses the same record-then-forward order as setFilter, but afterApply leaves this command
        // queued because AddToEndSingleStrategy keeps the latest one for views that attach later.
        mViewCommands.beforeApply(setDateFromCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.setDateFrom(date);
        }
        mViewCommands.afterApply(setDateFromCommand);
    }

    public class SetDateToCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final Date date;
        SetDateToCommand(Date date) {
            // Its tag differs from setDateFrom, so both bounds are kept side by side. For example,
            // setDateFrom(a), setDateTo(b), setDateFrom(c) leaves [setDateTo(b), setDateFrom(c)]
            // for replay.
            super("setDateTo", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.setDateTo(date);
        }
    }

    @Override
    public void setDateTo(Date date) {
        SetDateToCommand setDateToCommand = new SetDateToCommand(date);
        mViewCommands.beforeApply(setDateToCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.setDateTo(date);
        }
        // This call does not drop the command, so the bound delivered here is also the one a later
        // view receives on attach, until a newer setDateTo replaces it.
        mViewCommands.afterApply(setDateToCommand);
    }

    /**
     * Bundles the dialog's starting date, its allowed range and the selection callback, so all
     * four reach a view that attaches later together.
     */
    public class OpenDateDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final Date currentDate;
        public final Date minDate;
        public final Date maxDate;
        /**
         * The queued command holds this callback until it runs, so anything the callback
         * references stays reachable while no view is attached.
         */
        public final Action1<Date> onSelected;
        OpenDateDialogCommand(Date currentDate, Date minDate, Date maxDate, Action1<Date> onSelected) {
            // Because the command is one-shot, a dialog requested while no view exists is opened
            // once on the next attach and not reopened on attaches after that.
            super("openDateDialog", OneExecutionStateStrategy.class);
            this.currentDate = currentDate;
            this.minDate = minDate;
            this.maxDate = maxDate;
            this.onSelected = onSelected;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.openDateDialog(currentDate, minDate, maxDate, onSelected);
        }
    }

    @Override
    public void openDateDialog(Date currentDate, Date minDate, Date maxDate, Action1<Date> onSelected) {
        OpenDateDialogCommand openDateDialogCommand = new OpenDateDialogCommand(currentDate, minDate, maxDate, onSelected);
        mViewCommands.beforeApply(openDateDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            // If several views are attached, each one opens its own dialog with the same callback,
            // so onSelected can be reached from more than one view.
            mvpView.openDateDialog(currentDate, minDate, maxDate, onSelected);
        }
        mViewCommands.afterApply(openDateDialogCommand);
    }

    public class CloseWithResultCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final OutboxFilter filter;
        CloseWithResultCommand(OutboxFilter filter) {
            // One-shot like setFilter, so a result sent while detached reaches the next attached
            // view once, not on every reattach.
            super("closeWithResult", OneExecutionStateStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.closeWithResult(filter);
        }
    }

    @Override
    public void closeWithResult(OutboxFilter filter) {
        CloseWithResultCommand closeWithResultCommand = new CloseWithResultCommand(filter);
        mViewCommands.beforeApply(closeWithResultCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.closeWithResult(filter);
        }
        mViewCommands.afterApply(closeWithResultCommand);
    }

    public class ShowErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final int error;
        ShowErrorCommand(int error) {
            // Shares the tag showError with ShowError1Command; the two differ only in taking an
            // int or a String argument.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(int error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.showError(error);
        }
        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowError1Command extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final String error;
        ShowError1Command(String error) {
            // A separate class is needed because showError is overloaded; the queue holds it as
            // its own command type even though its tag matches ShowErrorCommand.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(String error) {
        ShowError1Command showError1Command = new ShowError1Command(error);
        mViewCommands.beforeApply(showError1Command);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.showError(error);
        }
        mViewCommands.afterApply(showError1Command);
    }

    /**
     * The int overload of showInformationMessage; its String twin below uses the same tag and
     * strategy, so both behave the same way in the queue.
     */
    public class ShowInformationMessageCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final int message;
        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    @Override
    public void showInformationMessage(int message) {
        ShowInformationMessageCommand showInformationMessageCommand = new ShowInformationMessageCommand(message);
        mViewCommands.beforeApply(showInformationMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.showInformationMessage(message);
        }
        mViewCommands.afterApply(showInformationMessageCommand);
    }

    public class ShowInformationMessage1Command extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final String message;
        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    @Override
    public void showInformationMessage(String message) {
        ShowInformationMessage1Command showInformationMessage1Command = new ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(showInformationMessage1Command);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.showInformationMessage(message);
        }
        mViewCommands.afterApply(showInformationMessage1Command);
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        public final String permission;
        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            // The permission string is stored as given and handed straight to the view when the
            // command runs.
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    public class OpenLoginScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxFilterView> {
        OpenLoginScreenCommand() {
            // Takes no arguments, so the command object alone is queued. One-shot removal means a
            // view that reattaches after delivery does not open the login screen again.
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxFilterView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    @Override
    public void openLoginScreen() {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.OutboxFilterView mvpView : mViews) {
            mvpView.openLoginScreen();
        }
        mViewCommands.afterApply(openLoginScreenCommand);
    }
}
