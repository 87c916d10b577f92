/*
 * Shows a news item's attachments in a swipeable pager with a dot indicator and hands clicks to
 * NewsAttachmentPresenter. The launching intent carries the theme, the attachment list, the
 * starting index and a download flag. The theme and flag are read in onCreate, while the list and
 * index are read only when the presenter is created. The presenter pushes data back through
 * setAttachments and setPosition and requests video or audio playback, which shows an error when
 * IntentUtils reports failure.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.presenters.NewsAttachmentPresenter;
import com.galrotia.nlmessenger.ui.adapters.NewsAttachmentAdapter;
import com.galrotia.nlmessenger.utils.IntentUtils;
import com.galrotia.nlmessenger.views.NewsAttachmentView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class NewsAttachmentActivity extends NlBaseActivity implements NewsAttachmentView {

    public static void start(
            Context context,
            @StyleRes int theme,
            List<NewsAttachment> attachments,
            int position,
            boolean downloadingEnabled) {
        Intent intent = new Intent(context, NewsAttachmentActivity.class);
        intent.putExtra(EXTRA_THEME, theme);
        // Copying into an ArrayList gives a Serializable value for the extra whatever List type
        // the caller passed; providePresenter casts it back to ArrayList.
        intent.putExtra(EXTRA_ATTACHMENTS, new ArrayList<>(attachments));
        intent.putExtra(EXTRA_INITIAL_POSITION, position);
        intent.putExtra(EXTRA_DOWNLOADING_ENABLED, downloadingEnabled);
        context.startActivity(intent);
    }

    private static final String EXTRA_THEME = "EXTRA_THEME";
    private static final String EXTRA_ATTACHMENTS = "EXTRA_ATTACHMENTS";
    private static final String EXTRA_INITIAL_POSITION = "EXTRA_INITIAL_POSITION";
    private static final String EXTRA_DOWNLOADING_ENABLED = "EXTRA_DOWNLOADING_ENABLED";

    @InjectPresenter
    NewsAttachmentPresenter mPresenter;

    @BindView(R.id.activity_news_attachment_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.activity_news_attachment_view_pager_idicator)
    CircleIndicator mViewPagerIndicator;

    NewsAttachmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so the inflated layout uses the caller's theme;
        // without the extra the blue theme applies.
        setTheme(getIntent().getIntExtra(EXTRA_THEME, R.style.NlAppTheme_Blue));
        setContentView(R.layout.activity_news_attachment);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.almost_black_blue));
        }
        // Downloading counts as enabled when the extra is absent.
        boolean downloadingEnabled = getIntent().getBooleanExtra(EXTRA_DOWNLOADING_ENABLED, true);
        initViewPager(downloadingEnabled);
    }

    @ProvidePresenter
    NewsAttachmentPresenter providePresenter() {
        // The cast is unchecked; if the extra is missing this is null and is passed to the
        // presenter as null. The position defaults to 0.
        @SuppressWarnings("unchecked")
        ArrayList<NewsAttachment> attachments
                = (ArrayList<NewsAttachment>) getIntent().getSerializableExtra(EXTRA_ATTACHMENTS);
        int position = getIntent().getIntExtra(EXTRA_INITIAL_POSITION, 0);
        return new NewsAttachmentPresenter(attachments, position);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The adapter gets the first chance at a context menu item; only items it does not handle
        // reach the superclass.
        return mAdapter.onContextItemSelected(item) || super.onContextItemSelected(item);
    }

    @Override
    public void setAttachments(List<NewsAttachment> attachments) {
        mAdapter.setAttachments(attachments);
        // The indicator is attached again after the data changes so it reads the new page count.
        mViewPagerIndicator.setViewPager(mViewPager);

        // Zero or one attachment hides the dots; for example, a list of 1 gives GONE and a list of
        // 3 gives VISIBLE.
        if (attachments.size() <= 1) {
            mViewPagerIndicator.setVisibility(View.GONE);
        } else {
            mViewPagerIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPosition(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void openVideoPlayer(String videoUrl) {
        if (!IntentUtils.openVideoPlayer(this, Uri.parse(videoUrl))) {
            showError(R.string.play_video_error);
        }
    }

    @Override
    public void openAudioPlayer(String audioUrl) {
        if (!IntentUtils.openAudioPlayer(this, Uri.parse(audioUrl))) {
            showError(R.string.play_audio_error);
        }
    }

    private void initViewPager(boolean downloadingEnabled) {
        mAdapter = new NewsAttachmentAdapter(
                this, downloadingEnabled, ImageView.ScaleType.FIT_CENTER);
        mAdapter.setOnItemClickListener(new NewsAttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewsAttachment item, boolean previewWasLoaded) {
                mPresenter.userClickAttachmentPreview(item);
            }

            @Override
            public void onDownloadButtonClick(NewsAttachment item) {
                // The activity itself is passed along with the item to the presenter.
                mPresenter.userClickAttachmentDownloadButton(NewsAttachmentActivity.this, item);
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPagerIndicator.setViewPager(mViewPager);
        // The indicator starts hidden and stays so until setAttachments decides from the list
        // size.
        mViewPagerIndicator.setVisibility(View.GONE);
    }

}
