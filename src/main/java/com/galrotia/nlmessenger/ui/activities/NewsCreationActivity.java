/*
 * Screen for writing or editing a news item with text, file and voice attachments and audience
 * restrictions. It is the view for two presenters. NewsCreationPresenter, built from the intent's
 * category and its edited and forwarded items, calls back to fill fields, toggle sections, show
 * errors and close. AttachmentCreationPresenter, built from the edited item's attachments, drives
 * the attachment grid, the pickers and the record/play cycle. The send button gathers every input
 * into a NewsDescriptor and hands it, with the attachments, to the news presenter. Picker and
 * filter results come back through onActivityResult, and the pending MIME type and camera Uri are
 * kept across recreation in the saved state.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.local.AttachmentDescriptor;
import com.galrotia.nlmessenger.data.local.NewsDescriptor;
import com.galrotia.nlmessenger.data.local.NewsFilter;
import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.presenters.AttachmentCreationPresenter;
import com.galrotia.nlmessenger.presenters.NewsCreationPresenter;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.ui.adapters.AttachmentDescriptorAdapter;
import com.galrotia.nlmessenger.ui.adapters.NewsItemAdapter;
import com.galrotia.nlmessenger.ui.utils.TextViewUtils;
import com.galrotia.nlmessenger.ui.utils.TextWatcherAdapter;
import com.galrotia.nlmessenger.ui.widgets.CitiesInputWidget;
import com.galrotia.nlmessenger.ui.widgets.MultipleUserIdEditText;
import com.galrotia.nlmessenger.ui.widgets.QualificationsWidget;
import com.galrotia.nlmessenger.ui.widgets.StyleableEditText;
import com.galrotia.nlmessenger.ui.widgets.StyleableTextToolbar;
import com.galrotia.nlmessenger.ui.widgets.VoicePlayProgressView;
import com.galrotia.nlmessenger.ui.widgets.VoiceVisualizerView;
import com.galrotia.nlmessenger.utils.HtmlUtils;
import com.galrotia.nlmessenger.utils.IntentUtils;
import com.galrotia.nlmessenger.views.AttachmentCreationView;
import com.galrotia.nlmessenger.views.NewsCreationView;
import com.transitionseverywhere.TransitionManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NewsCreationActivity extends NlBaseActivity implements NewsCreationView, AttachmentCreationView{

    /**
     * Intent extra keys: getStartIntent writes them, and onCreate, the two provide methods and
     * getInitialSelectedQualificationNames read them back.
     */
    private static final String EXTRA_THEME = "EXTRA_THEME";
    private static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";
    private static final String EXTRA_EDITED_NEWS_ITEM = "EXTRA_EDITED_NEWS_ITEM";
    private static final String EXTRA_FORWARDED_NEWS_ITEM = "EXTRA_FORWARDED_NEWS_ITEM";

    /**
     * Bundle keys for the pending attachment type and camera Uri, so a picker result delivered
     * after the activity is recreated still knows what was asked for.
     */
    private static final String KEY_ATTACHMENT_TYPE = "KEY_ATTACHMENT_TYPE";
    private static final String KEY_ATTACHMENT_URI = "KEY_ATTACHMENT_URI";

    /**
     * The category, edited item and forwarded item may each be null; getSerializableExtra then
     * returns null, and the readers below either check for that or pass the null on.
     */
    public static Intent getStartIntent(Context context, int themeId, NewsCategory newsCategory, DetailedNewsItem editedNewsItem, NewsItem forwardedNewsItem) {
        Intent intent = new Intent(context, NewsCreationActivity.class);
        intent.putExtra(EXTRA_THEME, themeId);
        intent.putExtra(EXTRA_CATEGORY, newsCategory);
        intent.putExtra(EXTRA_EDITED_NEWS_ITEM, editedNewsItem);
        intent.putExtra(EXTRA_FORWARDED_NEWS_ITEM, forwardedNewsItem);
        return intent;
    }

    /**
     * Must stay different from NewsFiltersActivity.NEWS_FILTER_REQUEST_CODE, because
     * onActivityResult tells the two results apart by this value alone.
     */
    private static final int REQUEST_CODE_CHOOSE_ATTACHMENT = 1;

    /**
     * Filled by the MVP library through the generated binder, which calls
     * provideNewsCreationPresenter to create it.
     */
    @InjectPresenter
    NewsCreationPresenter mNewsCreationPresenter;

    @InjectPresenter
    AttachmentCreationPresenter mAttachmentCreationPresenter;

    /**
     * Filled by the app component at the start of onCreate; closeWithResult stores the last used
     * filter through it.
     */
    @Inject
    Preferences mPreferences;


    @BindView(R.id.activity_news_creation_layout_root) ViewGroup mRootLayout;
    @BindView(R.id.activity_news_creation_progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.activity_news_creation_button_send) Button mSendButton;

    @BindView(R.id.activity_news_creation_layout_forwarded_news) ViewGroup mForwardedNewsLayout;
    @BindView(R.id.activity_news_creation_recycler_view_forwarded_news) RecyclerView mForwardedNewsRecyclerView;

    @BindView(R.id.activity_news_creation_edit_text_title) EditText mTitleEditText;
    @BindView(R.id.activity_news_creation_edit_text_text) StyleableEditText mTextEditText;
    @BindView(R.id.activity_news_creation_edit_text_short_text) StyleableEditText mShortTextEditText;
    @BindView(R.id.activity_news_creation_styleable_text_toolbar) StyleableTextToolbar mStyleableTextToolbar;

    @BindView(R.id.activity_news_creation_grid_view_attachment) GridView mAttachmentGridView;
    @BindView(R.id.activity_news_creation_button_attach_image) Button mAttachImageButton;
    @BindView(R.id.activity_news_creation_button_attach_audio) Button mAttachAudioButton;
    @BindView(R.id.activity_news_creation_button_attach_video) Button mAttachVideoButton;
    @BindView(R.id.activity_news_creation_button_attach_document) Button mAttachDocumentButton;
    @BindView(R.id.activity_news_creation_text_view_attachment_count) TextView mAttachmentCountTextView;

    @BindView(R.id.activity_news_creation_layout_restrictions) ViewGroup mRestrictionsLayout;

    @BindView(R.id.activity_news_creation_qualifications_widget) QualificationsWidget mQualificationsWidget;

    @BindView(R.id.activity_news_creation_layout_additional_restrictions) ViewGroup mAdditionalRestrictionsLayout;

    @BindView(R.id.activity_news_creation_switch_month) SwitchCompat mMonthSwitch;
    @BindView(R.id.activity_news_creation_text_view_previous_month) TextView mPreviousMonthTextView;
    @BindView(R.id.activity_news_creation_text_view_current_month) TextView mCurrentMonthTextView;

    @BindView(R.id.activity_news_creation_edit_text_personal_volume_from) EditText mPersonalVolumeFromEditText;
    @BindView(R.id.activity_news_creation_edit_text_personal_volume_to) EditText mPersonalVolumeToEditText;
    @BindView(R.id.activity_news_creation_edit_text_group_volume_from) EditText mGroupVolumeFromEditText;
    @BindView(R.id.activity_news_creation_edit_text_group_volume_to) EditText mGroupVolumeToEditText;

    @BindView(R.id.activity_news_creation_cities_input_widget) CitiesInputWidget mCitiesInputWidget;

    @BindView(R.id.activity_news_creation_switch_first_line) SwitchCompat mFirstLineSwitch;

    @BindView(R.id.activity_news_creation_layout_managers) ViewGroup mManagersLayout;
    @BindView(R.id.activity_news_creation_managers_edit_text) MultipleUserIdEditText mManagersEditText;
    @BindView(R.id.activity_news_creation_exclude_managers_edit_text) MultipleUserIdEditText mExcludeManagersEditText;

    /**
     * Voice recorder views. Each recording state callback replaces rec_button's click listener and
     * sets state_icon to match, so the one button records, stops, plays or pauses depending on the
     * current state.
     */
    @BindView(R.id.rec_button) View rec_button;
    @BindView(R.id.rec_cancel_button) View rec_cancel_button;
    @BindView(R.id.hint_view) View hint_view;
    @BindView(R.id.process_layout) View process_layout;
    @BindView(R.id.visualizer_view) VoiceVisualizerView visualizer_view;
    @BindView(R.id.process_timer) TextView process_timer;
    @BindView(R.id.player_layout) View player_layout;
    @BindView(R.id.voice_play_progress) VoicePlayProgressView voice_play_progress;
    @BindView(R.id.news_filters_button) View news_filters_button;
    @BindView(R.id.state_icon) View state_icon;

    /**
     * Set by openAttachmentChooser only after a picker has been started, then passed with the
     * picked Uri to the presenter.
     */
    private String mAttachmentType = "";
    /**
     * Camera output target for image picks; Uri.EMPTY means there is no camera file, so
     * onActivityResult ignores it when the result has no data Uri.
     */
    private Uri mAttachmentUri = Uri.EMPTY;
    /**
     * Wall-clock milliseconds at the moment recording started; onAmplitudeRecording subtracts it
     * to get the elapsed time.
     */
    private long start_record_time;
    private AttachmentDescriptorAdapter mAttachmentDescriptorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPreferences is already set when the base
        // class's onCreate runs.
        NlApplication.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        // Falls back to the blue theme when no extra was given; setTheme comes before
        // setContentView so the layout inflates with the chosen theme.
        int themeId = getIntent().getIntExtra(EXTRA_THEME, R.style.NlAppTheme_Blue);
        setTheme(themeId);
        setContentView(R.layout.activity_news_creation);

        TextViewUtils.makeBold(mTitleEditText);

        // Setting up buttons
        mAttachImageButton.setOnClickListener(v -> mAttachmentCreationPresenter.userClickAttachImage(this));
        mAttachAudioButton.setOnClickListener(v -> mAttachmentCreationPresenter.userClickAttachAudio(this));
        mAttachVideoButton.setOnClickListener(v -> mAttachmentCreationPresenter.userClickAttachVideo(this));
        mAttachDocumentButton.setOnClickListener(v -> mAttachmentCreationPresenter.userClickAttachDocument(this));

        news_filters_button.setOnClickListener(v -> {
            Intent intent = new Intent(NewsCreationActivity.this, NewsFiltersActivity.class);
            // The result comes back in onActivityResult under the same code and fills the
            // restriction fields through setNewsFilter.
            startActivityForResult(intent, NewsFiltersActivity.NEWS_FILTER_REQUEST_CODE);
        });

        initStyleableEditTexts();
        initStyleableTextToolbar();
        initAttachmentGridView();
        initVolumeEditTexts();

        // The qualifications widget gets the activity's MVP delegate and starts from the edited
        // item's qualification names, or from an empty list for a new item.
        mQualificationsWidget.init(getMvpDelegate(), getSupportFragmentManager(), getInitialSelectedQualificationNames());

        mCitiesInputWidget.init(getMvpDelegate());

        mMonthSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> updateMonthSwitchColor());
        // Called once by hand because the listener fires only on later changes, so the month
        // labels match the switch's initial state.
        updateMonthSwitchColor();

        mFirstLineSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mNewsCreationPresenter.userChangeFirstLine(isChecked));

        mSendButton.setOnClickListener(v -> {
            // Both id fields finish their pending input before the descriptor is built, so
            // createNewsDescriptor reads complete id lists.
            mManagersEditText.finishLastUserId();
            mExcludeManagersEditText.finishLastUserId();

            mNewsCreationPresenter.userCreateNews(createNewsDescriptor(), mAttachmentCreationPresenter.getAttachmentDescriptors(), mAttachmentCreationPresenter.getVoiceAttachment());
        });

        // Initial record handler. onStartRecording, onStopRecording, onStartPlaying,
        // onPausePlaying and onCancelRecord each replace it with the action for their own state.
        rec_button.setOnClickListener(v -> {
            mAttachmentCreationPresenter.startRecording(this);
        });

        rec_cancel_button.setOnClickListener(v -> {
            // Clears the player's source first, then tells the presenter to drop the voice
            // attachment.
            voice_play_progress.setDataSource(null);
            mAttachmentCreationPresenter.cancelVoice();
        });
    }

    @ProvidePresenter
    NewsCreationPresenter provideNewsCreationPresenter() {
        // Reads all three extras; any of them is null when the caller passed null or the extra is
        // missing.
        Intent intent = getIntent();
        NewsCategory newsCategory = (NewsCategory) intent.getSerializableExtra(EXTRA_CATEGORY);
        DetailedNewsItem editedNewsItem = (DetailedNewsItem) intent.getSerializableExtra(EXTRA_EDITED_NEWS_ITEM);
        NewsItem forwardedNewsItem = (NewsItem) intent.getSerializableExtra(EXTRA_FORWARDED_NEWS_ITEM);
        return new NewsCreationPresenter(newsCategory, editedNewsItem, forwardedNewsItem);
    }

    @ProvidePresenter
    AttachmentCreationPresenter provideAttachmentCreationPresenter() {
        Intent intent = getIntent();
        NewsCategory newsCategory = (NewsCategory) intent.getSerializableExtra(EXTRA_CATEGORY);
        DetailedNewsItem editedNewsItem = (DetailedNewsItem) intent.getSerializableExtra(EXTRA_EDITED_NEWS_ITEM);

        // A new item has no edited item, so it starts with an empty, mutable attachment list.
        List<NewsAttachment> attachments = editedNewsItem != null ? editedNewsItem.getAttachments() : new ArrayList<>();
        return new AttachmentCreationPresenter(newsCategory, attachments);
    }

    /**
     * Starting selection for the qualifications widget: the edited item's names, or an empty list
     * when creating a new item.
     */
    private List<String> getInitialSelectedQualificationNames() {
        Intent intent = getIntent();
        DetailedNewsItem editedNewsItem = (DetailedNewsItem) intent.getSerializableExtra(EXTRA_EDITED_NEWS_ITEM);
        return editedNewsItem != null ? editedNewsItem.getQualificationNames() : new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three cases are told apart by request code: the attachment picker, the filter screen,
        // and anything else, which goes to the base class. A cancelled picker result is dropped
        // without a call.
        if (requestCode == REQUEST_CODE_CHOOSE_ATTACHMENT) {
            if (resultCode == RESULT_OK) {
                // Gallery pickers return the Uri in data, the camera writes to mAttachmentUri
                if (data != null && data.getData() != null) {
                    mAttachmentCreationPresenter.userChooseAttachment(data.getData(), mAttachmentType);
                } else if (!mAttachmentUri.equals(Uri.EMPTY)) {
                    // Only image picks set a camera Uri; video, audio and document picks reset it
                    // to Uri.EMPTY, so for them a result without data is ignored.
                    mAttachmentCreationPresenter.userChooseAttachment(mAttachmentUri, mAttachmentType);
                }
            }
        }else if (requestCode == NewsFiltersActivity.NEWS_FILTER_REQUEST_CODE && resultCode == RESULT_OK && data != null){
            // The filter screen's result replaces all restriction inputs on this screen.
            NewsFilter filter = (NewsFilter) data.getSerializableExtra(NewsFiltersActivity.NEWS_FILTER_OBJ);
            setNewsFilter(filter);
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // mAttachmentType starts as an empty string and is only ever given a MIME type, so a
        // string is always stored here.
        outState.putString(KEY_ATTACHMENT_TYPE, mAttachmentType);
        outState.putParcelable(KEY_ATTACHMENT_URI, mAttachmentUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        mAttachmentType = savedInstanceState.getString(KEY_ATTACHMENT_TYPE);
        mAttachmentUri = savedInstanceState.getParcelable(KEY_ATTACHMENT_URI);
    }

    @Override
    public void setEditedNewsItem(DetailedNewsItem editedNewsItem) {
        // Refills every input from the item being edited. The text and short text arrive as HTML
        // and are turned back into styled text for the styleable editors, and setVolumeText shows
        // an unset volume (-1) as empty. Setting the two switches fires their listeners when the
        // state changes, so the month labels update and the presenter learns the first-line value.
        mTitleEditText.setText(editedNewsItem.getTitle());
        mTextEditText.setText(HtmlUtils.fromHtml(editedNewsItem.getText()));
        mShortTextEditText.setText(HtmlUtils.fromHtml(editedNewsItem.getShortText()));
        mMonthSwitch.setChecked(editedNewsItem.isCurrentMonth());
        setVolumeText(mPersonalVolumeFromEditText, editedNewsItem.getPersonalVolumeFrom());
        setVolumeText(mPersonalVolumeToEditText, editedNewsItem.getPersonalVolumeTo());
        setVolumeText(mGroupVolumeFromEditText, editedNewsItem.getGroupVolumeFrom());
        setVolumeText(mGroupVolumeToEditText, editedNewsItem.getGroupVolumeTo());
        mCitiesInputWidget.setCities(editedNewsItem.getCities());
        mFirstLineSwitch.setChecked(editedNewsItem.isFirstLine());
        mManagersEditText.setUserIds(editedNewsItem.getBranches());
        mExcludeManagersEditText.setUserIds(editedNewsItem.getExcludeBranches());
    }

    @Override
    public void setForwardedNewsItem(NewsItem forwardedNewsItem) {
        // Shows the forwarded item read-only as a one-item vertical list. The adapter settings
        // turn off owner clicks, date and time, progress, the expand button and the context menu,
        // and the list header is hidden.
        mForwardedNewsLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mForwardedNewsRecyclerView.setLayoutManager(layoutManager);

        NewsItemAdapter.Settings forwardedNewsItemAdapterSettings = new NewsItemAdapter.Settings();
        forwardedNewsItemAdapterSettings.ownerClickable = false;
        forwardedNewsItemAdapterSettings.dateAndTimeVisible = false;
        forwardedNewsItemAdapterSettings.progressVisible = false;
        forwardedNewsItemAdapterSettings.expandButtonVisible = false;
        forwardedNewsItemAdapterSettings.contextMenuEnable = false;

        NewsItemAdapter forwardedNewsItemAdapter = new NewsItemAdapter(this, forwardedNewsItemAdapterSettings);
        forwardedNewsItemAdapter.setHeaderVisible(false);
        forwardedNewsItemAdapter.setNewsItems(Collections.singletonList(forwardedNewsItem));

        mForwardedNewsRecyclerView.setAdapter(forwardedNewsItemAdapter);
    }

    @Override
    public void setForwardedNewsBackgroundColor(int colorId) {
        // colorId is a color resource id and is resolved against this activity's theme-aware
        // context.
        mForwardedNewsLayout.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void showShortTextField() {
        mShortTextEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShortTextField() {
        // GONE removes the short text field from the layout, so the fields below move up.
        mShortTextEditText.setVisibility(View.GONE);
    }

    @Override
    public void showRestrictions() {
        mRestrictionsLayout.setVisibility(View.VISIBLE);
        mAdditionalRestrictionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRestrictions() {
        mRestrictionsLayout.setVisibility(View.GONE);
        mAdditionalRestrictionsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showManagerFields() {
        // Skips the animated transition while the presenter is replaying its state into a restored
        // view, so the section appears at once instead of animating on recreation.
        if (!mNewsCreationPresenter.isInRestoreState(this)) {
            TransitionManager.beginDelayedTransition(mRootLayout);
        }
        mManagersLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideManagerFields() {
        if (!mNewsCreationPresenter.isInRestoreState(this)) {
            TransitionManager.beginDelayedTransition(mRootLayout);
        }
        mManagersLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSendButton() {
        mSendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendButton() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it is hidden; hideProgress does the same for the progress bar.
        mSendButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTitleError(int errorStringId) {
        // Focus moves to the title so that the error is shown where the user is typing.
        mTitleEditText.setError(getString(errorStringId));
        mTitleEditText.requestFocus();
    }

    @Override
    public void showPersonalVolumeError(int errorStringId) {
        // Volume errors are put on the 'to' field; initVolumeEditTexts clears them as soon as the
        // matching 'from' field is edited.
        mPersonalVolumeToEditText.setError(getString(errorStringId));
    }

    @Override
    public void showGroupVolumeError(int errorStringId) {
        mGroupVolumeToEditText.setError(getString(errorStringId));
    }

    @Override
    public void closeWithResult() {
        // Saves the current restrictions as the stored news filter before closing, then returns
        // RESULT_OK with an empty intent.
        NewsFilter filter = createNewsFilter();
        mPreferences.writeNewsFilter(filter);

        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStartRecording() {
        // Switches from the hint to the recording panel and makes rec_button stop the recording.
        hint_view.setVisibility(View.GONE);

        process_layout.setVisibility(View.VISIBLE);
        player_layout.setVisibility(View.GONE);

        rec_button.setOnClickListener(v -> {
            mAttachmentCreationPresenter.stopRecording();
        });
        state_icon.setBackgroundResource(R.drawable.ic_voice_stop);

        // Start time used by onAmplitudeRecording for the elapsed-time label.
        start_record_time = new Date().getTime();
    }

    @Override
    public void onStopRecording(String path) {
        // Loads the recorded file into the player and makes rec_button start playback. When
        // playback completes, onPausePlaying puts the button back into its play state.
        hint_view.setVisibility(View.GONE);

        process_layout.setVisibility(View.GONE);
        player_layout.setVisibility(View.VISIBLE);

        voice_play_progress.setDataSource(path);
        voice_play_progress.setOnCompletionListener(() -> {
            onPausePlaying();
        });

        rec_button.setOnClickListener(v -> {
            voice_play_progress.start();
            onStartPlaying();
        });

        state_icon.setBackgroundResource(R.drawable.ic_voice_play);

        // Clears the waveform so that the next recording starts from a blank view.
        visualizer_view.resetAmplitudes();
    }

    @Override
    public void onAmplitudeRecording(int amp) {
        visualizer_view.drawAmplitude(amp);
        // Elapsed whole seconds shown as mm:ss. For example, 125,400 ms gives 125 s, which shows
        // as "02:05". Minutes are not capped, so 6,000 s shows as "100:00".
        long now = new Date().getTime();
        long duration = now - start_record_time;
        duration /= 1000;

        String str_duration = String.format(Locale.getDefault(), "%02d:%02d", duration/60, duration%60);
        process_timer.setText(str_duration);
    }

    @Override
    public void onStartPlaying() {
        // Playing and paused states swap rec_button between pausing and restarting playback, with
        // the icon to match.
        rec_button.setOnClickListener(v -> {
            voice_play_progress.pause();
            onPausePlaying();
        });
        state_icon.setBackgroundResource(R.drawable.ic_voice_pause);
    }

    @Override
    public void onPausePlaying() {
        rec_button.setOnClickListener(v -> {
            voice_play_progress.start();
            onStartPlaying();
        });
        state_icon.setBackgroundResource(R.drawable.ic_voice_play);
    }

    @Override
    public void onCancelRecord() {
        // Returns the recorder to its first state: no player source, hint shown, both panels
        // hidden, and rec_button set to start recording.
        voice_play_progress.setDataSource(null);

        hint_view.setVisibility(View.VISIBLE);

        process_layout.setVisibility(View.GONE);
        player_layout.setVisibility(View.GONE);

        rec_button.setOnClickListener(v -> {
            mAttachmentCreationPresenter.startRecording(this);
        });

        state_icon.setBackgroundResource(R.drawable.ic_voice_main);
    }

    @Override
    public void openImageChooser() {
        // Each image request gets a fresh temporary file Uri. The camera writes the photo there,
        // and onActivityResult falls back to it when the result carries no data Uri; if the file
        // could not be created, it is Uri.EMPTY.
        mAttachmentUri = getTempPhotoUri();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mAttachmentUri);
        openAttachmentChooser("image/*", null, cameraIntent);
    }

    @Override
    public void openVideoChooser() {
        // Resets the camera Uri so that a Uri left over from an earlier image request is not
        // reused for a video result.
        mAttachmentUri = Uri.EMPTY;
        Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        openAttachmentChooser("video/*", null, cameraIntent);
    }

    @Override
    public void openAudioChooser() {
        mAttachmentUri = Uri.EMPTY;
        openAttachmentChooser("audio/*", null, null);
    }

    @Override
    public void openDocumentChooser(String[] mimeTypes) {
        mAttachmentUri = Uri.EMPTY;
        openAttachmentChooser("application/*", mimeTypes, null);
    }

    /**
     * Builds an openable ACTION_GET_CONTENT request and, when a camera intent is given, wraps both
     * with IntentUtils.createChooser. It then checks that some activity resolves the intent; if
     * none does, the user sees an error instead of a launch.
     */
    private void openAttachmentChooser(String mimeType, String[] extraMimeTypes, Intent cameraIntent) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        if (extraMimeTypes != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
        }

        if (cameraIntent != null){
            intent = IntentUtils.createChooser(this, intent, cameraIntent);
        }

        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

        // A lone MusicPicker cannot serve documents, so treat it as no chooser
        if (resolveInfos.isEmpty() || (mimeType.equals("application/*") && resolveInfos.size() == 1 && resolveInfos.get(0).activityInfo.name.contains("MusicPicker"))) {
            Log.d("FILE_CHOOSER_LOG", "resolveInfos.isEmpty()="+resolveInfos.isEmpty());
            showError(R.string.no_attachment_chooser_error);
        } else {
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_ATTACHMENT);
            // The type is stored only once the picker has started, so a failed attempt leaves the
            // previous value in place.
            mAttachmentType = mimeType;
        }
    }

    private Uri getTempPhotoUri(){
        try{
            // A temporary file in the app's external Pictures folder; FileProvider, using the
            // authority from resources, turns it into a content Uri that the camera app can be
            // given as its output.
            File file = File.createTempFile("NL_Messenger_attachment", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            return FileProvider.getUriForFile(this, getString(R.string.nl_reader_path_authorities), file);
        }catch (IOException e){
            e.printStackTrace();
            // Returning Uri.EMPTY makes onActivityResult skip the camera fallback for this pick.
            return Uri.EMPTY;
        }
    }

    @Override
    public void setAttachmentDescriptors(List<AttachmentDescriptor> attachmentDescriptors) {
        // The grid is hidden when the list is empty and shown otherwise.
        mAttachmentDescriptorAdapter.setCollection(attachmentDescriptors);
        mAttachmentGridView.setVisibility(attachmentDescriptors.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showAttachmentCountText() {
        mAttachmentCountTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAttachmentCountText() {
        mAttachmentCountTextView.setVisibility(View.GONE);
    }

    @Override
    public void setAttachmentCountText(int stringId, Object... args) {
        // stringId is a format string resource, and args fill its placeholders.
        mAttachmentCountTextView.setText(getString(stringId, args));
    }

    @Override
    public void enableAttachmentButtons() {
        mAttachImageButton.setEnabled(true);
        mAttachAudioButton.setEnabled(true);
        mAttachVideoButton.setEnabled(true);
        mAttachDocumentButton.setEnabled(true);
    }

    @Override
    public void disableAttachmentButtons() {
        mAttachImageButton.setEnabled(false);
        mAttachAudioButton.setEnabled(false);
        mAttachVideoButton.setEnabled(false);
        mAttachDocumentButton.setEnabled(false);
    }

    @Override
    public void openVideoPlayer(Uri uri) {
        // When IntentUtils returns false, the user sees the play_video_error message instead.
        boolean success = IntentUtils.openVideoPlayer(this, uri);
        if (!success) {
            showError(R.string.play_video_error);
        }
    }

    @Override
    public void openAudioPlayer(Uri uri) {
        boolean success = IntentUtils.openAudioPlayer(this, uri);
        if (!success) {
            showError(R.string.play_audio_error);
        }
    }

    @Override
    public void openAttachmentScreen(List<NewsAttachment> attachments, int selected) {
        // Opens the attachment viewer with this activity's current theme, starting at the given
        // index.
        NewsAttachmentActivity.start(this, getThemeResId(), attachments, selected, false);
    }

    private void initStyleableEditTexts() {
        // The toolbar styles whichever of the two text fields has focus. On focus loss, it is
        // cleared only if it still points at this field, because the other field's focus gain may
        // already have set it.
        mTextEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mStyleableTextToolbar.setStyleableEditText(mTextEditText);
            } else if (mStyleableTextToolbar.getStyleableEditText() == mTextEditText) {
                mStyleableTextToolbar.setStyleableEditText(null);
            }
        });
        mShortTextEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mStyleableTextToolbar.setStyleableEditText(mShortTextEditText);
            } else if (mStyleableTextToolbar.getStyleableEditText() == mShortTextEditText) {
                mStyleableTextToolbar.setStyleableEditText(null);
            }
        });
    }

    private void initStyleableTextToolbar() {
        // Checks for the soft keyboard on every layout pass by treating a root-view height beyond
        // the visible frame of more than 128 dp as the keyboard. For example, at density 2.0 the
        // threshold is 256 px, so a 1920 px root with a 1200 px visible frame leaves 720 px and
        // counts as shown.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rectangle = new Rect();
            mRootLayout.getWindowVisibleDisplayFrame(rectangle);

            View rootView = mRootLayout.getRootView();
            double screenHeight = rootView.getHeight();
            double keyboardHeight = screenHeight - rectangle.height();
            double threshold = 128 * getResources().getDisplayMetrics().density;
            boolean isKeyboardShown = keyboardHeight > threshold;

            mStyleableTextToolbar.setKeyboardVisible(isKeyboardShown);
        });
    }

    private void initAttachmentGridView() {
        mAttachmentDescriptorAdapter = new AttachmentDescriptorAdapter(this);
        mAttachmentGridView.setAdapter(mAttachmentDescriptorAdapter);

        mAttachmentDescriptorAdapter.setListener(new AttachmentDescriptorAdapter.Listener() {
            @Override
            public void itemClicked(AttachmentDescriptor attachmentDescriptor) {
                mAttachmentCreationPresenter.userClickAttachment(attachmentDescriptor);
            }

            @Override
            public void removeButtonClicked(AttachmentDescriptor attachmentDescriptor) {
                mAttachmentCreationPresenter.userClickRemoveAttachment(attachmentDescriptor);
            }
        });
    }

    private void initVolumeEditTexts() {
        // Editing a 'from' field clears the error on its 'to' field, which is where
        // showPersonalVolumeError and showGroupVolumeError put it.
        mPersonalVolumeFromEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                mPersonalVolumeToEditText.setError(null);
            }
        });
        mGroupVolumeFromEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                mGroupVolumeToEditText.setError(null);
            }
        });
    }

    /**
     * -1 marks an unset volume and shows as empty; 0 and every other value print as digits.
     */
    private void setVolumeText(TextView textView, int value) {
        if (value != -1) {
            textView.setText(Integer.toString(value));
        } else {
            textView.setText("");
        }
    }

    /**
     * The selected and enabled states of both labels mirror the switch: checked highlights the
     * current month, and unchecked highlights the previous month.
     */
    private void updateMonthSwitchColor() {
        boolean isMonthChecked = mMonthSwitch.isChecked();
        mPreviousMonthTextView.setSelected(!isMonthChecked);
        mPreviousMonthTextView.setEnabled(!isMonthChecked);
        mCurrentMonthTextView.setSelected(isMonthChecked);
        mCurrentMonthTextView.setEnabled(isMonthChecked);
    }

    /**
     * Reads every input into a new descriptor; the styled text fields are converted to HTML, and
     * each volume field goes through TextViewUtils.parseInteger.
     */
    private NewsDescriptor createNewsDescriptor() {
        NewsDescriptor newsDescriptor = new NewsDescriptor();

        newsDescriptor.setTitle(mTitleEditText.getText().toString());
        newsDescriptor.setText(HtmlUtils.toHtml(mTextEditText.getText()));
        newsDescriptor.setShortText(HtmlUtils.toHtml(mShortTextEditText.getText()));
        newsDescriptor.setQualifications(mQualificationsWidget.getSelectedQualifications());
        newsDescriptor.setCurrentMonth(mMonthSwitch.isChecked());
        newsDescriptor.setPersonalVolumeFrom(TextViewUtils.parseInteger(mPersonalVolumeFromEditText));
        newsDescriptor.setPersonalVolumeTo(TextViewUtils.parseInteger(mPersonalVolumeToEditText));
        newsDescriptor.setGroupVolumeFrom(TextViewUtils.parseInteger(mGroupVolumeFromEditText));
        newsDescriptor.setGroupVolumeTo(TextViewUtils.parseInteger(mGroupVolumeToEditText));
        newsDescriptor.setCities(mCitiesInputWidget.getCities());

        boolean isFirstLine = mFirstLineSwitch.isChecked();
        newsDescriptor.setFirstLine(isFirstLine);
        // When first line is on, empty manager lists are sent no matter what the id fields hold.
        newsDescriptor.setManagerIds(!isFirstLine ? mManagersEditText.getUserIds() : Collections.emptyList());
        newsDescriptor.setExcludeManagerIds(!isFirstLine ? mExcludeManagersEditText.getUserIds() : Collections.emptyList());

        return newsDescriptor;
    }

    private NewsFilter createNewsFilter() {
        boolean isFirstLine = mFirstLineSwitch.isChecked();

        // Gathers the same restrictions as createNewsDescriptor, with the same first-line rule for
        // manager ids, in the order the constructor takes them.
        return new NewsFilter(
                mMonthSwitch.isChecked(),
                mQualificationsWidget.getSelectedQualifications(),
                TextViewUtils.parseInteger(mPersonalVolumeFromEditText),
                TextViewUtils.parseInteger(mPersonalVolumeToEditText),
                TextViewUtils.parseInteger(mGroupVolumeFromEditText),
                TextViewUtils.parseInteger(mGroupVolumeToEditText),
                mCitiesInputWidget.getCities(),
                isFirstLine,
                !isFirstLine ? mManagersEditText.getUserIds() : Collections.emptyList(),
                !isFirstLine ? mExcludeManagersEditText.getUserIds() : Collections.emptyList()
        );
    }

    /**
     * Fills the restriction inputs from a filter, turning null lists into empty ones. Unlike
     * setVolumeText, any volume of 0 or below shows as empty: 500 shows as "500", while 0 or -1
     * shows as "".
     */
    private void setNewsFilter(NewsFilter newsFilter){
        mMonthSwitch.setChecked(newsFilter.current_month);

        mQualificationsWidget.userChooseQualifications(newsFilter.qualifications != null ? newsFilter.qualifications : new ArrayList<>());

        // The ternary yields either a boxed int or an empty string, and %s prints either one as
        // text.
        mPersonalVolumeFromEditText.setText(String.format(Locale.getDefault(), "%s", newsFilter.mPersonalVolumeFrom > 0 ? newsFilter.mPersonalVolumeFrom : ""));
        mPersonalVolumeToEditText.setText(String.format(Locale.getDefault(), "%s", newsFilter.mPersonalVolumeTo > 0 ? newsFilter.mPersonalVolumeTo : ""));

        mGroupVolumeFromEditText.setText(String.format(Locale.getDefault(), "%s", newsFilter.mGroupVolumeFrom > 0 ? newsFilter.mGroupVolumeFrom : ""));
        mGroupVolumeToEditText.setText(String.format(Locale.getDefault(), "%s", newsFilter.mGroupVolumeTo > 0 ? newsFilter.mGroupVolumeTo : ""));

        mCitiesInputWidget.setCities(newsFilter.cities != null ? newsFilter.cities : new ArrayList<>());

        // Setting the switch fires its change listener when the state changes, so the presenter
        // also hears the new first-line value.
        mFirstLineSwitch.setChecked(newsFilter.first_line);

        mManagersEditText.setUserIds(newsFilter.manager_ids != null ? newsFilter.manager_ids : new ArrayList<>());
        mExcludeManagersEditText.setUserIds(newsFilter.exclude_manager_ids != null ? newsFilter.exclude_manager_ids : new ArrayList<>());
    }
}
