/*
 * Backs the attachment viewer. The constructor hands the attachment list and the starting position
 * to the view, and preview clicks open a video or audio player according to the attachment type.
 * Download clicks go through runWithPermission with the write-storage permission, then download
 * the file with the injected Context and report success or failure as a message.
 */
package com.galrotia.nlmessenger.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.AttachmentType;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.utils.FileUtils;
import com.galrotia.nlmessenger.views.NewsAttachmentView;

import java.util.List;

import javax.inject.Inject;

public class NewsAttachmentPresenter extends BasePresenter<NewsAttachmentView> {

    @Inject
    Context mContext;

    public NewsAttachmentPresenter(List<NewsAttachment> attachments, int position) {
        NlApplication.getAppComponent().inject(this);
        getViewState().setAttachments(attachments);
        getViewState().setPosition(position);
    }

    public void userClickAttachmentPreview(NewsAttachment attachment) {
        // Types other than VIDEO and AUDIO are ignored on a preview click.
        if (attachment.getType() == AttachmentType.VIDEO) {
            getViewState().openVideoPlayer(attachment.getFilePath());
        } else if (attachment.getType() == AttachmentType.AUDIO) {
            getViewState().openAudioPlayer(attachment.getFilePath());
        }
    }

    public void userClickAttachmentDownloadButton(Activity activity, NewsAttachment attachment) {
        runWithPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            // The boolean returned by downloadFile picks the downloading message or the error
            // message.
            boolean isSuccessfully = FileUtils.downloadFile(mContext, attachment.getFilePath(), attachment.getFileName());
            getViewState().showInformationMessage(isSuccessfully ? R.string.file_downloading : R.string.file_downloading_error);
        });
    }
}
