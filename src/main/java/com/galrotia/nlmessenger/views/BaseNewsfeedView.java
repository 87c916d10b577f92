/*
 * Declares the view contract shared by news-feed screens: progress indicators, content, empty and
 * error states, refresh and the deletion dialog default to AddToEndSingleStrategy, so a recreated
 * view gets back the latest call of each. Navigation, scrolling and clipboard actions are
 * annotated OneExecutionStateStrategy and run once only. Paired show and hide methods are separate
 * commands, so the one called last decides the restored state.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsItem;

import java.util.List;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface BaseNewsfeedView extends BaseView {
	void showCenterProgress();

	void hideCenterProgress();

	void showBottomProgress();

	void hideBottomProgress();

	void setNews(List<NewsItem> news);

	void setForwardable(boolean forwardable);

	void showContent();

	void hideContent();

	void hideErrorWithRefreshButton();

	void showErrorWithRefreshButton(String errorMessage);

	void showEmptyView();

	void hideEmptyView();

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void showNewsDetail(NewsItem newsItem, int title);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openImageViewScreen(String imageUrl);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openVideoPlayer(String videoUrl);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openAudioPlayer(String audioUrl);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openProfileScreen(int userId);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void scrollOnTop();

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void scrollToEndOfNewsItem(NewsItem newsItem);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void copyHtmlTextToClipboard(String htmlText);

	/**
	 * The deletion dialog is state, not a one-shot action: a recreated view shows it again unless
	 * hideDeletionConfirmationDialog was called after it.
	 */
	void showDeletionConfirmationDialog(NewsItem newsItem);

	void hideDeletionConfirmationDialog();

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openNewsEditingScreen(DetailedNewsItem newsItem);

	void showRefresh();

	void hideRefresh();

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openNewsForwardingScreen(NewsItem newsItem);

	/**
	 * Unannotated, so deleteNews stays in the queue and is replayed to a recreated view, each call
	 * replacing the previous deleteNews command.
	 */
	void deleteNews(NewsItem newsItem);

	void updateNews();
}
