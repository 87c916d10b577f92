/*
 * Shows one news item in detail: attachments in a swipeable pager with a dot indicator, then
 * title, HTML text, date, view count and tags. Callers open it through start, which packs a theme,
 * a title resource and the item into the intent, and providePresenter reads the item back to build
 * the presenter. onCreate applies the theme and title and builds an empty pager; the presenter
 * then fills the screen through setNewsItem and handles attachment clicks that the adapter
 * listener forwards to it.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.presenters.NewsDetailPresenter;
import com.galrotia.nlmessenger.ui.adapters.NewsAttachmentAdapter;
import com.galrotia.nlmessenger.ui.utils.TextViewUtils;
import com.galrotia.nlmessenger.utils.IntentUtils;
import com.galrotia.nlmessenger.views.NewsDetailView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

public class NewsDetailActivity extends NlBaseActivity implements NewsDetailView {

    @InjectPresenter
    NewsDetailPresenter mPresenter;

    @BindView(R.id.activity_news_detail_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.activity_news_detail_view_pager_idicator)
    CircleIndicator mViewPagerIndicator;
    @BindView(R.id.activity_news_detail_text_view_title)
    TextView mTitleTextView;
    @BindView(R.id.activity_news_detail_text_view_text)
    TextView mTextTextView;
    @BindView(R.id.activity_news_detail_text_view_time)
    TextView mTimeTextView;
    @BindView(R.id.activity_news_detail_text_view_views)
    TextView mViews;
    @BindView(R.id.activity_news_detail_text_view_tags)
    TextView mTagsTextView;

    /**
     * Built once in initViewPager and reused; setNewsItem only replaces its attachment list.
     */
    private NewsAttachmentAdapter mAdapter;

    private static final String EXTRA_THEME = "EXTRA_THEME";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_NEWS_ITEM = "EXTRA_NEWS_ITEM";

    /**
     * Static, so every detail screen shares one instance, and each onCreate resets its time zone.
     * The pattern gives day and month as two digits and the year as four, separated by slashes.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Theme and title are resource ids; the item is read back with getSerializableExtra, so it
     * must survive the intent as a Serializable.
     */
    public static void start(Context context, @StyleRes int themeResId, @StringRes int title, NewsItem newsItem) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_THEME, themeResId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_NEWS_ITEM, newsItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks up the device's current default time zone, so dates format in local time even if
        // the zone changed since the last screen.
        DATE_FORMAT.setTimeZone(Calendar.getInstance().getTimeZone());
        // Falls back to the NlAppTheme_Blue style and the app_name string when the caller sent no
        // extras.
        setTheme(getIntent().getIntExtra(EXTRA_THEME, R.style.NlAppTheme_Blue));
        setContentView(R.layout.activity_news_detail);
        setTitle(getIntent().getIntExtra(EXTRA_TITLE, R.string.app_name));
        // Runs after setContentView so the pager and indicator exist; the pager stays empty until
        // setNewsItem.
        initViewPager();
    }

    @ProvidePresenter
    NewsDetailPresenter providePresenter() {
        // Reads back the item put in by start; without that extra this is null and is handed to
        // the presenter as is.
        NewsItem newsItem = (NewsItem) getIntent().getSerializableExtra(EXTRA_NEWS_ITEM);
        return new NewsDetailPresenter(newsItem);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The adapter gets the first chance at the menu item, and the activity's default handling
        // runs only if the adapter returns false.
        return mAdapter.onContextItemSelected(item) || super.onContextItemSelected(item);
    }

    @Override
    public void setNewsItem(NewsItem newsItem) {
        mAdapter.setAttachments(newsItem.getAttachments());
        // The attachment count decides visibility: zero hides the pager and the indicator; one
        // shows the pager but hides the indicator, since there is nothing to switch between; two
        // or more show both.
        if (newsItem.getAttachments().isEmpty()) {
            mViewPager.setVisibility(View.GONE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
        }
        mViewPagerIndicator.setViewPager(mViewPager);
        if (newsItem.getAttachments().size() <= 1) {
            mViewPagerIndicator.setVisibility(View.GONE);
        } else {
            mViewPagerIndicator.setVisibility(View.VISIBLE);
        }
        TextViewUtils.setTextOrHide(mTitleTextView, newsItem.getTitle());
        TextViewUtils.setHtmlTextOrHide(mTextTextView, newsItem.getText());
        mTimeTextView.setText(DATE_FORMAT.format(newsItem.getDate()));
        // Locale.ROOT gives plain digits with no grouping, so a count of 1234 shows as 1234.
        mViews.setText(String.format(Locale.ROOT, "%d", newsItem.getViewCount()));
        // Tags are joined with single spaces, so a, b and c become "a b c"; an empty list hides
        // the view instead.
        if (!newsItem.getTags().isEmpty()) {
            mTagsTextView.setText(TextUtils.join(" ", newsItem.getTags()));
        } else {
            mTagsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setToolbarTransparency(boolean transparent) {
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar there is nothing to restyle, so the call does nothing.
        if (actionBar == null) {
            return;
        }
        if (transparent) {
            Drawable scrim = ContextCompat.getDrawable(this, R.drawable.bg_toolbar_transparent);
            actionBar.setBackgroundDrawable(scrim);
        } else {
            // Opaque mode paints the bar in the screen's primary colour, while transparent mode
            // uses the scrim drawable.
            actionBar.setBackgroundDrawable(new ColorDrawable(getPrimaryColor()));
        }
    }

    @Override
    public void openVideoPlayer(String url) {
        Uri uri = Uri.parse(url);
        // When the helper returns false, the user sees an error message instead of a player; audio
        // below works the same way.
        if (!IntentUtils.openVideoPlayer(this, uri)) {
            showError(R.string.play_video_error);
        }
    }

    @Override
    public void openAudioPlayer(String url) {
        Uri uri = Uri.parse(url);
        if (!IntentUtils.openAudioPlayer(this, uri)) {
            showError(R.string.play_audio_error);
        }
    }

    @Override
    public void openAttachmentScreen(List<NewsAttachment> attachments, int currentIndex) {
        NewsAttachmentActivity.start(this, getThemeResId(), attachments, currentIndex, true);
    }

    /**
     * Creates the adapter with CENTER_CROP previews and routes both preview taps and download taps
     * to the presenter, which decides what to open.
     */
    private void initViewPager() {
        mAdapter = new NewsAttachmentAdapter(this, true, ImageView.ScaleType.CENTER_CROP);
        mAdapter.setOnItemClickListener(new NewsAttachmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull NewsAttachment item, boolean previewWasLoaded) {
                mPresenter.userClickAttachmentPreview(item, previewWasLoaded);
            }

            @Override
            public void onDownloadButtonClick(@NonNull NewsAttachment item) {
                mPresenter.userClickAttachmentDownloadButton(NewsDetailActivity.this, item);
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPagerIndicator.setViewPager(mViewPager);
        // The indicator stays hidden until setNewsItem knows there are at least two attachments.
        mViewPagerIndicator.setVisibility(View.GONE);
    }
}
