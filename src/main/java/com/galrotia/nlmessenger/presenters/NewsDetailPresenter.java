/*
 * Drives the news detail screen for a single NewsItem. The constructor pushes the item and a
 * toolbar-transparency flag to the view state. The click handlers then send an attachment tap to a
 * video player, an audio player or the attachment screen, or start a download behind a permission
 * check. Injection runs first in the constructor so that mContext is set before the download
 * callback reads it. All output to the screen goes through getViewState.
 */
package com.galrotia.nlmessenger.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.AttachmentType;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.utils.FileUtils;
import com.galrotia.nlmessenger.views.NewsDetailView;

import javax.inject.Inject;

@InjectViewState
public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {

    private NewsItem mNewsItem;

    @Inject Context mContext;

    public NewsDetailPresenter(NewsItem newsItem) {
        NlApplication.getAppComponent().inject(this);
        mNewsItem = newsItem;
        getViewState().setNewsItem(newsItem);
        // The toolbar is transparent when the item has at least one attachment. An empty list
        // gives false. The attachment list must not be null here.
        getViewState().setToolbarTransparency(mNewsItem.getAttachments().size() != 0);
    }

    /**
     * Video and audio always open a player. Images open the attachment screen only when
     * previewWasLoaded is true. Any other type always opens it.
     */
    public void userClickAttachmentPreview(NewsAttachment newsAttachment, boolean previewWasLoaded) {
        if (newsAttachment.getType() == AttachmentType.VIDEO) {
            getViewState().openVideoPlayer(newsAttachment.getFilePath());
        } else if (newsAttachment.getType() == AttachmentType.AUDIO) {
            getViewState().openAudioPlayer(newsAttachment.getFilePath());
        } else if (newsAttachment.getType() != AttachmentType.IMAGE || previewWasLoaded) {
            // indexOf relies on NewsAttachment's equals. An attachment not found in the list gives
            // -1, and that value is passed on as the position.
            int position = mNewsItem.getAttachments().indexOf(newsAttachment);
            getViewState().openAttachmentScreen(mNewsItem.getAttachments(), position);
        }
    }

    public void userClickAttachmentDownloadButton(Activity activity,
                                                  NewsAttachment newsAttachment) {
        // The download runs only inside the runWithPermission callback. Its boolean result picks
        // either the downloading message or the error message.
        runWithPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            boolean result = FileUtils.downloadFile(mContext, newsAttachment.getFilePath(),
                    newsAttachment.getFileName());
            getViewState().showInformationMessage(
                    result ? R.string.file_downloading : R.string.file_downloading_error);
        });
    }
}
