/*
 * Declares the screen calls for a single news item; the interface-level AddToEndSingleStrategy
 * covers the toolbar and item setters, while the three open methods override it with
 * OneExecutionStateStrategy.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsItem;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface NewsDetailView extends BaseView {
    void setToolbarTransparency(boolean transparent);

    void setNewsItem(NewsItem newsItem);

    /**
     * One-shot navigation: opening a player should not repeat when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openVideoPlayer(String fileUrl);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAudioPlayer(String fileUrl);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAttachmentScreen(List<NewsAttachment> attachmentList, int startFilePosition);
}
