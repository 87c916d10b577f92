/*
 * Records each ProfileCitiesView call as a command so that attached views get it at once and views
 * that attach later can be brought up to date. Each public method wraps its arguments in a nested
 * ViewCommand and passes it to the inherited mViewCommands queue through beforeApply. It then
 * calls the same method on every view in the inherited mViews set and finishes with afterApply.
 * Each command's constructor fixes its strategy. setCities, the error, information, permission and
 * login commands use OneExecutionStateStrategy. The button, dialog, progress and close commands
 * use AddToEndSingleStrategy.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.data.remote.Profile;

import java.util.List;

/**
 * Works only through two members inherited from MvpViewState: mViewCommands, the queue of commands
 * kept for replay, and mViews, the views attached right now; the nested apply methods are what the
 * library calls when it replays that queue to a view.
 */
public class ProfileCitiesView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<com.galrotia.nlmessenger.views.ProfileCitiesView> implements com.galrotia.nlmessenger.views.ProfileCitiesView {
    
    /**
     * The list is recorded as a SetCitiesCommand before any check for views, so a call made while
     * no view is attached is not lost: the command waits in the queue and is applied once when a
     * view attaches.
     */
    @Override
    public void setCities(List<City> cities) {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.SetCitiesCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.SetCitiesCommand(cities);
        // This step must stay ahead of the hasNotView check; moving it below the early return
        // would drop every call made while the screen has no view.
        mViewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here skips afterApply, and that
        // is what leaves a one-shot command in the queue for the next view to attach.
        if (hasNotView()) {
            return;
        }
        // Direct delivery to each attached view; with two attached views, both receive the same
        // list reference.
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.setCities(cities);
        }

        // Under OneExecutionStateStrategy this removes the command from the queue again, so a view
        // attaching afterwards does not get the same list a second time.
        mViewCommands.afterApply(command);
    }

    public class SetCitiesCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        /**
         * Holds the caller's list reference, not a copy, so changes made to that list after the
         * call are what a deferred replay delivers.
         */
        public final List<City> cities;

        SetCitiesCommand(List<City> cities) {
            // OneExecutionStateStrategy matches the method-level annotation on ProfileCitiesView
            // and overrides the AddToEndSingleStrategy set for the whole interface.
            super("setCities", OneExecutionStateStrategy.class);
            this.cities = cities;
        }

        /**
         * Used when the queue is replayed to a newly attached view, which is how a setCities call
         * made with no view attached reaches the screen.
         */
        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.setCities(cities);
        }
    }

    /**
     * Unlike setCities, this command stays in the queue after delivery, so a view that attaches
     * later also shows the button.
     */
    @Override
    public void showDoneButton() {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowDoneButtonCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowDoneButtonCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.showDoneButton();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowDoneButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        ShowDoneButtonCommand() {
            // AddToEndSingleStrategy drops any earlier ShowDoneButtonCommand before appending this
            // one, so repeated calls leave at most one in the queue.
            super("showDoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.showDoneButton();
        }
    }

    /**
     * Show and hide are separate command classes, so neither replaces the other and their order in
     * the queue sets the replayed state: showDoneButton, hideDoneButton, showDoneButton leaves the
     * queue as hide then show, and a new view ends with the button shown.
     */
    @Override
    public void hideDoneButton() {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.HideDoneButtonCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.HideDoneButtonCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.hideDoneButton();
        }

        mViewCommands.afterApply(command);
    }

    public class HideDoneButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        HideDoneButtonCommand() {
            super("hideDoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.hideDoneButton();
        }
    }

    /**
     * Follows the same rule as the done button: whichever of show or hide was called last sits
     * last in the queue, so a view attaching while the dialog should be open shows it again on
     * replay.
     */
    @Override
    public void showConfirmationDialog() {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowConfirmationDialogCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowConfirmationDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.showConfirmationDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowConfirmationDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        ShowConfirmationDialogCommand() {
            super("showConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.showConfirmationDialog();
        }
    }

    @Override
    public void hideConfirmationDialog() {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.HideConfirmationDialogCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.HideConfirmationDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.hideConfirmationDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class HideConfirmationDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        HideConfirmationDialogCommand() {
            super("hideConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.hideConfirmationDialog();
        }
    }

    /**
     * With no view attached, the call only updates the queue; the progress indicator appears when
     * a view attaches and the queue is replayed.
     */
    @Override
    public void showProgress() {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowProgressCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.showProgress();
        }
    }

    /**
     * A hide after a show leaves the queue as showProgress then hideProgress, so replay calls
     * showProgress and then hideProgress on the new view, ending hidden.
     */
    @Override
    public void hideProgress() {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.HideProgressCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.hideProgress();
        }
    }

    /**
     * close is kept in the queue after delivery, so any view that attaches to this state
     * afterwards is also sent close on replay.
     */
    @Override
    public void close() {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.CloseCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.CloseCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    public class CloseCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        CloseCommand() {
            super("close", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.close();
        }
    }

    /**
     * The Profile reference is kept in the command for replay.
     */
    @Override
    public void closeWithResult(Profile profile) {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.CloseWithResultCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.CloseWithResultCommand(profile);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.closeWithResult(profile);
        }

        mViewCommands.afterApply(command);
    }

    public class CloseWithResultCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        public final Profile profile;

        CloseWithResultCommand(Profile profile) {
            // AddToEndSingleStrategy here comes from the interface-wide default on
            // ProfilePropertyView; a later call replaces the earlier command, so after
            // closeWithResult(a) then closeWithResult(b) only b is replayed.
            super("closeWithResult", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.closeWithResult(profile);
        }
    }

    /**
     * The error code is delivered once: the command leaves the queue after it reaches the attached
     * views, or after its first replay if none were attached.
     */
    @Override
    public void showError(int error) {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowErrorCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.showError(error);
        }
    }

    /**
     * The String overload gets its own command class, ShowError1Command, because the int version
     * already uses ShowErrorCommand.
     */
    @Override
    public void showError(String error) {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowError1Command command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowError1Command(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError1Command extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        public final String error;

        ShowError1Command(String error) {
            // Shares the tag "showError" with ShowErrorCommand, but the strategies in this class
            // work on command classes and instances, so the two overloads never remove each other
            // from the queue.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.showError(error);
        }
    }

    /**
     * Each call is queued separately: two calls made with no view attached are both replayed, in
     * call order, when a view attaches, and each then leaves the queue.
     */
    @Override
    public void showInformationMessage(int message) {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowInformationMessageCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowInformationMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInformationMessageCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.showInformationMessage(message);
        }
    }

    /**
     * String form of the same one-shot message, carried by ShowInformationMessage1Command.
     */
    @Override
    public void showInformationMessage(String message) {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowInformationMessage1Command command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInformationMessage1Command extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.showInformationMessage(message);
        }
    }

    /**
     * The permission string is stored in the command so the dialog can still be raised on a view
     * that attaches after the call.
     */
    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowPermissionPermanentlyDeniedDialogCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * One-shot navigation: after the attached views receive it, or after one replay, it leaves the
     * queue, so the login screen is not reopened when a view reattaches.
     */
    @Override
    public void openLoginScreen() {
        com.galrotia.nlmessenger.views.ProfileCitiesView$$State.OpenLoginScreenCommand command = new com.galrotia.nlmessenger.views.ProfileCitiesView$$State.OpenLoginScreenCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileCitiesView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(command);
    }

    public class OpenLoginScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileCitiesView> {
        OpenLoginScreenCommand() {
            // OneExecutionStateStrategy here overrides the AddToEndSingleStrategy default that the
            // view interfaces declare.
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileCitiesView view) {
            view.openLoginScreen();
        }
    }
}
