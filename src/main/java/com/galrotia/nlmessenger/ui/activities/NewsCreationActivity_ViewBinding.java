/*
 * Looks up every view the news creation screen needs by resource id inside a root view and stores
 * each one in a field of the activity, then clears those fields again on unbind. The constructor
 * lets the base binding fill the fields it owns first and then does its own lookups, while unbind
 * clears its own fields before handing over to the base. Between the two calls the activity's view
 * fields are non-null, and after unbind they are null again. A binding object can be unbound only
 * once.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.ui.widgets.CitiesInputWidget;
import com.galrotia.nlmessenger.ui.widgets.MultipleUserIdEditText;
import com.galrotia.nlmessenger.ui.widgets.QualificationsWidget;
import com.galrotia.nlmessenger.ui.widgets.StyleableEditText;
import com.galrotia.nlmessenger.ui.widgets.StyleableTextToolbar;
import com.galrotia.nlmessenger.ui.widgets.VoicePlayProgressView;
import com.galrotia.nlmessenger.ui.widgets.VoiceVisualizerView;

/**
 * Extends the base activity binding, so the parent binds the shared views and only the fields
 * declared for this screen are handled here.
 */
public class NewsCreationActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private NewsCreationActivity target;

    /**
     * Convenience form for binding after the content view is set: the window's decor view is the
     * search root, so an id anywhere in the window can be found.
     */
    public NewsCreationActivity_ViewBinding(NewsCreationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds into target by searching below source, which must already contain every id listed,
     * since none of these lookups is optional.
     */
    public NewsCreationActivity_ViewBinding(NewsCreationActivity target, View source) {
        // The parent binds its own fields first, so if one of its required views is absent,
        // construction fails before any field below is touched.
        super(target, source);

        // Kept so unbind can reach the same activity later.
        this.target = target;

        // Each lookup finds the view with this id under source and casts it to the given class.
        // When the id is missing or the view has another type, the call throws, and the quoted
        // field name appears in the message so the broken layout can be traced. Removing or
        // retyping any of these views in the layout therefore crashes the screen at bind time
        // rather than later.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_layout_root, "field 'mRootLayout'", ViewGroup.class);
        target.mForwardedNewsLayout = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_layout_forwarded_news, "field 'mForwardedNewsLayout'", ViewGroup.class);
        target.mForwardedNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_recycler_view_forwarded_news, "field 'mForwardedNewsRecyclerView'", RecyclerView.class);
        target.mTitleEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_edit_text_title, "field 'mTitleEditText'", EditText.class);
        target.mTextEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_edit_text_text, "field 'mTextEditText'", StyleableEditText.class);
        target.mShortTextEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_edit_text_short_text, "field 'mShortTextEditText'", StyleableEditText.class);
        target.mAttachImageButton = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_button_attach_image, "field 'mAttachImageButton'", Button.class);
        target.mAttachAudioButton = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_button_attach_audio, "field 'mAttachAudioButton'", Button.class);
        target.mAttachVideoButton = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_button_attach_video, "field 'mAttachVideoButton'", Button.class);
        target.mAttachDocumentButton = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_button_attach_document, "field 'mAttachDocumentButton'", Button.class);
        target.mAttachmentGridView = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_grid_view_attachment, "field 'mAttachmentGridView'", GridView.class);
        target.mAttachmentCountTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_text_view_attachment_count, "field 'mAttachmentCountTextView'", TextView.class);
        target.mRestrictionsLayout = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_layout_restrictions, "field 'mRestrictionsLayout'", ViewGroup.class);
        target.mMonthSwitch = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_switch_month, "field 'mMonthSwitch'", SwitchCompat.class);
        target.mPreviousMonthTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_text_view_previous_month, "field 'mPreviousMonthTextView'", TextView.class);
        target.mCurrentMonthTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_text_view_current_month, "field 'mCurrentMonthTextView'", TextView.class);
        target.mQualificationsWidget = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_qualifications_widget, "field 'mQualificationsWidget'", QualificationsWidget.class);
        target.mPersonalVolumeFromEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_edit_text_personal_volume_from, "field 'mPersonalVolumeFromEditText'", EditText.class);
        target.mPersonalVolumeToEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_edit_text_personal_volume_to, "field 'mPersonalVolumeToEditText'", EditText.class);
        target.mGroupVolumeFromEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_edit_text_group_volume_from, "field 'mGroupVolumeFromEditText'", EditText.class);
        target.mGroupVolumeToEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_edit_text_group_volume_to, "field 'mGroupVolumeToEditText'", EditText.class);
        target.mCitiesInputWidget = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_cities_input_widget, "field 'mCitiesInputWidget'", CitiesInputWidget.class);
        target.mAdditionalRestrictionsLayout = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_layout_additional_restrictions, "field 'mAdditionalRestrictionsLayout'", ViewGroup.class);
        target.mFirstLineSwitch = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_switch_first_line, "field 'mFirstLineSwitch'", SwitchCompat.class);
        target.mManagersLayout = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_layout_managers, "field 'mManagersLayout'", ViewGroup.class);
        target.mManagersEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_managers_edit_text, "field 'mManagersEditText'", MultipleUserIdEditText.class);
        target.mExcludeManagersEditText = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_exclude_managers_edit_text, "field 'mExcludeManagersEditText'", MultipleUserIdEditText.class);
        target.mSendButton = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_button_send, "field 'mSendButton'", Button.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mStyleableTextToolbar = Utils.findRequiredViewAsType(source, R.id.activity_news_creation_styleable_text_toolbar, "field 'mStyleableTextToolbar'", StyleableTextToolbar.class);
        // Fields bound with findRequiredView get no cast, so they are typed as a plain View; they
        // still throw when the id is absent.
        target.news_filters_button = Utils.findRequiredView(source, R.id.news_filters_button, "field 'news_filters_button'");
        target.hint_view = Utils.findRequiredView(source, R.id.hint_view, "field 'hint_view'");
        target.process_layout = Utils.findRequiredView(source, R.id.process_layout, "field 'process_layout'");
        target.process_timer = Utils.findRequiredViewAsType(source, R.id.process_timer, "field 'process_timer'", TextView.class);
        target.visualizer_view = Utils.findRequiredViewAsType(source, R.id.visualizer_view, "field 'visualizer_view'", VoiceVisualizerView.class);
        target.player_layout = Utils.findRequiredView(source, R.id.player_layout, "field 'player_layout'");
        target.rec_cancel_button = Utils.findRequiredView(source, R.id.rec_cancel_button, "field 'rec_cancel_button'");
        target.voice_play_progress = Utils.findRequiredViewAsType(source, R.id.voice_play_progress, "field 'voice_play_progress'", VoicePlayProgressView.class);
        target.rec_button = Utils.findRequiredView(source, R.id.rec_button, "field 'rec_button'");
        target.state_icon = Utils.findRequiredView(source, R.id.state_icon, "field 'state_icon'");
    }

    /**
     * Releases every view reference this binding gave the activity, so the views can be collected
     * after the screen goes away.
     */
    @Override
    public void unbind() {
        NewsCreationActivity target = this.target;
        // A second call finds target already null and throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        // Every field assigned in the constructor is reset here; a view added to the constructor
        // must also be nulled in this list, or the activity keeps a reference to it.
        target.mRootLayout = null;
        target.mForwardedNewsLayout = null;
        target.mForwardedNewsRecyclerView = null;
        target.mTitleEditText = null;
        target.mTextEditText = null;
        target.mShortTextEditText = null;
        target.mAttachImageButton = null;
        target.mAttachAudioButton = null;
        target.mAttachVideoButton = null;
        target.mAttachDocumentButton = null;
        target.mAttachmentGridView = null;
        target.mAttachmentCountTextView = null;
        target.mRestrictionsLayout = null;
        target.mMonthSwitch = null;
        target.mPreviousMonthTextView = null;
        target.mCurrentMonthTextView = null;
        target.mQualificationsWidget = null;
        target.mPersonalVolumeFromEditText = null;
        target.mPersonalVolumeToEditText = null;
        target.mGroupVolumeFromEditText = null;
        target.mGroupVolumeToEditText = null;
        target.mCitiesInputWidget = null;
        target.mAdditionalRestrictionsLayout = null;
        target.mFirstLineSwitch = null;
        target.mManagersLayout = null;
        target.mManagersEditText = null;
        target.mExcludeManagersEditText = null;
        target.mSendButton = null;
        target.mProgressBar = null;
        target.mStyleableTextToolbar = null;
        target.news_filters_button = null;
        target.hint_view = null;
        target.process_layout = null;
        target.process_timer = null;
        target.visualizer_view = null;
        target.player_layout = null;
        target.rec_cancel_button = null;
        target.voice_play_progress = null;
        target.rec_button = null;
        target.state_icon = null;

        // The parent clears its own fields last, mirroring the constructor, where it bound them
        // first.
        super.unbind();
    }
}
