/*
 * Records and forwards calls for the current-profile screen to each attached view, holding them in
 * mViewCommands so a view attaching later is brought up to date. Every method builds a command,
 * registers it before checking for views, delivers it to all of mViews, then calls afterApply.
 * Only setProfile uses AddToEndSingleStrategy, so the latest profile stays queued and is replayed
 * on each attach. Every other command uses OneExecutionStateStrategy and is dropped after one
 * delivery, which keeps navigation, dialogs and messages from repeating.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.Profile;

public class CurrentProfileView$$State extends MvpViewState<CurrentProfileView> implements CurrentProfileView {

    /**
     * With AddToEndSingleStrategy, a second setProfile removes the first command before adding
     * itself, so only the newest profile is replayed. The Profile object itself is kept by
     * reference.
     */
    public void setProfile(Profile profile)
    {
        SetProfileCommand setProfileCommand = new SetProfileCommand(profile);
        mViewCommands.beforeApply(setProfileCommand);

        // With no attached view the command stays queued and afterApply is not called, so the
        // command is delivered when a view attaches.
        if (hasNotView()) {
            return;
        }

        for(CurrentProfileView view : mViews)
        {
            view.setProfile(profile);
        }

        mViewCommands.afterApply(setProfileCommand);
    }


    /**
     * Navigation is one-shot. If it arrives while the screen is detached it is queued, runs once
     * on the next attach and is then removed, so a recreated screen does not open settings a
     * second time.
     */
    public void openProfileSettingsScreen(Profile profile)
    {
        OpenProfileSettingsScreenCommand openProfileSettingsScreenCommand = new OpenProfileSettingsScreenCommand(profile);
        mViewCommands.beforeApply(openProfileSettingsScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(CurrentProfileView view : mViews)
        {
            view.openProfileSettingsScreen(profile);
        }

        mViewCommands.afterApply(openProfileSettingsScreenCommand);
    }


    /**
     * The int and String overloads use separate command classes, ShowErrorCommand and
     * ShowError1Command, because each must carry a differently typed value and call the matching
     * overload in apply.
     */
    public void showError(int errorId)
    {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorId);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(CurrentProfileView view : mViews)
        {
            view.showError(errorId);
        }

        // For these one-shot commands, afterApply is the step that removes the command after it
        // reached the views. If a view call throws, this line is skipped and the command stays
        // queued.
        mViewCommands.afterApply(showErrorCommand);
    }


    public void showError(String error)
    {
        ShowError1Command showError1Command = new ShowError1Command(error);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for(CurrentProfileView view : mViews)
        {
            view.showError(error);
        }

        mViewCommands.afterApply(showError1Command);
    }


    public void showInformationMessage(int messageId)
    {
        ShowInformationMessageCommand showInformationMessageCommand = new ShowInformationMessageCommand(messageId);
        mViewCommands.beforeApply(showInformationMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(CurrentProfileView view : mViews)
        {
            view.showInformationMessage(messageId);
        }

        mViewCommands.afterApply(showInformationMessageCommand);
    }


    public void showInformationMessage(String message)
    {
        ShowInformationMessage1Command showInformationMessage1Command = new ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(showInformationMessage1Command);

        if (hasNotView()) {
            return;
        }

        for(CurrentProfileView view : mViews)
        {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessage1Command);
    }


    public void showPermissionPermanentlyDeniedDialog(String permission)
    {
        ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(CurrentProfileView view : mViews)
        {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }


    /**
     * There is no argument to capture, so the command is a bare marker. On a detached screen, one
     * queued openLoginScreen runs at the next attach and is then discarded.
     */
    public void openLoginScreen()
    {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(CurrentProfileView view : mViews)
        {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(openLoginScreenCommand);
    }


    /**
     * Holds the profile for replay. Its apply calls the same view method the outer setProfile
     * forwards to, so live and replayed delivery behave alike.
     */
    public class SetProfileCommand extends ViewCommand<CurrentProfileView> {

        public final Profile profile;

        SetProfileCommand(Profile profile) {
            super("setProfile", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(CurrentProfileView mvpView)
        {
            mvpView.setProfile(profile);
        }
    }


    public class OpenProfileSettingsScreenCommand extends ViewCommand<CurrentProfileView> {

        public final Profile profile;

        OpenProfileSettingsScreenCommand(Profile profile) {
            super("openProfileSettingsScreen", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(CurrentProfileView mvpView)
        {
            mvpView.openProfileSettingsScreen(profile);
        }
    }


    public class ShowErrorCommand extends ViewCommand<CurrentProfileView> {

        /**
         * This int field matches the showError(int) overload; the String variant lives in
         * ShowError1Command.
         */
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CurrentProfileView mvpView)
        {
            mvpView.showError(error);
        }
    }


    public class ShowError1Command extends ViewCommand<CurrentProfileView> {

        public final String error;

        ShowError1Command(String error) {
            // The tag matches ShowErrorCommand's, but the two remain separate classes with their
            // own field types, and each replays its own overload.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CurrentProfileView mvpView)
        {
            mvpView.showError(error);
        }
    }


    public class ShowInformationMessageCommand extends ViewCommand<CurrentProfileView> {

        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CurrentProfileView mvpView)
        {
            mvpView.showInformationMessage(message);
        }
    }


    public class ShowInformationMessage1Command extends ViewCommand<CurrentProfileView> {

        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CurrentProfileView mvpView)
        {
            mvpView.showInformationMessage(message);
        }
    }


    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<CurrentProfileView> {

        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(CurrentProfileView mvpView)
        {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }


    /**
     * Carries no data; apply only repeats the navigation call.
     */
    public class OpenLoginScreenCommand extends ViewCommand<CurrentProfileView> {

        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrentProfileView mvpView)
        {
            mvpView.openLoginScreen();
        }
    }
}
