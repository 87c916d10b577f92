/*
 * Declares the attachment-creation screen's view contract, with AddToEndSingleStrategy as the
 * default so descriptors, count text, button state and recording events are restored to a
 * recreated view. Chooser, player and attachment-screen methods are annotated
 * OneExecutionStateStrategy so they run once and are not repeated. AttachmentCreationView$$State
 * implements each method with a matching command class.
 */
package com.galrotia.nlmessenger.views;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.galrotia.nlmessenger.data.local.AttachmentDescriptor;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;

import java.util.List;

/**
 * Applies to every method here without its own annotation; the methods inherited from BaseView
 * carry their own one-shot strategy.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface AttachmentCreationView extends BaseView {

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openImageChooser();

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openVideoChooser();

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openAudioChooser();

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openDocumentChooser(String[] mimeTypes);

	void setAttachmentDescriptors(List<AttachmentDescriptor> attachmentDescriptors);

	void showAttachmentCountText();

	void hideAttachmentCountText();

	/**
	 * formatArgs is varargs; the state class stores it as an Object[] and hands it back unchanged
	 * on replay.
	 */
	void setAttachmentCountText(int resId, Object... formatArgs);

	void enableAttachmentButtons();

	void disableAttachmentButtons();

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openVideoPlayer(Uri uri);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openAudioPlayer(Uri uri);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openAttachmentScreen(List<NewsAttachment> attachments, int position);

	void onStartRecording();

	void onStopRecording(String fileName);

	void onAmplitudeRecording(int amplitude);

	void onStartPlaying();

	void onPausePlaying();

	void onCancelRecord();
}
