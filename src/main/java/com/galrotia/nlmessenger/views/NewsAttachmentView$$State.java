/*
 * Queues and forwards NewsAttachmentView calls the same way as the login state class: each call
 * becomes a ViewCommand, is recorded in mViewCommands, reaches every view in mViews, and is
 * settled by afterApply. If no view is attached, the method returns after queuing and the command
 * is replayed to the next view that attaches. The attachment list uses AddToEndSingleStrategy, so
 * only the latest list is kept. Position, player launches and messages use
 * OneExecutionStateStrategy and are delivered once.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;

import java.util.List;

public class NewsAttachmentView$$State extends MvpViewState<NewsAttachmentView> implements NewsAttachmentView {

    @Override
    public void setAttachments(List<NewsAttachment> attachments) {
        // The command keeps the list reference itself, so changes made to that list after this
        // call are visible when it is replayed.
        SetAttachmentsCommand setAttachmentsCommand
                = new SetAttachmentsCommand(attachments);
        // AddToEndSingleStrategy drops any earlier setAttachments command here, so a reattached
        // view gets only the newest list.
        mViewCommands.beforeApply(setAttachmentsCommand);

        // Returns after queuing when no view is attached; replay delivers the command later.
        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.setAttachments(attachments);
        }

        mViewCommands.afterApply(setAttachmentsCommand);
    }

    @Override
    public void setPosition(int position) {
        // Unlike the list, a position is not kept once a view has seen it. Example: attachments
        // set, position 3 delivered, screen recreated; the new view gets the list again but not
        // position 3.
        SetPositionCommand setPositionCommand
                = new SetPositionCommand(position);
        mViewCommands.beforeApply(setPositionCommand);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.setPosition(position);
        }

        // Removes the position command only after the views were reached; a position set while
        // detached still waits in the queue.
        mViewCommands.afterApply(setPositionCommand);
    }

    @Override
    public void openVideoPlayer(String filePath) {
        // Queued once, so a player is opened even if the call comes while detached, but not opened
        // again on reattach.
        OpenVideoPlayerCommand openVideoPlayerCommand
                = new OpenVideoPlayerCommand(filePath);
        mViewCommands.beforeApply(openVideoPlayerCommand);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.openVideoPlayer(filePath);
        }

        mViewCommands.afterApply(openVideoPlayerCommand);
    }

    @Override
    public void openAudioPlayer(String filePath) {
        // Same one-shot handling as the video player, keyed by its own "openAudioPlayer" tag.
        OpenAudioPlayerCommand openAudioPlayerCommand
                = new OpenAudioPlayerCommand(filePath);
        mViewCommands.beforeApply(openAudioPlayerCommand);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.openAudioPlayer(filePath);
        }

        mViewCommands.afterApply(openAudioPlayerCommand);
    }

    @Override
    public void showError(int error) {
        ShowErrorCommand showErrorCommand
                = new ShowErrorCommand(error);
        // Each error is appended, so errors raised while detached all arrive, in order, at the
        // next view.
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String error) {
        // Shares the "showError" tag with the int form but is a separate command, and both are
        // delivered.
        ShowError1Command showError1Command
                = new ShowError1Command(error);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showInformationMessage(int message) {
        // Int messages are kept until one view has shown them, then removed in afterApply.
        ShowInformationMessageCommand showInformationMessageCommand
                = new ShowInformationMessageCommand(message);
        mViewCommands.beforeApply(showInformationMessageCommand);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessageCommand);
    }

    @Override
    public void showInformationMessage(String message) {
        ShowInformationMessage1Command showInformationMessage1Command
                = new ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(showInformationMessage1Command);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessage1Command);
    }

    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        // The permission string is stored so the dialog can still be shown to a view that attaches
        // later.
        ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand
                = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    @Override
    public void openLoginScreen() {
        // Delivered once, now or on the next attach, so a recreated screen does not redo the
        // navigation.
        OpenLoginScreenCommand openLoginScreenCommand
                = new OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);

        if (hasNotView()) return;

        for (NewsAttachmentView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(openLoginScreenCommand);
    }

    /**
     * Replayed to each view that attaches, because AddToEndSingleStrategy leaves it queued after
     * delivery.
     */
    public class SetAttachmentsCommand extends ViewCommand<NewsAttachmentView> {
        public final List<NewsAttachment> attachments;
        SetAttachmentsCommand(List<NewsAttachment> attachments) {
            super("setAttachments", AddToEndSingleStrategy.class);
            this.attachments = attachments;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.setAttachments(attachments);
        }
    }

    /**
     * The position is held as a final field so a queued replay passes the value from the call.
     */
    public class SetPositionCommand extends ViewCommand<NewsAttachmentView> {
        public final int position;
        SetPositionCommand(int position) {
            super("setPosition", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.setPosition(position);
        }
    }

    /**
     * The file path is captured at call time and passed unchanged to the view.
     */
    public class OpenVideoPlayerCommand extends ViewCommand<NewsAttachmentView> {
        public final String filePath;
        OpenVideoPlayerCommand(String filePath) {
            super("openVideoPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.openVideoPlayer(filePath);
        }
    }

    public class OpenAudioPlayerCommand extends ViewCommand<NewsAttachmentView> {
        public final String filePath;
        OpenAudioPlayerCommand(String filePath) {
            super("openAudioPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.openAudioPlayer(filePath);
        }
    }

    /**
     * Keeps the int error so a delayed delivery shows the same value.
     */
    public class ShowErrorCommand extends ViewCommand<NewsAttachmentView> {
        public final int error;
        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Carries the String form of showError under the same tag as ShowErrorCommand.
     */
    public class ShowError1Command extends ViewCommand<NewsAttachmentView> {
        public final String error;
        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<NewsAttachmentView> {
        public final int message;
        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    public class ShowInformationMessage1Command extends ViewCommand<NewsAttachmentView> {
        public final String message;
        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    /**
     * Lets a queued dialog request survive until a view is attached to show it.
     */
    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<NewsAttachmentView> {
        public final String permission;
        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * After one delivery the queue drops this, so reattaching a view does not reopen the login
     * screen.
     */
    public class OpenLoginScreenCommand extends ViewCommand<NewsAttachmentView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewsAttachmentView mvpView) {
            mvpView.openLoginScreen();
        }
    }
}
