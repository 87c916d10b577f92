/*
 * Feeds the downline news list through BaseNewsfeedPresenter, filtering the news with a
 * DownlineFilter kept in preferences. Until a filter exists, the view shows a first-open screen,
 * the empty view is disabled, and loading returns an empty response instead of making a request.
 * Once the user saves a filter, it is stored, the first-open view is hidden, and the news reloads.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.local.DownlineFilter;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.data.responses.GetNewsResponse;
import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.views.DownlineView;

import javax.inject.Inject;

import rx.Observable;

public class DownlinePresenter extends BaseNewsfeedPresenter<DownlineView> {

    @Inject
    Preferences mPreferences;
    @Inject
    NewsService mNewsService;

    private DownlineFilter mFilter;

    public DownlinePresenter() {
        NlApplication.getAppComponent().inject(this);
        // A null result is treated as no filter saved yet.
        mFilter = mPreferences.getDownlineFilter();
        if (mFilter != null) {
            getViewState().hideFirstOpenView();
            setEmptyViewEnabled(true);
        } else {
            getViewState().showFirstOpenView();
            setEmptyViewEnabled(false);
        }
    }

    @Override
    protected void showNewsDetail(NewsItem newsItem) {
        getViewState().showNewsDetail(newsItem, R.string.downline_title);
    }

    @Override
    protected Observable<GetNewsResponse> getLoadingObservable(int offset) {
        if (mFilter != null) {
            return mNewsService.getDownlineNews(mFilter, offset);
        } else {
            return Observable.just(new GetNewsResponse());
        }
    }

    public void userClickFilterSettings() {
        // The filter screen always gets a non-null filter, a new default one when none is saved.
        getViewState().openFilterScreen(mFilter != null ? mFilter : new DownlineFilter());
    }

    public void userEditFilter(DownlineFilter filter) {
        mFilter = filter;
        // The filter is stored before reloadNews, so the saved filter matches the one
        // getLoadingObservable will use.
        mPreferences.setDownlineFilter(mFilter);
        getViewState().hideFirstOpenView();
        setEmptyViewEnabled(true);
        reloadNews();
    }
}
