/*
 * Turns a list of news items into flat RecyclerView rows: a header, optional day-separator rows,
 * one row per item and an optional trailing progress row. setNewsItems copies the items and
 * rebuilds mViewModels through updateViewModels. getItemViewType and onBindViewHolder then
 * delegate to each row's view model, which casts the holder and calls its bind method.
 * NewsItemViewHolder routes every tap to the single OnItemClickListener and binds a nested holder
 * for a forwarded original. It marks items viewed on tap, or after a three-second timer that
 * attach starts and detach cancels. Settings and adapter flags are read at bind time, so their
 * setters rebind every row.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.AttachmentType;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.ui.utils.TextViewUtils;
import com.galrotia.nlmessenger.ui.widgets.VoicePlayProgressView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = "NEWS_ITEM_ADAPTER";
    /**
     * Shared by all holders. TIME_FORMAT uses the default locale, while DATE_FORMAT is fixed to
     * Russian month names with no year. setNewsItems resets the zone of both.
     */
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("d MMMM", new Locale("ru"));

    /**
     * Limit on the length of the text the TextView holds after HTML handling. A full-text item
     * over it is ellipsized and gets an expand button; for example, 250 shown characters are cut
     * to 200 unless the item is expanded.
     */
    private static final int MAX_TEXT_LENGTH = 200;

    /**
     * Type codes are returned by ViewModel.getType and switched on in onCreateViewHolder. The
     * three news codes pick different layouts but share NewsItemViewHolder.
     */
    private static final int ITEM_TYPE_NEWS_WITHOUT_OWNER = 0;

    private static final int ITEM_TYPE_NEWS_WITH_OWNER = 1;
    private static final int ITEM_TYPE_NEWS_WITH_OWNER_NARROW = 2;
    private static final int ITEM_TYPE_DATE = 3;
    private static final int ITEM_TYPE_PROGRESS = 4;
    private static final int ITEM_TYPE_HEADER = 5;

    /**
     * Shared by every file-name label: re-runs TextViewUtils.ellipsizeFileName whenever the
     * label's bounds change, so the shortened name follows its current size.
     */
    private static final View.OnLayoutChangeListener onLayoutChangeListenerForFileNameTextView = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
            TextViewUtils.ellipsizeFileName((TextView) v);

    /**
     * Applies the same file-name shortening when the label is attached to a window; detaching
     * needs no work.
     */
    private static final View.OnAttachStateChangeListener onAttachStateChangeListenerForFileNameTextView = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            TextViewUtils.ellipsizeFileName((TextView) v);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    private Context mContext;
    /**
     * Display switches read in updateViewModels and during binding; a change takes effect only on
     * the next rebuild or rebind.
     */
    private Settings mSettings;

    /**
     * Source items in display order. mViewModels is derived from them and is the list that adapter
     * positions index.
     */
    private List<NewsItem> mNewsItems = new ArrayList<>();
    private List<ViewModel> mViewModels = new ArrayList<>();

    /**
     * Adapter-wide flags read lazily by the header, progress and news view models, which is why
     * each setter only calls notifyDataSetChanged and leaves mViewModels as is.
     */
    private boolean mHeaderVisible = true;
    private boolean mLoading = false;
    private boolean mForwardable = false;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Item whose row last built a context menu. It is set inside the menu-creation listener, so
     * onContextItemSelected acts on the row that was long-pressed.
     */
    private NewsItem mContextMenuNewsItem;

    public NewsItemAdapter(Context context, Settings settings) {
        mContext = context;
        mSettings = settings;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof NewsItemViewHolder) {
            NewsItemViewHolder viewHolder = (NewsItemViewHolder) holder;
            viewHolder.startTimer();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof NewsItemViewHolder) {
            NewsItemViewHolder viewHolder = (NewsItemViewHolder) holder;
            viewHolder.cancelTimer();
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each type code to its layout. The header holder comes from an overridable factory,
        // and an unknown code yields null.
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case ITEM_TYPE_NEWS_WITHOUT_OWNER:
                return new NewsItemViewHolder(inflater.inflate(R.layout.item_news_without_owner, parent, false));
            case ITEM_TYPE_NEWS_WITH_OWNER:
                return new NewsItemViewHolder(inflater.inflate(R.layout.item_news_with_owner, parent, false));
            case ITEM_TYPE_NEWS_WITH_OWNER_NARROW:
                return new NewsItemViewHolder(inflater.inflate(R.layout.item_news_with_owner_narrow, parent, false));
            case ITEM_TYPE_DATE:
                return new DateViewHolder(inflater.inflate(R.layout.item_date, parent, false));
            case ITEM_TYPE_PROGRESS:
                return new ProgressViewHolder(inflater.inflate(R.layout.item_progress, parent, false));
            case ITEM_TYPE_HEADER:
                return createHeaderViewHolder(parent);
            default:
                return null;
        }
    }

    /**
     * The default header is an empty View whose height HeaderViewHolder.bind sets. HeaderViewModel
     * casts its holder to HeaderViewHolder, so an override must still return that type or replace
     * createHeaderViewModel as well.
     */
    protected HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = new View(mContext);
        return new HeaderViewHolder(view);
    }

    protected HeaderViewModel createHeaderViewModel() {
        return new HeaderViewModel();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewModel viewModel = mViewModels.get(position);
        viewModel.bindViewHolder(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return mViewModels.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mViewModels.size();
    }

    /**
     * Counts source items only, unlike getItemCount, which also counts the header, date and
     * progress rows.
     */
    public int getNewsItemCount() {
        return mNewsItems.size();
    }

    /**
     * Linear scan comparing with NewsItem.equals. It returns an adapter position, with header and
     * date rows counted, or -1 when no row holds the item.
     */
    public int getNewsItemPosition(NewsItem newsItem) {
        for (int i = 0; i < mViewModels.size(); i++) {
            ViewModel viewModel = mViewModels.get(i);
            if (viewModel instanceof NewsItemViewModel) {
                NewsItemViewModel newsItemViewModel = (NewsItemViewModel) viewModel;
                if (newsItemViewModel.getNewsItem().equals(newsItem))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Copies the elements into the internal list, so later changes to the caller's list do not
     * affect the rows, then rebuilds every row and redraws all of them.
     */
    public void setNewsItems(List<NewsItem> newsItems) {
        mNewsItems.clear();
        mNewsItems.addAll(newsItems);

        // Refreshes the zone on the shared formatters before the rows are grouped by day and
        // notifyDataSetChanged rebinds them.
        TIME_FORMAT.setTimeZone(Calendar.getInstance().getTimeZone());
        DATE_FORMAT.setTimeZone(Calendar.getInstance().getTimeZone());
        updateViewModels();
        notifyDataSetChanged();
    }

    /**
     * Removes one item's row, plus its date row when it was the only item under that date.
     * Example: rows [header, date, A, progress]. Deleting A at position 2 finds a date row before
     * it and a progress row after it, so positions 1–2 go in one range notification. If the next
     * row is another news item, the date row stays.
     */
    public void deleteNews(NewsItem newsItem) {
        int position = getNewsItemPosition(newsItem);
        ViewModel beforeViewModel = position > 0 ? mViewModels.get(position - 1) : null;
        ViewModel afterViewModel = position < mViewModels.size() - 1 ? mViewModels.get(position + 1) : null;
        if (beforeViewModel instanceof DateViewModel && !(afterViewModel instanceof NewsItemViewModel)) {
            // The higher index is removed first, so position - 1 still points at the date row.
            mViewModels.remove(position);
            mViewModels.remove(position - 1);
            notifyItemRangeRemoved(position - 1, 2);
        } else {
            mViewModels.remove(position);
            notifyItemRemoved(position);
        }
        // Only the source list changes here; the rows were adjusted in place above instead of
        // being rebuilt by updateViewModels.
        mNewsItems.remove(newsItem);
    }

    public void setHeaderVisible(boolean visible) {
        mHeaderVisible = visible;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        notifyDataSetChanged();
    }

    public void setForwardable(boolean forwardable) {
        mForwardable = forwardable;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onNewsClickListener) {
        mOnItemClickListener = onNewsClickListener;
    }

    /**
     * Returns true for the three ids this adapter adds, even with no listener set. It returns
     * false when no row has built a menu yet or the id belongs to another menu.
     */
    public boolean onContextItemSelected(MenuItem menuItem) {
        if (mContextMenuNewsItem == null)
            return false;
        switch (menuItem.getItemId()) {
            case R.id.context_menu_download:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDownloadButtonClick(mContextMenuNewsItem);
                }
                return true;
            case R.id.context_menu_copy_title:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCopyTitleButtonClick(mContextMenuNewsItem);
                }
                return true;
            case R.id.context_menu_copy_text:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCopyTextButtonClick(mContextMenuNewsItem);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the rows in order: header; then, for each item, a date row when its formatted day
     * differs from the previous item's, followed by the item row; then an optional progress row.
     * Example: A 5 May 10:00, B 5 May 09:00, C 4 May gives header, date(5 May), A, B, date(4 May),
     * C, progress. Only neighbouring items are compared, so a day that reappears after another day
     * gets a second date row.
     */
    private void updateViewModels() {
        mViewModels.clear();

        mViewModels.add(createHeaderViewModel());

        String previousItemDateStr = "";
        for (NewsItem newsItem : mNewsItems) {
            String newsItemDateStr = DATE_FORMAT.format(newsItem.getDate());

            if (mSettings.dateAndTimeVisible && !newsItemDateStr.equals(previousItemDateStr)) {
                mViewModels.add(new DateViewModel(newsItem.getDate()));
            }
            // Top-level rows have no parent; only the forwarded originals built in
            // NewsItemViewHolder.bind get one.
            mViewModels.add(new NewsItemViewModel(newsItem, null));

            previousItemDateStr = newsItemDateStr;
        }

        if (mSettings.progressVisible) {
            mViewModels.add(new ProgressViewModel());
        }
    }

    /**
     * One list row: reports its view type and binds a holder of the matching class. The subclasses
     * are inner so they can read the adapter's flags and settings while binding.
     */
    abstract class ViewModel {

        public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder);

        public abstract int getType();
    }

    class HeaderViewModel extends ViewModel {

        public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            headerViewHolder.bind(this);
        }

        /**
         * Reads mHeaderVisible at bind time, so setHeaderVisible works without rebuilding the
         * rows.
         */
        public boolean isVisible() {
            return mHeaderVisible;
        }

        public int getType() {
            return ITEM_TYPE_HEADER;
        }
    }


    class ProgressViewModel extends ViewModel {

        public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            progressViewHolder.bind(this);
        }

        public boolean isLoading() {
            return mLoading;
        }

        public int getType() {
            return ITEM_TYPE_PROGRESS;
        }
    }

    /**
     * Carries the date of the first item in its day group; the holder formats it.
     */
    class DateViewModel extends ViewModel {
        private Date mDate;

        DateViewModel(Date date) {
            super();
            mDate = date;
        }

        public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
            DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
            dateViewHolder.bind(this);
        }

        public Date getDate() {
            return mDate;
        }

        public int getType() {
            return ITEM_TYPE_DATE;
        }
    }

    /**
     * Wraps an item and, when that item is a forwarded original shown inside another item, the
     * item that forwarded it. A parent makes the owner visible and clickable, and turns off
     * delete, edit and forward.
     */
    class NewsItemViewModel extends ViewModel {
        private NewsItem mNewsItem;

        private NewsItem mParentNewsItem;

        NewsItemViewModel(NewsItem newsItem, NewsItem parentNewsItem) {
            super();
            mNewsItem = newsItem;
            mParentNewsItem = parentNewsItem;
        }

        /**
         * A person owner gets an owner layout: wide for COMPANY_NEWS, narrow otherwise. No owner,
         * or a company owner, gets the owner-less layout.
         */
        public int getType() {
            if (mNewsItem.getOwner() != null && !mNewsItem.getOwner().isCompany()) {
                if (mNewsItem.getCategory() == NewsCategory.COMPANY_NEWS)
                    return ITEM_TYPE_NEWS_WITH_OWNER;
                else
                    return ITEM_TYPE_NEWS_WITH_OWNER_NARROW;
            } else
                return ITEM_TYPE_NEWS_WITHOUT_OWNER;
        }

        public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
            NewsItemViewHolder newsItemViewHolder = (NewsItemViewHolder) viewHolder;
            newsItemViewHolder.bind(this);
        }

        public NewsItem getNewsItem() {
            return mNewsItem;
        }

        /**
         * Company news shows the item's short text with no truncation or expand button; every
         * other category shows the full text, cut past MAX_TEXT_LENGTH.
         */
        public boolean useShortText() {
            return mNewsItem.getCategory() == NewsCategory.COMPANY_NEWS;
        }

        public boolean isRemoveable() {
            return mSettings.editable && !isForwardedNews();
        }

        public boolean isEditable() {
            return mSettings.editable && mNewsItem.isEditable() && !isForwardedNews();
        }

        /**
         * Needs the adapter flag. An item that already wraps an original, or is itself shown as a
         * forwarded original, cannot be forwarded.
         */
        public boolean isForwardable() {
            return mForwardable && mNewsItem.getOriginalNewsItem() == null && !isForwardedNews();
        }

        public boolean isOwnerClickable() {
            return mSettings.ownerClickable || isForwardedNews();
        }

        public boolean isOwnerVisible() {
            return mSettings.ownerVisible || isForwardedNews();
        }

        public boolean isForwardedNews() {
            return mParentNewsItem != null;
        }

        public NewsItem getParentNewsItem() {
            return mParentNewsItem;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Visibility is expressed only through minimum height: newsfeed_spacing when visible, zero
         * otherwise. The header row stays in the list either way.
         */
        public void bind(HeaderViewModel headerViewModel) {
            if (headerViewModel.isVisible()) {
                itemView.setMinimumHeight((int) mContext.getResources().getDimension(R.dimen.newsfeed_spacing));
            } else {
                itemView.setMinimumHeight(0);
            }
        }
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_progress_progress_bar)
        ProgressBar mProgressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ProgressViewModel progressViewModel) {
            // INVISIBLE rather than GONE, so the progress row keeps its size when nothing is
            // loading.
            mProgressBar.setVisibility(progressViewModel.isLoading() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_date_text_view_date)
        TextView mDateTextView;

        public DateViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(DateViewModel dateViewModel) {
            // Today's group shows the today string resource; other days show day and month from
            // DATE_FORMAT, for example "4 мая".
            if (DateUtils.isToday(dateViewModel.getDate().getTime())) {
                mDateTextView.setText(R.string.today);
            } else {
                mDateTextView.setText(DATE_FORMAT.format(dateViewModel.getDate()));
            }
        }
    }

    class NewsItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_news_text_view_title)
        TextView mTitleTextView;

        @BindView(R.id.item_news_text_view_text)
        TextView mTextTextView;

        @Nullable
        @BindView(R.id.item_news_text_view_owner_name)
        TextView mOwnerNameTextView;

        @Nullable
        @BindView(R.id.item_news_image_view_owner_avatar)
        ImageView mOwnerAvatarImageView;

        @Nullable
        @BindView(R.id.item_news_text_view_time)
        TextView mTimeTextView;

        @Nullable
        @BindView(R.id.item_news_text_view_time2)
        TextView mTime2TextView;

        @BindView(R.id.item_news_container_preview)
        View mPreviewContainer;

        @BindView(R.id.item_news_view_preview_background)
        View mPreviewBackground;

        @BindView(R.id.item_news_image_view_preview_image)
        ImageView mPreviewImageView;

        @BindView(R.id.attachment_preview_overlay_image_view_icon)
        ImageView mAttachmentIconImageView;

        @BindView(R.id.attachment_preview_overlay_text_view_name)
        TextView mAttachmentNameTextView;

        @BindView(R.id.item_news_text_view_tags)
        TextView mTagsTextView;

        @BindView(R.id.attachment_preview_overlay_button_download)
        Button mDownloadButton;

        @BindView(R.id.item_news_button_expand)
        Button mExpandButton;

        @Nullable
        @BindView(R.id.item_news_layout_owner)
        ViewGroup mOwnerLayout;

        @Nullable
        @BindView(R.id.item_news_layout_buttons)
        ViewGroup mButtonsLayout;

        @Nullable
        @BindView(R.id.item_news_button_delete)
        ImageButton mDeleteButton;

        @Nullable
        @BindView(R.id.item_news_button_edit)
        ImageButton mEditButton;

        @Nullable
        @BindView(R.id.item_news_button_forward)
        ImageButton mForwardButton;

        @Nullable
        @BindView(R.id.item_news_button_forward2)
        ImageButton mForwardButton2;

        @Nullable
        @BindView(R.id.item_news_container_forwarded_news)
        ViewGroup mForwardedNewsContainer;

        /**
         * Created once, in the constructor, when the layout has a forwarded container; rebound on
         * every bind with the current item's original.
         */
        NewsItemViewHolder mForwardedNewsViewHolder;

        /**
         * Found by plain findViewById, so they are null in layouts that lack them;
         * notifyViewedBackground toggles them only when both exist.
         */
        View view_viewed_background;
        View view_not_viewed_background;

        @BindView(R.id.attachment_download_button_layout)
        View attachment_download_button_layout;

        @BindView(R.id.attachment_download_button_icon)
        View attachment_download_button_icon;

        @BindView(R.id.attachment_download_button_name)
        TextView attachment_download_button_name;

        @Nullable
        @BindView(R.id.item_news_text_view_views)
        TextView mViews;

        @Nullable
        @BindView(R.id.voice_player_layout)
        View voice_player_layout;

        @BindView(R.id.voice_play_progress)
        @Nullable
        VoicePlayProgressView voice_play_progress;

        @Nullable
        @BindView(R.id.play_button)
        View play_button;

        @Nullable
        @BindView(R.id.state_icon)
        View state_icon;

        /**
         * Pending three-second viewed timer; null when none is running.
         */
        private Subscription timerSubscription;

        /**
         * Item from the last bind. The timer, setViewed and the context menu read this field, not
         * a value captured at bind time.
         */
        private NewsItem item;

        /**
         * True once Glide delivers the preview bitmap for the current bind. It is passed to
         * preview taps and decides whether the context menu offers an image download.
         */
        private boolean mPreviewLoaded;

        public NewsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view_viewed_background = itemView.findViewById(R.id.view_viewed_background);
            view_not_viewed_background = itemView.findViewById(R.id.view_not_viewed_background);

            // The static listeners re-shorten the file name on every layout change and attach, on
            // top of the call made during bind.
            attachment_download_button_name.addOnLayoutChangeListener(onLayoutChangeListenerForFileNameTextView);
            attachment_download_button_name.addOnAttachStateChangeListener(onAttachStateChangeListenerForFileNameTextView);

            // The child holder's view is added to the container here once; bind only changes the
            // container's visibility and rebinds the child.
            if (mForwardedNewsContainer != null) {
                View forwardedNewsItemView = LayoutInflater.from(mContext).inflate(R.layout.item_news_forwarded,
                        mForwardedNewsContainer, false);
                mForwardedNewsViewHolder = new NewsItemViewHolder(forwardedNewsItemView);
                mForwardedNewsContainer.addView(forwardedNewsItemView);
            }

        }

        /**
         * Rebinds every view from the view model. Each section sets visibility and listeners in
         * both of its branches, because a recycled holder still carries the previous item's state.
         */
        public void bind(NewsItemViewModel newsItemViewModel) {
            // item must be set before notifyViewedBackground and startTimer, since both read it.
            NewsItem newsItem = this.item = newsItemViewModel.getNewsItem();
            NewsAttachment previewAttachment = newsItem.getAttachmentForPreview();
            notifyViewedBackground();


            // A row tap marks the item viewed, but only when a listener exists, and then reports
            // the tap.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    if (!newsItem.isViewed()) {
                        setViewed();
                    }
                    mOnItemClickListener.onItemClick(newsItem);
                }
            });

            // title text
            TextViewUtils.setTextOrHide(mTitleTextView, newsItem.getTitle());

            // text
            if (newsItemViewModel.useShortText()) {
                mExpandButton.setVisibility(View.GONE);
                TextViewUtils.setHtmlTextOrHide(mTextTextView, newsItem.getShortText());
                mExpandButton.setOnClickListener(null);
            } else {
                String text = newsItem.getText();
                TextViewUtils.setHtmlTextOrHide(mTextTextView, text);
                // Measured on the text the TextView holds after HTML handling, not on the raw
                // string; for example, 180 shown characters need no expand button even if the
                // markup is longer.
                if (mTextTextView.getText().length() <= MAX_TEXT_LENGTH) {
                    mExpandButton.setOnClickListener(null);
                    mExpandButton.setVisibility(View.GONE);
                } else {
                    // Collapsed items are ellipsized to MAX_TEXT_LENGTH; expanded items keep the
                    // full text, and the button label switches to collapse.
                    if (!newsItem.isExpanded()) {
                        TextViewUtils.ellipsize(mTextTextView, MAX_TEXT_LENGTH);
                    }

                    mExpandButton.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            if (!newsItem.isViewed()) {
                                setViewed();
                            }
                            // The parent is passed too, so a tap inside a forwarded original tells
                            // the listener which enclosing item it belongs to.
                            mOnItemClickListener.onExpandButtonClick(newsItem, newsItemViewModel.getParentNewsItem());
                        }
                    });
                    mExpandButton.setVisibility(mSettings.expandButtonVisible ? View.VISIBLE : View.GONE);
                    mExpandButton.setText(newsItem.isExpanded() ? R.string.collapse_news : R.string.expand_news);
                }
            }

            // owner title text
            if (mOwnerNameTextView != null) {
                TextViewUtils.setTextOrEmpty(mOwnerNameTextView, newsItem.getOwner().getName());
            }

            // owner avatar
            if (mOwnerAvatarImageView != null) {
                String avatarUri = newsItem.getOwner().getAvatar();
                // The placeholder comes from the current theme through
                // getSmallAvatarPlaceholderResId.
                Glide.with(mContext)
                        .load(avatarUri)
                        .asBitmap()
                        .placeholder(getSmallAvatarPlaceholderResId())
                        .into(mOwnerAvatarImageView);
            }

            if (mTimeTextView != null) {
                // Both time views get the same text; the owner-layout section below decides which
                // one is shown.
                mTimeTextView.setText(mSettings.dateAndTimeVisible ? TIME_FORMAT.format(newsItem.getDate()) : "");
            }

            if (mTime2TextView != null) {
                mTime2TextView.setText(mSettings.dateAndTimeVisible ? TIME_FORMAT.format(newsItem.getDate()) : "");
            }

            // Reset before the new load, so a flag from the previous item on this recycled holder
            // never carries over; only the Glide listener sets it again.
            mPreviewLoaded = false;
            // preview
            if (previewAttachment != null && previewAttachment.getType() == AttachmentType.IMAGE) {
                String path = previewAttachment.getPreviewPath();
                if (!TextUtils.isEmpty(path)) {
                    mPreviewImageView.setVisibility(View.VISIBLE);
                    mPreviewBackground.setVisibility(View.INVISIBLE);
                    Glide.with(mContext)
                            .load(path)
                            .asBitmap()
                            .placeholder(R.drawable.image_placeholder)
                            .listener(new RequestListener<String, Bitmap>() {
                                // Both callbacks return false, so Glide still shows the
                                // placeholder or the bitmap itself; the listener only records
                                // success.
                                @Override
                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    mPreviewLoaded = true;
                                    return false;
                                }
                            })
                            .into(mPreviewImageView);
                } else {
                    mPreviewImageView.setVisibility(View.INVISIBLE);
                    mPreviewBackground.setVisibility(View.VISIBLE);
                }
            } else {
                mPreviewImageView.setVisibility(View.GONE);
                mPreviewBackground.setVisibility(View.GONE);
            }

            // attachment icon overlay
            if (previewAttachment != null && TextUtils.isEmpty(previewAttachment.getPreviewPath())) {
                AttachmentType type = previewAttachment.getType();
                switch (type) {
                    case IMAGE:
                        mAttachmentIconImageView.setVisibility(View.VISIBLE);
                        attachment_download_button_layout.setVisibility(View.GONE);
                        break;
                    default:
                        mAttachmentIconImageView.setVisibility(View.GONE);
                        attachment_download_button_layout.setVisibility(View.VISIBLE);
                        attachment_download_button_icon.setBackgroundResource(getAttachmentIconDrawableId(type));
                        break;
                }
            } else {
                mAttachmentIconImageView.setVisibility(View.GONE);
                attachment_download_button_layout.setVisibility(View.GONE);
            }

            // attachment file name
            if (previewAttachment != null && TextUtils.isEmpty(previewAttachment.getPreviewPath())) {
                attachment_download_button_name.setVisibility(View.VISIBLE);
                attachment_download_button_name.setText(previewAttachment.getFileName());
                // The full name is also stored under the tag_file_name key, alongside the visible
                // text, before TextViewUtils.ellipsizeFileName runs.
                attachment_download_button_name.setTag(R.string.tag_file_name, previewAttachment.getFileName());
                TextViewUtils.ellipsizeFileName(attachment_download_button_name);
            } else {
                attachment_download_button_name.setVisibility(View.GONE);
            }

            mAttachmentNameTextView.setVisibility(View.GONE);

            // attachment download button
            boolean isDownloadButtonVisible = previewAttachment != null && previewAttachment.isDownloadable();
            // The overlay's own download button and name label are hidden on every bind; taps go
            // through attachment_download_button_layout or the preview container instead.
            mDownloadButton.setVisibility(View.GONE);
            mDownloadButton.setOnClickListener(null);

            // Only one tap target is active. Images click through the preview container. Other
            // types click through the download layout, which requests a download when the
            // attachment is downloadable and otherwise reports a preview tap.
            if (previewAttachment != null) {
                switch (previewAttachment.getType()) {
                    case IMAGE:
                        mPreviewContainer.setOnClickListener(v -> {
                            if (mOnItemClickListener != null) {
                                // Unlike the row tap, this marks the item viewed without checking
                                // isViewed first; setViewed itself ignores items already viewed.
                                setViewed();
                                mOnItemClickListener.onAttachmentPreviewClick(newsItem, mPreviewLoaded);
                            }
                        });
                        mPreviewContainer.setClickable(true);

                        attachment_download_button_layout.setOnClickListener(null);
                        attachment_download_button_layout.setClickable(false);
                        break;

                    default:
                        if (previewAttachment.isDownloadable()) {
                            attachment_download_button_layout.setOnClickListener(view -> {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onDownloadButtonClick(newsItem);
                                }
                            });

                        } else {
                            attachment_download_button_layout.setOnClickListener(v -> {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onAttachmentPreviewClick(newsItem, mPreviewLoaded);
                                }
                            });
                        }
                        attachment_download_button_layout.setClickable(true);

                        mPreviewContainer.setOnClickListener(null);
                        mPreviewContainer.setClickable(false);
                        break;
                }

            } else {
                mPreviewContainer.setOnClickListener(null);
                mPreviewContainer.setClickable(false);

                attachment_download_button_layout.setOnClickListener(null);
                attachment_download_button_layout.setClickable(false);
            }

            // owner layout
            if (mOwnerLayout != null) {
                if (newsItemViewModel.isOwnerClickable()) {
                    mOwnerLayout.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onOwnerClick(newsItem);
                        }
                    });
                } else {
                    mOwnerLayout.setOnClickListener(null);
                }
                // Exactly one of the two is shown: the owner row when the owner is visible,
                // otherwise mTime2TextView.
                if (newsItemViewModel.isOwnerVisible()) {
                    mOwnerLayout.setVisibility(View.VISIBLE);
                    if (mTime2TextView != null) {
                        mTime2TextView.setVisibility(View.GONE);
                    }
                } else {
                    mOwnerLayout.setVisibility(View.GONE);
                    if (mTime2TextView != null) {
                        mTime2TextView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // tags
            if (!newsItem.getTags().isEmpty()) {
                mTagsTextView.setVisibility(View.VISIBLE);
                mTagsTextView.setText(TextUtils.join(" ", newsItem.getTags()));
            } else {
                mTagsTextView.setVisibility(View.GONE);
            }

            // buttons
            if (mButtonsLayout != null) {
                // && binds tighter than ||. The row shows when the item is editable or removable,
                // or when it is forwardable in a layout that has mForwardButton but no
                // mForwardButton2.
                if (newsItemViewModel.isEditable() || newsItemViewModel.isRemoveable() || newsItemViewModel.isForwardable() && mForwardButton != null && mForwardButton2 == null) {
                    mButtonsLayout.setVisibility(View.VISIBLE);
                } else {
                    mButtonsLayout.setVisibility(View.GONE);
                }
            }

            if (mDeleteButton != null) {
                if (newsItemViewModel.isRemoveable()) {
                    mDeleteButton.setVisibility(View.VISIBLE);
                    mDeleteButton.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onDeleteButtonClick(newsItem);
                        }
                    });
                } else {
                    mDeleteButton.setVisibility(View.GONE);
                }
            }

            if (mEditButton != null) {
                if (newsItemViewModel.isEditable()) {
                    mEditButton.setVisibility(View.VISIBLE);
                    mEditButton.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onEditButtonClick(newsItem);
                        }
                    });
                } else {
                    mEditButton.setVisibility(View.GONE);
                }
            }

            // mForwardButton appears only inside a visible buttons row. mForwardButton2 below is
            // the fallback when mForwardButton is missing or hidden, so at most one forward button
            // is shown.
            if (mForwardButton != null) {
                if (newsItemViewModel.isForwardable()) {
                    if (mButtonsLayout != null && mButtonsLayout.getVisibility() == View.VISIBLE) {
                        mForwardButton.setVisibility(View.VISIBLE);
                        mForwardButton.setOnClickListener(v -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onForwardButtonClick(newsItem);
                            }
                        });
                    } else {
                        mForwardButton.setVisibility(View.GONE);
                    }
                } else {
                    mForwardButton.setVisibility(View.GONE);
                }
            }

            if (mForwardButton2 != null) {
                if (newsItemViewModel.isForwardable()) {
                    if (mForwardButton != null && mForwardButton.getVisibility() == View.VISIBLE) {
                        mForwardButton2.setVisibility(View.GONE);
                    } else {
                        mForwardButton2.setVisibility(View.VISIBLE);
                        mForwardButton2.setOnClickListener(v -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onForwardButtonClick(newsItem);
                            }
                        });
                    }
                } else {
                    mForwardButton2.setVisibility(View.GONE);
                }
            }

            // context menu
            if (mSettings.contextMenuEnable) {
                // Built on each bind. It reads mPreviewLoaded and the current title and text when
                // the menu opens, not when the row is bound.
                View.OnCreateContextMenuListener contextMenuListener = (menu, v, menuInfo) -> {
                    // A long press on the preview container also passes the same menu up to the
                    // row's listener, so the second call finds the items already added and stops.
                    if (menu.size() != 0)
                        return;
                    if (previewAttachment != null) {
                        if (previewAttachment.getType() == AttachmentType.IMAGE && mPreviewLoaded) {
                            menu.add(Menu.NONE, R.id.context_menu_download, 1, R.string.download_image);
                        } else if (previewAttachment.getType() == AttachmentType.VIDEO) {
                            menu.add(Menu.NONE, R.id.context_menu_download, 1, R.string.download_video);
                        }
                    }
                    if (mTitleTextView.getText().length() > 0) {
                        menu.add(Menu.NONE, R.id.context_menu_copy_title, 1, R.string.copy_title);
                    }
                    if (mTextTextView.getText().length() > 0) {
                        menu.add(Menu.NONE, R.id.context_menu_copy_text, 1, R.string.copy_message);
                    }

                    // Records the item whose menu is open, so onContextItemSelected can act on it.
                    mContextMenuNewsItem = item;
                };
                itemView.setOnCreateContextMenuListener(contextMenuListener);
                mPreviewContainer.setOnCreateContextMenuListener(contextMenuListener);
            }

            if (mForwardedNewsContainer != null && mForwardedNewsViewHolder != null) {
                NewsItem forwardedNewsItem = newsItem.getOriginalNewsItem();
                if (forwardedNewsItem != null) {
                    mForwardedNewsContainer.setVisibility(View.VISIBLE);
                    // Binds the original into the nested holder with this item as parent, which
                    // switches on the forwarded-item rules in NewsItemViewModel.
                    mForwardedNewsViewHolder.bind(new NewsItemViewModel(forwardedNewsItem, newsItem));
                } else {
                    mForwardedNewsContainer.setVisibility(View.GONE);
                }
            }

            if (mViews != null) {
                // Locale.ROOT keeps plain ASCII digits whatever the device locale.
                mViews.setText(String.format(Locale.ROOT, "%d", newsItem.getViewCount()));
            }

            if (voice_player_layout != null) {
                NewsAttachment voiceAttachment = newsItem.getVoiceAttachment();
                if (voiceAttachment == null) {
                    voice_player_layout.setVisibility(View.GONE);
                } else {
                    // The data source is set at bind time and set again on tap if the player has
                    // none. The icon follows playback between play and pause and returns to play
                    // when playback completes.
                    voice_player_layout.setVisibility(View.VISIBLE);
                    state_icon.setBackgroundResource(R.drawable.ic_voice_play);
                    voice_play_progress.setDataSource(voiceAttachment.getFilePath());
                    voice_play_progress.setOnCompletionListener(() -> state_icon.setBackgroundResource(R.drawable.ic_voice_play));
                    play_button.setOnClickListener(v -> {
                        if (!voice_play_progress.hasDataSource()) {
                            voice_play_progress.setDataSource(voiceAttachment.getFilePath());
                            voice_play_progress.setOnCompletionListener(() -> state_icon.setBackgroundResource(R.drawable.ic_voice_play));
                        }
                        if (voice_play_progress.isPlaying()) {
                            voice_play_progress.pause();
                            state_icon.setBackgroundResource(R.drawable.ic_voice_play);
                        } else {
                            voice_play_progress.start();
                            state_icon.setBackgroundResource(R.drawable.ic_voice_pause);
                        }
                    });
                }
            }
        }

        private void notifyViewedBackground() {
            // Both background views must exist; layouts with only one of them, or neither, are
            // left untouched.
            if (view_not_viewed_background != null && view_viewed_background != null) {
                view_viewed_background.setVisibility(item.isViewed() ? View.VISIBLE : View.GONE);
                view_not_viewed_background.setVisibility(item.isViewed() ? View.GONE : View.VISIBLE);
            }
        }

        private void startTimer() {
            // Cancels any earlier timer first, so repeated attaches never leave two running; items
            // already viewed need no timer.
            cancelTimer();
            if (item.isViewed()) {
                return;
            }
            // Emits once after three seconds; delivery is moved to the main thread because
            // setViewed changes views.
            timerSubscription = Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        setViewed();
                    });
        }

        private void setViewed() {
            // Returns without effect when there is no listener, no bound item, or the item is
            // already viewed, so the callback and the count increase happen at most once per item.
            if (mOnItemClickListener == null || item == null || item.isViewed()) {
                return;
            }
            // The listener is told first, then the item's flag and count change and the views
            // refresh; for example, a count of 4 becomes 5 on screen.
            mOnItemClickListener.onNewsItemViewed(item);
            item.setViewed();
            item.incViewCount();
            notifyViewedBackground();
            if (mViews != null) {
                mViews.setText(String.format(Locale.ROOT, "%d", item.getViewCount()));
            }
        }

        private void cancelTimer() {
            // Safe to call repeatedly; after an unsubscribe the field is null again, so startTimer
            // can create a fresh timer.
            if (timerSubscription == null)
                return;
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }

        private int getAttachmentIconDrawableId(AttachmentType type) {
            // Any type not listed, including ones added later, falls back to the document icon.
            switch (type) {
                case IMAGE:
                    return R.drawable.bg_image_attachment_button_blue;
                case AUDIO:
                    return R.drawable.bg_audio_attachment_button_blue;
                case VIDEO:
                    return R.drawable.bg_video_attachment_button_blue;
                default:
                    return R.drawable.bg_document_attachment_button_blue;
            }
        }

        private int getSmallAvatarPlaceholderResId() {
            // Resolves the placeholder from the current theme's small_avatar_placeholder_primary
            // attribute; the result is 0 when the theme does not set it. The TypedArray is
            // recycled after the read.
            TypedArray a = mContext.obtainStyledAttributes(new int[]{R.attr.small_avatar_placeholder_primary});
            int resourceId = a.getResourceId(0, 0);
            a.recycle();
            return resourceId;
        }
    }

    /**
     * Per-adapter display options, all public and mutable. By default owners, dates, progress, the
     * expand button and the context menu are on, and editing is off.
     */
    public static class Settings {
        public boolean ownerClickable = true;
        public boolean ownerVisible = true;
        public boolean editable = false;
        public boolean dateAndTimeVisible = true;
        public boolean progressVisible = true;
        public boolean expandButtonVisible = true;
        public boolean contextMenuEnable = true;
    }

    /**
     * Single target for every row action. It is called from tap handlers, onContextItemSelected
     * and the viewed timer, and each call site does nothing when no listener is set.
     */
    public interface OnItemClickListener {
        void onItemClick(NewsItem newsItem);

        void onOwnerClick(NewsItem newsItem);

        /**
         * parentNewsItem is null for top-level rows and set for a forwarded original shown inside
         * another item.
         */
        void onExpandButtonClick(NewsItem newsItem, NewsItem parentNewsItem);

        void onDeleteButtonClick(NewsItem newsItem);

        void onForwardButtonClick(NewsItem newsItem);

        void onEditButtonClick(NewsItem newsItem);

        /**
         * isReady is mPreviewLoaded. It is true only when the image preview bitmap finished
         * loading for the current bind, and always false for non-image attachments, since their
         * loads never set it.
         */
        void onAttachmentPreviewClick(NewsItem newsItem, boolean isReady);

        void onDownloadButtonClick(NewsItem newsItem);

        void onCopyTitleButtonClick(NewsItem newsItem);

        void onCopyTextButtonClick(NewsItem newsItem);

        /**
         * Called before the item's own viewed flag and view count are updated.
         */
        void onNewsItemViewed(NewsItem newsItem);
    }
}
