/*
 * Queues every call a presenter makes on DownlineView so that views attached now get it at once
 * and views that attach later get it replayed. Each interface method wraps its arguments in a
 * matching nested ViewCommand, passes it to the shared mViewCommands queue through beforeApply,
 * forwards the call to each view in mViews, then calls afterApply. The strategy class given to
 * each command's constructor decides what the queue keeps. AddToEndSingleStrategy drops the
 * earlier queued command of the same class and appends the new one, while
 * OneExecutionStateStrategy keeps a command only until it has been applied. Views receive calls in
 * the order the presenter makes them, and a replay runs the surviving commands in queue order.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.local.DownlineFilter;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsItem;

import java.util.List;

/**
 * MvpViewState owns mViews and mViewCommands and replays the queue to each view that attaches.
 * Implementing DownlineView lets a presenter hold this object in place of a real view, and every
 * method here repeats the same queue, forward, afterApply sequence.
 */
public class DownlineView$$State extends MvpViewState<com.galrotia.nlmessenger.views.DownlineView> implements com.galrotia.nlmessenger.views.DownlineView
{
    @Override
    public void showFirstOpenView() {
        // A new command object is built on every call, even with no view attached, because the
        // queue stores the command itself and not the method name.
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowFirstOpenViewCommand showFirstOpenViewCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowFirstOpenViewCommand();
        // Queueing happens before the attachment check so the command survives when no view is
        // attached; the next view to attach receives it when the queue is replayed.
        mViewCommands.beforeApply(showFirstOpenViewCommand);

        // With no attached view the method returns here and afterApply is skipped, so a
        // one-execution command stays queued until a view attaches and runs it once.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call with the same arguments, in mViews iteration
        // order; a view that throws stops the loop and skips afterApply.
        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showFirstOpenView();
        }

        // afterApply runs only after all views have been updated. Under OneExecutionStateStrategy
        // this is where the command leaves the queue; under AddToEndSingleStrategy the queue is
        // left unchanged.
        mViewCommands.afterApply(showFirstOpenViewCommand);
    }

    /**
     * Its command is a different class from the show command, so both can be queued at once. On
     * replay the one queued later decides whether the first-open view ends up shown or hidden.
     */
    @Override
    public void hideFirstOpenView() {
        com.galrotia.nlmessenger.views.DownlineView$$State.HideFirstOpenViewCommand hideFirstOpenViewCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.HideFirstOpenViewCommand();
        mViewCommands.beforeApply(hideFirstOpenViewCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.hideFirstOpenView();
        }

        mViewCommands.afterApply(hideFirstOpenViewCommand);
    }

    /**
     * Runs once: after a view has received it, the command is gone, so a view attaching later is
     * not sent to the filter screen again.
     */
    @Override
    public void openFilterScreen(DownlineFilter downlineFilter) {
        com.galrotia.nlmessenger.views.DownlineView$$State.OpenFilterScreenCommand openFilterScreenCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.OpenFilterScreenCommand(downlineFilter);
        mViewCommands.beforeApply(openFilterScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.openFilterScreen(downlineFilter);
        }

        mViewCommands.afterApply(openFilterScreenCommand);
    }

    /**
     * Example: showCenterProgress, hideCenterProgress, showCenterProgress leaves the queue as hide
     * then show, because the second show removes the first and appends itself, so a replay ends
     * with progress visible.
     */
    @Override
    public void showCenterProgress() {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowCenterProgressCommand showCenterProgressCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowCenterProgressCommand();
        mViewCommands.beforeApply(showCenterProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showCenterProgress();
        }

        mViewCommands.afterApply(showCenterProgressCommand);
    }

    /**
     * Each progress, refresh, content and empty pair uses two command classes, so only order in
     * the queue, not removal, settles which state a replay ends in.
     */
    @Override
    public void hideCenterProgress() {
        com.galrotia.nlmessenger.views.DownlineView$$State.HideCenterProgressCommand hideCenterProgressCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.HideCenterProgressCommand();
        mViewCommands.beforeApply(hideCenterProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.hideCenterProgress();
        }

        mViewCommands.afterApply(hideCenterProgressCommand);
    }

    /**
     * Bottom progress is queued separately from center progress, so both indicators can be
     * replayed independently of each other.
     */
    @Override
    public void showBottomProgress() {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowBottomProgressCommand showBottomProgressCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowBottomProgressCommand();
        mViewCommands.beforeApply(showBottomProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showBottomProgress();
        }

        mViewCommands.afterApply(showBottomProgressCommand);
    }

    @Override
    public void hideBottomProgress() {
        com.galrotia.nlmessenger.views.DownlineView$$State.HideBottomProgressCommand hideBottomProgressCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.HideBottomProgressCommand();
        mViewCommands.beforeApply(hideBottomProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.hideBottomProgress();
        }

        mViewCommands.afterApply(hideBottomProgressCommand);
    }

    /**
     * Example: showRefresh then hideRefresh with no view attached queues both, and an attaching
     * view runs show then hide, ending with the refresh indicator off.
     */
    @Override
    public void showRefresh() {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowRefreshCommand showRefreshCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowRefreshCommand();
        mViewCommands.beforeApply(showRefreshCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showRefresh();
        }

        mViewCommands.afterApply(showRefreshCommand);
    }

    @Override
    public void hideRefresh() {
        com.galrotia.nlmessenger.views.DownlineView$$State.HideRefreshCommand hideRefreshCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.HideRefreshCommand();
        mViewCommands.beforeApply(hideRefreshCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.hideRefresh();
        }

        mViewCommands.afterApply(hideRefreshCommand);
    }

    /**
     * Content visibility replays like the progress pair: the later of showContent and hideContent
     * in the queue wins on a new view.
     */
    @Override
    public void showContent() {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowContentCommand showContentCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowContentCommand();
        mViewCommands.beforeApply(showContentCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showContent();
        }

        mViewCommands.afterApply(showContentCommand);
    }

    @Override
    public void hideContent() {
        com.galrotia.nlmessenger.views.DownlineView$$State.HideContentCommand hideContentCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.HideContentCommand();
        mViewCommands.beforeApply(hideContentCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.hideContent();
        }

        mViewCommands.afterApply(hideContentCommand);
    }

    /**
     * The text travels inside the command. A second call with different text removes the first
     * queued entry, so only the latest text is replayed.
     */
    @Override
    public void showErrorWithRefreshButton(String text) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowErrorWithRefreshButtonCommand showErrorWithRefreshButtonCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowErrorWithRefreshButtonCommand(text);
        mViewCommands.beforeApply(showErrorWithRefreshButtonCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showErrorWithRefreshButton(text);
        }

        mViewCommands.afterApply(showErrorWithRefreshButtonCommand);
    }

    /**
     * The hide command carries no text and does not remove the show command; replay calls show
     * with its text and then hide, in queue order.
     */
    @Override
    public void hideErrorWithRefreshButton() {
        com.galrotia.nlmessenger.views.DownlineView$$State.HideErrorWithRefreshButtonCommand hideErrorWithRefreshButtonCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.HideErrorWithRefreshButtonCommand();
        mViewCommands.beforeApply(hideErrorWithRefreshButtonCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.hideErrorWithRefreshButton();
        }

        mViewCommands.afterApply(hideErrorWithRefreshButtonCommand);
    }

    /**
     * The empty view follows the same pairing, so it is restored on attach only if showEmptyView
     * sits after the last hideEmptyView.
     */
    @Override
    public void showEmptyView() {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowEmptyViewCommand showEmptyViewCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowEmptyViewCommand();
        mViewCommands.beforeApply(showEmptyViewCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showEmptyView();
        }

        mViewCommands.afterApply(showEmptyViewCommand);
    }

    @Override
    public void hideEmptyView() {
        com.galrotia.nlmessenger.views.DownlineView$$State.HideEmptyViewCommand hideEmptyViewCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.HideEmptyViewCommand();
        mViewCommands.beforeApply(hideEmptyViewCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.hideEmptyView();
        }

        mViewCommands.afterApply(hideEmptyViewCommand);
    }

    /**
     * The command keeps the list reference, not a copy of its items; a later replay hands the view
     * that same list object, including any changes made to it since.
     */
    @Override
    public void setNews(List<NewsItem> newsItems) {
        com.galrotia.nlmessenger.views.DownlineView$$State.SetNewsCommand setNewsCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.SetNewsCommand(newsItems);
        mViewCommands.beforeApply(setNewsCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.setNews(newsItems);
        }

        mViewCommands.afterApply(setNewsCommand);
    }

    /**
     * Repeated calls collapse to one queued entry: three updateNews calls leave a single command,
     * placed after whatever was queued in between.
     */
    @Override
    public void updateNews() {
        com.galrotia.nlmessenger.views.DownlineView$$State.UpdateNewsCommand updateNewsCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.UpdateNewsCommand();
        mViewCommands.beforeApply(updateNewsCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.updateNews();
        }

        mViewCommands.afterApply(updateNewsCommand);
    }

    /**
     * All deleteNews commands share one class, so deleting item A and then item B leaves only B's
     * command; a view attaching later replays the deletion of B alone.
     */
    @Override
    public void deleteNews(NewsItem newsItem) {
        com.galrotia.nlmessenger.views.DownlineView$$State.DeleteNewsCommand deleteNewsCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.DeleteNewsCommand(newsItem);
        mViewCommands.beforeApply(deleteNewsCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.deleteNews(newsItem);
        }

        mViewCommands.afterApply(deleteNewsCommand);
    }

    /**
     * Queued with AddToEndSingleStrategy, so the dialog is shown again on each attaching view
     * until a hideDeletionConfirmationDialog command is queued after it.
     */
    @Override
    public void showDeletionConfirmationDialog(NewsItem newsItem) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowDeletionConfirmationDialogCommand showDeletionConfirmationDialogCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowDeletionConfirmationDialogCommand(newsItem);
        mViewCommands.beforeApply(showDeletionConfirmationDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showDeletionConfirmationDialog(newsItem);
        }

        mViewCommands.afterApply(showDeletionConfirmationDialogCommand);
    }

    /**
     * Hiding does not remove the show command from the queue; replay shows the dialog and then
     * hides it, because the hide was queued later.
     */
    @Override
    public void hideDeletionConfirmationDialog() {
        com.galrotia.nlmessenger.views.DownlineView$$State.HideDeletionConfirmationDialogCommand hideDeletionConfirmationDialogCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.HideDeletionConfirmationDialogCommand();
        mViewCommands.beforeApply(hideDeletionConfirmationDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.hideDeletionConfirmationDialog();
        }

        mViewCommands.afterApply(hideDeletionConfirmationDialogCommand);
    }

    /**
     * Only the newest flag is kept: setForwardable(true) then setForwardable(false) leaves one
     * command, and a new view receives false.
     */
    @Override
    public void setForwardable(boolean isForwardable) {
        com.galrotia.nlmessenger.views.DownlineView$$State.SetForwardableCommand setForwardableCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.SetForwardableCommand(isForwardable);
        mViewCommands.beforeApply(setForwardableCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.setForwardable(isForwardable);
        }

        mViewCommands.afterApply(setForwardableCommand);
    }

    /**
     * One execution: the scroll happens on the views present now, or on the first view to attach,
     * and never again after that.
     */
    @Override
    public void scrollToEndOfNewsItem(NewsItem newsItem) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ScrollToEndOfNewsItemCommand scrollToEndOfNewsItemCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ScrollToEndOfNewsItemCommand(newsItem);
        mViewCommands.beforeApply(scrollToEndOfNewsItemCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.scrollToEndOfNewsItem(newsItem);
        }

        mViewCommands.afterApply(scrollToEndOfNewsItemCommand);
    }

    /**
     * Same one-execution rule as scrollToEndOfNewsItem; the call carries no argument.
     */
    @Override
    public void scrollOnTop() {
        com.galrotia.nlmessenger.views.DownlineView$$State.ScrollOnTopCommand scrollOnTopCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ScrollOnTopCommand();
        mViewCommands.beforeApply(scrollOnTopCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.scrollOnTop();
        }

        mViewCommands.afterApply(scrollOnTopCommand);
    }

    /**
     * Both the item and the int title go unchanged into the command, so a delayed delivery uses
     * the values from the moment of the call.
     */
    @Override
    public void showNewsDetail(NewsItem newsItem, int title) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowNewsDetailCommand showNewsDetailCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowNewsDetailCommand(newsItem, title);
        mViewCommands.beforeApply(showNewsDetailCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showNewsDetail(newsItem, title);
        }

        mViewCommands.afterApply(showNewsDetailCommand);
    }

    /**
     * The three media openers take a file path and run once, so no player or image screen is
     * reopened on a later attach.
     */
    @Override
    public void openVideoPlayer(String filePath) {
        com.galrotia.nlmessenger.views.DownlineView$$State.OpenVideoPlayerCommand openVideoPlayerCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.OpenVideoPlayerCommand(filePath);
        mViewCommands.beforeApply(openVideoPlayerCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.openVideoPlayer(filePath);
        }

        mViewCommands.afterApply(openVideoPlayerCommand);
    }

    /**
     * Same flow as openVideoPlayer, only the target view method differs.
     */
    @Override
    public void openAudioPlayer(String filePath) {
        com.galrotia.nlmessenger.views.DownlineView$$State.OpenAudioPlayerCommand openAudioPlayerCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.OpenAudioPlayerCommand(filePath);
        mViewCommands.beforeApply(openAudioPlayerCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.openAudioPlayer(filePath);
        }

        mViewCommands.afterApply(openAudioPlayerCommand);
    }

    /**
     * Same flow as openVideoPlayer, for the image screen.
     */
    @Override
    public void openImageViewScreen(String filePath) {
        com.galrotia.nlmessenger.views.DownlineView$$State.OpenImageViewScreenCommand openImageViewScreenCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.OpenImageViewScreenCommand(filePath);
        mViewCommands.beforeApply(openImageViewScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.openImageViewScreen(filePath);
        }

        mViewCommands.afterApply(openImageViewScreenCommand);
    }

    /**
     * userId is stored as a primitive, so a delayed delivery still gets the value passed at call
     * time.
     */
    @Override
    public void openProfileScreen(int userId) {
        com.galrotia.nlmessenger.views.DownlineView$$State.OpenProfileScreenCommand openProfileScreenCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.OpenProfileScreenCommand(userId);
        mViewCommands.beforeApply(openProfileScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.openProfileScreen(userId);
        }

        mViewCommands.afterApply(openProfileScreenCommand);
    }

    /**
     * The only method here that takes a DetailedNewsItem; it is delivered once, like the other
     * screen openers.
     */
    @Override
    public void openNewsEditingScreen(DetailedNewsItem detailedNewsItem) {
        com.galrotia.nlmessenger.views.DownlineView$$State.OpenNewsEditingScreenCommand openNewsEditingScreenCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.OpenNewsEditingScreenCommand(detailedNewsItem);
        mViewCommands.beforeApply(openNewsEditingScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.openNewsEditingScreen(detailedNewsItem);
        }

        mViewCommands.afterApply(openNewsEditingScreenCommand);
    }

    /**
     * Delivered once; the NewsItem reference is held until a view receives it.
     */
    @Override
    public void openNewsForwardingScreen(NewsItem newsItem) {
        com.galrotia.nlmessenger.views.DownlineView$$State.OpenNewsForwardingScreenCommand openNewsForwardingScreenCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.OpenNewsForwardingScreenCommand(newsItem);
        mViewCommands.beforeApply(openNewsForwardingScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.openNewsForwardingScreen(newsItem);
        }

        mViewCommands.afterApply(openNewsForwardingScreenCommand);
    }

    /**
     * Held until a view is attached, then run once, so the clipboard is written at most once per
     * call.
     */
    @Override
    public void copyHtmlTextToClipboard(String text) {
        com.galrotia.nlmessenger.views.DownlineView$$State.CopyHtmlTextToClipboardCommand copyHtmlTextToClipboardCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.CopyHtmlTextToClipboardCommand(text);
        mViewCommands.beforeApply(copyHtmlTextToClipboardCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.copyHtmlTextToClipboard(text);
        }

        mViewCommands.afterApply(copyHtmlTextToClipboardCommand);
    }

    /**
     * The int overload is wrapped in ShowErrorCommand and the String overload in
     * ShowError1Command; both use the tag showError and run once.
     */
    @Override
    public void showError(int messageId) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowErrorCommand showErrorCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowErrorCommand(messageId);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showError(messageId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * A separate command class is needed because the view has two showError overloads and each
     * command calls one of them.
     */
    @Override
    public void showError(String message) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowError1Command showError1Command
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowError1Command(message);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showError1Command);
    }

    /**
     * Same overload split as showError: the int form uses ShowInformationMessageCommand and the
     * String form uses ShowInformationMessage1Command.
     */
    @Override
    public void showInformationMessage(int messageId) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowInformationMessageCommand showInformationMessageCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowInformationMessageCommand(messageId);
        mViewCommands.beforeApply(showInformationMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showInformationMessage(messageId);
        }

        mViewCommands.afterApply(showInformationMessageCommand);
    }

    @Override
    public void showInformationMessage(String message) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowInformationMessage1Command showInformationMessage1Command
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(showInformationMessage1Command);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessage1Command);
    }

    /**
     * The permission text is stored in the command's permission field, and the dialog is shown
     * only once.
     */
    @Override
    public void showPermissionPermanentlyDeniedDialog(
            String permissionText) {
        com.galrotia.nlmessenger.views.DownlineView$$State.ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.ShowPermissionPermanentlyDeniedDialogCommand(permissionText);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permissionText);
        }

        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    /**
     * Runs once; if no view is attached yet, the login screen is opened on the first view to
     * attach.
     */
    @Override
    public void openLoginScreen()
    {
        com.galrotia.nlmessenger.views.DownlineView$$State.OpenLoginScreenCommand openLoginScreenCommand
                = new com.galrotia.nlmessenger.views.DownlineView$$State.OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(com.galrotia.nlmessenger.views.DownlineView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(openLoginScreenCommand);
    }

    /**
     * Each nested command stores its arguments in final fields at construction; apply repeats the
     * original call on one view. The tag and strategy class passed to super decide how the queue
     * treats it.
     */
    public class OpenLoginScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        /**
         * The constructor is package-private, so commands are created only inside this package,
         * here by the matching interface method.
         */
        OpenLoginScreenCommand()
        {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    /**
     * The field is named permission although the interface parameter is permissionText; it holds
     * the same string.
     */
    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * The suffix 1 marks the String overload's command; it shares the tag showInformationMessage
     * with ShowInformationMessageCommand.
     */
    public class ShowInformationMessage1Command extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        /**
         * The field is named message but holds the int messageId passed to
         * showInformationMessage(int).
         */
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    /**
     * Holds the String passed to showError(String), under the field name error.
     */
    public class ShowError1Command extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final String error;

        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        /**
         * Holds the int messageId passed to showError(int), under the field name error.
         */
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * The text is stored as given and passed on unchanged when apply runs.
     */
    public class CopyHtmlTextToClipboardCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final String text;

        CopyHtmlTextToClipboardCommand(String text) {
            super("copyHtmlTextToClipboard", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.copyHtmlTextToClipboard(text);
        }
    }

    public class OpenNewsForwardingScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final NewsItem newsItem;

        OpenNewsForwardingScreenCommand(NewsItem newsItem) {
            super("openNewsForwardingScreen", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.openNewsForwardingScreen(newsItem);
        }
    }

    public class OpenNewsEditingScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        /**
         * Typed as DetailedNewsItem, unlike the other item-carrying commands, which hold a
         * NewsItem.
         */
        public final DetailedNewsItem newsItem;

        OpenNewsEditingScreenCommand(DetailedNewsItem newsItem) {
            super("openNewsEditingScreen", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.openNewsEditingScreen(newsItem);
        }
    }

    /**
     * The only command here carrying an int identifier of a user; it is replayed through apply
     * once.
     */
    public class OpenProfileScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final int userId;

        OpenProfileScreenCommand(int userId) {
            super("openProfileScreen", OneExecutionStateStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.openProfileScreen(userId);
        }
    }

    /**
     * These path-carrying commands all store a String path and differ only in the view method
     * apply calls.
     */
    public class OpenImageViewScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final String filePath;

        OpenImageViewScreenCommand(String filePath) {
            super("openImageViewScreen", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.openImageViewScreen(filePath);
        }
    }

    public class OpenAudioPlayerCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final String filePath;

        OpenAudioPlayerCommand(String filePath) {
            super("openAudioPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.openAudioPlayer(filePath);
        }
    }

    public class OpenVideoPlayerCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final String filePath;

        OpenVideoPlayerCommand(String filePath) {
            super("openVideoPlayer", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.openVideoPlayer(filePath);
        }
    }

    /**
     * Keeps both arguments so apply can pass them in the same order as the original call.
     */
    public class ShowNewsDetailCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final NewsItem newsItem;
        public final int title;

        ShowNewsDetailCommand(NewsItem newsItem, int title) {
            super("showNewsDetail", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
            this.title = title;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showNewsDetail(newsItem, title);
        }
    }

    /**
     * Carries no fields, so every instance applies the same call.
     */
    public class ScrollOnTopCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        ScrollOnTopCommand() {
            super("scrollOnTop", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.scrollOnTop();
        }
    }

    /**
     * One-execution, like ScrollOnTopCommand, but carries the item to scroll to.
     */
    public class ScrollToEndOfNewsItemCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final NewsItem newsItem;

        ScrollToEndOfNewsItemCommand(NewsItem newsItem) {
            super("scrollToEndOfNewsItem", OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.scrollToEndOfNewsItem(newsItem);
        }
    }

    /**
     * The first command in this class list that uses AddToEndSingleStrategy; from here on, most
     * commands replay on every attaching view until replaced.
     */
    public class SetForwardableCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final boolean forwardable;

        SetForwardableCommand(boolean forwardable) {
            super("setForwardable", AddToEndSingleStrategy.class);
            this.forwardable = forwardable;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.setForwardable(forwardable);
        }
    }

    /**
     * Has no fields; queued under AddToEndSingleStrategy it is replaced by each newer hide call.
     */
    public class HideDeletionConfirmationDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        HideDeletionConfirmationDialogCommand() {
            super("hideDeletionConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.hideDeletionConfirmationDialog();
        }
    }

    /**
     * Keeps the item whose deletion is being confirmed so a replayed dialog refers to the same
     * item.
     */
    public class ShowDeletionConfirmationDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final NewsItem newsItem;

        ShowDeletionConfirmationDialogCommand(NewsItem newsItem) {
            super("showDeletionConfirmationDialog", AddToEndSingleStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showDeletionConfirmationDialog(newsItem);
        }
    }

    /**
     * Replaying this on a fresh view repeats the deletion of the stored item.
     */
    public class DeleteNewsCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final NewsItem newsItem;

        DeleteNewsCommand(NewsItem newsItem) {
            super("deleteNews", AddToEndSingleStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.deleteNews(newsItem);
        }
    }

    /**
     * No arguments; apply just asks the view to refresh what it already holds.
     */
    public class UpdateNewsCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        UpdateNewsCommand() {
            super("updateNews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.updateNews();
        }
    }

    /**
     * The stored list is the caller's own object, so the view and this command share it.
     */
    public class SetNewsCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final List<NewsItem> newsItems;

        SetNewsCommand(List<NewsItem> newsItems) {
            super("setNews", AddToEndSingleStrategy.class);
            this.newsItems = newsItems;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.setNews(newsItems);
        }
    }

    /**
     * Together with ShowEmptyViewCommand, queue order decides what a replay leaves visible.
     */
    public class HideEmptyViewCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        HideEmptyViewCommand() {
            super("hideEmptyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.hideEmptyView();
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        ShowEmptyViewCommand() {
            super("showEmptyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showEmptyView();
        }
    }

    public class HideErrorWithRefreshButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        HideErrorWithRefreshButtonCommand() {
            super("hideErrorWithRefreshButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.hideErrorWithRefreshButton();
        }
    }

    /**
     * Stores the text under the field name error.
     */
    public class ShowErrorWithRefreshButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final String error;

        ShowErrorWithRefreshButtonCommand(String error) {
            super("showErrorWithRefreshButton", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showErrorWithRefreshButton(error);
        }
    }

    /**
     * Pairs with ShowContentCommand; the one queued later wins on replay.
     */
    public class HideContentCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        HideContentCommand() {
            super("hideContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowContentCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showContent();
        }
    }

    /**
     * Pairs with ShowRefreshCommand under the same queue-order rule.
     */
    public class HideRefreshCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        HideRefreshCommand() {
            super("hideRefresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.hideRefresh();
        }
    }

    public class ShowRefreshCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        ShowRefreshCommand() {
            super("showRefresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showRefresh();
        }
    }

    /**
     * Pairs with ShowBottomProgressCommand and is independent of the center progress commands.
     */
    public class HideBottomProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        HideBottomProgressCommand() {
            super("hideBottomProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.hideBottomProgress();
        }
    }

    public class ShowBottomProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        ShowBottomProgressCommand() {
            super("showBottomProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showBottomProgress();
        }
    }

    /**
     * Pairs with ShowCenterProgressCommand; see the worked order example in showCenterProgress.
     */
    public class HideCenterProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        HideCenterProgressCommand() {
            super("hideCenterProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.hideCenterProgress();
        }
    }

    public class ShowCenterProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        ShowCenterProgressCommand() {
            super("showCenterProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showCenterProgress();
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike the first-open commands next to it, which replay on
     * each attach.
     */
    public class OpenFilterScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        public final DownlineFilter filter;

        OpenFilterScreenCommand(DownlineFilter filter) {
            super("openFilterScreen", OneExecutionStateStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.openFilterScreen(filter);
        }
    }

    public class HideFirstOpenViewCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        HideFirstOpenViewCommand() {
            super("hideFirstOpenView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.hideFirstOpenView();
        }
    }

    /**
     * Replays on each attaching view until a later hideFirstOpenView is queued.
     */
    public class ShowFirstOpenViewCommand extends ViewCommand<com.galrotia.nlmessenger.views.DownlineView> {
        ShowFirstOpenViewCommand() {
            super("showFirstOpenView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.DownlineView mvpView) {
            mvpView.showFirstOpenView();
        }
    }
}
