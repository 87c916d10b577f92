/*
 * Finds the pager and its dot indicator by ID in the given root and stores them in
 * NewsAttachmentActivity's fields after the base class binds its own views. unbind clears both
 * fields and then the base bindings, and throws if called a second time.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

import me.relex.circleindicator.CircleIndicator;

public class NewsAttachmentActivity_ViewBinding extends NlBaseActivity_ViewBinding {
  private NewsAttachmentActivity target;

  public NewsAttachmentActivity_ViewBinding(NewsAttachmentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewsAttachmentActivity_ViewBinding(NewsAttachmentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_news_attachment_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.activity_news_attachment_view_pager_idicator, "field 'mViewPagerIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    NewsAttachmentActivity target = this.target;
    // The target is nulled before the fields are cleared so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mViewPagerIndicator = null;

    super.unbind();
  }
}
