/*
 * Shows the outbox news feed. BaseNewsfeedPresenter asks getLoadingObservable for each page, and
 * that method requests outbox news from NewsService under the current filter. On creation the
 * filter is read from Preferences, and a new OutboxFilter is used when none is stored. Editing the
 * filter saves it and reloads the feed. Forwarding a news item also triggers a reload.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.local.OutboxFilter;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.data.responses.GetNewsResponse;
import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.views.OutboxView;

import javax.inject.Inject;

import rx.Observable;

@InjectViewState
public class OutboxPresenter extends BaseNewsfeedPresenter<OutboxView> {

    @Inject Preferences mPreferences;
    @Inject NewsService mNewsService;

    private OutboxFilter mFilter;

    public OutboxPresenter() {
        super();
        // Injection happens after super(), so both injected services are still null while the base
        // constructor runs.
        NlApplication.getAppComponent().inject(this);
        mFilter = mPreferences.getOutboxFilter();
        if (mFilter == null) {
            mFilter = new OutboxFilter();
        }
    }

    @Override
    protected void showNewsDetail(NewsItem newsItem) {
        getViewState().showNewsDetail(newsItem, R.string.outbox_title);
    }

    @Override
    protected Observable<GetNewsResponse> getLoadingObservable(int page) {
        return mNewsService.getOutboxNews(mFilter, page);
    }

    public void userClickFilterSettings() {
        getViewState().openFilterScreen(mFilter);
    }

    public void userEditFilter(OutboxFilter filter) {
        // The new filter is stored before reloadNews, so the reload pages with it. It is also
        // saved for the next session.
        mFilter = filter;
        mPreferences.setOutboxFilter(filter);
        reloadNews();
    }

    @Override
    public void userForwardNews() {
        reloadNews();
    }
}
