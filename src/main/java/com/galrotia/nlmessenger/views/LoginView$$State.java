/*
 * Sits between a presenter and its LoginView screens: each call is wrapped in a ViewCommand,
 * recorded in mViewCommands, forwarded to every attached view, then handed back to the queue.
 * Because beforeApply runs before the hasNotView check, a call made while no screen is attached is
 * still queued, and the next view to attach gets it by replay. The tag and strategy set in each
 * command's constructor decide what stays queued. AddToEndSingleStrategy keeps only the latest
 * command for a tag, while OneExecutionStateStrategy drops a command once it has reached a view.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Inherits mViews, the attached views, and mViewCommands, the replay queue; the class declares no
 * state of its own.
 */
public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {

    @Override
    public void showLoginButton() {
        // The command is built before the view check so the queue can record it even when nothing
        // is attached.
        ShowLoginButtonCommand showLoginButtonCommand
                = new ShowLoginButtonCommand();
        // AddToEndSingleStrategy removes any earlier showLoginButton command here and appends this
        // one, so the queue holds at most one per tag.
        mViewCommands.beforeApply(showLoginButtonCommand);

        // With no view attached, return right after queuing; whichever view attaches next receives
        // the command through replay instead of this loop.
        if (hasNotView()) return;

        // Several views may be bound to one presenter, and each gets the same call so they stay in
        // step.
        for (LoginView view : mViews) {
            view.showLoginButton();
        }

        // This step is skipped on the early return above; it is where OneExecutionStateStrategy
        // commands are taken out of the queue, so those stay queued until a view has seen them.
        mViewCommands.afterApply(showLoginButtonCommand);
    }

    @Override
    public void hideLoginButton() {
        // Show and hide use different tags, so both can sit in the queue at once and their order
        // decides the result. Example: show, hide, show leaves hide then show queued, because the
        // first show was removed when the second was added, so a new view ends with the button
        // shown.
        HideLoginButtonCommand hideLoginButtonCommand
                = new HideLoginButtonCommand();
        mViewCommands.beforeApply(hideLoginButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.hideLoginButton();
        }

        mViewCommands.afterApply(hideLoginButtonCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand
                = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        // Same pairing as the login button: the progress call made last sits later in the queue,
        // so a view that reattaches ends in the most recent progress state.
        HideProgressCommand hideProgressCommand
                = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showUserIdError(int error) {
        // The int is kept in the command so a later replay passes the same value; what it stands
        // for is up to the view.
        ShowUserIdErrorCommand showUserIdErrorCommand
                = new ShowUserIdErrorCommand(error);
        // OneExecutionStateStrategy appends every call, so two errors raised before a view
        // attaches are both delivered, in call order.
        mViewCommands.beforeApply(showUserIdErrorCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.showUserIdError(error);
        }

        // Removal happens only here, after the views were reached, so an error is shown once and
        // not again when the screen is recreated.
        mViewCommands.afterApply(showUserIdErrorCommand);
    }

    @Override
    public void showPasswordError(int error) {
        ShowPasswordErrorCommand showPasswordErrorCommand
                = new ShowPasswordErrorCommand(error);
        mViewCommands.beforeApply(showPasswordErrorCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.showPasswordError(error);
        }

        mViewCommands.afterApply(showPasswordErrorCommand);
    }

    @Override
    public void openHomeScreen() {
        // Queued so the navigation still happens if the call arrives while the screen is detached,
        // then dropped after delivery so a recreated screen does not navigate a second time.
        OpenHomeScreenCommand openHomeScreenCommand
                = new OpenHomeScreenCommand();
        mViewCommands.beforeApply(openHomeScreenCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.openHomeScreen();
        }

        mViewCommands.afterApply(openHomeScreenCommand);
    }

    @Override
    public void showError(int error) {
        ShowErrorCommand showErrorCommand
                = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String error) {
        // Has its own command class but the same "showError" tag as the int overload; both are
        // kept until delivered, so the shared tag does not merge them.
        ShowError1Command showError1Command
                = new ShowError1Command(error);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showInformationMessage(int message) {
        ShowInformationMessageCommand showInformationMessageCommand
                = new ShowInformationMessageCommand(message);
        mViewCommands.beforeApply(showInformationMessageCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessageCommand);
    }

    @Override
    public void showInformationMessage(String message) {
        // Like the int overload, the String is replayed once to the next view if none is attached
        // now.
        ShowInformationMessage1Command showInformationMessage1Command
                = new ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(showInformationMessage1Command);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessage1Command);
    }

    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        // The permission string is kept so a view attaching later can still show the dialog for
        // it, once.
        ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand
                = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    @Override
    public void openLoginScreen() {
        // Handled like openHomeScreen: delivered once, either now or to the next view that
        // attaches.
        OpenLoginScreenCommand openLoginScreenCommand
                = new OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);

        if (hasNotView()) return;

        for (LoginView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(openLoginScreenCommand);
    }

    /**
     * The "showLoginButton" tag is the key AddToEndSingleStrategy matches when it removes an older
     * copy of this command.
     */
    public class ShowLoginButtonCommand extends ViewCommand<LoginView> {
        ShowLoginButtonCommand() {
            super("showLoginButton", AddToEndSingleStrategy.class);
        }

        /**
         * Called by the queue when it replays to a newly attached view; the live path above calls
         * the view directly.
         */
        @Override
        public void apply(LoginView mvpView) {
            mvpView.showLoginButton();
        }
    }

    public class HideLoginButtonCommand extends ViewCommand<LoginView> {
        HideLoginButtonCommand() {
            super("hideLoginButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.hideLoginButton();
        }
    }

    public class ShowProgressCommand extends ViewCommand<LoginView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<LoginView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * The error is a final field, so a replay passes exactly the value first given.
     */
    public class ShowUserIdErrorCommand extends ViewCommand<LoginView> {
        public final int error;
        ShowUserIdErrorCommand(int error) {
            super("showUserIdError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showUserIdError(error);
        }
    }

    public class ShowPasswordErrorCommand extends ViewCommand<LoginView> {
        public final int error;
        ShowPasswordErrorCommand(int error) {
            super("showPasswordError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showPasswordError(error);
        }
    }

    /**
     * Runs at most once per call: after any view receives it, afterApply removes it from the
     * queue.
     */
    public class OpenHomeScreenCommand extends ViewCommand<LoginView> {
        OpenHomeScreenCommand() {
            super("openHomeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.openHomeScreen();
        }
    }

    public class ShowErrorCommand extends ViewCommand<LoginView> {
        public final int error;
        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Carries the String form of showError under the same tag as ShowErrorCommand.
     */
    public class ShowError1Command extends ViewCommand<LoginView> {
        public final String error;
        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<LoginView> {
        public final int message;
        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    public class ShowInformationMessage1Command extends ViewCommand<LoginView> {
        public final String message;
        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<LoginView> {
        public final String permission;
        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * Delivered once, like OpenHomeScreenCommand, so reattaching a view does not reopen the login
     * screen.
     */
    public class OpenLoginScreenCommand extends ViewCommand<LoginView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.openLoginScreen();
        }
    }
}
