/*
 * Records every AttachmentCreationView call as a command and forwards it to each attached view, so
 * a view that attaches later can be brought up to date by replaying the recorded commands. Each
 * public method follows one sequence: build a command holding the arguments, pass it to the
 * queue's beforeApply, return if no view is attached, otherwise call the same method on every
 * attached view, then call afterApply. The nested command classes pair a tag with a strategy:
 * AddToEndSingleStrategy keeps only the latest command of each class in the queue, while
 * OneExecutionStateStrategy drops a command once it has reached a view.
 */
package com.galrotia.nlmessenger.views;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.local.AttachmentDescriptor;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;

import java.util.Iterator;
import java.util.List;

/**
 * The command queue (mViewCommands) and the set of attached views (mViews) are inherited from
 * MvpViewState. The strategy each command passes in its constructor matches the StateStrategyType
 * annotation on the corresponding method of AttachmentCreationView or BaseView, so changing an
 * annotation without changing the command here makes the two disagree.
 */
public class AttachmentCreationView$$State extends MvpViewState<AttachmentCreationView> implements AttachmentCreationView {
    /**
     * Opening the image chooser is a one-shot action: the command is queued only until a view has
     * run it, so a view that attaches afterwards does not open the chooser a second time.
     */
    @Override
    public void openImageChooser() {
        AttachmentCreationView$$State.OpenImageChooserCommand openImageChooserCommand = new AttachmentCreationView$$State.OpenImageChooserCommand();
        // beforeApply runs before the view check so the call is recorded even when no view is
        // attached; with the order reversed, calls made while the screen is detached would be
        // lost.
        this.mViewCommands.beforeApply(openImageChooserCommand);
        // With no view attached the method returns without afterApply, so a one-shot command stays
        // queued and is delivered to the next view that attaches instead of being dropped.
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        // Each attached view gets the call directly rather than through the command's apply
        // method; the effect is the same call with the same arguments, made once per view.
        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.openImageChooser();
        }

        // afterApply lets the strategy tidy the queue once the views have been served; for this
        // one-shot command it removes it, so a recreated view will not reopen the chooser.
        this.mViewCommands.afterApply(openImageChooserCommand);
    }

    /**
     * Same one-shot handling as openImageChooser, applied to the video chooser.
     */
    public void openVideoChooser() {
        AttachmentCreationView$$State.OpenVideoChooserCommand openVideoChooserCommand = new AttachmentCreationView$$State.OpenVideoChooserCommand();
        this.mViewCommands.beforeApply(openVideoChooserCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.openVideoChooser();
        }

        this.mViewCommands.afterApply(openVideoChooserCommand);
    }

    public void openAudioChooser() {
        AttachmentCreationView$$State.OpenAudioChooserCommand openAudioChooserCommand = new AttachmentCreationView$$State.OpenAudioChooserCommand();
        this.mViewCommands.beforeApply(openAudioChooserCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.openAudioChooser();
        }

        this.mViewCommands.afterApply(openAudioChooserCommand);
    }

    /**
     * The mimeTypes array is kept by reference in the command, so if the caller changes its
     * contents before a detached view reattaches, the replayed call sees the changed contents.
     */
    public void openDocumentChooser(String[] mimeTypes) {
        AttachmentCreationView$$State.OpenDocumentChooserCommand openDocumentChooserCommand = new AttachmentCreationView$$State.OpenDocumentChooserCommand(mimeTypes);
        this.mViewCommands.beforeApply(openDocumentChooserCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.openDocumentChooser(mimeTypes);
        }

        this.mViewCommands.afterApply(openDocumentChooserCommand);
    }

    /**
     * Descriptors use AddToEndSingleStrategy: beforeApply removes any earlier
     * SetAttachmentDescriptorsCommand and appends this one. After calls with a 2-item list and
     * then a 3-item list while detached, a reattached view receives only the 3-item list.
     */
    public void setAttachmentDescriptors(List<AttachmentDescriptor> attachmentDescriptors) {
        AttachmentCreationView$$State.SetAttachmentDescriptorsCommand setAttachmentDescriptorsCommand = new AttachmentCreationView$$State.SetAttachmentDescriptorsCommand(attachmentDescriptors);
        this.mViewCommands.beforeApply(setAttachmentDescriptorsCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.setAttachmentDescriptors(attachmentDescriptors);
        }

        // For AddToEndSingleStrategy afterApply leaves the queue as it is, so this command remains
        // and is replayed to every view that attaches later.
        this.mViewCommands.afterApply(setAttachmentDescriptorsCommand);
    }

    /**
     * Show and hide are separate command classes, so one of each can sit in the queue and their
     * order decides the final visibility. Calling show, hide, show leaves [hide, show], because
     * the second show removes the first and goes to the end; replay then hides and finally shows
     * the count text.
     */
    public void showAttachmentCountText() {
        AttachmentCreationView$$State.ShowAttachmentCountTextCommand showAttachmentCountTextCommand = new AttachmentCreationView$$State.ShowAttachmentCountTextCommand();
        this.mViewCommands.beforeApply(showAttachmentCountTextCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.showAttachmentCountText();
        }

        this.mViewCommands.afterApply(showAttachmentCountTextCommand);
    }

    /**
     * A hide after a show moves HideAttachmentCountTextCommand behind the show command, so a
     * reattached view replays show first and hide last and ends with the text hidden.
     */
    public void hideAttachmentCountText() {
        AttachmentCreationView$$State.HideAttachmentCountTextCommand hideAttachmentCountTextCommand = new AttachmentCreationView$$State.HideAttachmentCountTextCommand();
        this.mViewCommands.beforeApply(hideAttachmentCountTextCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.hideAttachmentCountText();
        }

        this.mViewCommands.afterApply(hideAttachmentCountTextCommand);
    }

    /**
     * formatArgs arrives as the varargs array and is stored unchanged; resId and the array travel
     * together so the view can format the string, and only the most recent pair is kept for
     * replay.
     */
    public void setAttachmentCountText(int resId, Object... formatArgs) {
        AttachmentCreationView$$State.SetAttachmentCountTextCommand setAttachmentCountTextCommand = new AttachmentCreationView$$State.SetAttachmentCountTextCommand(resId, formatArgs);
        this.mViewCommands.beforeApply(setAttachmentCountTextCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.setAttachmentCountText(resId, formatArgs);
        }

        this.mViewCommands.afterApply(setAttachmentCountTextCommand);
    }

    /**
     * Enable and disable behave like the show and hide pair: whichever was called last sits at the
     * end of the queue and therefore decides the button state when commands are replayed.
     */
    public void enableAttachmentButtons() {
        AttachmentCreationView$$State.EnableAttachmentButtonsCommand enableAttachmentButtonsCommand = new AttachmentCreationView$$State.EnableAttachmentButtonsCommand();
        this.mViewCommands.beforeApply(enableAttachmentButtonsCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.enableAttachmentButtons();
        }

        this.mViewCommands.afterApply(enableAttachmentButtonsCommand);
    }

    public void disableAttachmentButtons() {
        AttachmentCreationView$$State.DisableAttachmentButtonsCommand disableAttachmentButtonsCommand = new AttachmentCreationView$$State.DisableAttachmentButtonsCommand();
        this.mViewCommands.beforeApply(disableAttachmentButtonsCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.disableAttachmentButtons();
        }

        this.mViewCommands.afterApply(disableAttachmentButtonsCommand);
    }

    /**
     * Opening a player is one-shot navigation, so the Uri is delivered to the views present (or
     * the next one to attach) and is then removed rather than replayed.
     */
    public void openVideoPlayer(Uri uri) {
        AttachmentCreationView$$State.OpenVideoPlayerCommand openVideoPlayerCommand = new AttachmentCreationView$$State.OpenVideoPlayerCommand(uri);
        this.mViewCommands.beforeApply(openVideoPlayerCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.openVideoPlayer(uri);
        }

        this.mViewCommands.afterApply(openVideoPlayerCommand);
    }

    public void openAudioPlayer(Uri uri) {
        AttachmentCreationView$$State.OpenAudioPlayerCommand openAudioPlayerCommand = new AttachmentCreationView$$State.OpenAudioPlayerCommand(uri);
        this.mViewCommands.beforeApply(openAudioPlayerCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.openAudioPlayer(uri);
        }

        this.mViewCommands.afterApply(openAudioPlayerCommand);
    }

    /**
     * This class neither copies the attachment list nor checks position against its size; both go
     * to the view exactly as given, in one one-shot command.
     */
    public void openAttachmentScreen(List<NewsAttachment> attachments, int position) {
        AttachmentCreationView$$State.OpenAttachmentScreenCommand openAttachmentScreenCommand = new AttachmentCreationView$$State.OpenAttachmentScreenCommand(attachments, position);
        this.mViewCommands.beforeApply(openAttachmentScreenCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.openAttachmentScreen(attachments, position);
        }

        this.mViewCommands.afterApply(openAttachmentScreenCommand);
    }

    /**
     * Recording and playback events use the interface's default AddToEndSingleStrategy, so each
     * event class keeps only its latest call and a reattached view replays them in the order they
     * were last issued.
     */
    public void onStartRecording() {
        AttachmentCreationView$$State.OnStartRecordingCommand onStartRecordingCommand = new AttachmentCreationView$$State.OnStartRecordingCommand();
        this.mViewCommands.beforeApply(onStartRecordingCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.onStartRecording();
        }

        this.mViewCommands.afterApply(onStartRecordingCommand);
    }

    public void onStopRecording(String fileName) {
        AttachmentCreationView$$State.OnStopRecordingCommand onStopRecordingCommand = new AttachmentCreationView$$State.OnStopRecordingCommand(fileName);
        this.mViewCommands.beforeApply(onStopRecordingCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.onStopRecording(fileName);
        }

        this.mViewCommands.afterApply(onStopRecordingCommand);
    }

    /**
     * The queue holds at most one OnAmplitudeRecordingCommand: after amplitudes 10 and then 42
     * with no view attached, a reattached view receives only onAmplitudeRecording(42).
     */
    public void onAmplitudeRecording(int amplitude) {
        AttachmentCreationView$$State.OnAmplitudeRecordingCommand onAmplitudeRecordingCommand = new AttachmentCreationView$$State.OnAmplitudeRecordingCommand(amplitude);
        this.mViewCommands.beforeApply(onAmplitudeRecordingCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.onAmplitudeRecording(amplitude);
        }

        this.mViewCommands.afterApply(onAmplitudeRecordingCommand);
    }

    /**
     * Start and pause playing are separate classes; after start, pause, start the queue holds
     * [pause, start], so onStartPlaying is the last of the two to be replayed.
     */
    public void onStartPlaying() {
        AttachmentCreationView$$State.OnStartPlayingCommand onStartPlayingCommand = new AttachmentCreationView$$State.OnStartPlayingCommand();
        this.mViewCommands.beforeApply(onStartPlayingCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.onStartPlaying();
        }

        this.mViewCommands.afterApply(onStartPlayingCommand);
    }

    public void onPausePlaying() {
        AttachmentCreationView$$State.OnPausePlayingCommand onPausePlayingCommand = new AttachmentCreationView$$State.OnPausePlayingCommand();
        this.mViewCommands.beforeApply(onPausePlayingCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.onPausePlaying();
        }

        this.mViewCommands.afterApply(onPausePlayingCommand);
    }

    /**
     * Cancel is kept alongside the recording commands rather than replacing them, so after start
     * then cancel a new view replays onStartRecording followed by onCancelRecord.
     */
    public void onCancelRecord() {
        AttachmentCreationView$$State.OnCancelRecordCommand onCancelRecordCommand = new AttachmentCreationView$$State.OnCancelRecordCommand();
        this.mViewCommands.beforeApply(onCancelRecordCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.onCancelRecord();
        }

        this.mViewCommands.afterApply(onCancelRecordCommand);
    }

    /**
     * The int overload uses ShowErrorCommand and the String overload ShowError1Command; both carry
     * the tag showError and both are one-shot, so an error reaches a view once and is not shown
     * again after recreation.
     */
    public void showError(int error) {
        AttachmentCreationView$$State.ShowErrorCommand showErrorCommand = new AttachmentCreationView$$State.ShowErrorCommand(error);
        this.mViewCommands.beforeApply(showErrorCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.showError(error);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    public void showError(String error) {
        AttachmentCreationView$$State.ShowError1Command showError1Command = new AttachmentCreationView$$State.ShowError1Command(error);
        this.mViewCommands.beforeApply(showError1Command);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.showError(error);
        }

        this.mViewCommands.afterApply(showError1Command);
    }

    public void showInformationMessage(int message) {
        AttachmentCreationView$$State.ShowInformationMessageCommand showInformationMessageCommand = new AttachmentCreationView$$State.ShowInformationMessageCommand(message);
        this.mViewCommands.beforeApply(showInformationMessageCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.showInformationMessage(message);
        }

        this.mViewCommands.afterApply(showInformationMessageCommand);
    }

    public void showInformationMessage(String message) {
        AttachmentCreationView$$State.ShowInformationMessage1Command showInformationMessage1Command = new AttachmentCreationView$$State.ShowInformationMessage1Command(message);
        this.mViewCommands.beforeApply(showInformationMessage1Command);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.showInformationMessage(message);
        }

        this.mViewCommands.afterApply(showInformationMessage1Command);
    }

    /**
     * The permission-denied dialog is one-shot; a call made while detached is shown by the next
     * attached view and then removed from the queue.
     */
    public void showPermissionPermanentlyDeniedDialog(String permission) {
        AttachmentCreationView$$State.ShowPermissionPermanentlyDeniedDialogCommand showPermissionPermanentlyDeniedDialogCommand = new AttachmentCreationView$$State.ShowPermissionPermanentlyDeniedDialogCommand(permission);
        this.mViewCommands.beforeApply(showPermissionPermanentlyDeniedDialogCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.showPermissionPermanentlyDeniedDialog(permission);
        }

        this.mViewCommands.afterApply(showPermissionPermanentlyDeniedDialogCommand);
    }

    /**
     * Login navigation is one-shot, so reattaching the view after it has been handled does not
     * trigger a second navigation.
     */
    public void openLoginScreen() {
        AttachmentCreationView$$State.OpenLoginScreenCommand openLoginScreenCommand = new AttachmentCreationView$$State.OpenLoginScreenCommand();
        this.mViewCommands.beforeApply(openLoginScreenCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AttachmentCreationView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AttachmentCreationView view = iterator.next();
            view.openLoginScreen();
        }

        this.mViewCommands.afterApply(openLoginScreenCommand);
    }

    /**
     * Each command constructor passes ViewCommand a tag (here the method name) and a strategy
     * class; apply repeats the original call on a view when queued commands are replayed.
     */
    public class OpenLoginScreenCommand extends ViewCommand<AttachmentCreationView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", OneExecutionStateStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    /**
     * Holds the permission string so the dialog can still be shown on a view that attaches after
     * the original call.
     */
    public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<AttachmentCreationView> {
        public final String permission;

        ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
            super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
            this.permission = permission;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.showPermissionPermanentlyDeniedDialog(this.permission);
        }
    }

    /**
     * The suffix 1 separates this String variant from ShowInformationMessageCommand, which holds
     * an int; both use the same tag, so only the class tells them apart.
     */
    public class ShowInformationMessage1Command extends ViewCommand<AttachmentCreationView> {
        public final String message;

        ShowInformationMessage1Command(String message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.showInformationMessage(this.message);
        }
    }

    public class ShowInformationMessageCommand extends ViewCommand<AttachmentCreationView> {
        public final int message;

        ShowInformationMessageCommand(int message) {
            super("showInformationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.showInformationMessage(this.message);
        }
    }

    public class ShowError1Command extends ViewCommand<AttachmentCreationView> {
        public final String error;

        ShowError1Command(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowErrorCommand extends ViewCommand<AttachmentCreationView> {
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * Carries no data; while it is in the queue, a reattached view receives onCancelRecord exactly
     * once during replay, at its position relative to the other recording commands.
     */
    public class OnCancelRecordCommand extends ViewCommand<AttachmentCreationView> {
        OnCancelRecordCommand() {
            super("onCancelRecord", AddToEndSingleStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.onCancelRecord();
        }
    }

    public class OnPausePlayingCommand extends ViewCommand<AttachmentCreationView> {
        OnPausePlayingCommand() {
            super("onPausePlaying", AddToEndSingleStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.onPausePlaying();
        }
    }

    public class OnStartPlayingCommand extends ViewCommand<AttachmentCreationView> {
        OnStartPlayingCommand() {
            super("onStartPlaying", AddToEndSingleStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.onStartPlaying();
        }
    }

    /**
     * The amplitude field is final, so a later call never updates it; instead the whole command is
     * replaced in the queue by a new one.
     */
    public class OnAmplitudeRecordingCommand extends ViewCommand<AttachmentCreationView> {
        public final int amplitude;

        OnAmplitudeRecordingCommand(int amplitude) {
            super("onAmplitudeRecording", AddToEndSingleStrategy.class);
            this.amplitude = amplitude;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.onAmplitudeRecording(this.amplitude);
        }
    }

    /**
     * The field is called path but holds whatever string onStopRecording received as fileName.
     */
    public class OnStopRecordingCommand extends ViewCommand<AttachmentCreationView> {
        public final String path;

        OnStopRecordingCommand(String path) {
            super("onStopRecording", AddToEndSingleStrategy.class);
            this.path = path;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.onStopRecording(this.path);
        }
    }

    public class OnStartRecordingCommand extends ViewCommand<AttachmentCreationView> {
        OnStartRecordingCommand() {
            super("onStartRecording", AddToEndSingleStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.onStartRecording();
        }
    }

    /**
     * Both fields are final and set once; the list is the caller's own list, not a copy.
     */
    public class OpenAttachmentScreenCommand extends ViewCommand<AttachmentCreationView> {
        public final List<NewsAttachment> attachments;
        public final int position;

        OpenAttachmentScreenCommand(List<NewsAttachment> attachments, int position) {
            super("openAttachmentScreen", OneExecutionStateStrategy.class);
            this.attachments = attachments;
            this.position = position;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.openAttachmentScreen(this.attachments, this.position);
        }
    }

    /**
     * Holds the Uri to open; being one-shot, it is removed from the queue once attached views have
     * run it.
     */
    public class OpenAudioPlayerCommand extends ViewCommand<AttachmentCreationView> {
        public final Uri uri;

        OpenAudioPlayerCommand(Uri uri) {
            super("openAudioPlayer", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.openAudioPlayer(this.uri);
        }
    }

    public class OpenVideoPlayerCommand extends ViewCommand<AttachmentCreationView> {
        public final Uri uri;

        OpenVideoPlayerCommand(Uri uri) {
            super("openVideoPlayer", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.openVideoPlayer(this.uri);
        }
    }

    /**
     * Disable and enable are separate classes, so the queue can hold one of each; their relative
     * order, not their presence, decides the button state after replay.
     */
    public class DisableAttachmentButtonsCommand extends ViewCommand<AttachmentCreationView> {
        DisableAttachmentButtonsCommand() {
            super("disableAttachmentButtons", AddToEndSingleStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.disableAttachmentButtons();
        }
    }

    public class EnableAttachmentButtonsCommand extends ViewCommand<AttachmentCreationView> {
        EnableAttachmentButtonsCommand() {
            super("enableAttachmentButtons", AddToEndSingleStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.enableAttachmentButtons();
        }
    }

    /**
     * text holds the string resource id and args the format arguments; passing the stored Object[]
     * to the varargs parameter hands the array over as is rather than wrapping it in another
     * array.
     */
    public class SetAttachmentCountTextCommand extends ViewCommand<AttachmentCreationView> {
        public final int text;
        public final Object[] args;

        SetAttachmentCountTextCommand(int text, Object[] args) {
            super("setAttachmentCountText", AddToEndSingleStrategy.class);
            this.text = text;
            this.args = args;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.setAttachmentCountText(this.text, this.args);
        }
    }

    public class HideAttachmentCountTextCommand extends ViewCommand<AttachmentCreationView> {
        HideAttachmentCountTextCommand() {
            super("hideAttachmentCountText", AddToEndSingleStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.hideAttachmentCountText();
        }
    }

    public class ShowAttachmentCountTextCommand extends ViewCommand<AttachmentCreationView> {
        ShowAttachmentCountTextCommand() {
            super("showAttachmentCountText", AddToEndSingleStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.showAttachmentCountText();
        }
    }

    /**
     * descriptors is the caller's list itself, so a replayed call shows the list's contents at
     * replay time, not at the time of the original call.
     */
    public class SetAttachmentDescriptorsCommand extends ViewCommand<AttachmentCreationView> {
        public final List<AttachmentDescriptor> descriptors;

        SetAttachmentDescriptorsCommand(List<AttachmentDescriptor> descriptors) {
            super("setAttachmentDescriptors", AddToEndSingleStrategy.class);
            this.descriptors = descriptors;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.setAttachmentDescriptors(this.descriptors);
        }
    }

    /**
     * documentTypes holds the mimeTypes array passed to openDocumentChooser; being one-shot, the
     * command and its array leave the queue after a view opens the chooser.
     */
    public class OpenDocumentChooserCommand extends ViewCommand<AttachmentCreationView> {
        public final String[] documentTypes;

        OpenDocumentChooserCommand(String[] documentTypes) {
            super("openDocumentChooser", OneExecutionStateStrategy.class);
            this.documentTypes = documentTypes;
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.openDocumentChooser(this.documentTypes);
        }
    }

    public class OpenAudioChooserCommand extends ViewCommand<AttachmentCreationView> {
        OpenAudioChooserCommand() {
            super("openAudioChooser", OneExecutionStateStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.openAudioChooser();
        }
    }

    public class OpenVideoChooserCommand extends ViewCommand<AttachmentCreationView> {
        OpenVideoChooserCommand() {
            super("openVideoChooser", OneExecutionStateStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.openVideoChooser();
        }
    }

    /**
     * Like the video, audio and document chooser commands, this one does not stay in the queue
     * after a view has run it.
     */
    public class OpenImageChooserCommand extends ViewCommand<AttachmentCreationView> {
        OpenImageChooserCommand() {
            super("openImageChooser", OneExecutionStateStrategy.class);
        }

        public void apply(AttachmentCreationView mvpView) {
            mvpView.openImageChooser();
        }
    }
}
