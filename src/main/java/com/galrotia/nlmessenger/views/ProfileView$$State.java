/*
 * Records each ProfileView call as a command object and passes it on to every attached view, so
 * that a view attaching later can be brought up to date by replaying the stored commands. Each
 * interface method builds its command and hands it to mViewCommands.beforeApply so the command's
 * strategy can queue it. It returns early when no view is attached, and otherwise calls the same
 * method on each view before afterApply lets the strategy tidy the queue. AddToEndSingleStrategy
 * commands describe lasting screen state and keep only the newest command of each class.
 * OneExecutionStateStrategy commands are one-shot actions that leave the queue once they have been
 * delivered to attached views.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.data.remote.Profile;

import java.util.List;

/**
 * MvpViewState supplies mViews, the views currently attached, and mViewCommands, the queue
 * replayed to a view when it attaches. Implementing ProfileView lets this object stand wherever a
 * ProfileView is expected.
 */
public class ProfileView$$State extends MvpViewState<ProfileView> implements ProfileView {
  @Override
  public void setProfile(Profile profile) {
    // The command captures the argument now, so the same Profile reference can be delivered again
    // to views that attach later.
    SetProfileCommand command = new SetProfileCommand(profile);
    // Queueing comes before the view check. Under AddToEndSingleStrategy it drops any earlier
    // SetProfileCommand, so after setProfile(a) then setProfile(b) only b is kept for replay.
    mViewCommands.beforeApply(command);

    // With no attached view the call ends here. The command stays queued and reaches the next view
    // through replay, so nothing is lost while the screen is detached.
    if(hasNotView()) {
      return;
    }

    // Each attached view gets the call directly, in mViews iteration order. The queued command is
    // not applied here, which keeps it from being delivered twice.
    for (ProfileView view : mViews) {
      view.setProfile(profile);
    }

    // afterApply runs only after live delivery. For this strategy it leaves the queue unchanged,
    // so the profile remains there for future attachments.
    mViewCommands.afterApply(command);
  }

  @Override
  public void showProfileSettingsButton() {
    // Showing and hiding the button use separate command classes, so neither removes the other
    // from the queue.
    ShowProfileSettingsButtonCommand command = new ShowProfileSettingsButtonCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showProfileSettingsButton();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideProfileSettingsButton() {
    // After show, hide, show the queue holds [Hide, Show], because the second Show replaces the
    // first and moves to the end. Replay therefore ends with the button visible.
    HideProfileSettingsButtonCommand command = new HideProfileSettingsButtonCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.hideProfileSettingsButton();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void openProfileSettingsScreen(Profile profile) {
    // Queued under OneExecutionStateStrategy, so the navigation happens once rather than on every
    // reattachment.
    OpenProfileSettingsScreenCommand command = new OpenProfileSettingsScreenCommand(profile);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.openProfileSettingsScreen(profile);
    }

    // For a one-shot command this is where the strategy removes it from the queue. When no view
    // was attached this step is skipped, so the navigation waits and is performed by the first
    // view to attach.
    mViewCommands.afterApply(command);
  }

  @Override
  public void showCenterProgress() {
    // showCenterProgress followed by hideCenterProgress leaves [Show, Hide] in the queue. Replay
    // applies both in that order, ending with the progress hidden.
    ShowCenterProgressCommand command = new ShowCenterProgressCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showCenterProgress();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideCenterProgress() {
    // A later showCenterProgress would remove the queued Show and append a new one, giving [Hide,
    // Show], so replay always reflects the most recent call of each kind.
    HideCenterProgressCommand command = new HideCenterProgressCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.hideCenterProgress();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showBottomProgress() {
    // Bottom progress is tracked apart from center progress; its commands are distinct classes and
    // never displace the center ones.
    ShowBottomProgressCommand command = new ShowBottomProgressCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showBottomProgress();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideBottomProgress() {
    HideBottomProgressCommand command = new HideBottomProgressCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.hideBottomProgress();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showRefresh() {
    // Refresh visibility follows the same replace-and-append rule: only the latest
    // ShowRefreshCommand and the latest HideRefreshCommand are kept.
    ShowRefreshCommand command = new ShowRefreshCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showRefresh();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideRefresh() {
    HideRefreshCommand command = new HideRefreshCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.hideRefresh();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showContent() {
    // Content visibility is replayed in the order of the last show and last hide, so whichever
    // happened last wins on reattachment.
    ShowContentCommand command = new ShowContentCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showContent();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideContent() {
    HideContentCommand command = new HideContentCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.hideContent();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showErrorWithRefreshButton(String error) {
    // The error text travels with the command, so a view attaching later shows the same message.
    ShowErrorWithRefreshButtonCommand command = new ShowErrorWithRefreshButtonCommand(error);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showErrorWithRefreshButton(error);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideErrorWithRefreshButton() {
    // Hiding does not remove the queued ShowErrorWithRefreshButtonCommand. Both stay queued and
    // replay runs them in the order of their latest calls.
    HideErrorWithRefreshButtonCommand command = new HideErrorWithRefreshButtonCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.hideErrorWithRefreshButton();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showEmptyView() {
    // The empty view is toggled like content: the last show or hide called is the one applied last
    // on replay.
    ShowEmptyViewCommand command = new ShowEmptyViewCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showEmptyView();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideEmptyView() {
    HideEmptyViewCommand command = new HideEmptyViewCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.hideEmptyView();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void setNews(List<NewsItem> newsItems) {
    // The list reference is stored as given, so a replay delivers whatever the list holds at
    // replay time rather than a snapshot taken by this call.
    SetNewsCommand command = new SetNewsCommand(newsItems);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.setNews(newsItems);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void updateNews() {
    // With no arguments, repeated calls collapse to one queued UpdateNewsCommand, which moves to
    // the end of the queue each time.
    UpdateNewsCommand command = new UpdateNewsCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.updateNews();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void deleteNews(NewsItem newsItem) {
    DeleteNewsCommand command = new DeleteNewsCommand(newsItem);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.deleteNews(newsItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showDeletionConfirmationDialog(NewsItem newsItem) {
    // Showing and then hiding the dialog leaves [Show, Hide] queued. Replay opens the dialog with
    // the stored item and then closes it.
    ShowDeletionConfirmationDialogCommand command = new ShowDeletionConfirmationDialogCommand(newsItem);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showDeletionConfirmationDialog(newsItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideDeletionConfirmationDialog() {
    HideDeletionConfirmationDialogCommand command = new HideDeletionConfirmationDialogCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.hideDeletionConfirmationDialog();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void setForwardable(boolean forwardable) {
    // Only the latest flag survives: setForwardable(true) then setForwardable(false) leaves one
    // command carrying false.
    SetForwardableCommand command = new SetForwardableCommand(forwardable);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.setForwardable(forwardable);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void scrollToEndOfNewsItem(NewsItem newsItem) {
    // Scrolling is one-shot. A scroll requested while detached is performed once on the next
    // attached view and is not repeated on later attachments.
    ScrollToEndOfNewsItemCommand command = new ScrollToEndOfNewsItemCommand(newsItem);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.scrollToEndOfNewsItem(newsItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void scrollOnTop() {
    ScrollOnTopCommand command = new ScrollOnTopCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.scrollOnTop();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showNewsDetail(NewsItem newsItem, int title) {
    // Both the news item and the int title are stored and passed on unchanged.
    ShowNewsDetailCommand command = new ShowNewsDetailCommand(newsItem, title);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showNewsDetail(newsItem, title);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void openVideoPlayer(String filePath) {
    // The path is passed through untouched; no check is made here on null or empty values.
    OpenVideoPlayerCommand command = new OpenVideoPlayerCommand(filePath);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.openVideoPlayer(filePath);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void openAudioPlayer(String filePath) {
    OpenAudioPlayerCommand command = new OpenAudioPlayerCommand(filePath);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.openAudioPlayer(filePath);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void openImageViewScreen(String filePath) {
    OpenImageViewScreenCommand command = new OpenImageViewScreenCommand(filePath);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.openImageViewScreen(filePath);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void openProfileScreen(int userId) {
    // The user id is an int held in the command, so replay opens the same profile that was
    // requested.
    OpenProfileScreenCommand command = new OpenProfileScreenCommand(userId);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.openProfileScreen(userId);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void openNewsEditingScreen(DetailedNewsItem newsItem) {
    // Takes a DetailedNewsItem, unlike the other news actions here, which take a NewsItem.
    OpenNewsEditingScreenCommand command = new OpenNewsEditingScreenCommand(newsItem);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.openNewsEditingScreen(newsItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void openNewsForwardingScreen(NewsItem newsItem) {
    OpenNewsForwardingScreenCommand command = new OpenNewsForwardingScreenCommand(newsItem);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.openNewsForwardingScreen(newsItem);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void copyHtmlTextToClipboard(String text) {
    // One-shot, so the clipboard is written once and not again when a view reattaches.
    CopyHtmlTextToClipboardCommand command = new CopyHtmlTextToClipboardCommand(text);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.copyHtmlTextToClipboard(text);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showError(int error) {
    // The int and String overloads map to distinct classes, ShowErrorCommand and
    // ShowError1Command. Both are one-shot, so neither replaces the other in the queue.
    ShowErrorCommand command = new ShowErrorCommand(error);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showError(error);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showError(String error) {
    ShowError1Command command = new ShowError1Command(error);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showError(error);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showInformationMessage(int message) {
    // Like showError, the int and String overloads get their own command classes, and each message
    // is shown once.
    ShowInformationMessageCommand command = new ShowInformationMessageCommand(message);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showInformationMessage(message);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showInformationMessage(String message) {
    ShowInformationMessage1Command command = new ShowInformationMessage1Command(message);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showInformationMessage(message);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showPermissionPermanentlyDeniedDialog(String permission) {
    // The permission string is stored so that a view attaching later can show the dialog for the
    // same permission.
    ShowPermissionPermanentlyDeniedDialogCommand command = new ShowPermissionPermanentlyDeniedDialogCommand(permission);
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.showPermissionPermanentlyDeniedDialog(permission);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void openLoginScreen() {
    // Opening the login screen is one-shot: if requested while detached, it is performed by the
    // next view to attach and then dropped.
    OpenLoginScreenCommand command = new OpenLoginScreenCommand();
    mViewCommands.beforeApply(command);

    if(hasNotView()) {
      return;
    }

    for (ProfileView view : mViews) {
      view.openLoginScreen();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Each nested command holds the call's arguments in final fields. Its apply repeats the call on
   * the view it is given, which is how the queue replays the call to an attaching view.
   */
  public class OpenLoginScreenCommand extends ViewCommand<ProfileView> {
    OpenLoginScreenCommand() {
      // The first super argument is the command's tag, here the method name. The second chooses
      // the strategy that decides how long the command lives in the queue.
      super("openLoginScreen", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.openLoginScreen();
    }
  }

  /**
   * The commands from here through ScrollToEndOfNewsItemCommand all use OneExecutionStateStrategy
   * and leave the queue after their first delivery.
   */
  public class ShowPermissionPermanentlyDeniedDialogCommand extends ViewCommand<ProfileView> {
    public final String permission;

    ShowPermissionPermanentlyDeniedDialogCommand(String permission) {
      super("showPermissionPermanentlyDeniedDialog", OneExecutionStateStrategy.class);
      this.permission = permission;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showPermissionPermanentlyDeniedDialog(permission);
    }
  }

  /**
   * The suffix 1 separates this String overload's class from ShowInformationMessageCommand, while
   * the tag stays the shared method name.
   */
  public class ShowInformationMessage1Command extends ViewCommand<ProfileView> {
    public final String message;

    ShowInformationMessage1Command(String message) {
      super("showInformationMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showInformationMessage(message);
    }
  }

  public class ShowInformationMessageCommand extends ViewCommand<ProfileView> {
    public final int message;

    ShowInformationMessageCommand(int message) {
      super("showInformationMessage", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showInformationMessage(message);
    }
  }

  /**
   * The String overload of showError; the suffix keeps its class apart from ShowErrorCommand,
   * which carries the int.
   */
  public class ShowError1Command extends ViewCommand<ProfileView> {
    public final String error;

    ShowError1Command(String error) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showError(error);
    }
  }

  public class ShowErrorCommand extends ViewCommand<ProfileView> {
    public final int error;

    ShowErrorCommand(int error) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showError(error);
    }
  }

  public class CopyHtmlTextToClipboardCommand extends ViewCommand<ProfileView> {
    public final String text;

    CopyHtmlTextToClipboardCommand(String text) {
      super("copyHtmlTextToClipboard", OneExecutionStateStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.copyHtmlTextToClipboard(text);
    }
  }

  public class OpenNewsForwardingScreenCommand extends ViewCommand<ProfileView> {
    public final NewsItem newsItem;

    OpenNewsForwardingScreenCommand(NewsItem newsItem) {
      super("openNewsForwardingScreen", OneExecutionStateStrategy.class);
      this.newsItem = newsItem;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.openNewsForwardingScreen(newsItem);
    }
  }

  public class OpenNewsEditingScreenCommand extends ViewCommand<ProfileView> {
    /**
     * Holds the detailed item, the only command here typed with DetailedNewsItem.
     */
    public final DetailedNewsItem newsItem;

    OpenNewsEditingScreenCommand(DetailedNewsItem newsItem) {
      super("openNewsEditingScreen", OneExecutionStateStrategy.class);
      this.newsItem = newsItem;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.openNewsEditingScreen(newsItem);
    }
  }

  public class OpenProfileScreenCommand extends ViewCommand<ProfileView> {
    public final int userId;

    OpenProfileScreenCommand(int userId) {
      super("openProfileScreen", OneExecutionStateStrategy.class);
      this.userId = userId;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.openProfileScreen(userId);
    }
  }

  public class OpenImageViewScreenCommand extends ViewCommand<ProfileView> {
    public final String filePath;

    OpenImageViewScreenCommand(String filePath) {
      super("openImageViewScreen", OneExecutionStateStrategy.class);
      this.filePath = filePath;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.openImageViewScreen(filePath);
    }
  }

  public class OpenAudioPlayerCommand extends ViewCommand<ProfileView> {
    public final String filePath;

    OpenAudioPlayerCommand(String filePath) {
      super("openAudioPlayer", OneExecutionStateStrategy.class);
      this.filePath = filePath;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.openAudioPlayer(filePath);
    }
  }

  public class OpenVideoPlayerCommand extends ViewCommand<ProfileView> {
    public final String filePath;

    OpenVideoPlayerCommand(String filePath) {
      super("openVideoPlayer", OneExecutionStateStrategy.class);
      this.filePath = filePath;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.openVideoPlayer(filePath);
    }
  }

  /**
   * Carries two arguments, and apply passes them back in the same order they were captured.
   */
  public class ShowNewsDetailCommand extends ViewCommand<ProfileView> {
    public final NewsItem newsItem;

    public final int title;

    ShowNewsDetailCommand(NewsItem newsItem, int title) {
      super("showNewsDetail", OneExecutionStateStrategy.class);
      this.newsItem = newsItem;
      this.title = title;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showNewsDetail(newsItem, title);
    }
  }

  public class ScrollOnTopCommand extends ViewCommand<ProfileView> {
    ScrollOnTopCommand() {
      super("scrollOnTop", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.scrollOnTop();
    }
  }

  public class ScrollToEndOfNewsItemCommand extends ViewCommand<ProfileView> {
    public final NewsItem newsItem;

    ScrollToEndOfNewsItemCommand(NewsItem newsItem) {
      super("scrollToEndOfNewsItem", OneExecutionStateStrategy.class);
      this.newsItem = newsItem;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.scrollToEndOfNewsItem(newsItem);
    }
  }

  /**
   * The commands from here through ShowCenterProgressCommand use AddToEndSingleStrategy. They stay
   * queued after delivery and replay on every attachment, but only the newest of each class is
   * kept.
   */
  public class SetForwardableCommand extends ViewCommand<ProfileView> {
    public final boolean forwardable;

    SetForwardableCommand(boolean forwardable) {
      super("setForwardable", AddToEndSingleStrategy.class);
      this.forwardable = forwardable;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.setForwardable(forwardable);
    }
  }

  public class HideDeletionConfirmationDialogCommand extends ViewCommand<ProfileView> {
    HideDeletionConfirmationDialogCommand() {
      super("hideDeletionConfirmationDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideDeletionConfirmationDialog();
    }
  }

  public class ShowDeletionConfirmationDialogCommand extends ViewCommand<ProfileView> {
    public final NewsItem newsItem;

    ShowDeletionConfirmationDialogCommand(NewsItem newsItem) {
      super("showDeletionConfirmationDialog", AddToEndSingleStrategy.class);
      this.newsItem = newsItem;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showDeletionConfirmationDialog(newsItem);
    }
  }

  public class DeleteNewsCommand extends ViewCommand<ProfileView> {
    public final NewsItem newsItem;

    DeleteNewsCommand(NewsItem newsItem) {
      super("deleteNews", AddToEndSingleStrategy.class);
      this.newsItem = newsItem;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.deleteNews(newsItem);
    }
  }

  public class UpdateNewsCommand extends ViewCommand<ProfileView> {
    UpdateNewsCommand() {
      super("updateNews", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.updateNews();
    }
  }

  public class SetNewsCommand extends ViewCommand<ProfileView> {
    /**
     * The same list object given to setNews, not a copy, so later changes to that list show up
     * when this command is replayed.
     */
    public final List<NewsItem> newsItems;

    SetNewsCommand(List<NewsItem> newsItems) {
      super("setNews", AddToEndSingleStrategy.class);
      this.newsItems = newsItems;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.setNews(newsItems);
    }
  }

  public class HideEmptyViewCommand extends ViewCommand<ProfileView> {
    HideEmptyViewCommand() {
      super("hideEmptyView", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideEmptyView();
    }
  }

  public class ShowEmptyViewCommand extends ViewCommand<ProfileView> {
    ShowEmptyViewCommand() {
      super("showEmptyView", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showEmptyView();
    }
  }

  public class HideErrorWithRefreshButtonCommand extends ViewCommand<ProfileView> {
    HideErrorWithRefreshButtonCommand() {
      super("hideErrorWithRefreshButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideErrorWithRefreshButton();
    }
  }

  /**
   * Replay shows the text stored here, not any later error, unless a newer call of this command
   * has replaced it.
   */
  public class ShowErrorWithRefreshButtonCommand extends ViewCommand<ProfileView> {
    public final String error;

    ShowErrorWithRefreshButtonCommand(String error) {
      super("showErrorWithRefreshButton", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showErrorWithRefreshButton(error);
    }
  }

  public class HideContentCommand extends ViewCommand<ProfileView> {
    HideContentCommand() {
      super("hideContent", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideContent();
    }
  }

  public class ShowContentCommand extends ViewCommand<ProfileView> {
    ShowContentCommand() {
      super("showContent", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showContent();
    }
  }

  public class HideRefreshCommand extends ViewCommand<ProfileView> {
    HideRefreshCommand() {
      super("hideRefresh", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideRefresh();
    }
  }

  public class ShowRefreshCommand extends ViewCommand<ProfileView> {
    ShowRefreshCommand() {
      super("showRefresh", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showRefresh();
    }
  }

  public class HideBottomProgressCommand extends ViewCommand<ProfileView> {
    HideBottomProgressCommand() {
      super("hideBottomProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideBottomProgress();
    }
  }

  public class ShowBottomProgressCommand extends ViewCommand<ProfileView> {
    ShowBottomProgressCommand() {
      super("showBottomProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showBottomProgress();
    }
  }

  public class HideCenterProgressCommand extends ViewCommand<ProfileView> {
    HideCenterProgressCommand() {
      super("hideCenterProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideCenterProgress();
    }
  }

  public class ShowCenterProgressCommand extends ViewCommand<ProfileView> {
    ShowCenterProgressCommand() {
      super("showCenterProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showCenterProgress();
    }
  }

  /**
   * The one profile-specific command that is one-shot, matching the OneExecutionStateStrategy
   * override on openProfileSettingsScreen in ProfileView.
   */
  public class OpenProfileSettingsScreenCommand extends ViewCommand<ProfileView> {
    public final Profile profile;

    OpenProfileSettingsScreenCommand(Profile profile) {
      super("openProfileSettingsScreen", OneExecutionStateStrategy.class);
      this.profile = profile;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.openProfileSettingsScreen(profile);
    }
  }

  public class HideProfileSettingsButtonCommand extends ViewCommand<ProfileView> {
    HideProfileSettingsButtonCommand() {
      super("hideProfileSettingsButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.hideProfileSettingsButton();
    }
  }

  public class ShowProfileSettingsButtonCommand extends ViewCommand<ProfileView> {
    ShowProfileSettingsButtonCommand() {
      super("showProfileSettingsButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showProfileSettingsButton();
    }
  }

  /**
   * Replaced in the queue by each newer setProfile, so an attaching view receives only the most
   * recent profile.
   */
  public class SetProfileCommand extends ViewCommand<ProfileView> {
    public final Profile profile;

    SetProfileCommand(Profile profile) {
      super("setProfile", AddToEndSingleStrategy.class);
      this.profile = profile;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.setProfile(profile);
    }
  }
}
