/*
 * Records each call made on the outbox screen's view interface as a command object, so a presenter
 * can drive the screen even while no view is attached. Every interface method builds its command,
 * passes it to the inherited command queue through beforeApply, forwards the call to each attached
 * view, then calls afterApply. The strategy class given to each command's constructor decides what
 * the queue keeps. One-shot commands such as navigation, messages and scrolling are dropped once
 * delivered. Screen-state commands such as progress, content, list data and the deletion dialog
 * stay queued for replay to a view that attaches later.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.local.OutboxFilter;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsItem;

import java.util.List;

/**
 * Implements the view interface itself, so the presenter calls it as if it were the screen. The
 * queue mViewCommands and the attached view set mViews are inherited from MvpViewState, and this
 * class adds no fields of its own.
 */
public class OutboxView$$State extends MvpViewState<com.galrotia.nlmessenger.views.OutboxView> implements com.galrotia.nlmessenger.views.OutboxView {


    /**
     * Every interface method below follows the same four steps as this one, and only the command
     * class and its strategy differ. This command uses OneExecutionStateStrategy.
     */
    @Override
    public void openFilterScreen(OutboxFilter filter) {
        // The command stores the same filter reference it was given, so a later replay passes that
        // object and not a snapshot of it.
        OpenFilterScreenCommand openFilterScreenCommand = new OpenFilterScreenCommand(filter);
        // beforeApply runs before the view check so the command is recorded even when nothing is
        // attached; under the one-shot strategy it is appended to the end of the queue.
        mViewCommands.beforeApply(openFilterScreenCommand);

        // With no attached view the method stops here and the command stays queued. When a view
        // attaches, the queue replays it, so the filter screen still opens, once.
        if (hasNotView()) return;

        // Attached views are called directly here, not through the command's apply, so each view
        // sees the original arguments.
        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.openFilterScreen(filter);
        }

        // afterApply is skipped by the early return above. For a one-shot command this is where it
        // leaves the queue, so a view attaching afterwards does not open the filter screen a
        // second time.
        mViewCommands.afterApply(openFilterScreenCommand);
    }

    /**
     * Uses AddToEndSingleStrategy: beforeApply removes any earlier command of the same class and
     * appends this one, so repeated calls leave a single entry and the queue does not grow.
     */
    @Override
    public void showCenterProgress() {
        ShowCenterProgressCommand showCenterProgressCommand = new ShowCenterProgressCommand();
        mViewCommands.beforeApply(showCenterProgressCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showCenterProgress();
        }

        mViewCommands.afterApply(showCenterProgressCommand);
    }

    /**
     * Show and hide are separate command classes, so both can sit in the queue and their order
     * decides the replayed result. Example: show, hide, show gives [Show], then [Show, Hide], then
     * the first Show is removed and the new one appended, giving [Hide, Show], so a reattached
     * view ends with progress visible.
     */
    @Override
    public void hideCenterProgress() {
        HideCenterProgressCommand hideCenterProgressCommand = new HideCenterProgressCommand();
        mViewCommands.beforeApply(hideCenterProgressCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.hideCenterProgress();
        }

        mViewCommands.afterApply(hideCenterProgressCommand);
    }

    /**
     * Same pairing as the center progress, kept separately: bottom and center commands never
     * remove each other because their classes differ.
     */
    @Override
    public void showBottomProgress() {
        ShowBottomProgressCommand showBottomProgressCommand = new ShowBottomProgressCommand();
        mViewCommands.beforeApply(showBottomProgressCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showBottomProgress();
        }

        mViewCommands.afterApply(showBottomProgressCommand);
    }

    @Override
    public void hideBottomProgress() {
        HideBottomProgressCommand hideBottomProgressCommand = new HideBottomProgressCommand();
        mViewCommands.beforeApply(hideBottomProgressCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.hideBottomProgress();
        }

        mViewCommands.afterApply(hideBottomProgressCommand);
    }

    /**
     * Queued with the single-entry strategy, so a view that attaches mid-refresh is put back into
     * the refreshing state until a later hideRefresh command follows it in the queue.
     */
    @Override
    public void showRefresh() {
        ShowRefreshCommand showRefreshCommand = new ShowRefreshCommand();
        mViewCommands.beforeApply(showRefreshCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showRefresh();
        }

        mViewCommands.afterApply(showRefreshCommand);
    }

    @Override
    public void hideRefresh() {
        HideRefreshCommand hideRefreshCommand = new HideRefreshCommand();
        mViewCommands.beforeApply(hideRefreshCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.hideRefresh();
        }

        mViewCommands.afterApply(hideRefreshCommand);
    }

    /**
     * Replay applies showContent and hideContent in the order of their latest calls, so the last
     * of the two to be called decides visibility on a reattached view.
     */
    @Override
    public void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        mViewCommands.beforeApply(showContentCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showContent();
        }

        mViewCommands.afterApply(showContentCommand);
    }

    @Override
    public void hideContent() {
        HideContentCommand hideContentCommand = new HideContentCommand();
        mViewCommands.beforeApply(hideContentCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.hideContent();
        }

        mViewCommands.afterApply(hideContentCommand);
    }

    /**
     * The error text lives in the queued command, so a view attaching later shows the same message
     * with its refresh button. A second call replaces the first command and its text.
     */
    @Override
    public void showErrorWithRefreshButton(String error) {
        ShowErrorWithRefreshButtonCommand showErrorWithRefreshButtonCommand = new ShowErrorWithRefreshButtonCommand(error);
        mViewCommands.beforeApply(showErrorWithRefreshButtonCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showErrorWithRefreshButton(error);
        }

        mViewCommands.afterApply(showErrorWithRefreshButtonCommand);
    }

    /**
     * The hide command does not remove the show command from the queue; both are replayed, and the
     * hide only wins if it was called after the latest show.
     */
    @Override
    public void hideErrorWithRefreshButton() {
        HideErrorWithRefreshButtonCommand hideErrorWithRefreshButtonCommand = new HideErrorWithRefreshButtonCommand();
        mViewCommands.beforeApply(hideErrorWithRefreshButtonCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.hideErrorWithRefreshButton();
        }

        mViewCommands.afterApply(hideErrorWithRefreshButtonCommand);
    }

    /**
     * Empty-view state is replayed like the other show/hide pairs: only the latest call of each
     * kind is kept, ordered by when it happened.
     */
    @Override
    public void showEmptyView() {
        ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand();
        mViewCommands.beforeApply(showEmptyViewCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showEmptyView();
        }

        mViewCommands.afterApply(showEmptyViewCommand);
    }

    @Override
    public void hideEmptyView() {
        HideEmptyViewCommand hideEmptyViewCommand = new HideEmptyViewCommand();
        mViewCommands.beforeApply(hideEmptyViewCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.hideEmptyView();
        }

        mViewCommands.afterApply(hideEmptyViewCommand);
    }

    /**
     * Only the most recent setNews call is kept. The command holds the caller's list reference, so
     * changes made to that list after this call are seen by a view that gets it on replay.
     */
    @Override
    public void setNews(List<NewsItem> newsItems) {
        SetNewsCommand setNewsCommand = new SetNewsCommand(newsItems);
        mViewCommands.beforeApply(setNewsCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.setNews(newsItems);
        }

        mViewCommands.afterApply(setNewsCommand);
    }

    /**
     * Carries no data; a reattached view receives one updateNews call, positioned in the replay by
     * when it was last called.
     */
    @Override
    public void updateNews() {
        UpdateNewsCommand updateNewsCommand = new UpdateNewsCommand();
        mViewCommands.beforeApply(updateNewsCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.updateNews();
        }

        mViewCommands.afterApply(updateNewsCommand);
    }

    /**
     * Kept under the single-entry strategy, so the queue holds at most one DeleteNewsCommand,
     * carrying the item from the latest call.
     */
    @Override
    public void deleteNews(NewsItem newsItem) {
        DeleteNewsCommand deleteNewsCommand = new DeleteNewsCommand(newsItem);
        mViewCommands.beforeApply(deleteNewsCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.deleteNews(newsItem);
        }

        mViewCommands.afterApply(deleteNewsCommand);
    }

    /**
     * The dialog command stays queued, so a recreated view shows the dialog again for the same
     * item. Example: show then hide leaves [Show, Hide], and replay opens then closes it, ending
     * hidden.
     */
    @Override
    public void showDeletionConfirmationDialog(NewsItem newsItem) {
        ShowDeletionConfirmationDialogCommand showDeletionConfirmationDialogCommand = new ShowDeletionConfirmationDialogCommand(newsItem);
        mViewCommands.beforeApply(showDeletionConfirmationDialogCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showDeletionConfirmationDialog(newsItem);
        }

        mViewCommands.afterApply(showDeletionConfirmationDialogCommand);
    }

    @Override
    public void hideDeletionConfirmationDialog() {
        HideDeletionConfirmationDialogCommand hideDeletionConfirmationDialogCommand = new HideDeletionConfirmationDialogCommand();
        mViewCommands.beforeApply(hideDeletionConfirmationDialogCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.hideDeletionConfirmationDialog();
        }

        mViewCommands.afterApply(hideDeletionConfirmationDialogCommand);
    }

    /**
     * Replay uses the flag from the last call only. Example: setForwardable(true) then
     * setForwardable(false) leaves one command holding false.
     */
    @Override
    public void setForwardable(boolean forwardable) {
        SetForwardableCommand setForwardableCommand = new SetForwardableCommand(forwardable);
        mViewCommands.beforeApply(setForwardableCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.setForwardable(forwardable);
        }

        mViewCommands.afterApply(setForwardableCommand);
    }

    /**
     * One-shot: a scroll requested before any view attaches runs once on attach and is then
     * dropped, so later reattachment does not scroll again.
     */
    @Override
    public void scrollToEndOfNewsItem(NewsItem newsItem) {
        ScrollToEndOfNewsItemCommand scrollToEndOfNewsItemCommand = new ScrollToEndOfNewsItemCommand(newsItem);
        mViewCommands.beforeApply(scrollToEndOfNewsItemCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.scrollToEndOfNewsItem(newsItem);
        }

        mViewCommands.afterApply(scrollToEndOfNewsItemCommand);
    }

    /**
     * Takes no argument; like the other one-shot commands it is delivered once, to the views
     * attached now or to the first one to attach.
     */
    @Override
    public void scrollOnTop() {
        ScrollOnTopCommand scrollOnTopCommand = new ScrollOnTopCommand();
        mViewCommands.beforeApply(scrollOnTopCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.scrollOnTop();
        }

        mViewCommands.afterApply(scrollOnTopCommand);
    }

    /**
     * The item and the int title are captured together in one command, so a delayed delivery opens
     * the detail with the same pair.
     */
    @Override
    public void showNewsDetail(NewsItem newsItem, int title) {
        ShowNewsDetailCommand showNewsDetailCommand = new ShowNewsDetailCommand(newsItem, title);
        mViewCommands.beforeApply(showNewsDetailCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showNewsDetail(newsItem, title);
        }

        mViewCommands.afterApply(showNewsDetailCommand);
    }

    /**
     * The path is passed on unchanged, with no check for null or empty; the view receives whatever
     * the presenter supplied.
     */
    @Override
    public void openVideoPlayer(String filePath) {
        OpenVideoPlayerCommand openVideoPlayerCommand = new OpenVideoPlayerCommand(filePath);
        mViewCommands.beforeApply(openVideoPlayerCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.openVideoPlayer(filePath);
        }

        mViewCommands.afterApply(openVideoPlayerCommand);
    }

    /**
     * One-shot, so the audio player opens once per call and is not reopened when the view is
     * recreated.
     */
    @Override
    public void openAudioPlayer(String filePath) {
        OpenAudioPlayerCommand openAudioPlayerCommand = new OpenAudioPlayerCommand(filePath);
        mViewCommands.beforeApply(openAudioPlayerCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.openAudioPlayer(filePath);
        }

        mViewCommands.afterApply(openAudioPlayerCommand);
    }

    /**
     * Same one-shot flow as the video and audio players, with the path handed straight to the
     * view.
     */
    @Override
    public void openImageViewScreen(String filePath) {
        OpenImageViewScreenCommand openImageViewScreenCommand = new OpenImageViewScreenCommand(filePath);
        mViewCommands.beforeApply(openImageViewScreenCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.openImageViewScreen(filePath);
        }

        mViewCommands.afterApply(openImageViewScreenCommand);
    }

    /**
     * The int user id is stored as a primitive in the command, so the value replayed is exactly
     * the one passed here.
     */
    @Override
    public void openProfileScreen(int userId) {
        OpenProfileScreenCommand openProfileScreenCommand = new OpenProfileScreenCommand(userId);
        mViewCommands.beforeApply(openProfileScreenCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.openProfileScreen(userId);
        }

        mViewCommands.afterApply(openProfileScreenCommand);
    }

    /**
     * Unlike the other item-taking methods, this one carries a DetailedNewsItem, and its command
     * field has that type as well.
     */
    @Override
    public void openNewsEditingScreen(DetailedNewsItem newsItem) {
        OpenNewsEditingScreenCommand openNewsEditingScreenCommand = new OpenNewsEditingScreenCommand(newsItem);
        mViewCommands.beforeApply(openNewsEditingScreenCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.openNewsEditingScreen(newsItem);
        }

        mViewCommands.afterApply(openNewsEditingScreenCommand);
    }

    @Override
    public void openNewsForwardingScreen(NewsItem newsItem) {
        OpenNewsForwardingScreenCommand openNewsForwardingScreenCommand = new OpenNewsForwardingScreenCommand(newsItem);
        mViewCommands.beforeApply(openNewsForwardingScreenCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.openNewsForwardingScreen(newsItem);
        }

        mViewCommands.afterApply(openNewsForwardingScreenCommand);
    }

    /**
     * One-shot, so the text is copied once per call; a view that attaches later gets the copy only
     * if none was attached when it was requested.
     */
    @Override
    public void copyHtmlTextToClipboard(String text) {
        CopyHtmlTextToClipboardCommand copyHtmlTextToClipboardCommand = new CopyHtmlTextToClipboardCommand(text);
        mViewCommands.beforeApply(copyHtmlTextToClipboardCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.copyHtmlTextToClipboard(text);
        }

        mViewCommands.afterApply(copyHtmlTextToClipboardCommand);
    }

    /**
     * The int and String overloads of showError get distinct command classes, ShowErrorCommand and
     * ShowError1Command, though both pass the same "showError" tag to ViewCommand.
     */
    @Override
    public void showError(int error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Routed through ShowError1Command so the String argument keeps its own typed field and the
     * correct overload is called on replay.
     */
    @Override
    public void showError(String error) {
        ShowError1Command showError1Command = new ShowError1Command(error);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showError1Command);
    }

    /**
     * As with showError, the int and String overloads map to ShowInformationMessageCommand and
     * ShowInformationMessage1Command respectively.
     */
    @Override
    public void showInformationMessage(int message) {
        ShowInformationMessageCommand showInformationMessageCommand = new ShowInformationMessageCommand(message);
        mViewCommands.beforeApply(showInformationMessageCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessageCommand);
    }

    @Override
    public void showInformationMessage(String message) {
        ShowInformationMessage1Command showInformationMessage1Command = new ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(showInformationMessage1Command);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessage1Command);
    }

    /**
     * The permission string is stored and handed to the view unchanged; the dialog is shown once
     * per call.
     */
    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    /**
     * Takes no argument; a pending login-screen request survives until some view is attached to
     * receive it.
     */
    @Override
    public void openLoginScreen() {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);

        if (hasNotView()) return;

        for (com.galrotia.nlmessenger.views.OutboxView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(openLoginScreenCommand);
    }


    /**
     * Each command class passes the method name as its tag and a strategy class to ViewCommand.
     * Its apply repeats the call on one view and is what the queue invokes when it replays
     * commands to an attaching view.
     */
    public class OpenLoginScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        /**
         * The reference is fixed at construction; apply always passes this same value.
         */
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * The "1" suffix only separates this String overload's command from
     * ShowInformationMessageCommand; both use the "showInformationMessage" tag.
     */
    public class ShowInformationMessage1Command extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    /**
     * Holds the String overload of showError; ShowErrorCommand below holds the int overload.
     */
    public class ShowError1Command extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final String error;

        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showError(error);
        }
    }

    public class CopyHtmlTextToClipboardCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final String text;

        CopyHtmlTextToClipboardCommand(String text) {
            super("copyHtmlTextToClipboard", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.copyHtmlTextToClipboard(text);
        }
    }

    /**
     * The stored item is the one the forwarding screen opens with, whether delivered at once or on
     * attach.
     */
    public class OpenNewsForwardingScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final NewsItem newsItem;

        OpenNewsForwardingScreenCommand(NewsItem newsItem) {
            super("openNewsForwardingScreen", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.openNewsForwardingScreen(newsItem);
        }
    }

    /**
     * Its field is a DetailedNewsItem, matching openNewsEditingScreen's parameter.
     */
    public class OpenNewsEditingScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final DetailedNewsItem newsItem;

        OpenNewsEditingScreenCommand(DetailedNewsItem newsItem) {
            super("openNewsEditingScreen", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.openNewsEditingScreen(newsItem);
        }
    }

    public class OpenProfileScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final int userId;

        OpenProfileScreenCommand(int userId) {
            super("openProfileScreen", OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.openProfileScreen(userId);
        }
    }

    public class OpenImageViewScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final String filePath;

        OpenImageViewScreenCommand(String filePath) {
            super("openImageViewScreen", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.openImageViewScreen(filePath);
        }
    }

    public class OpenAudioPlayerCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final String filePath;

        OpenAudioPlayerCommand(String filePath) {
            super("openAudioPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.openAudioPlayer(filePath);
        }
    }

    public class OpenVideoPlayerCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final String filePath;

        OpenVideoPlayerCommand(String filePath) {
            super("openVideoPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.openVideoPlayer(filePath);
        }
    }

    /**
     * Two final fields, both set in the constructor and both passed to showNewsDetail in apply.
     */
    public class ShowNewsDetailCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final NewsItem newsItem;
        public final int title;

        ShowNewsDetailCommand(NewsItem newsItem, int title) {
            super("showNewsDetail", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
            this.title = title;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showNewsDetail(newsItem, title);
        }
    }

    public class ScrollOnTopCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        ScrollOnTopCommand() {
            super("scrollOnTop", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.scrollOnTop();
        }
    }

    public class ScrollToEndOfNewsItemCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final NewsItem newsItem;

        ScrollToEndOfNewsItemCommand(NewsItem newsItem) {
            super("scrollToEndOfNewsItem", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.scrollToEndOfNewsItem(newsItem);
        }
    }

    /**
     * Commands from here through ShowCenterProgressCommand use AddToEndSingleStrategy, so each
     * stays queued for replay with at most one instance per class.
     */
    public class SetForwardableCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        /**
         * A primitive boolean, so the replayed flag cannot be changed by the caller after queuing.
         */
        public final boolean forwardable;

        SetForwardableCommand(boolean forwardable) {
            super("setForwardable", AddToEndSingleStrategy.class);
            this.forwardable = forwardable;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.setForwardable(forwardable);
        }
    }

    public class HideDeletionConfirmationDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        HideDeletionConfirmationDialogCommand() {
            super("hideDeletionConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.hideDeletionConfirmationDialog();
        }
    }

    /**
     * Stays queued after delivery, which is why a recreated view sees the dialog again until a
     * hide or a new show follows it.
     */
    public class ShowDeletionConfirmationDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final NewsItem newsItem;

        ShowDeletionConfirmationDialogCommand(NewsItem newsItem) {
            super("showDeletionConfirmationDialog", AddToEndSingleStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showDeletionConfirmationDialog(newsItem);
        }
    }

    /**
     * Holds the item from the latest deleteNews call; an earlier DeleteNewsCommand is removed from
     * the queue when this one arrives.
     */
    public class DeleteNewsCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final NewsItem newsItem;

        DeleteNewsCommand(NewsItem newsItem) {
            super("deleteNews", AddToEndSingleStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.deleteNews(newsItem);
        }
    }

    public class UpdateNewsCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        UpdateNewsCommand() {
            super("updateNews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.updateNews();
        }
    }

    /**
     * The field shares the list object passed to setNews; apply hands that same object to the
     * view.
     */
    public class SetNewsCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final List<NewsItem> newsItems;

        SetNewsCommand(List<NewsItem> newsItems) {
            super("setNews", AddToEndSingleStrategy.class);
            this.newsItems = newsItems;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.setNews(newsItems);
        }
    }

    public class HideEmptyViewCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        HideEmptyViewCommand() {
            super("hideEmptyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.hideEmptyView();
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        ShowEmptyViewCommand() {
            super("showEmptyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showEmptyView();
        }
    }

    public class HideErrorWithRefreshButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        HideErrorWithRefreshButtonCommand() {
            super("hideErrorWithRefreshButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.hideErrorWithRefreshButton();
        }
    }

    /**
     * Carries the error text so replay can rebuild the error state with its message.
     */
    public class ShowErrorWithRefreshButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final String error;

        ShowErrorWithRefreshButtonCommand(String error) {
            super("showErrorWithRefreshButton", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showErrorWithRefreshButton(error);
        }
    }

    public class HideContentCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        HideContentCommand() {
            super("hideContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowContentCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showContent();
        }
    }

    public class HideRefreshCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        HideRefreshCommand() {
            super("hideRefresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.hideRefresh();
        }
    }

    public class ShowRefreshCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        ShowRefreshCommand() {
            super("showRefresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showRefresh();
        }
    }

    public class HideBottomProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        HideBottomProgressCommand() {
            super("hideBottomProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.hideBottomProgress();
        }
    }

    public class ShowBottomProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        ShowBottomProgressCommand() {
            super("showBottomProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showBottomProgress();
        }
    }

    public class HideCenterProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        HideCenterProgressCommand() {
            super("hideCenterProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.hideCenterProgress();
        }
    }

    public class ShowCenterProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        ShowCenterProgressCommand() {
            super("showCenterProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.showCenterProgress();
        }
    }

    /**
     * OneExecutionStateStrategy here matches the annotation on openFilterScreen in OutboxView,
     * which overrides the interface-wide AddToEndSingleStrategy.
     */
    public class OpenFilterScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.OutboxView> {
        public final OutboxFilter filter;

        OpenFilterScreenCommand(OutboxFilter filter) {
            super("openFilterScreen", OneExecutionStateStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.OutboxView mvpView) {
            mvpView.openFilterScreen(filter);
        }
    }
}
