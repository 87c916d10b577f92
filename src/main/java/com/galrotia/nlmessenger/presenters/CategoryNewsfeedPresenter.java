/*
 * Feed presenter bound to one news category: pages come from the news service for that category, a
 * posted-news event for the same category reloads the feed, and a tap on the tab header scrolls to
 * the top and reloads. The background color and the detail title depend on whether the category is
 * company news.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.data.responses.GetNewsResponse;
import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.CategoryNewsfeedView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CategoryNewsfeedPresenter extends BaseNewsfeedPresenter<CategoryNewsfeedView> {

    @Inject
    NewsService mNewsService;

    private NewsCategory mCategory;
    private Subscription mNewsCreationSubscription;

    public CategoryNewsfeedPresenter(NewsCategory category) {
        // Injection must come first because the posted-news subscription below uses the injected
        // service; the base class initializer has already run by this point.
        NlApplication.getAppComponent().inject(this);
        mCategory = category;
        mNewsCreationSubscription = mNewsService.getNewsPostedEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNewsPosted);
        // Company news gets the gray background and any other category the light one.
        getViewState().setBackgroundColor(mCategory == NewsCategory.COMPANY_NEWS? R.color.gray_background: R.color.light_background);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.unsubscribe(mNewsCreationSubscription);
    }

    @Override
    protected Observable<GetNewsResponse> getLoadingObservable(int pageIndex) {
        return mNewsService.getNews(mCategory, null, pageIndex);
    }

    @Override
    protected void showNewsDetail(NewsItem newsItem) {
        // Company news shows its detail under the company news title; every other category uses
        // the structure news title.
        final int titleRes = mCategory == NewsCategory.COMPANY_NEWS? R.string.company_news: R.string.structure_news;
        getViewState().showNewsDetail(newsItem, titleRes);
    }

    public void userClickTabHeader() {
        getViewState().scrollOnTop();
        reloadNews();
    }

    private void onNewsPosted(NewsCategory category) {
        // Posts to other categories are ignored; a match restarts the feed from page 0 through
        // reloadNews.
        if (category == mCategory) {
            reloadNews();
        }
    }

}
