/*
 * Records each call on the category newsfeed screen as a command and forwards it to every attached
 * view, so a view that attaches later can be brought up to date. Each method builds its command,
 * lets the strategy place it in the shared mViewCommands queue via beforeApply, returns if no view
 * is attached, calls the method directly on each view in mViews, then lets the strategy prune the
 * queue via afterApply. AddToEndSingleStrategy commands hold lasting screen state and stay queued,
 * newest of each kind only. OneExecutionStateStrategy commands are one-off actions that leave the
 * queue once delivered.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsItem;

import java.util.List;

/**
 * Extends Moxy's MvpViewState, which supplies mViews, the views now attached, and mViewCommands,
 * the queue replayed to a view when it attaches. Implementing CategoryNewsfeedView lets a
 * presenter call this object as if it were the screen itself.
 */
public class CategoryNewsfeedView$$State extends MvpViewState<CategoryNewsfeedView> implements CategoryNewsfeedView {

    @Override
    public void setBackgroundColor(int colorResId) {
        // The command is built before the attachment check so the call is recorded even when no
        // view can receive it yet.
        SetBackgroundColorCommand command = new SetBackgroundColorCommand(colorResId);
        // AddToEndSingleStrategy removes any earlier SetBackgroundColorCommand from the queue and
        // appends this one, so calling with colour A then colour B leaves only B to replay.
        mViewCommands.beforeApply(command);

        // With no view attached the method returns here and skips afterApply. The command already
        // sits in the queue and reaches the view when one attaches.
        if(hasNotView())
            return;

        // Attached views get a direct call rather than command.apply, so the live path and the
        // replay path must pass the same arguments.
        for(CategoryNewsfeedView view : mViews) {
            view.setBackgroundColor(colorResId);
        }

        // For AddToEndSingleStrategy this leaves the command queued, because the background colour
        // must be restored for each view that attaches later, not just once.
        mViewCommands.afterApply(command);
    }

    /**
     * Snapshot of one setBackgroundColor call. The field is named color but holds the colorResId
     * the caller passed, unchanged.
     */
    public class SetBackgroundColorCommand extends ViewCommand<CategoryNewsfeedView> {
        public final int color;

        SetBackgroundColorCommand(int color) {
            // The tag names the view method, and the strategy class decides how this command is
            // merged into and removed from the queue.
            super("setBackgroundColor", AddToEndSingleStrategy.class);
            this.color = color;
        }

        /**
         * Used when the queue is replayed to an attaching view; the live path above calls the view
         * directly instead.
         */
        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.setBackgroundColor(color);
        }
    }

    @Override
    public void showCenterProgress() {
        // Show and hide progress use separate command classes, so queuing one does not remove the
        // other. Both stay, and the replay order decides the result.
        ShowCenterProgressCommand command = new ShowCenterProgressCommand();
        // Example with no view attached: show, hide, show leaves the queue as hide then show,
        // because the second show drops the first, so an attaching view ends with the progress
        // visible.
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showCenterProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCenterProgressCommand extends ViewCommand<CategoryNewsfeedView> {
        /**
         * No fields: the command's class alone identifies the state, which is why
         * AddToEndSingleStrategy can keep one of it.
         */
        ShowCenterProgressCommand() {
            super("showCenterProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showCenterProgress();
        }
    }

    @Override
    public void hideCenterProgress() {
        // Appends a hide command after any queued show, so a view attaching after show then hide
        // replays both and ends with the progress hidden.
        HideCenterProgressCommand command = new HideCenterProgressCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.hideCenterProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideCenterProgressCommand extends ViewCommand<CategoryNewsfeedView> {
        HideCenterProgressCommand() {
            super("hideCenterProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.hideCenterProgress();
        }
    }

    @Override
    public void showBottomProgress() {
        // Tracks the bottom progress indicator independently of the centre one; each has its own
        // pair of command classes and so its own queue entries.
        ShowBottomProgressCommand command = new ShowBottomProgressCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showBottomProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowBottomProgressCommand extends ViewCommand<CategoryNewsfeedView> {
        ShowBottomProgressCommand() {
            super("showBottomProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showBottomProgress();
        }
    }

    @Override
    public void hideBottomProgress() {
        // Same ordering as the centre progress: whichever of show and hide was called last sits
        // later in the queue, is applied last, and wins.
        HideBottomProgressCommand command = new HideBottomProgressCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.hideBottomProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideBottomProgressCommand extends ViewCommand<CategoryNewsfeedView> {
        HideBottomProgressCommand() {
            super("hideBottomProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.hideBottomProgress();
        }
    }

    @Override
    public void showRefresh() {
        // Refresh state is queued like progress, so an attaching view sees the refresh indicator
        // again if showRefresh was the later of the pair.
        ShowRefreshCommand command = new ShowRefreshCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showRefresh();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRefreshCommand extends ViewCommand<CategoryNewsfeedView> {
        /**
         * Both refresh commands carry no data; their class is all the queue needs to tell them
         * apart.
         */
        ShowRefreshCommand() {
            super("showRefresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showRefresh();
        }
    }

    @Override
    public void hideRefresh() {
        HideRefreshCommand command = new HideRefreshCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.hideRefresh();
        }

        mViewCommands.afterApply(command);
    }

    public class HideRefreshCommand extends ViewCommand<CategoryNewsfeedView> {
        HideRefreshCommand() {
            super("hideRefresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.hideRefresh();
        }
    }

    @Override
    public void showContent() {
        // Content visibility is kept in the queue so a newly attached view restores whether the
        // list is shown without the presenter calling again.
        ShowContentCommand command = new ShowContentCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showContent();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<CategoryNewsfeedView> {
        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void hideContent() {
        // Hiding content is a separate command, so show and hide content both remain queued and
        // the later call wins on replay.
        HideContentCommand command = new HideContentCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.hideContent();
        }

        mViewCommands.afterApply(command);
    }

    public class HideContentCommand extends ViewCommand<CategoryNewsfeedView> {
        HideContentCommand() {
            super("hideContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.hideContent();
        }
    }

    @Override
    public void showErrorWithRefreshButton(String message) {
        // The message is stored in the command and passed through unchanged to each view now
        // attached and to each view that attaches later.
        ShowErrorWithRefreshButtonCommand command = new ShowErrorWithRefreshButtonCommand(message);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showErrorWithRefreshButton(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorWithRefreshButtonCommand extends ViewCommand<CategoryNewsfeedView> {
        /**
         * Holds the message argument. Only the latest error message survives in the queue, because
         * a new call replaces the old command.
         */
        public final String error;

        ShowErrorWithRefreshButtonCommand(String error) {
            super("showErrorWithRefreshButton", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showErrorWithRefreshButton(error);
        }
    }

    @Override
    public void hideErrorWithRefreshButton() {
        // Queued as its own command class, so it does not remove the queued error; a later attach
        // replays both in call order.
        HideErrorWithRefreshButtonCommand command = new HideErrorWithRefreshButtonCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.hideErrorWithRefreshButton();
        }

        mViewCommands.afterApply(command);
    }

    public class HideErrorWithRefreshButtonCommand extends ViewCommand<CategoryNewsfeedView> {
        HideErrorWithRefreshButtonCommand() {
            super("hideErrorWithRefreshButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.hideErrorWithRefreshButton();
        }
    }

    @Override
    public void showEmptyView() {
        // Empty-view state follows the same show and hide pairing as progress and content.
        ShowEmptyViewCommand command = new ShowEmptyViewCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showEmptyView();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowEmptyViewCommand extends ViewCommand<CategoryNewsfeedView> {
        ShowEmptyViewCommand() {
            super("showEmptyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showEmptyView();
        }
    }

    @Override
    public void hideEmptyView() {
        // Queued after any showEmptyView, so replay leaves the empty view hidden if this was the
        // later call.
        HideEmptyViewCommand command = new HideEmptyViewCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.hideEmptyView();
        }

        mViewCommands.afterApply(command);
    }

    public class HideEmptyViewCommand extends ViewCommand<CategoryNewsfeedView> {
        HideEmptyViewCommand() {
            super("hideEmptyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.hideEmptyView();
        }
    }

    @Override
    public void setNews(List<NewsItem> newsItems) {
        // The command keeps the caller's list reference, not a copy, so changes made to that list
        // after this call are what a later replay delivers.
        SetNewsCommand command = new SetNewsCommand(newsItems);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.setNews(newsItems);
        }

        mViewCommands.afterApply(command);
    }

    public class SetNewsCommand extends ViewCommand<CategoryNewsfeedView> {
        /**
         * Only the most recent list survives: a second setNews removes the earlier SetNewsCommand
         * before appending.
         */
        public final List<NewsItem> newsItems;

        SetNewsCommand(List<NewsItem> newsItems) {
            super("setNews", AddToEndSingleStrategy.class);
            this.newsItems = newsItems;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            // Replay hands the stored list reference to the attaching view, the same object any
            // earlier view received.
            mvpView.setNews(newsItems);
        }
    }

    @Override
    public void updateNews() {
        // Carries no data, so replay only repeats the call, in whatever position it holds relative
        // to setNews in the queue.
        UpdateNewsCommand command = new UpdateNewsCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.updateNews();
        }

        mViewCommands.afterApply(command);
    }

    public class UpdateNewsCommand extends ViewCommand<CategoryNewsfeedView> {
        UpdateNewsCommand() {
            super("updateNews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.updateNews();
        }
    }

    @Override
    public void deleteNews(NewsItem newsItem) {
        // Because AddToEndSingleStrategy keeps one DeleteNewsCommand, deleting item A and then
        // item B while no view is attached leaves only B in the queue, so an attaching view is
        // told about B alone.
        DeleteNewsCommand command = new DeleteNewsCommand(newsItem);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.deleteNews(newsItem);
        }

        mViewCommands.afterApply(command);
    }

    public class DeleteNewsCommand extends ViewCommand<CategoryNewsfeedView> {
        /**
         * The item to remove; the same reference the caller passed.
         */
        public final NewsItem newsItem;

        DeleteNewsCommand(NewsItem newsItem) {
            super("deleteNews", AddToEndSingleStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.deleteNews(newsItem);
        }
    }

    @Override
    public void showDeletionConfirmationDialog(NewsItem newsItem) {
        // The show command stays queued with its item, so a view that attaches later shows the
        // dialog again unless hideDeletionConfirmationDialog was called after it.
        ShowDeletionConfirmationDialogCommand command = new ShowDeletionConfirmationDialogCommand(newsItem);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showDeletionConfirmationDialog(newsItem);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowDeletionConfirmationDialogCommand extends ViewCommand<CategoryNewsfeedView> {
        public final NewsItem newsItem;

        ShowDeletionConfirmationDialogCommand(NewsItem newsItem) {
            // Keeps the item the dialog was shown for, so a replayed dialog refers to the same
            // item.
            super("showDeletionConfirmationDialog", AddToEndSingleStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showDeletionConfirmationDialog(newsItem);
        }
    }

    @Override
    public void hideDeletionConfirmationDialog() {
        // Does not remove the queued show command but is appended after it, so replay shows and
        // then immediately hides the dialog.
        HideDeletionConfirmationDialogCommand command = new HideDeletionConfirmationDialogCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.hideDeletionConfirmationDialog();
        }

        mViewCommands.afterApply(command);
    }

    public class HideDeletionConfirmationDialogCommand extends ViewCommand<CategoryNewsfeedView> {
        HideDeletionConfirmationDialogCommand() {
            super("hideDeletionConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.hideDeletionConfirmationDialog();
        }
    }

    @Override
    public void setForwardable(boolean forwardable) {
        // The boolean is kept in the queue, newest value only, so an attaching view is set to the
        // last forwardable flag passed.
        SetForwardableCommand command = new SetForwardableCommand(forwardable);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.setForwardable(forwardable);
        }

        mViewCommands.afterApply(command);
    }

    public class SetForwardableCommand extends ViewCommand<CategoryNewsfeedView> {
        public final boolean forwardable;

        SetForwardableCommand(boolean forwardable) {
            super("setForwardable", AddToEndSingleStrategy.class);
            this.forwardable = forwardable;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.setForwardable(forwardable);
        }
    }

    @Override
    public void scrollToEndOfNewsItem(NewsItem newsItem) {
        // One-off scroll. With a view attached it is applied and then removed by afterApply; with
        // none, the early return keeps it queued until the next attach delivers it once.
        ScrollToEndOfNewsItemCommand command = new ScrollToEndOfNewsItemCommand(newsItem);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.scrollToEndOfNewsItem(newsItem);
        }

        mViewCommands.afterApply(command);
    }

    public class ScrollToEndOfNewsItemCommand extends ViewCommand<CategoryNewsfeedView> {
        public final NewsItem newsItem;

        ScrollToEndOfNewsItemCommand(NewsItem newsItem) {
            // OneExecutionStateStrategy appends without dropping earlier commands, so two scrolls
            // made while no view is attached are both replayed, in order.
            super("scrollToEndOfNewsItem", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            // During replay this runs once for the queued item, after which the strategy's
            // afterApply removes the command.
            mvpView.scrollToEndOfNewsItem(newsItem);
        }
    }

    @Override
    public void scrollOnTop() {
        // Same one-off delivery as scrollToEndOfNewsItem. It does not cancel a queued
        // scrollToEndOfNewsItem, so replay runs both in call order.
        ScrollOnTopCommand command = new ScrollOnTopCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.scrollOnTop();
        }

        mViewCommands.afterApply(command);
    }

    public class ScrollOnTopCommand extends ViewCommand<CategoryNewsfeedView> {
        ScrollOnTopCommand() {
            super("scrollOnTop", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.scrollOnTop();
        }
    }

    @Override
    public void showNewsDetail(NewsItem newsItem, int title) {
        // Opens the detail screen once; because the command is dropped after delivery, a view that
        // attaches later does not reopen the screen.
        ShowNewsDetailCommand command = new ShowNewsDetailCommand(newsItem, title);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showNewsDetail(newsItem, title);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowNewsDetailCommand extends ViewCommand<CategoryNewsfeedView> {
        public final NewsItem newsItem;
        /**
         * Stored beside the item so replay reproduces both arguments of the original call.
         */
        public final int title;

        ShowNewsDetailCommand(NewsItem newsItem, int title) {
            super("showNewsDetail", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
            this.title = title;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showNewsDetail(newsItem, title);
        }
    }

    @Override
    public void openVideoPlayer(String filePath) {
        // Navigation to a player is one-off: once a view has handled it, afterApply drops it and
        // no later attach repeats it.
        OpenVideoPlayerCommand command = new OpenVideoPlayerCommand(filePath);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.openVideoPlayer(filePath);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenVideoPlayerCommand extends ViewCommand<CategoryNewsfeedView> {
        public final String filePath;

        OpenVideoPlayerCommand(String filePath) {
            super("openVideoPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.openVideoPlayer(filePath);
        }
    }

    @Override
    public void openAudioPlayer(String filePath) {
        // Same one-off rule as openVideoPlayer, with the path passed through unchanged.
        OpenAudioPlayerCommand command = new OpenAudioPlayerCommand(filePath);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.openAudioPlayer(filePath);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenAudioPlayerCommand extends ViewCommand<CategoryNewsfeedView> {
        public final String filePath;

        OpenAudioPlayerCommand(String filePath) {
            super("openAudioPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.openAudioPlayer(filePath);
        }
    }

    @Override
    public void openImageViewScreen(String imagePath) {
        OpenImageViewScreenCommand command = new OpenImageViewScreenCommand(imagePath);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.openImageViewScreen(imagePath);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenImageViewScreenCommand extends ViewCommand<CategoryNewsfeedView> {
        /**
         * The field is named filePath although the method parameter is imagePath; both carry the
         * same value.
         */
        public final String filePath;

        OpenImageViewScreenCommand(String filePath) {
            super("openImageViewScreen", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.openImageViewScreen(filePath);
        }
    }

    @Override
    public void openProfileScreen(int userId) {
        // Delivered to the views attached at call time, or to the first view to attach if none
        // was; after that afterApply drops it.
        OpenProfileScreenCommand command = new OpenProfileScreenCommand(userId);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.openProfileScreen(userId);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenProfileScreenCommand extends ViewCommand<CategoryNewsfeedView> {
        public final int userId;

        OpenProfileScreenCommand(int userId) {
            super("openProfileScreen", OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.openProfileScreen(userId);
        }
    }

    @Override
    public void openNewsEditingScreen(DetailedNewsItem newsItem) {
        // Takes a DetailedNewsItem rather than a NewsItem, so the caller must already hold the
        // detailed record before the editing screen can be opened.
        OpenNewsEditingScreenCommand command = new OpenNewsEditingScreenCommand(newsItem);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.openNewsEditingScreen(newsItem);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenNewsEditingScreenCommand extends ViewCommand<CategoryNewsfeedView> {
        public final DetailedNewsItem newsItem;

        OpenNewsEditingScreenCommand(DetailedNewsItem newsItem) {
            super("openNewsEditingScreen", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.openNewsEditingScreen(newsItem);
        }
    }

    @Override
    public void openNewsForwardingScreen(NewsItem newsItem) {
        // Forwarding starts from a plain NewsItem and follows the same one-off delivery as the
        // other screen openings.
        OpenNewsForwardingScreenCommand command = new OpenNewsForwardingScreenCommand(newsItem);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.openNewsForwardingScreen(newsItem);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenNewsForwardingScreenCommand extends ViewCommand<CategoryNewsfeedView> {
        public final NewsItem newsItem;

        OpenNewsForwardingScreenCommand(NewsItem newsItem) {
            super("openNewsForwardingScreen", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.openNewsForwardingScreen(newsItem);
        }
    }

    @Override
    public void copyHtmlTextToClipboard(String htmlText) {
        CopyHtmlTextToClipboardCommand command = new CopyHtmlTextToClipboardCommand(htmlText);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.copyHtmlTextToClipboard(htmlText);
        }

        mViewCommands.afterApply(command);
    }

    public class CopyHtmlTextToClipboardCommand extends ViewCommand<CategoryNewsfeedView> {
        /**
         * The HTML text is held in a field named text. Clipboard copying is one-off, so a later
         * attach never copies it again.
         */
        public final String text;

        CopyHtmlTextToClipboardCommand(String text) {
            super("copyHtmlTextToClipboard", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.copyHtmlTextToClipboard(text);
        }
    }

    @Override
    public void showError(int resourceId) {
        // Two showError overloads exist; this one takes a resource id and is recorded as
        // ShowErrorCommand.
        ShowErrorCommand command = new ShowErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<CategoryNewsfeedView> {
        public final int error;

        ShowErrorCommand(int error) {
            // Shares the showError tag with ShowError1Command, but OneExecutionStateStrategy never
            // removes by kind, so both can sit in the queue together.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(String message) {
        // The string overload needs its own command class, ShowError1Command, because
        // ShowErrorCommand already holds an int.
        ShowError1Command command = new ShowError1Command(message);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError1Command extends ViewCommand<CategoryNewsfeedView> {
        public final String error;

        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showInformationMessage(int resourceId) {
        // Information messages mirror the error pair: an int resource id here and a string in the
        // overload below, each with its own class.
        ShowInformationMessageCommand command = new ShowInformationMessageCommand(resourceId);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showInformationMessage(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInformationMessageCommand extends ViewCommand<CategoryNewsfeedView> {
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    @Override
    public void showInformationMessage(String message) {
        // Stored as ShowInformationMessage1Command under the same tag as the int form; both are
        // one-off.
        ShowInformationMessage1Command command = new ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInformationMessage1Command extends ViewCommand<CategoryNewsfeedView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        // The permission string is passed to the view unchanged. As a one-off dialog it is shown
        // once per call, not again on later attaches.
        ShowPermissionPermanentlyDeniedDialogCommand command = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<CategoryNewsfeedView> {
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    @Override
    public void openLoginScreen() {
        // The last one-off command: with no view attached it waits in the queue, so a login screen
        // is still opened when a view next attaches.
        OpenLoginScreenCommand command = new OpenLoginScreenCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(CategoryNewsfeedView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data because opening the login screen needs no argument; apply just repeats the
     * call.
     */
    public class OpenLoginScreenCommand extends ViewCommand<CategoryNewsfeedView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoryNewsfeedView mvpView) {
            mvpView.openLoginScreen();
        }
    }
}
