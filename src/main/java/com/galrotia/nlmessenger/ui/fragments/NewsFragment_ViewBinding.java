/*
 * Binds NewsFragment's pager, tab layout and news-creation button from its view, and sets them
 * back to null on unbind, following ButterKnife's Unbinder contract. Binding runs through
 * ButterKnife.bind in NlBaseFragment.onViewCreated, and unbind is called from its onDestroyView.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrotia.nlmessenger.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the expected
    // class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_news_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mNewsCreationButton = Utils.findRequiredViewAsType(source, R.id.fragment_news_button_news_creation, "field 'mNewsCreationButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Rejects a second unbind; a null target means the views were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mNewsCreationButton = null;
  }
}
