/*
 * Implements ProfileAboutView by turning each view call into a ViewCommand. The command is queued
 * in mViewCommands and forwarded to all views in mViews, or left in the queue when none is
 * attached so Moxy can replay it through apply. Most commands here use AddToEndSingleStrategy and
 * stay queued after running: the done button, confirmation dialog, progress, close and
 * closeWithResult commands. setAbout, the error and information messages, the permission dialog
 * and openLoginScreen are one-shot. Paired show and hide calls are separate command classes, so
 * their order in the queue decides what a reattached view ends up showing.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.Profile;

/**
 * Each public method here runs the same five steps; only the command class and its strategy
 * differ, so changing how a call is kept means editing the matching command constructor.
 */
public class ProfileAboutView$$State extends MvpViewState<com.galrotia.nlmessenger.views.ProfileAboutView> implements com.galrotia.nlmessenger.views.ProfileAboutView {
    public class SetAboutCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        public final String about;
        SetAboutCommand(String about) {
            // setAbout is one-shot, so the text reaches either the live views or the next view to
            // attach, and is not pushed again on later reattaches.
            super("setAbout", OneExecutionStateStrategy.class);
            this.about = about;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.setAbout(about);
        }
    }

    @Override
    public void setAbout(String about) {
        SetAboutCommand setAboutCommand = new SetAboutCommand(about);
        // The command is queued first so that a call made while detached survives until a view
        // attaches.
        mViewCommands.beforeApply(setAboutCommand);
        if (hasNotView()) {
            // This early return skips afterApply, which is what keeps the one-shot command
            // pending.
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.setAbout(about);
        }
        // Removes the delivered setAbout command so it will not be replayed.
        mViewCommands.afterApply(setAboutCommand);
    }

    /**
     * A command with no state. Under AddToEndSingleStrategy a second showDoneButton replaces the
     * queued one instead of adding a duplicate.
     */
    public class ShowDoneButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        ShowDoneButtonCommand() {
            super("showDoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.showDoneButton();
        }
    }

    @Override
    public void showDoneButton() {
        ShowDoneButtonCommand showDoneButtonCommand = new ShowDoneButtonCommand();
        mViewCommands.beforeApply(showDoneButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.showDoneButton();
        }
        mViewCommands.afterApply(showDoneButtonCommand);
    }

    /**
     * Kept as its own command beside ShowDoneButtonCommand, so both can sit in the queue, and
     * replay runs them in queue order. For example, showDoneButton, hideDoneButton, showDoneButton
     * leaves [hide, show], and a reattached view ends with the button shown.
     */
    public class HideDoneButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        HideDoneButtonCommand() {
            super("hideDoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.hideDoneButton();
        }
    }

    @Override
    public void hideDoneButton() {
        HideDoneButtonCommand hideDoneButtonCommand = new HideDoneButtonCommand();
        mViewCommands.beforeApply(hideDoneButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.hideDoneButton();
        }
        // afterApply leaves this command queued, so later attaches replay it until a newer
        // hideDoneButton replaces it.
        mViewCommands.afterApply(hideDoneButtonCommand);
    }

    /**
     * Queued like the done-button pair: whichever of show or hide confirmation was called last is
     * replayed last. A dialog that has not been hidden is therefore shown again when a view
     * reattaches.
     */
    public class ShowConfirmationDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        ShowConfirmationDialogCommand() {
            super("showConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.showConfirmationDialog();
        }
    }

    @Override
    public void showConfirmationDialog() {
        ShowConfirmationDialogCommand showConfirmationDialogCommand = new ShowConfirmationDialogCommand();
        mViewCommands.beforeApply(showConfirmationDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.showConfirmationDialog();
        }
        mViewCommands.afterApply(showConfirmationDialogCommand);
    }

    public class HideConfirmationDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        HideConfirmationDialogCommand() {
            super("hideConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.hideConfirmationDialog();
        }
    }

    @Override
    public void hideConfirmationDialog() {
        HideConfirmationDialogCommand hideConfirmationDialogCommand = new HideConfirmationDialogCommand();
        mViewCommands.beforeApply(hideConfirmationDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.hideConfirmationDialog();
        }
        mViewCommands.afterApply(hideConfirmationDialogCommand);
    }

    /**
     * For example, showProgress then hideProgress gives [show, hide], and a view attaching
     * afterwards runs both and ends with progress hidden. A second showProgress removes the old
     * entry, giving [hide, show].
     */
    public class ShowProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.showProgress();
        }
        mViewCommands.afterApply(showProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.hideProgress();
        }
        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * close stays queued after it runs, so a view that attaches after close was called also
     * receives close on attach.
     */
    public class CloseCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        CloseCommand() {
            super("close", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // With this strategy, beforeApply only replaces an earlier close in the queue and leaves
        // the other queued commands in place.
        mViewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.close();
        }
        mViewCommands.afterApply(closeCommand);
    }

    /**
     * Holds the Profile to hand back. Like close, it stays queued after delivery and is replayed
     * with the same Profile to views attached later.
     */
    public class CloseWithResultCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        public final Profile profile;
        CloseWithResultCommand(Profile profile) {
            super("closeWithResult", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.closeWithResult(profile);
        }
    }

    @Override
    public void closeWithResult(Profile profile) {
        CloseWithResultCommand closeWithResultCommand = new CloseWithResultCommand(profile);
        mViewCommands.beforeApply(closeWithResultCommand);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.closeWithResult(profile);
        }
        mViewCommands.afterApply(closeWithResultCommand);
    }

    /**
     * The int form of showError. It is one-shot, so a view attached after delivery does not show
     * the error again.
     */
    public class ShowErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        public final int error;
        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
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
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.showError(error);
        }
        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The String overload of showError, split into its own class because both overloads share the
     * tag showError but need different argument types.
     */
    public class ShowError1Command extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        public final String error;
        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(String error) {
        ShowError1Command showError1Command = new ShowError1Command(error);
        // Queued even when no view is attached, so an error raised then is shown by the next view
        // to attach.
        mViewCommands.beforeApply(showError1Command);
        if (hasNotView()) {
            return;
        }
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.showError(error);
        }
        mViewCommands.afterApply(showError1Command);
    }

    /**
     * The int form of showInformationMessage, handled in the queue exactly like ShowErrorCommand.
     */
    public class ShowInformationMessageCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        public final int message;
        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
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
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.showInformationMessage(message);
        }
        mViewCommands.afterApply(showInformationMessageCommand);
    }

    /**
     * The String form, sharing its tag and its one-shot strategy with the int form above.
     */
    public class ShowInformationMessage1Command extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        public final String message;
        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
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
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.showInformationMessage(message);
        }
        mViewCommands.afterApply(showInformationMessage1Command);
    }

    /**
     * Stores the permission name as given and delivers it once, either to the live views or to the
     * next one to attach.
     */
    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        public final String permission;
        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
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
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    /**
     * Takes no arguments and is one-shot, so a login-screen request is not repeated when a view
     * reattaches.
     */
    public class OpenLoginScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileAboutView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileAboutView mvpView) {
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
        // Each attached view receives openLoginScreen in this loop before afterApply drops the
        // command.
        for (com.galrotia.nlmessenger.views.ProfileAboutView mvpView : mViews) {
            mvpView.openLoginScreen();
        }
        mViewCommands.afterApply(openLoginScreenCommand);
    }
}
