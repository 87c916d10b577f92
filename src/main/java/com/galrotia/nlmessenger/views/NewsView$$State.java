/*
 * Queues and relays NewsView calls the same way the detail screen's state does: each method wraps
 * its arguments in a command, passes it to mViewCommands.beforeApply, returns early when no view
 * is attached, otherwise invokes the method on every view in mViews, then calls afterApply. The
 * title and the news creation button are kept with AddToEndSingleStrategy so a recreated view gets
 * them back. Screen openings, errors, information messages, the permission dialog and login
 * navigation use OneExecutionStateStrategy and leave the queue after running once.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.NewsCategory;

public class NewsView$$State extends MvpViewState<NewsView> implements NewsView {
    @Override
    public void setTitle(int resId) {
        // The title arrives as an int resource id and is forwarded unchanged; resolving it to text
        // is left to the view.
        SetTitleCommand setTitleCommand = new SetTitleCommand(resId);
        this.mViewCommands.beforeApply(setTitleCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            // Each attached view is told separately; with two views attached, both switch to the
            // same title.
            mView.setTitle(resId);
        }
        this.mViewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void openNewsCreationScreen(NewsCategory newsCategory) {
        OpenNewsCreationScreenCommand openNewsCreationScreenCommand = new OpenNewsCreationScreenCommand(newsCategory);
        // Queued before the view check so a creation request made while detached is delivered once
        // a view attaches, then removed by afterApply.
        this.mViewCommands.beforeApply(openNewsCreationScreenCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.openNewsCreationScreen(newsCategory);
        }
        this.mViewCommands.afterApply(openNewsCreationScreenCommand);
    }

    @Override
    public void showNewsCreationButton() {
        ShowNewsCreationButtonCommand showNewsCreationButtonCommand = new ShowNewsCreationButtonCommand();
        this.mViewCommands.beforeApply(showNewsCreationButtonCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.showNewsCreationButton();
        }
        this.mViewCommands.afterApply(showNewsCreationButtonCommand);
    }

    @Override
    public void hideNewsCreationButton() {
        // Show and hide are separate command classes, so each replaces only an earlier command of
        // its own class; after show then hide both stay queued as show, hide and replay ending
        // hidden, and a further show reorders them to hide, show.
        HideNewsCreationButtonCommand hideNewsCreationButtonCommand = new HideNewsCreationButtonCommand();
        this.mViewCommands.beforeApply(hideNewsCreationButtonCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.hideNewsCreationButton();
        }
        this.mViewCommands.afterApply(hideNewsCreationButtonCommand);
    }

    @Override
    public void showError(int message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.showError(message);
        }
        // afterApply removes the one-shot error command once every view has shown it, so it is not
        // shown again on reattach.
        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        // Goes to ShowError1Command; the int overload above uses ShowErrorCommand, and both carry
        // the tag showError.
        ShowError1Command showError1Command = new ShowError1Command(message);
        this.mViewCommands.beforeApply(showError1Command);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.showError(message);
        }
        this.mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showInformationMessage(int message) {
        ShowInformationMessageCommand showInformationMessageCommand = new ShowInformationMessageCommand(message);
        this.mViewCommands.beforeApply(showInformationMessageCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.showInformationMessage(message);
        }
        this.mViewCommands.afterApply(showInformationMessageCommand);
    }

    @Override
    public void showInformationMessage(String message) {
        ShowInformationMessage1Command showInformationMessage1Command = new ShowInformationMessage1Command(message);
        this.mViewCommands.beforeApply(showInformationMessage1Command);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.showInformationMessage(message);
        }
        this.mViewCommands.afterApply(showInformationMessage1Command);
    }

    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        this.mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.showPermissionPermanentlyDeniedDialog(permission);
        }
        this.mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    @Override
    public void openLoginScreen() {
        // Login navigation takes no arguments and is one-shot, so it is not replayed after it has
        // run.
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        this.mViewCommands.beforeApply(openLoginScreenCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsView mView : mViews) {
            mView.openLoginScreen();
        }
        this.mViewCommands.afterApply(openLoginScreenCommand);
    }

    /**
     * Kept for replay; apply sets the same title id again on whichever view attaches.
     */
    public class SetTitleCommand extends ViewCommand<NewsView> {
        public final int title;

        SetTitleCommand(int title) {
            // Under AddToEndSingleStrategy a second setTitle call leaves only the newer id queued,
            // e.g. setting A then B replays only B.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(NewsView mView) {
            mView.setTitle(title);
        }
    }

    public class OpenNewsCreationScreenCommand extends ViewCommand<NewsView> {
        /**
         * The category chosen by the caller, kept by reference for the one-shot navigation.
         */
        public final NewsCategory category;

        OpenNewsCreationScreenCommand(NewsCategory newsCategory) {
            // OneExecutionStateStrategy here matches the annotation on openNewsCreationScreen in
            // NewsView.
            super("openNewsCreationScreen", OneExecutionStateStrategy.class);
            this.category = newsCategory;
        }

        @Override
        public void apply(NewsView mView) {
            mView.openNewsCreationScreen(category);
        }
    }

    public class ShowNewsCreationButtonCommand extends ViewCommand<NewsView> {
        /**
         * No fields: the command's presence in the queue is the state it restores.
         */
        ShowNewsCreationButtonCommand() {
            super("showNewsCreationButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsView mView) {
            mView.showNewsCreationButton();
        }
    }

    public class HideNewsCreationButtonCommand extends ViewCommand<NewsView> {
        HideNewsCreationButtonCommand() {
            super("hideNewsCreationButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsView mView) {
            mView.hideNewsCreationButton();
        }
    }

    public class ShowErrorCommand extends ViewCommand<NewsView> {
        public final int error;

        ShowErrorCommand(int message) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = message;
        }

        @Override
        public void apply(NewsView mView) {
            mView.showError(error);
        }
    }

    public class ShowError1Command extends ViewCommand<NewsView> {
        public final String error;

        ShowError1Command(String message) {
            // Same tag as ShowErrorCommand but a String payload, applied through the
            // showError(String) overload.
            super("showError", OneExecutionStateStrategy.class);
            this.error = message;
        }

        @Override
        public void apply(NewsView mView) {
            mView.showError(error);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<NewsView> {
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            // The stored int is passed back to showInformationMessage(int) when the command is
            // applied.
            this.message = message;
        }

        @Override
        public void apply(NewsView mView) {
            mView.showInformationMessage(message);
        }
    }

    public class ShowInformationMessage1Command extends ViewCommand<NewsView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewsView mView) {
            mView.showInformationMessage(message);
        }
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<NewsView> {
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            // The permission string is stored unchanged and handed to the dialog call on apply.
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(NewsView mView) {
            mView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * Empty one-shot command whose apply only calls openLoginScreen on the view.
     */
    public class OpenLoginScreenCommand extends ViewCommand<NewsView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewsView mView) {
            mView.openLoginScreen();
        }
    }
}
