/*
 * Records each call made on a profile avatar view as a command and forwards it to every attached
 * view, so the screen's state can be rebuilt when a view attaches later. Each public method builds
 * a command and passes it to mViewCommands.beforeApply, so the strategy named in that command's
 * constructor can update the stored queue. It then returns early when no view is attached;
 * otherwise it calls the same method on every view in mViews and finishes with afterApply.
 * Commands built with AddToEndSingleStrategy stay queued for replay, while
 * OneExecutionStateStrategy commands are removed once delivered. The nested command classes
 * capture each call's arguments and replay them in apply.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.Profile;

public class ProfileAvatarView$$State extends MvpViewState<ProfileAvatarView> implements ProfileAvatarView {

    /**
     * The path and cache flag are captured in the command before the view check, so a call made
     * while nothing is attached is still queued and replayed with the same arguments.
     */
    @Override
    public void setAvatar(String avatarPath, boolean ignoreCache) {
        SetAvatarCommand setAvatarCommand = new SetAvatarCommand(avatarPath, ignoreCache);
        mViewCommands.beforeApply(setAvatarCommand);

        // With no view attached, afterApply is skipped and the command stays where beforeApply put
        // it, to be applied to the next view that attaches. Every method below follows this order.
        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.setAvatar(avatarPath, ignoreCache);
        }

        // This runs only after every attached view has received the call; for an AddToEndSingle
        // command like this one the queued entry is left in place for later replay.
        mViewCommands.afterApply(setAvatarCommand);
    }

    @Override
    public void showRemoveButton() {
        ShowRemoveButtonCommand showRemoveButtonCommand = new ShowRemoveButtonCommand();
        mViewCommands.beforeApply(showRemoveButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showRemoveButton();
        }

        mViewCommands.afterApply(showRemoveButtonCommand);
    }

    @Override
    public void hideRemoveButton() {
        HideRemoveButtonCommand hideRemoveButtonCommand = new HideRemoveButtonCommand();
        mViewCommands.beforeApply(hideRemoveButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.hideRemoveButton();
        }

        mViewCommands.afterApply(hideRemoveButtonCommand);
    }

    @Override
    public void openGallery() {
        OpenGalleryCommand openGalleryCommand = new OpenGalleryCommand();
        mViewCommands.beforeApply(openGalleryCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.openGallery();
        }

        // For this one-shot command afterApply removes it from the queue; skipping it when no view
        // is attached keeps the request pending until a view arrives.
        mViewCommands.afterApply(openGalleryCommand);
    }

    @Override
    public void openCamera() {
        OpenCameraCommand openCameraCommand = new OpenCameraCommand();
        mViewCommands.beforeApply(openCameraCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.openCamera();
        }

        mViewCommands.afterApply(openCameraCommand);
    }

    @Override
    public void showDoneButton() {
        ShowDoneButtonCommand showDoneButtonCommand = new ShowDoneButtonCommand();
        mViewCommands.beforeApply(showDoneButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showDoneButton();
        }

        mViewCommands.afterApply(showDoneButtonCommand);
    }

    @Override
    public void hideDoneButton() {
        HideDoneButtonCommand hideDoneButtonCommand = new HideDoneButtonCommand();
        mViewCommands.beforeApply(hideDoneButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.hideDoneButton();
        }

        mViewCommands.afterApply(hideDoneButtonCommand);
    }

    @Override
    public void showConfirmationDialog() {
        ShowConfirmationDialogCommand showConfirmationDialogCommand = new ShowConfirmationDialogCommand();
        mViewCommands.beforeApply(showConfirmationDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showConfirmationDialog();
        }

        mViewCommands.afterApply(showConfirmationDialogCommand);
    }

    @Override
    public void hideConfirmationDialog() {
        HideConfirmationDialogCommand hideConfirmationDialogCommand = new HideConfirmationDialogCommand();
        mViewCommands.beforeApply(hideConfirmationDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.hideConfirmationDialog();
        }

        mViewCommands.afterApply(hideConfirmationDialogCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void closeWithResult(Profile newProfile) {
        CloseWithResultCommand closeWithResultCommand = new CloseWithResultCommand(newProfile);
        mViewCommands.beforeApply(closeWithResultCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.closeWithResult(newProfile);
        }

        mViewCommands.afterApply(closeWithResultCommand);
    }

    @Override
    public void showError(int errorMessageResourceId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorMessageResourceId);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showError(errorMessageResourceId);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String errorMessageText) {
        ShowError1Command showError1Command = new ShowError1Command(errorMessageText);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showError(errorMessageText);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showInformationMessage(int informationMessageResourceId) {
        ShowInformationMessageCommand showInformationMessageCommand = new ShowInformationMessageCommand(informationMessageResourceId);
        mViewCommands.beforeApply(showInformationMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showInformationMessage(informationMessageResourceId);
        }

        mViewCommands.afterApply(showInformationMessageCommand);
    }

    @Override
    public void showInformationMessage(String informationMessageText) {
        ShowInformationMessage1Command showInformationMessage1Command = new ShowInformationMessage1Command(informationMessageText);
        mViewCommands.beforeApply(showInformationMessage1Command);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showInformationMessage(informationMessageText);
        }

        mViewCommands.afterApply(showInformationMessage1Command);
    }

    @Override
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
        mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    @Override
    public void openLoginScreen() {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        mViewCommands.beforeApply(openLoginScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileAvatarView view : mViews) {
            view.openLoginScreen();
        }

        mViewCommands.afterApply(openLoginScreenCommand);
    }

    /**
     * Replays setAvatar with the stored path and flag. Under AddToEndSingle each new call removes
     * the earlier command tagged setAvatar, so only the latest avatar is kept in the queue.
     */
    public class SetAvatarCommand extends ViewCommand<ProfileAvatarView> {
        public final String avatarPath;
        public final boolean ignoreCache;

        SetAvatarCommand(String avatarPath, boolean ignoreCache) {
            // The tag string is what the strategy compares when it removes earlier commands of the
            // same kind.
            super("setAvatar", AddToEndSingleStrategy.class);
            this.avatarPath = avatarPath;
            this.ignoreCache = ignoreCache;
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.setAvatar(avatarPath, ignoreCache);
        }
    }

    public class ShowRemoveButtonCommand extends ViewCommand<ProfileAvatarView> {
        ShowRemoveButtonCommand() {
            super("showRemoveButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showRemoveButton();
        }
    }

    public class HideRemoveButtonCommand extends ViewCommand<ProfileAvatarView> {
        HideRemoveButtonCommand() {
            super("hideRemoveButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.hideRemoveButton();
        }
    }

    /**
     * The command is one-shot, so it is not in the queue that a view attaching later receives.
     */
    public class OpenGalleryCommand extends ViewCommand<ProfileAvatarView> {
        OpenGalleryCommand() {
            super("openGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.openGallery();
        }
    }

    public class OpenCameraCommand extends ViewCommand<ProfileAvatarView> {
        OpenCameraCommand() {
            super("openCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.openCamera();
        }
    }

    public class ShowDoneButtonCommand extends ViewCommand<ProfileAvatarView> {
        ShowDoneButtonCommand() {
            super("showDoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showDoneButton();
        }
    }

    public class HideDoneButtonCommand extends ViewCommand<ProfileAvatarView> {
        HideDoneButtonCommand() {
            super("hideDoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.hideDoneButton();
        }
    }

    public class ShowConfirmationDialogCommand extends ViewCommand<ProfileAvatarView> {
        ShowConfirmationDialogCommand() {
            super("showConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showConfirmationDialog();
        }
    }

    public class HideConfirmationDialogCommand extends ViewCommand<ProfileAvatarView> {
        HideConfirmationDialogCommand() {
            super("hideConfirmationDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.hideConfirmationDialog();
        }
    }

    public class ShowProgressCommand extends ViewCommand<ProfileAvatarView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<ProfileAvatarView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * It carries no arguments; replay only repeats the close call.
     */
    public class CloseCommand extends ViewCommand<ProfileAvatarView> {
        CloseCommand() {
            super("close", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.close();
        }
    }

    public class CloseWithResultCommand extends ViewCommand<ProfileAvatarView> {
        /**
         * This field holds the Profile passed to closeWithResult, unchanged, for replay.
         */
        public final Profile profile;

        CloseWithResultCommand(Profile profile) {
            super("closeWithResult", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.closeWithResult(profile);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ProfileAvatarView> {
        /**
         * This field holds the int resource id given to showError.
         */
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * This is the String variant of showError; the 1 in the name only separates it from
     * ShowErrorCommand, and the tag is the same.
     */
    public class ShowError1Command extends ViewCommand<ProfileAvatarView> {
        public final String error;

        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<ProfileAvatarView> {
        /**
         * This field holds the int resource id given to showInformationMessage.
         */
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    /**
     * This is the String variant of showInformationMessage, with the same tag as
     * ShowInformationMessageCommand.
     */
    public class ShowInformationMessage1Command extends ViewCommand<ProfileAvatarView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showInformationMessage(message);
        }
    }

    /**
     * This one-shot command stores the permission string until a view shows the dialog.
     */
    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<ProfileAvatarView> {
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(permission);
        }
    }

    /**
     * This command carries no state; it only repeats the navigation call once.
     */
    public class OpenLoginScreenCommand extends ViewCommand<ProfileAvatarView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileAvatarView mvpView) {
            mvpView.openLoginScreen();
        }
    }
}
