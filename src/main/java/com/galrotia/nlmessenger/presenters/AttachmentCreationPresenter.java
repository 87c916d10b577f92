/*
 * Keeps the attachment list for a news item and drives the attachment part of the view. The
 * constructor loads existing attachments, and the pick handlers open a chooser, most of them after
 * a read permission. Picked documents are checked by extension, and a per-category cap disables
 * the attach buttons once it is reached. Tapping an attachment opens a player or an attachment
 * screen, and a voice note is recorded with MediaRecorder while its amplitude is polled for the
 * view, with the finished note kept apart from the list. Each list change pushes the list, the
 * button state and the count text to the view.
 */
package com.galrotia.nlmessenger.presenters;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.local.AttachmentDescriptor;
import com.galrotia.nlmessenger.data.remote.AttachmentType;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.utils.FileUtils;
import com.galrotia.nlmessenger.views.AttachmentCreationView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttachmentCreationPresenter extends BasePresenter<AttachmentCreationView> {
    /**
     * MIME types passed to the document chooser in both branches of userClickAttachDocument.
     */
    private final String[] DOCUMENT_TYPES = new String[]{
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    };
    /**
     * Lower-case extensions accepted by isValidDocumentType, which lower-cases the picked file's
     * extension first, so DOCX passes as docx.
     */
    private final String[] DOCUMENT_EXTENSIONS = new String[]{
            "pdf",
            "doc",
            "docx",
            "ppt",
            "pptx",
            "xls",
            "xlsx"
    };

    @Inject
    Context mContext;

    /**
     * The working list: the same list object, not a copy, is passed to the view and returned by
     * getAttachmentDescriptors.
     */
    private final List<AttachmentDescriptor> mAttachmentDescriptors = new ArrayList<>();
    /**
     * Cap on attachments, which is 10 for COMPANY_NEWS and 1 for any other category;
     * updateButtonState compares the list size against it.
     */
    private int mMaximumAttachmentCount;

    /**
     * The last voice note built by stopRecording, kept outside mAttachmentDescriptors; it stays
     * null until then and becomes null again after cancelVoice.
     */
    private AttachmentDescriptor voiceAttachmentDescriptor = null;
    /**
     * Path of the recording file. The field is static, so once set it is reused by every instance,
     * and each recording writes to the same file.
     */
    private static String mFileName = null;
    /**
     * Recorder for the current recording, or null when idle. startRecording creates it, and
     * stopRecording or a failed prepare releases it and clears it.
     */
    private MediaRecorder mRecorder = null;
    /**
     * Subscription of the 250 ms amplitude poll; stopAmpTimer cancels it and sets it back to null.
     */
    private Subscription amp_subscription;

    private static final String LOG_TAG = "ATT_CREATION_PRESENTER";

    //==============================================================================================
    // Lifecycle
    //==============================================================================================
    public AttachmentCreationPresenter(NewsCategory newsCategory, List<NewsAttachment> initialAttachments) {
        // Injection must run before anything reads mContext.
        NlApplication.getAppComponent().inject(this);

        mMaximumAttachmentCount = newsCategory == NewsCategory.COMPANY_NEWS ? 10 : 1;

        for (NewsAttachment attachment : initialAttachments) {
            mAttachmentDescriptors.add(createAttachmentDescriptor(attachment));
        }
        // The initial list goes to the view with the same three updates that follow every change,
        // and an initial list at or above the cap starts with the buttons disabled.
        getViewState().setAttachmentDescriptors(mAttachmentDescriptors);
        updateButtonState();
        updateAttachmentCountText();
    }

    // Attachment buttons
    public void userClickAttachImage(Activity activity) {
        // From API 33 on, media reads use a permission per media type, while older versions need
        // READ_EXTERNAL_STORAGE for every picker.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? android.Manifest.permission.READ_MEDIA_IMAGES
                : android.Manifest.permission.READ_EXTERNAL_STORAGE;
        runWithPermission(activity, permission, () -> getViewState().openImageChooser());
    }
    public void userClickAttachAudio(Activity activity) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? android.Manifest.permission.READ_MEDIA_AUDIO
                : android.Manifest.permission.READ_EXTERNAL_STORAGE;
        runWithPermission(activity, permission, () -> getViewState().openAudioChooser());
    }
    public void userClickAttachVideo(Activity activity) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? android.Manifest.permission.READ_MEDIA_VIDEO
                : android.Manifest.permission.READ_EXTERNAL_STORAGE;
        runWithPermission(activity, permission, () -> getViewState().openVideoChooser());
    }
    public void userClickAttachDocument(Activity activity) {
        // From API 33 on, the document chooser opens with no read permission requested, while
        // older versions ask for READ_EXTERNAL_STORAGE first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getViewState().openDocumentChooser(DOCUMENT_TYPES);
        } else {
            String permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
            runWithPermission(activity, permission, () -> getViewState().openDocumentChooser(DOCUMENT_TYPES));
        }
    }

    // New attachment selected
    public void userChooseAttachment(Uri uri, String uriType) {
        // Check file extension for documents.
        if (uriType.equals("application/*") && !isValidDocumentType(uri)) {
            getViewState().showError(R.string.unsupported_document_type);
        } else {
            // The cap is not checked here, because it is enforced only by disabling the attach
            // buttons.
            mAttachmentDescriptors.add(createAttachmentDescriptor(uri, uriType));
            getViewState().setAttachmentDescriptors(mAttachmentDescriptors);
            updateButtonState();
            updateAttachmentCountText();
        }
    }
    private boolean isValidDocumentType(Uri uri) {
        String extension = FileUtils.getFileExtension(mContext, uri);
        extension = extension.toLowerCase();
        return Arrays.asList(DOCUMENT_EXTENSIONS).contains(extension);
    }

    // Attachment actions
    public void userClickAttachment(AttachmentDescriptor attachmentDescriptor) {
        // Video and audio open their players with the tapped Uri alone, and every other type opens
        // the attachment screen over the whole list, positioned at the tapped item.
        if (attachmentDescriptor.getType() == AttachmentType.VIDEO) {
            getViewState().openVideoPlayer(attachmentDescriptor.getUri());
        } else if (attachmentDescriptor.getType() == AttachmentType.AUDIO) {
            getViewState().openAudioPlayer(attachmentDescriptor.getUri());
        } else {
            // Each descriptor is wrapped as a NewsAttachment so the screen receives the full list.
            // If the tapped descriptor is not in the list, indexOf gives -1.
            List<NewsAttachment> attachments = new ArrayList<>(mAttachmentDescriptors.size());
            for (AttachmentDescriptor descriptor : mAttachmentDescriptors) {
                attachments.add(new NewsAttachment(descriptor));
            }
            getViewState().openAttachmentScreen(attachments, mAttachmentDescriptors.indexOf(attachmentDescriptor));
        }
    }
    public void userClickRemoveAttachment(AttachmentDescriptor attachmentDescriptor) {
        // remove matches by equals and drops only the first match. A descriptor that is not in the
        // list changes nothing, but the view is refreshed anyway.
        mAttachmentDescriptors.remove(attachmentDescriptor);
        getViewState().setAttachmentDescriptors(mAttachmentDescriptors);
        updateButtonState();
        updateAttachmentCountText();
    }
    public List<AttachmentDescriptor> getAttachmentDescriptors() {
        return mAttachmentDescriptors;
    }

    // Update UI
    private void updateAttachmentCountText() {
        final int attachmentsCount = mAttachmentDescriptors.size();
        // An empty list hides the count text instead of showing zero.
        if (attachmentsCount == 0) {
            getViewState().hideAttachmentCountText();
        } else {
            getViewState().showAttachmentCountText();
            // With a cap of 1 the text is the fixed one_attachment string; otherwise the pattern
            // receives the count and the cap, for example 3 and 10.
            if (mMaximumAttachmentCount == 1) {
                getViewState().setAttachmentCountText(R.string.one_attachment);
            } else {
                getViewState().setAttachmentCountText(R.string.attachment_count_pattern, mAttachmentDescriptors.size(), mMaximumAttachmentCount);
            }
        }
    }
    private void updateButtonState() {
        // With cap 10, nine attachments keep the buttons enabled and the tenth disables them; with
        // cap 1, a single attachment disables them.
        if (mAttachmentDescriptors.size() < mMaximumAttachmentCount) {
            getViewState().enableAttachmentButtons();
        } else {
            getViewState().disableAttachmentButtons();
        }
    }

    // Helpers
    private AttachmentDescriptor createAttachmentDescriptor(Uri uri, String uriType) {
        // Builds a descriptor for a newly picked file, which has no id, a name from FileUtils and
        // a type mapped from the MIME string; only video gets a preview Uri here.
        AttachmentDescriptor descriptor = new AttachmentDescriptor();
        descriptor.setUri(uri);
        descriptor.setFileName(FileUtils.getFileName(mContext, uri));
        descriptor.setType(AttachmentType.fromString(uriType));

        // Video attachments use their own uri as preview
        if (descriptor.getType() == AttachmentType.VIDEO) {
            descriptor.setPreviewUri(uri);
        }

        return descriptor;
    }
    /**
     * Builds a descriptor for an existing attachment, keeping its id and parsing its file and
     * preview paths into Uris.
     */
    private AttachmentDescriptor createAttachmentDescriptor(NewsAttachment attachment) {
        AttachmentDescriptor descriptor = new AttachmentDescriptor();
        descriptor.setId(attachment.getId());
        descriptor.setUri(Uri.parse(attachment.getFilePath()));
        descriptor.setFileName(attachment.getFileName());
        descriptor.setType(attachment.getType());
        descriptor.setPreviewUri(Uri.parse(attachment.getPreviewPath()));

        return descriptor;
    }


    /**
     * Does nothing when no poll is running, and clearing the field lets a later call skip the
     * unsubscribe.
     */
    private void stopAmpTimer() {
        if (amp_subscription != null) {
            amp_subscription.unsubscribe();
            amp_subscription = null;
        }
    }

    /**
     * Base name of the voice-note file, which gets the .m4a suffix in the external cache
     * directory.
     */
    public static final String VOICE_FILE_NAME = "nlreaderaudiomessage";

    public void startRecording(Activity activity) {
        runWithPermission(activity, android.Manifest.permission.RECORD_AUDIO, () -> {
        // The path is built once and kept in the static field. A failure such as a null cache
        // directory is logged and ends the action before any recorder is created.
        if (mFileName == null || mFileName.isEmpty()) {
            try {
                mFileName = activity.getExternalCacheDir().getAbsolutePath();
                mFileName += "/" + VOICE_FILE_NAME + ".m4a";
            } catch (Exception ex) {
                Log.e(LOG_TAG, "initAudioRecord()# " + ex.getMessage());
                return;
            }
        }

        // An existing recorder is reused as it is. A new one is set to microphone input, MPEG-4
        // container and AAC audio, in the order MediaRecorder requires: source, format, encoder,
        // output file.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFileName);
        }

        // Any earlier poll is cancelled first, so only one amplitude subscription is live at a
        // time.
        stopAmpTimer();

        // Poll the recorder amplitude every 250 ms
        amp_subscription = Observable.interval(250, 250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                // Ticks are observed on the main thread, where the view is called, and the first
                // reading arrives 250 ms after the poll starts.
                getViewState().onAmplitudeRecording(mRecorder.getMaxAmplitude());
                });

        try {
            // prepare() has to run after all the setters and before start().
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
            // Recording does not start: the polling stops and the recorder is freed.
            stopAmpTimer();
            mRecorder.release();
            mRecorder = null;
            return;
        }

        mRecorder.start();

        // The view hears of the recording only after prepare and start have both returned.
        getViewState().onStartRecording();
        });
    }

    public void stopRecording() {
        // The poll is cancelled before the recorder is released, so no later tick reads amplitude
        // from a released or cleared recorder.
        stopAmpTimer();

        if (mRecorder != null) {
            // stop() throws when nothing was recorded yet. The recorder is freed all the same, and
            // the unfinished file is not offered as a voice note.
            boolean recorded = true;
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                recorded = false;
            }
            mRecorder.release();
            mRecorder = null;
            if (!recorded) {
                cancelVoice();
                return;
            }
        }

        try {
            voiceAttachmentDescriptor = createAttachmentDescriptor(Uri.fromFile(new File(mFileName)), "audio/*");
        } catch (Exception ex) {
            Log.e(LOG_TAG, "URI PARSE: " + ex.getMessage());
        }

        // The view receives the path even when building the descriptor failed.
        getViewState().onStopRecording(mFileName);

    }

    /**
     * Returns the last voice note that was built, or null before any note exists or after
     * cancelVoice.
     */
    public AttachmentDescriptor getVoiceAttachment() {
        return voiceAttachmentDescriptor;
    }

    public void cancelVoice() {
        // The view is told first and then the note is dropped, while the recording file stays on
        // disk.
        getViewState().onCancelRecord();
        voiceAttachmentDescriptor = null;
    }
}
