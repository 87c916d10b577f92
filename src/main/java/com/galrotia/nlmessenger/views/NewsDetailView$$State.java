/*
 * Records every NewsDetailView call as a command object and forwards it to all currently attached
 * views, so a view that attaches later can be brought up to date. Each public method builds its
 * command and hands it to the inherited mViewCommands queue through beforeApply. It returns early
 * when no view is attached; otherwise it calls the same method on each view in mViews and finally
 * calls afterApply. The strategy class passed in each command's constructor decides what the queue
 * keeps: AddToEndSingleStrategy keeps the latest screen state for replay, and
 * OneExecutionStateStrategy keeps a command only until it has run once.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsItem;

import java.util.List;

public class NewsDetailView$$State extends MvpViewState<NewsDetailView> implements NewsDetailView {
    @Override
    public void setNewsItem(NewsItem newsItem) {
        SetNewsItemCommand setNewsItemCommand = new SetNewsItemCommand(newsItem);
        // beforeApply must come before the hasNotView check so the command is queued under its
        // strategy even when nothing is attached; skipping it would lose the item for a view that
        // attaches later.
        this.mViewCommands.beforeApply(setNewsItemCommand);
        // When no view is attached, nothing is called now; the queued command is what reaches a
        // view once one attaches and the state replays its queue.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same NewsItem object, in the set's iteration order.
        for (NewsDetailView mView : mViews) {
            mView.setNewsItem(newsItem);
        }
        // afterApply runs only after every view has been called; for this AddToEndSingleStrategy
        // command the item stays queued, which is what lets a recreated view show it again.
        this.mViewCommands.afterApply(setNewsItemCommand);
    }

    @Override
    public void setToolbarTransparency(boolean transparent) {
        // Toolbar transparency follows the same queue-then-forward order, so repeated calls leave
        // only the newest value to replay, e.g. true then false replays just false.
        SetToolbarTransparencyCommand setToolbarTransparencyCommand = new SetToolbarTransparencyCommand(transparent);
        this.mViewCommands.beforeApply(setToolbarTransparencyCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsDetailView mView : mViews) {
            mView.setToolbarTransparency(transparent);
        }
        this.mViewCommands.afterApply(setToolbarTransparencyCommand);
    }

    @Override
    public void openVideoPlayer(String fileUrl) {
        OpenVideoPlayerCommand openVideoPlayerCommand = new OpenVideoPlayerCommand(fileUrl);
        this.mViewCommands.beforeApply(openVideoPlayerCommand);
        // For this one-shot command the early return also skips afterApply, so a player request
        // made with no view attached stays queued and fires once when a view appears.
        if (hasNotView()) {
            return;
        }

        for (NewsDetailView mView : mViews) {
            mView.openVideoPlayer(fileUrl);
        }
        // afterApply drops the one-shot command from the queue, so a later reattach does not
        // reopen the video player.
        this.mViewCommands.afterApply(openVideoPlayerCommand);
    }

    @Override
    public void openAudioPlayer(String fileUrl) {
        OpenAudioPlayerCommand openAudioPlayerCommand = new OpenAudioPlayerCommand(fileUrl);
        this.mViewCommands.beforeApply(openAudioPlayerCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsDetailView mView : mViews) {
            mView.openAudioPlayer(fileUrl);
        }
        this.mViewCommands.afterApply(openAudioPlayerCommand);
    }

    @Override
    public void openAttachmentScreen(List<NewsAttachment> attachmentList, int startFilePosition) {
        // The list and the start index are captured together; the command keeps the caller's list
        // object, so changes made to that list before replay show up when it runs.
        OpenAttachmentScreenCommand openAttachmentScreenCommand = new OpenAttachmentScreenCommand(attachmentList, startFilePosition);
        this.mViewCommands.beforeApply(openAttachmentScreenCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsDetailView mView : mViews) {
            mView.openAttachmentScreen(attachmentList, startFilePosition);
        }
        this.mViewCommands.afterApply(openAttachmentScreenCommand);
    }

    @Override
    public void showError(int message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsDetailView mView : mViews) {
            mView.showError(message);
        }
        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        // The String overload needs its own command class, ShowError1Command, because
        // ShowErrorCommand already carries the int form; both report the tag showError.
        ShowError1Command showError1Command = new ShowError1Command(message);
        this.mViewCommands.beforeApply(showError1Command);
        if (hasNotView()) {
            return;
        }

        for (NewsDetailView mView : mViews) {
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

        for (NewsDetailView mView : mViews) {
            mView.showInformationMessage(message);
        }
        this.mViewCommands.afterApply(showInformationMessageCommand);
    }

    @Override
    public void showInformationMessage(String message) {
        // Same split as showError: the String message goes into ShowInformationMessage1Command,
        // the int one into ShowInformationMessageCommand.
        ShowInformationMessage1Command showInformationMessage1Command = new ShowInformationMessage1Command(message);
        this.mViewCommands.beforeApply(showInformationMessage1Command);
        if (hasNotView()) {
            return;
        }

        for (NewsDetailView mView : mViews) {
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

        for (NewsDetailView mView : mViews) {
            mView.showPermissionPermanentlyDeniedDialog(permission);
        }
        this.mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    @Override
    public void openLoginScreen() {
        // OpenLoginScreenCommand carries no data, so each call produces a fresh, empty one-shot
        // command.
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        this.mViewCommands.beforeApply(openLoginScreenCommand);
        if (hasNotView()) {
            return;
        }

        for (NewsDetailView mView : mViews) {
            mView.openLoginScreen();
        }
        this.mViewCommands.afterApply(openLoginScreenCommand);
    }

    /**
     * Stored commands are what the queue replays; apply repeats the original call on a view using
     * the captured argument.
     */
    public class SetNewsItemCommand extends ViewCommand<NewsDetailView> {
        public final NewsItem newsItem;

        SetNewsItemCommand(NewsItem newsItem) {
            // The first super argument is the command's tag, the method name; the second picks the
            // strategy that governs how this command is kept in the queue.
            super("setNewsItem", AddToEndSingleStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.setNewsItem(newsItem);
        }
    }

    public class SetToolbarTransparencyCommand extends ViewCommand<NewsDetailView> {
        public final boolean transparent;

        SetToolbarTransparencyCommand(boolean transparent) {
            super("setToolbarTransparency", AddToEndSingleStrategy.class);
            this.transparent = transparent;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.setToolbarTransparency(transparent);
        }
    }

    public class OpenVideoPlayerCommand extends ViewCommand<NewsDetailView> {
        public final String filePath;

        OpenVideoPlayerCommand(String filePath) {
            // OneExecutionStateStrategy matches the openVideoPlayer annotation in NewsDetailView,
            // so the player opens once and is not reopened after a view recreation.
            super("openVideoPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.openVideoPlayer(filePath);
        }
    }

    public class OpenAudioPlayerCommand extends ViewCommand<NewsDetailView> {
        public final String filePath;

        OpenAudioPlayerCommand(String filePath) {
            super("openAudioPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.openAudioPlayer(filePath);
        }
    }

    public class OpenAttachmentScreenCommand extends ViewCommand<NewsDetailView> {
        public final List<NewsAttachment> attachments;
        /**
         * Index into attachments of the file to show first, passed on as given without a range
         * check.
         */
        public final int position;

        OpenAttachmentScreenCommand(List<NewsAttachment> attachmentList, int startFilePosition) {
            super("openAttachmentScreen", OneExecutionStateStrategy.class);
            this.attachments = attachmentList;
            this.position = startFilePosition;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.openAttachmentScreen(attachments, position);
        }
    }

    public class ShowErrorCommand extends ViewCommand<NewsDetailView> {
        public final int error;

        ShowErrorCommand(int message) {
            super("showError", OneExecutionStateStrategy.class);
            // The int argument is stored in a field named error and handed back to showError(int)
            // on apply.
            this.error = message;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.showError(error);
        }
    }

    public class ShowError1Command extends ViewCommand<NewsDetailView> {
        public final String error;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = message;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.showError(error);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<NewsDetailView> {
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.showInformationMessage(message);
        }
    }

    public class ShowInformationMessage1Command extends ViewCommand<NewsDetailView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.showInformationMessage(message);
        }
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<NewsDetailView> {
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * Has no fields, so apply only triggers navigation on the given view.
     */
    public class OpenLoginScreenCommand extends ViewCommand<NewsDetailView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewsDetailView mView) {
            mView.openLoginScreen();
        }
    }
}
