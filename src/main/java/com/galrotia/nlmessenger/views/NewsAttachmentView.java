/*
 * Screen contract for paging through news attachments: the attachment list is kept for replay, and
 * position changes and player launches are one-shot.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;

import java.util.List;

/**
 * The type-level strategy applies to setAttachments, the one method not annotated otherwise.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface NewsAttachmentView extends BaseView {

    void setAttachments(List<NewsAttachment> attachments);

    /**
     * One-shot, so a recreated view is not moved back to an old position.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setPosition(int position);

    /**
     * Marked one-shot so a player is not reopened each time the screen returns.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openVideoPlayer(String filePath);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openAudioPlayer(String filePath);
}
