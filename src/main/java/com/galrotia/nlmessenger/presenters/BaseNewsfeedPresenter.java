/*
 * Drives a paged news feed screen: subclasses supply the page request and the detail action, and
 * this class turns user gestures into view commands. Pages load through one shared loading
 * subscription that also carries the detail fetch used for editing, so a running load blocks
 * refresh, retry and scroll-to-end, and starting a new load cancels the old one. Loaded items
 * build up in one list that is handed whole to the view after each page. Ids of viewed items are
 * collected from the view and sent in batches by a background timer until onDestroy cancels it.
 */
package com.galrotia.nlmessenger.presenters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.AttachmentType;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.data.responses.GetNewsResponse;
import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.utils.FileUtils;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.BaseNewsfeedView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseNewsfeedPresenter<V extends BaseNewsfeedView> extends BasePresenter<V> {

    private static final String LOG_TAG = "BASE_NEWSFEED_PRESENTER";
    NewsService mNewsService;
    ProfileService mProfileService;
    private List<NewsItem> mNewsItems = new ArrayList<>();
    private Subscription mCurrentProfileSubscription;
    private Subscription mNewsLoadingSubscription;
    /**
     * Index of the last page that loaded successfully; -1 means none, so the next page requested
     * is always this plus one, and the first request is page 0.
     */
    private int mLastLoadedPageIndex = -1;
    /**
     * Set from each response; once false, scrolling to the end stops requesting pages until a
     * refresh or reload sets it back to true.
     */
    private boolean mHasMoreNews = true;

    /**
     * When false, an empty result shows the empty list instead of the empty view.
     */
    private boolean mEmptyViewEnabled = true;
    private Context mContext;
    /**
     * Ids the user has seen but that are not yet confirmed as marked viewed; addViewedNewsId fills
     * this list and the timer task drains it.
     */
    private final List<Integer> viewedNewsList = Collections.synchronizedList(new ArrayList<Integer>());

    private Timer viewedNewsTimer = new Timer();

    {
        mContext = NlApplication.getAppComponent().getContext();
        mNewsService = NlApplication.getAppComponent().getNewsService();
        mProfileService = NlApplication.getAppComponent().getProfileService();
        // Keeps the view's forward option in step with the current profile for the presenter's
        // lifetime; the subscription is released in onDestroy.
        mCurrentProfileSubscription = mProfileService
                .getCurrentProfileObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateForwardability);

        // Starts at once and repeats every 10 seconds (1000 * 10 ms) on the timer's own thread.
        viewedNewsTimer.schedule(new TimerTask() {
            @Override
            public synchronized void run() {
                if (viewedNewsList.isEmpty()) return;
                // Sends a snapshot, so ids added while the request is in flight stay in the list
                // for the next tick; on success only the sent ids are removed, and on failure all
                // of them remain to be sent again.
                final List<Integer> currentList = new ArrayList<>();
                currentList.addAll(viewedNewsList);
                mNewsService.markViewed(currentList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            viewedNewsList.removeAll(currentList);
                            Log.d(LOG_TAG, "markViewed - successful # gone = " + currentList.size() + " new = " + viewedNewsList.size());
                        },
                                e -> Log.e(LOG_TAG, "markViewed - failed: " + e.getMessage()));
            }
        }, 0L, 1000 * 10);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showCenterProgress();
        // The first page is requested only when the first view attaches, with the center spinner
        // as the indicator.
        loadNews(0);
    }

    protected void setEmptyViewEnabled(boolean emptyViewEnabled) {
        mEmptyViewEnabled = emptyViewEnabled;
    }

    protected abstract Observable<GetNewsResponse> getLoadingObservable(int pageIndex);

    protected abstract void showNewsDetail(NewsItem newsItem);

    public void userClickNewsItem(NewsItem newsItem) {
        // Only company news opens a detail on a plain item click; items of other categories ignore
        // the click.
        if (newsItem.getCategory() == NewsCategory.COMPANY_NEWS) {
            showNewsDetail(newsItem);
        }
    }

    /**
     * Video and audio open a player. Images open only for structure news, and only once its
     * preview has loaded. Any other company news preview opens the detail.
     */
    public void userClickAttachmentPreview(NewsItem newsItem, boolean isReady) {
        NewsAttachment attachment = newsItem.getAttachmentForPreview();
        if (attachment.getType() == AttachmentType.VIDEO) {
            getViewState().openVideoPlayer(attachment.getFilePath());
        } else if (attachment.getType() == AttachmentType.AUDIO) {
            getViewState().openAudioPlayer(attachment.getFilePath());
        } else if (attachment.getType() == AttachmentType.IMAGE && newsItem.getCategory() == NewsCategory.STRUCTURE_NEWS) {

            if (isReady) {
                getViewState().openImageViewScreen(attachment.getFilePath());
            }
        } else if (newsItem.getCategory() == NewsCategory.COMPANY_NEWS) {
            showNewsDetail(newsItem);
        }
    }

    public void userClickDownloadButton(Activity activity, NewsItem newsItem) {
        final NewsAttachment attachment = newsItem.getAttachmentForPreview();
        boolean downloading = FileUtils.downloadFile(mContext, attachment.getFilePath(),
                attachment.getFileName());
        getViewState().showInformationMessage(
                downloading ? R.string.file_downloading : R.string.file_downloading_error);
    }

    public void userClickExpandButton(NewsItem newsItem, NewsItem scrollPoint) {
        // After a collapse the list scrolls to the end of scrollPoint, or of the item itself when
        // scrollPoint is null, so the view returns to where the shortened item ends.
        newsItem.setExpanded(!newsItem.isExpanded());
        getViewState().updateNews();
        if (!newsItem.isExpanded()) {
            getViewState().scrollToEndOfNewsItem(scrollPoint != null ? scrollPoint : newsItem);
        }
    }

    public void userClickNewsOwner(NewsItem newsItem) {
        getViewState().openProfileScreen(newsItem.getOwner().getId());
    }

    public void userClickDeleteButton(NewsItem newsItem) {
        getViewState().showDeletionConfirmationDialog(newsItem);
    }

    public void userClickEditButton(NewsItem newsItem) {
        getViewState().showCenterProgress();
        // Fetches the full item before the editor opens; the fetch uses the page-loading
        // subscription, so it cancels any page load in progress.
        loadAndEditNews(newsItem.getId());
    }

    public void userClickForwardButton(NewsItem newsItem) {
        getViewState().openNewsForwardingScreen(newsItem);
    }

    public void userConfirmDeletion(NewsItem newsItem) {
        deleteNews(newsItem);
        getViewState().hideDeletionConfirmationDialog();
    }

    public void userDeclineDeletion() {
        getViewState().hideDeletionConfirmationDialog();
    }

    public void userRefreshNews() {
        // A pull-to-refresh while a page load or an edit fetch is still running is ignored rather
        // than restarted.
        if (isLoading()) {
            return;
        }
        getViewState().hideErrorWithRefreshButton();
        getViewState().showRefresh();
        // Clearing the list and resetting the index to -1 makes the load start the feed again from
        // page 0.
        mNewsItems.clear();
        mLastLoadedPageIndex = -1;
        mHasMoreNews = true;
        loadNews(0);
    }

    public void userClickRetry() {
        if (isLoading()) {
            return;
        }
        getViewState().hideErrorWithRefreshButton();
        getViewState().showCenterProgress();
        // Requests the page after the last success, which is the page that failed: with pages 0
        // and 1 loaded and page 2 failing, the index stays 1 and retry requests page 2.
        loadNews(mLastLoadedPageIndex + 1);
    }

    public void userScrollToEnd() {
        if (isLoading() || !mHasMoreNews) {
            return;
        }
        getViewState().showBottomProgress();
        loadNews(mLastLoadedPageIndex + 1);
    }

    public void userForwardNews() {
    }

    public void userEditNews() {
        reloadNews();
    }

    public void userClickCopyText(NewsItem news) {
        // Company news copies its short text; every other category copies the full text.
        String textToCopy = news.getCategory() == NewsCategory.COMPANY_NEWS ? news.getShortText() : news.getText();
        getViewState().copyHtmlTextToClipboard(textToCopy);
    }

    public void userClickCopyTitle(NewsItem news) {
        getViewState().copyHtmlTextToClipboard(news.getTitle());
    }

    /**
     * Unlike userRefreshNews this does not wait for a running load: loadNews cancels it, and the
     * feed restarts at page 0 after every indicator and the error and empty views are hidden.
     */
    protected void reloadNews() {
        hideProgress();
        getViewState().hideEmptyView();
        getViewState().hideErrorWithRefreshButton();
        getViewState().showCenterProgress();
        mNewsItems.clear();
        mLastLoadedPageIndex = -1;
        mHasMoreNews = true;
        loadNews(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both subscriptions and stops the timer, so no viewed batches are sent after
        // destruction.
        RxUtils.unsubscribe(mNewsLoadingSubscription);
        RxUtils.unsubscribe(mCurrentProfileSubscription);
        viewedNewsTimer.cancel();
        viewedNewsTimer.purge();
    }

    private void loadNews(int pageIndex) {
        // Cancelling the previous subscription keeps a slower earlier response from appending its
        // items after a newer request.
        RxUtils.unsubscribe(mNewsLoadingSubscription);
        mNewsLoadingSubscription = getLoadingObservable(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetNewsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the content is hidden and the error view with a refresh
                        // button is shown; the page index is left as it was, so userClickRetry
                        // requests the same page.
                        hideProgress();
                        getViewState().hideEmptyView();
                        getViewState().hideContent();
                        getViewState().showErrorWithRefreshButton(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(GetNewsResponse getNewsResponse) {
                        hideProgress();
                        // Each page is appended and the whole list built so far goes to the view;
                        // the empty view appears only when no page so far returned any item and
                        // the empty view is enabled.
                        mNewsItems.addAll(getNewsResponse.getNewsItems());
                        getViewState().showContent();
                        getViewState().setNews(mNewsItems);
                        if (mNewsItems.isEmpty() && mEmptyViewEnabled) {
                            getViewState().showEmptyView();
                        } else {
                            getViewState().hideEmptyView();
                        }
                        // The index and the more-pages flag advance only on success, after the
                        // items are shown.
                        mLastLoadedPageIndex = pageIndex;
                        mHasMoreNews = getNewsResponse.hasMoreNews();
                    }
                });
    }

    /**
     * Null ids and ids already waiting are dropped, so each id appears at most once in the pending
     * list.
     */
    public synchronized void addViewedNewsId(Integer id) {
        if (id == null) return;
        if (viewedNewsList.contains(id)) return;
        viewedNewsList.add(id);
    }

    private void deleteNews(NewsItem newsItem) {
        // On success the view removes just this item; the loaded list and the page index are not
        // touched.
        mNewsService.deleteNews(newsItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> getViewState().deleteNews(newsItem),
                        e -> getViewState().showError(e.getLocalizedMessage()));
    }

    private void loadAndEditNews(int newsId) {
        RxUtils.unsubscribe(mNewsLoadingSubscription);
        mNewsLoadingSubscription = mNewsService.getDetailedNewsItem(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DetailedNewsItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        getViewState().showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(DetailedNewsItem detailedNewsItem) {
                        hideProgress();
                        getViewState().openNewsEditingScreen(detailedNewsItem);
                    }
                });
    }

    /**
     * Hides all three progress indicators, since nothing records which one was shown for the
     * current load.
     */
    private void hideProgress() {
        getViewState().hideCenterProgress();
        getViewState().hideRefresh();
        getViewState().hideBottomProgress();
    }

    private void updateForwardability(Profile profile) {
        // A null profile disables forwarding.
        getViewState().setForwardable(profile != null && profile.isCanForward());
    }

    /**
     * A load counts as running while the shared loading subscription is reported as subscribed,
     * which covers both page loads and the edit fetch.
     */
    private boolean isLoading() {
        return RxUtils.isSubscribed(mNewsLoadingSubscription);
    }
}
