/*
 * Sits between a presenter and its ProfileSettingsView views, recording each call as a nested
 * ViewCommand in the inherited mViewCommands queue and forwarding it to every view in mViews.
 * Every method follows the same steps: build the command, call beforeApply, return early when no
 * view is attached, call the view method on each view, then call afterApply. setProfile and the
 * upline-progress pair use AddToEndSingleStrategy, so later views get them on replay. Navigation,
 * closeWithResult and the messages use OneExecutionStateStrategy and are delivered once.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.Profile;

public class ProfileSettingsView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<com.galrotia.nlmessenger.views.ProfileSettingsView> implements com.galrotia.nlmessenger.views.ProfileSettingsView {
    
    /**
     * The profile is kept for replay: the command stays queued after delivery, so a view that
     * attaches later gets the latest profile without the presenter sending it again.
     */
    @Override
    public void setProfile(Profile profile) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.SetProfileCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.SetProfileCommand(profile);
        mViewCommands.beforeApply(command);

        // With no views attached, the method stops before afterApply; beforeApply has already put
        // the command in the queue, so replay still delivers it.
        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.setProfile(profile);
        }

        mViewCommands.afterApply(command);
    }

    public class SetProfileCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        /**
         * References the caller's Profile rather than a copy, so a replay delivers that object as
         * it is at replay time.
         */
        public final Profile profile;

        SetProfileCommand(Profile profile) {
            // AddToEndSingleStrategy removes any earlier SetProfileCommand first, so after
            // setProfile(a) then setProfile(b) the queue holds only the command for b.
            super("setProfile", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.setProfile(profile);
        }
    }

    /**
     * Opens the avatar screen once; the command is queued before the view check, so a call made
     * with no view attached still runs on the next attach.
     */
    @Override
    public void openAvatarScreen(Profile profile) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenAvatarScreenCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenAvatarScreenCommand(profile);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.openAvatarScreen(profile);
        }

        // For this one-shot command, afterApply drops it from the queue, so a view reattaching
        // later does not reopen the avatar screen.
        mViewCommands.afterApply(command);
    }

    public class OpenAvatarScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final Profile profile;

        OpenAvatarScreenCommand(Profile profile) {
            super("openAvatarScreen", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.openAvatarScreen(profile);
        }
    }

    /**
     * Same one-shot pattern as openAvatarScreen, passing the Profile argument through to the view.
     */
    @Override
    public void openCitiesScreen(Profile profile) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenCitiesScreenCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenCitiesScreenCommand(profile);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.openCitiesScreen(profile);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenCitiesScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final Profile profile;

        OpenCitiesScreenCommand(Profile profile) {
            super("openCitiesScreen", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.openCitiesScreen(profile);
        }
    }

    /**
     * One-shot like the other navigation calls; the Profile is held in the command only until it
     * is delivered or replayed.
     */
    @Override
    public void openAboutScreen(Profile profile) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenAboutScreenCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenAboutScreenCommand(profile);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.openAboutScreen(profile);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenAboutScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final Profile profile;

        OpenAboutScreenCommand(Profile profile) {
            super("openAboutScreen", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.openAboutScreen(profile);
        }
    }

    /**
     * Takes no argument, so the command carries nothing but its tag and strategy.
     */
    @Override
    public void openAgreementScreen() {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenAgreementScreenCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenAgreementScreenCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.openAgreementScreen();
        }

        mViewCommands.afterApply(command);
    }

    public class OpenAgreementScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        OpenAgreementScreenCommand() {
            super("openAgreementScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.openAgreementScreen();
        }
    }

    /**
     * Here closeWithResult is one-shot, which matches its method annotation on
     * ProfileSettingsView; once delivered it is removed, so a view attaching afterwards is not
     * closed again by replay.
     */
    @Override
    public void closeWithResult(Profile profile) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.CloseWithResultCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.CloseWithResultCommand(profile);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.closeWithResult(profile);
        }

        mViewCommands.afterApply(command);
    }

    public class CloseWithResultCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final Profile profile;

        CloseWithResultCommand(Profile profile) {
            super("closeWithResult", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.closeWithResult(profile);
        }
    }

    /**
     * Show and hide are separate command classes, so both can be queued and the later call sits
     * last: showUplineProgress then hideUplineProgress leaves show then hide in the queue, and a
     * new view ends with the progress hidden.
     */
    @Override
    public void showUplineProgress() {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowUplineProgressCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowUplineProgressCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.showUplineProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowUplineProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        ShowUplineProgressCommand() {
            super("showUplineProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.showUplineProgress();
        }
    }

    /**
     * A hide with nothing shown still queues a HideUplineProgressCommand, and it is replayed to
     * views that attach later.
     */
    @Override
    public void hideUplineProgress() {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.HideUplineProgressCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.HideUplineProgressCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.hideUplineProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideUplineProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        HideUplineProgressCommand() {
            super("hideUplineProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.hideUplineProgress();
        }
    }

    /**
     * The numeric error reaches the attached views once, or the first view to attach if none are
     * attached now.
     */
    @Override
    public void showError(int error) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowErrorCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.showError(error);
        }
    }

    /**
     * The String overload needs a separate command class, ShowError1Command, because the int
     * version already uses ShowErrorCommand.
     */
    @Override
    public void showError(String error) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowError1Command command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowError1Command(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError1Command extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final String error;

        ShowError1Command(String error) {
            // The tag "showError" matches the int version's tag, but queue handling here goes by
            // command class and instance, so the two do not displace each other.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.showError(error);
        }
    }

    /**
     * Queued once per call: several calls made with no view attached are all replayed, in call
     * order, on the next attach.
     */
    @Override
    public void showInformationMessage(int message) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowInformationMessageCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowInformationMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInformationMessageCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.showInformationMessage(message);
        }
    }

    /**
     * String form of the same one-shot message, carried by ShowInformationMessage1Command.
     */
    @Override
    public void showInformationMessage(String message) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowInformationMessage1Command command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInformationMessage1Command extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.showInformationMessage(message);
        }
    }

    /**
     * The permission string is stored so the dialog can still appear on a view that attaches after
     * the call.
     */
    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowPermissionPermanentlyDeniedDialogCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * One-shot: after delivery or a single replay the command leaves the queue, so reattaching
     * views are not sent to the login screen again.
     */
    @Override
    public void openLoginScreen() {
        com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenLoginScreenCommand command = new com.galrotia.nlmessenger.views.ProfileSettingsView$$State.OpenLoginScreenCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for(com.galrotia.nlmessenger.views.ProfileSettingsView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(command);
    }

    public class OpenLoginScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.ProfileSettingsView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.ProfileSettingsView view) {
            view.openLoginScreen();
        }
    }
}
