/*
 * Binds the seven views of the news detail screen into the activity's fields after the base
 * binding has run; on unbind it clears them and then lets the base clear its own.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

import me.relex.circleindicator.CircleIndicator;

public class NewsDetailActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    private NewsDetailActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window.
     */
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view is not of
        // the given type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_view_pager_idicator, "field 'mViewPagerIndicator'", CircleIndicator.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_text_view_title, "field 'mTitleTextView'", TextView.class);
        target.mTextTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_text_view_text, "field 'mTextTextView'", TextView.class);
        target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_text_view_time, "field 'mTimeTextView'", TextView.class);
        target.mViews = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_text_view_views, "field 'mViews'", TextView.class);
        target.mTagsTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_text_view_tags, "field 'mTagsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // Unbinding twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mViewPagerIndicator = null;
        target.mTitleTextView = null;
        target.mTextTextView = null;
        target.mTimeTextView = null;
        target.mViews = null;
        target.mTagsTextView = null;

        // Base fields are cleared after this screen's, the reverse of the constructor.
        super.unbind();
    }
}
