/*
 * Records each call made on the news-creation screen's view so it can be replayed to views that
 * attach later, while passing it at once to views already attached. Each interface method wraps
 * its arguments in a nested command object and hands it to mViewCommands before applying it. It
 * then calls the same method on each view in mViews and reports the command as applied. The
 * strategy class given to each command's constructor decides what the queue keeps:
 * AddToEndSingleStrategy commands replace an earlier command of the same class and stay queued as
 * lasting screen state, while OneExecutionStateStrategy commands leave the queue once a view has
 * had them. The nested commands are the replay side, since their apply method repeats the original
 * call on a view that attaches.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.ViewCommand;

public class NewsCreationView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<com.galrotia.nlmessenger.views.NewsCreationView> implements com.galrotia.nlmessenger.views.NewsCreationView {
    /**
     * The pattern here is shared by every method below: the command is built and queued first,
     * even when no view is attached, so the call is never lost, and only then is it pushed to live
     * views.
     */
    @Override
    public void setTitle(int title) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.SetTitleCommand setTitleCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.SetTitleCommand(title);
        // beforeApply lets the command's strategy update the queue; under AddToEndSingleStrategy
        // it drops any earlier SetTitleCommand and appends this one, so after setTitle(a) then
        // setTitle(b) only b would be replayed to a newly attached view.
        mViewCommands.beforeApply(setTitleCommand);

        // With no attached view the method stops after queueing and afterApply is skipped, so even
        // a one-execution command stays queued until a view attaches and receives it through
        // replay.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly rather than through the command's apply, with the
        // same argument the command holds.
        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.setTitle(title);
        }

        // afterApply runs only after live views have had the call; for OneExecutionStateStrategy
        // commands it removes the command so it is not replayed again, while
        // AddToEndSingleStrategy leaves it queued.
        mViewCommands.afterApply(setTitleCommand);
    }

    /**
     * Unlike the other setters, this command uses OneExecutionStateStrategy, so the edited item is
     * delivered once and then dropped; a view recreated after delivery does not receive it again
     * from this state.
     */
    @Override
    public void setEditedNewsItem(com.galrotia.nlmessenger.data.remote.DetailedNewsItem newsItem) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.SetEditedNewsItemCommand setEditedNewsItemCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.SetEditedNewsItemCommand(newsItem);
        mViewCommands.beforeApply(setEditedNewsItemCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.setEditedNewsItem(newsItem);
        }

        mViewCommands.afterApply(setEditedNewsItemCommand);
    }

    /**
     * Kept under AddToEndSingleStrategy, so the latest forwarded item is replayed to each newly
     * attached view; a second call replaces the first in the queue.
     */
    @Override
    public void setForwardedNewsItem(com.galrotia.nlmessenger.data.remote.NewsItem newsItem) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.SetForwardedNewsItemCommand setForwardedNewsItemCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.SetForwardedNewsItemCommand(newsItem);
        mViewCommands.beforeApply(setForwardedNewsItemCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.setForwardedNewsItem(newsItem);
        }

        mViewCommands.afterApply(setForwardedNewsItemCommand);
    }

    /**
     * The color has its own command class, so setting a new color does not drop the queued
     * forwarded item, and replay restores both in queue order.
     */
    @Override
    public void setForwardedNewsBackgroundColor(int color) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.SetForwardedNewsBackgroundColorCommand setForwardedNewsBackgroundColorCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.SetForwardedNewsBackgroundColorCommand(color);
        mViewCommands.beforeApply(setForwardedNewsBackgroundColorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.setForwardedNewsBackgroundColor(color);
        }

        mViewCommands.afterApply(setForwardedNewsBackgroundColorCommand);
    }

    /**
     * Show and hide are separate command classes, so each replaces only its own earlier instance:
     * after show, hide, show the queue holds hide then show, and replay ends with the field shown.
     */
    @Override
    public void showShortTextField() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowShortTextFieldCommand showShortTextFieldCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowShortTextFieldCommand();
        mViewCommands.beforeApply(showShortTextFieldCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showShortTextField();
        }

        mViewCommands.afterApply(showShortTextFieldCommand);
    }

    /**
     * After showShortTextField then hideShortTextField the queue holds show then hide, and since
     * replay applies commands in queue order a reattached view ends with the field hidden.
     */
    @Override
    public void hideShortTextField() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.HideShortTextFieldCommand hideShortTextFieldCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.HideShortTextFieldCommand();
        mViewCommands.beforeApply(hideShortTextFieldCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.hideShortTextField();
        }

        mViewCommands.afterApply(hideShortTextFieldCommand);
    }

    /**
     * Same show/hide pairing as the short text field: whichever of the two restriction commands
     * was queued last decides what a reattached view shows.
     */
    @Override
    public void showRestrictions() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowRestrictionsCommand showRestrictionsCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowRestrictionsCommand();
        mViewCommands.beforeApply(showRestrictionsCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showRestrictions();
        }

        mViewCommands.afterApply(showRestrictionsCommand);
    }

    /**
     * Queued without removing a ShowRestrictionsCommand, because AddToEndSingleStrategy compares
     * command classes, not tags.
     */
    @Override
    public void hideRestrictions() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.HideRestrictionsCommand hideRestrictionsCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.HideRestrictionsCommand();
        mViewCommands.beforeApply(hideRestrictionsCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.hideRestrictions();
        }

        mViewCommands.afterApply(hideRestrictionsCommand);
    }

    /**
     * Follows the show/hide pairing; the manager fields end in the state of whichever command sits
     * later in the queue.
     */
    @Override
    public void showManagerFields() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowManagerFieldsCommand showManagerFieldsCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowManagerFieldsCommand();
        mViewCommands.beforeApply(showManagerFieldsCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showManagerFields();
        }

        mViewCommands.afterApply(showManagerFieldsCommand);
    }

    /**
     * Removes only an earlier HideManagerFieldsCommand from the queue before appending this one.
     */
    @Override
    public void hideManagerFields() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.HideManagerFieldsCommand hideManagerFieldsCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.HideManagerFieldsCommand();
        mViewCommands.beforeApply(hideManagerFieldsCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.hideManagerFields();
        }

        mViewCommands.afterApply(hideManagerFieldsCommand);
    }

    /**
     * Follows the show/hide pairing, so the send button's visibility survives a view being
     * detached and attached again.
     */
    @Override
    public void showSendButton() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowSendButtonCommand showSendButtonCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowSendButtonCommand();
        mViewCommands.beforeApply(showSendButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showSendButton();
        }

        mViewCommands.afterApply(showSendButtonCommand);
    }

    /**
     * After showSendButton, hideSendButton, showSendButton the queue holds hide then show, so
     * replay ends with the button shown.
     */
    @Override
    public void hideSendButton() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.HideSendButtonCommand hideSendButtonCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.HideSendButtonCommand();
        mViewCommands.beforeApply(hideSendButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.hideSendButton();
        }

        mViewCommands.afterApply(hideSendButtonCommand);
    }

    /**
     * Progress is lasting state: if a view attaches while a ShowProgressCommand is the later of
     * the pair in the queue, replay shows the progress again.
     */
    @Override
    public void showProgress() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowProgressCommand showProgressCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * After showProgress then hideProgress both commands stay queued in that order, and replay
     * applies both, ending with progress hidden.
     */
    @Override
    public void hideProgress() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.HideProgressCommand hideProgressCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * errorResId passes through unchanged; as a one-execution command the error is shown once and
     * dropped, so a view attached afterward does not see it unless the method is called again.
     */
    @Override
    public void showTitleError(int errorResId) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowTitleErrorCommand showTitleErrorCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowTitleErrorCommand(errorResId);
        mViewCommands.beforeApply(showTitleErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showTitleError(errorResId);
        }

        mViewCommands.afterApply(showTitleErrorCommand);
    }

    /**
     * One-execution like showTitleError; an error raised while no view is attached waits in the
     * queue and is shown on the next attach, then removed.
     */
    @Override
    public void showPersonalVolumeError(int errorResId) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowPersonalVolumeErrorCommand showPersonalVolumeErrorCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowPersonalVolumeErrorCommand(errorResId);
        mViewCommands.beforeApply(showPersonalVolumeErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showPersonalVolumeError(errorResId);
        }

        mViewCommands.afterApply(showPersonalVolumeErrorCommand);
    }

    /**
     * Same one-execution handling as the other field errors; several calls before a view attaches
     * are all queued and all shown on attach, in call order.
     */
    @Override
    public void showGroupVolumeError(int errorResId) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowGroupVolumeErrorCommand showGroupVolumeErrorCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowGroupVolumeErrorCommand(errorResId);
        mViewCommands.beforeApply(showGroupVolumeErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showGroupVolumeError(errorResId);
        }

        mViewCommands.afterApply(showGroupVolumeErrorCommand);
    }

    /**
     * One-execution, so the close is not repeated on a later attach; if no view is attached when
     * called, the command waits in the queue and the close happens on the next attach.
     */
    @Override
    public void closeWithResult() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.CloseWithResultCommand closeWithResultCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.CloseWithResultCommand();
        mViewCommands.beforeApply(closeWithResultCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.closeWithResult();
        }

        mViewCommands.afterApply(closeWithResultCommand);
    }

    /**
     * This overload and the String one map to distinct command classes, ShowErrorCommand and
     * ShowError1Command, so one kind of error never replaces the other in the queue.
     */
    @Override
    public void showError(int resId) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowErrorCommand showErrorCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowErrorCommand(resId);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showError(resId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The message string is stored in the command as given, so a queued error reaches a
     * late-attaching view with the same text.
     */
    @Override
    public void showError(String errorMessage) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowError1Command showError1Command = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowError1Command(errorMessage);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showError(errorMessage);
        }

        mViewCommands.afterApply(showError1Command);
    }

    /**
     * Informational messages are one-execution, so each is shown once per call and not again after
     * a view is recreated.
     */
    @Override
    public void showInformationMessage(int message) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowInformationMessageCommand showInformationMessageCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowInformationMessageCommand(message);
        mViewCommands.beforeApply(showInformationMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessageCommand);
    }

    /**
     * Mirrors the int overload but queues a ShowInformationMessage1Command, keeping the two
     * overloads apart in the queue.
     */
    @Override
    public void showInformationMessage(String message) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowInformationMessage1Command showInformationMessage1Command = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(showInformationMessage1Command);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessage1Command);
    }

    /**
     * One-execution, so the dialog for a given permission appears once and is not reopened when
     * the view attaches again.
     */
    @Override
    public void showPermissionPermanentlyDeniedDialog(java.lang.String permission) {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    /**
     * One-execution, so navigating to the login screen happens once; if no view is attached, it
     * happens on the next attach.
     */
    @Override
    public void openLoginScreen() {
        com.galrotia.nlmessenger.views.NewsCreationView$$State.OpenLoginScreenCommand openLoginScreenCommand = new com.galrotia.nlmessenger.views.NewsCreationView$$State.OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (com.galrotia.nlmessenger.views.NewsCreationView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(openLoginScreenCommand);
    }

    /**
     * The first argument to super is the command's tag, named after the method; the second is the
     * strategy class the queue consults in beforeApply and afterApply.
     */
    public class OpenLoginScreenCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        /**
         * Held in a final field so replay passes the same permission string as the live call did.
         */
        public final java.lang.String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(java.lang.String permission) {
            super("showPermissionPermanentlyDeniedDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * Shares the showInformationMessage tag with ShowInformationMessageCommand but is a distinct
     * class, one per overload.
     */
    public class ShowInformationMessage1Command extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        /**
         * Holds the int argument of the numeric overload, passed unchanged to the view.
         */
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    /**
     * Shares the showError tag with ShowErrorCommand; the two differ by class and by the type of
     * the stored error.
     */
    public class ShowError1Command extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        public final String error;

        ShowError1Command(String error) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        /**
         * Holds the int argument of showError(int), named error here though the caller's parameter
         * is resId.
         */
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Carries no data; applying it simply repeats closeWithResult on the given view.
     */
    public class CloseWithResultCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        CloseWithResultCommand() {
            super("closeWithResult", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.closeWithResult();
        }
    }

    /**
     * Stores the resource id given to showGroupVolumeError so a queued error is shown unchanged on
     * attach.
     */
    public class ShowGroupVolumeErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        public final int error;

        ShowGroupVolumeErrorCommand(int error) {
            super("showGroupVolumeError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showGroupVolumeError(error);
        }
    }

    /**
     * Stores the resource id given to showPersonalVolumeError for replay.
     */
    public class ShowPersonalVolumeErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        public final int error;

        ShowPersonalVolumeErrorCommand(int error) {
            super("showPersonalVolumeError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showPersonalVolumeError(error);
        }
    }

    /**
     * Stores the resource id given to showTitleError for replay.
     */
    public class ShowTitleErrorCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        public final int error;

        ShowTitleErrorCommand(int error) {
            super("showTitleError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showTitleError(error);
        }
    }

    /**
     * AddToEndSingleStrategy keeps at most one HideProgressCommand queued, moved to the end on
     * each new call.
     */
    public class HideProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Counterpart of HideProgressCommand; both may be queued at once, and their relative order
     * decides the replayed state.
     */
    public class ShowProgressCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * At most one instance stays queued; the newest call moves it to the end of the queue.
     */
    public class HideSendButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        HideSendButtonCommand() {
            super("hideSendButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.hideSendButton();
        }
    }

    /**
     * Counterpart of HideSendButtonCommand under the same strategy.
     */
    public class ShowSendButtonCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        ShowSendButtonCommand() {
            super("showSendButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showSendButton();
        }
    }

    /**
     * At most one HideManagerFieldsCommand stays queued at a time.
     */
    public class HideManagerFieldsCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        HideManagerFieldsCommand() {
            super("hideManagerFields", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.hideManagerFields();
        }
    }

    /**
     * Counterpart of HideManagerFieldsCommand under the same strategy.
     */
    public class ShowManagerFieldsCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        ShowManagerFieldsCommand() {
            super("showManagerFields", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showManagerFields();
        }
    }

    /**
     * At most one HideRestrictionsCommand stays queued at a time.
     */
    public class HideRestrictionsCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        HideRestrictionsCommand() {
            super("hideRestrictions", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.hideRestrictions();
        }
    }

    /**
     * Counterpart of HideRestrictionsCommand under the same strategy.
     */
    public class ShowRestrictionsCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        ShowRestrictionsCommand() {
            super("showRestrictions", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showRestrictions();
        }
    }

    /**
     * At most one HideShortTextFieldCommand stays queued at a time.
     */
    public class HideShortTextFieldCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        HideShortTextFieldCommand() {
            super("hideShortTextField", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.hideShortTextField();
        }
    }

    /**
     * Counterpart of HideShortTextFieldCommand under the same strategy.
     */
    public class ShowShortTextFieldCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        ShowShortTextFieldCommand() {
            super("showShortTextField", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.showShortTextField();
        }
    }

    public class SetForwardedNewsBackgroundColorCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        /**
         * The stored color is passed unchanged, so the last color set is restored on replay.
         */
        public final int color;

        SetForwardedNewsBackgroundColorCommand(int color) {
            super("setForwardedNewsBackgroundColor", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.setForwardedNewsBackgroundColor(color);
        }
    }

    public class SetForwardedNewsItemCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        /**
         * Keeps a reference to the forwarded item so the latest one is replayed to each newly
         * attached view.
         */
        public final com.galrotia.nlmessenger.data.remote.NewsItem newsItem;

        SetForwardedNewsItemCommand(com.galrotia.nlmessenger.data.remote.NewsItem newsItem) {
            super("setForwardedNewsItem", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.setForwardedNewsItem(newsItem);
        }
    }

    public class SetEditedNewsItemCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        /**
         * Removed from the queue after a view receives it, so this reference is held only until
         * the first delivery.
         */
        public final com.galrotia.nlmessenger.data.remote.DetailedNewsItem newsItem;

        SetEditedNewsItemCommand(com.galrotia.nlmessenger.data.remote.DetailedNewsItem newsItem) {
            super("setEditedNewsItem", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.newsItem = newsItem;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.setEditedNewsItem(newsItem);
        }
    }

    public class SetTitleCommand extends ViewCommand<com.galrotia.nlmessenger.views.NewsCreationView> {
        /**
         * Holds the int given to setTitle; only the newest SetTitleCommand stays queued, so replay
         * restores the last title set.
         */
        public final int title;

        SetTitleCommand(int title) {
            super("setTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(com.galrotia.nlmessenger.views.NewsCreationView mvpView) {
            mvpView.setTitle(title);
        }
    }
}
