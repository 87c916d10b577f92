/*
 * Buffers and forwards calls for the downline-filter screen, so each attached view receives them
 * and a view attaching later gets those still queued. Each method wraps its argument in a command,
 * records it in mViewCommands and returns early when there is no view. Otherwise it calls the same
 * method on every view in mViews and then afterApply. Every command here uses
 * OneExecutionStateStrategy, including setFilter, so nothing is kept for replay once delivered: a
 * view that attaches after the filter was applied gets no filter from this state.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.local.DownlineFilter;

public class DownlineFilterView$$State extends MvpViewState<DownlineFilterView> implements DownlineFilterView {

    /**
     * Because setFilter is one-shot, a filter sent while detached is applied on the next attach
     * and then removed. A later attach, such as after recreation, does not re-apply it unless
     * setFilter is called again.
     */
    public void setFilter(DownlineFilter filter)
    {
        SetFilterCommand setFilterCommand = new SetFilterCommand(filter);
        mViewCommands.beforeApply(setFilterCommand);

        // The command has already been recorded above, so returning here defers delivery rather
        // than losing it.
        if (hasNotView()) {
            return;
        }

        for(DownlineFilterView view : mViews)
        {
            view.setFilter(filter);
        }

        mViewCommands.afterApply(setFilterCommand);
    }



    /**
     * The result filter is delivered once. If the screen is detached it waits for the next attach,
     * so a close requested during recreation is neither lost nor repeated.
     */
    public void closeWithResult(DownlineFilter filter)
    {
        CloseWithResultCommand closeWithResultCommand = new CloseWithResultCommand(filter);
        mViewCommands.beforeApply(closeWithResultCommand);

        if (hasNotView()) {
            return;
        }

        for(DownlineFilterView view : mViews)
        {
            view.closeWithResult(filter);
        }

        mViewCommands.afterApply(closeWithResultCommand);
    }



    /**
     * Kept apart from showError(int): both carry an int, but this command's apply calls
     * showUserError, so replay picks the right view method.
     */
    public void showUserError(int errorId)
    {
        ShowUserErrorCommand showUserErrorCommand = new ShowUserErrorCommand(errorId);
        mViewCommands.beforeApply(showUserErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(DownlineFilterView view : mViews)
        {
            view.showUserError(errorId);
        }

        mViewCommands.afterApply(showUserErrorCommand);
    }



    /**
     * The two showError overloads get ShowErrorCommand and ShowError1Command. The numeric suffix
     * keeps the class names distinct while both use the same tag string.
     */
    public void showError(int errorId)
    {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorId);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(DownlineFilterView view : mViews)
        {
            view.showError(errorId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }



    public void showError(String error)
    {
        ShowError1Command showError1Command = new ShowError1Command(error);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for(DownlineFilterView view : mViews)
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

        for(DownlineFilterView view : mViews)
        {
            view.showInformationMessage(messageId);
        }

        mViewCommands.afterApply(showInformationMessageCommand);
    }



    /**
     * Works like the int overload, but the command stores the message text itself; whatever String
     * is passed, null included, is stored and forwarded as is.
     */
    public void showInformationMessage(String message)
    {
        ShowInformationMessage1Command showInformationMessage1Command = new ShowInformationMessage1Command(message);
        mViewCommands.beforeApply(showInformationMessage1Command);

        if (hasNotView()) {
            return;
        }

        for(DownlineFilterView view : mViews)
        {
            view.showInformationMessage(message);
        }

        mViewCommands.afterApply(showInformationMessage1Command);
    }



    /**
     * The permission string is passed unchanged to every view and, while no view is attached, held
     * until the next attach.
     */
    public void showPermissionPermanentlyDeniedDialog(String permission)
    {
        ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(DownlineFilterView view : mViews)
        {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }



    public void openLoginScreen()
    {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(DownlineFilterView view : mViews)
        {
            view.openLoginScreen();
        }

        // This call removes the one-shot command after delivery. Without it, the delivered command
        // would remain queued and be applied again when a view next attaches.
        mViewCommands.afterApply(openLoginScreenCommand);
    }


    /**
     * Holds the filter until delivery; its apply repeats the setFilter call on the given view.
     */
    public class SetFilterCommand extends ViewCommand<DownlineFilterView> {

        public final DownlineFilter filter;

        SetFilterCommand(DownlineFilter filter) {
            super("setFilter", OneExecutionStateStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.setFilter(filter);
        }
    }


    /**
     * Same shape as SetFilterCommand, but it forwards to closeWithResult instead of setFilter.
     */
    public class CloseWithResultCommand extends ViewCommand<DownlineFilterView> {

        public final DownlineFilter filter;

        CloseWithResultCommand(DownlineFilter filter) {
            super("closeWithResult", OneExecutionStateStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.closeWithResult(filter);
        }
    }


    public class ShowUserErrorCommand extends ViewCommand<DownlineFilterView> {

        public final int error;

        ShowUserErrorCommand(int error) {
            super("showUserError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.showUserError(error);
        }
    }


    public class ShowErrorCommand extends ViewCommand<DownlineFilterView> {

        public final int error;

        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.showError(error);
        }
    }


    /**
     * The "showError" tag is shared with ShowErrorCommand; the classes differ in field type and in
     * which overload apply calls.
     */
    public class ShowError1Command extends ViewCommand<DownlineFilterView> {

        public final String error;

        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.showError(error);
        }
    }


    public class ShowInformationMessageCommand extends ViewCommand<DownlineFilterView> {

        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.showInformationMessage(message);
        }
    }


    public class ShowInformationMessage1Command extends ViewCommand<DownlineFilterView> {

        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.showInformationMessage(message);
        }
    }


    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<DownlineFilterView> {

        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }


    /**
     * There is no state to capture; apply only repeats openLoginScreen.
     */
    public class OpenLoginScreenCommand extends ViewCommand<DownlineFilterView> {

        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DownlineFilterView mvpView)
        {
            mvpView.openLoginScreen();
        }
    }
}
