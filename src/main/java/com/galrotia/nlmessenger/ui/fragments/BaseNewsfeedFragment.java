/*
 * Base screen for news feeds that shows what a presenter asks for and passes user actions back to
 * that presenter. Subclasses supply the presenter and the adapter. onViewCreated wires
 * swipe-to-refresh, retry, item callbacks and end-of-list scrolling to presenter calls. The
 * BaseNewsfeedView methods toggle the progress, error, empty and content views, push news into the
 * adapter and open other screens. Editing and forwarding open as activities for a result, and an
 * OK result is reported back to the presenter.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.presenters.BaseNewsfeedPresenter;
import com.galrotia.nlmessenger.ui.activities.ImageViewActivity;
import com.galrotia.nlmessenger.ui.activities.NewsCreationActivity;
import com.galrotia.nlmessenger.ui.activities.NewsDetailActivity;
import com.galrotia.nlmessenger.ui.activities.ProfileActivity;
import com.galrotia.nlmessenger.ui.adapters.NewsItemAdapter;
import com.galrotia.nlmessenger.utils.HtmlUtils;
import com.galrotia.nlmessenger.utils.IntentUtils;
import com.galrotia.nlmessenger.views.BaseNewsfeedView;

import java.util.List;

public abstract class BaseNewsfeedFragment extends NlBaseFragment implements BaseNewsfeedView {

  /**
   * Request codes that tell the editing and forwarding results apart in onActivityResult; any
   * other code goes to the superclass.
   */
  private static final int REQUEST_CODE_EDIT_NEWS = 1;
  private static final int REQUEST_CODE_FORWARD_NEWS = 2;

  @BindView(R.id.fragment_newsfeed_progress_bar_center)
  ProgressBar mCenterProgressBar;
  @BindView(R.id.fragment_newsfeed_text_view_error)
  TextView mErrorTextView;
  @BindView(R.id.fragment_newsfeed_button_retry)
  Button mRetryButton;
  @BindView(R.id.fragment_newsfeed_swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.fragment_newsfeed_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.fragment_newsfeed_empty_view)
  View mEmptyView;

  /**
   * Null until initRecyclerView runs from onViewCreated, and the view methods that use it assume
   * the view already exists.
   */
  private NewsItemAdapter mAdapter;
  private LinearLayoutManager mLayoutManager;
  /**
   * Holds at most the latest deletion dialog: showing a new one dismisses the old one, and
   * onDestroyView dismisses whatever is left.
   */
  private AlertDialog mDeletionConfirmationDialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_newsfeed, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The lambdas call getPresenter when the event fires, so they never hold a presenter reference
    // of their own.
    mSwipeRefreshLayout.setOnRefreshListener(() -> getPresenter().userRefreshNews());
    mRetryButton.setOnClickListener(v -> getPresenter().userClickRetry());
    initRecyclerView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_EDIT_NEWS:
        // Results other than RESULT_OK, such as a cancelled screen, are dropped, so the presenter
        // only hears about completed edits and forwards.
        if (resultCode == Activity.RESULT_OK) getPresenter().userEditNews();
        break;
      case REQUEST_CODE_FORWARD_NEWS:
        if (resultCode == Activity.RESULT_OK) getPresenter().userForwardNews();
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    // Context-menu selections go to each fragment in turn, so a fragment that is not the visible
    // page returns false and leaves the item to the one that is.
    if (!getUserVisibleHint()) return false;
    // The adapter handles the item first, and the superclass sees it only if the adapter does not
    // consume it.
    return mAdapter.onContextItemSelected(item)
        || super.onContextItemSelected(item);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dismissing here keeps a confirmation dialog from staying on screen after the view it belongs
    // to is destroyed.
    dismissDeletionConfirmationDialog();
  }

  @Override
  public void showCenterProgress() {
    mCenterProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCenterProgress() {
    mCenterProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void showBottomProgress() {
    // Bottom progress is a loading row inside the adapter, not a separate view.
    mAdapter.setLoading(true);
  }

  @Override
  public void hideBottomProgress() {
    mAdapter.setLoading(false);
  }

  @Override
  public void showRefresh() {
    mSwipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void hideRefresh() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showContent() {
    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideContent() {
    mSwipeRefreshLayout.setVisibility(View.GONE);
  }

  @Override
  public void showErrorWithRefreshButton(String errorMessage) {
    mErrorTextView.setVisibility(View.VISIBLE);
    mErrorTextView.setText(errorMessage);
    mRetryButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideErrorWithRefreshButton() {
    mErrorTextView.setVisibility(View.GONE);
    mRetryButton.setVisibility(View.GONE);
  }

  @Override
  public void showEmptyView() {
    mEmptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmptyView() {
    mEmptyView.setVisibility(View.GONE);
  }

  @Override
  public void setNews(List<NewsItem> news) {
    mAdapter.setNewsItems(news);
  }

  @Override
  public void updateNews() {
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void deleteNews(NewsItem newsItem) {
    mAdapter.deleteNews(newsItem);
  }

  @Override
  public void showDeletionConfirmationDialog(NewsItem newsItem) {
    // Only one confirmation is shown at a time. Cancelling with back or an outside tap counts as
    // declining, the same as pressing No.
    dismissDeletionConfirmationDialog();
    mDeletionConfirmationDialog = new AlertDialog.Builder(getContext())
        .setMessage(R.string.news_deletion_comfirmation)
        .setPositiveButton(R.string.yes, (dialog, which) -> getPresenter().userConfirmDeletion(newsItem))
        .setNegativeButton(R.string.no, (dialog, which) -> getPresenter().userDeclineDeletion())
        .setOnCancelListener(dialog -> getPresenter().userDeclineDeletion())
        .show();
  }

  @Override
  public void hideDeletionConfirmationDialog() {
    dismissDeletionConfirmationDialog();
  }

  @Override
  public void setForwardable(boolean forwardable) {
    mAdapter.setForwardable(forwardable);
  }

  @Override
  public void scrollToEndOfNewsItem(NewsItem item) {
    // Scrolls so the item's bottom edge meets the list's bottom edge. For example, a list 1000 px
    // high and an item measured at 300 px put the item's top at offset 700. An item not currently
    // laid out has no view, so the method returns without scrolling.
    int pos = mAdapter.getNewsItemPosition(item);
    View itemView = mLayoutManager.findViewByPosition(pos);
    if (itemView == null) return;

    // Rebinds first so the measurement uses the item's current content rather than what was bound
    // before.
    mAdapter.bindViewHolder(mRecyclerView.getChildViewHolder(itemView), pos);

    // Width is capped at the list width and height is unconstrained, so the measured height is the
    // item's full natural height.
    itemView.measure(
        View.MeasureSpec.makeMeasureSpec(mRecyclerView.getWidth(),
            View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED));
    mLayoutManager.scrollToPositionWithOffset(pos, mRecyclerView.getHeight() - itemView.getMeasuredHeight());
  }

  @Override
  public void scrollOnTop() {
    mLayoutManager.scrollToPosition(0);
  }

  @Override
  public void showNewsDetail(NewsItem item, int title) {
    NewsDetailActivity.start(getActivity(), getThemeResId(), title, item);
  }

  @Override
  public void openVideoPlayer(String url) {
    // When IntentUtils reports that no player could be opened, an error message is shown instead.
    if (!IntentUtils.openVideoPlayer(getActivity(), Uri.parse(url))) {
      showError(R.string.play_video_error);
    }
  }

  @Override
  public void openAudioPlayer(String url) {
    if (!IntentUtils.openAudioPlayer(getActivity(), Uri.parse(url))) {
      showError(R.string.play_audio_error);
    }
  }

  @Override
  public void openImageViewScreen(String imageUrl) {
    ImageViewActivity.start(getActivity(), imageUrl);
  }

  @Override
  public void openProfileScreen(int userId) {
    ProfileActivity.start(getActivity(), getThemeResId(), userId);
  }

  @Override
  public void openNewsEditingScreen(DetailedNewsItem news) {
    // Editing passes the news item's own category, the item to edit and its original item.
    // Forwarding below uses STRUCTURE_NEWS, no item to edit, and the forwarded news as the
    // original.
    startActivityForResult(
        NewsCreationActivity.getStartIntent(getContext(), getThemeResId(), news.getCategory(), news, news.getOriginalNewsItem()),
        REQUEST_CODE_EDIT_NEWS);
  }

  @Override
  public void openNewsForwardingScreen(NewsItem news) {
    startActivityForResult(
        NewsCreationActivity.getStartIntent(getContext(), getThemeResId(), NewsCategory.STRUCTURE_NEWS, null, news),
        REQUEST_CODE_FORWARD_NEWS);
  }

  @Override
  public void copyHtmlTextToClipboard(String htmlText) {
    // A null text copies nothing. Otherwise the HTML is turned into plain text and put on the
    // clipboard under an empty label.
    if (htmlText == null) return;
    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("", HtmlUtils.fromHtml(htmlText));
    clipboard.setPrimaryClip(clip);
  }

  /**
   * Called on each user event and view callback, so it has to return a working presenter from
   * onViewCreated onward.
   */
  protected abstract BaseNewsfeedPresenter getPresenter();

  /**
   * Called once per view creation, from initRecyclerView, and the result becomes the list's
   * adapter.
   */
  protected abstract NewsItemAdapter createAdapter();

  private void initRecyclerView() {
    mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(mLayoutManager);

    mAdapter = createAdapter();
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new NewsItemAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(NewsItem item) {
        getPresenter().userClickNewsItem(item);
      }

      @Override
      public void onAttachmentPreviewClick(NewsItem newsItem, boolean isReady) {
        getPresenter().userClickAttachmentPreview(newsItem, isReady);
      }

      @Override
      public void onDownloadButtonClick(NewsItem newsItem) {
        getPresenter().userClickDownloadButton(getActivity(), newsItem);
      }

      @Override
      public void onExpandButtonClick(NewsItem newsItem, NewsItem parentNewsItem) {
        getPresenter().userClickExpandButton(newsItem, parentNewsItem);
      }

      @Override
      public void onOwnerClick(NewsItem newsItem) {
        getPresenter().userClickNewsOwner(newsItem);
      }

      @Override
      public void onDeleteButtonClick(NewsItem newsItem) {
        getPresenter().userClickDeleteButton(newsItem);
      }

      @Override
      public void onEditButtonClick(NewsItem newsItem) {
        getPresenter().userClickEditButton(newsItem);
      }

      @Override
      public void onForwardButtonClick(NewsItem newsItem) {
        getPresenter().userClickForwardButton(newsItem);
      }

      @Override
      public void onCopyTitleButtonClick(NewsItem newsItem) {
        getPresenter().userClickCopyTitle(newsItem);
      }

      @Override
      public void onCopyTextButtonClick(NewsItem newsItem) {
        getPresenter().userClickCopyText(newsItem);
      }

      @Override
      public void onNewsItemViewed(NewsItem newsItem) {
        // Only the news id reaches the presenter, which records it as viewed.
        getPresenter().addViewedNewsId(newsItem.getId());
      }
    });

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Empty lists never trigger loading. With 20 rows the presenter is told once the last
        // visible position reaches 18, meaning the last two rows. The call repeats on each scroll
        // callback while in that range.
        if (mAdapter.getItemCount() > 0
            && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 2) {
          getPresenter().userScrollToEnd();
        }
      }
    });
  }

  private void dismissDeletionConfirmationDialog() {
    // Null before any dialog has been shown, so there is nothing to dismiss.
    if (mDeletionConfirmationDialog != null) {
      mDeletionConfirmationDialog.dismiss();
    }
  }

}
