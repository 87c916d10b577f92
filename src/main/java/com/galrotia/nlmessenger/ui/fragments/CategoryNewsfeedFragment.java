/*
 * Shows the newsfeed for one NewsCategory inside the shared BaseNewsfeedFragment screen.
 * newInstance stores the category in the arguments, and providePresenter reads it back to build
 * the CategoryNewsfeedPresenter. getPresenter and createAdapter give the base class this presenter
 * and an adapter with default settings. Background colour requests and tab-header taps come in
 * from outside and go to the root view or the presenter.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.presenters.BaseNewsfeedPresenter;
import com.galrotia.nlmessenger.presenters.CategoryNewsfeedPresenter;
import com.galrotia.nlmessenger.ui.adapters.NewsItemAdapter;
import com.galrotia.nlmessenger.views.CategoryNewsfeedView;

public class CategoryNewsfeedFragment extends BaseNewsfeedFragment implements CategoryNewsfeedView {

  private static final String ARG_CATEGORY = "ARG_CATEGORY";

  @InjectPresenter
  CategoryNewsfeedPresenter mPresenter;

  public static CategoryNewsfeedFragment newInstance(NewsCategory category){
    Bundle args = new Bundle();
    // Stored as Serializable so the category survives fragment recreation along with the arguments
    // bundle.
    args.putSerializable(ARG_CATEGORY, category);

    CategoryNewsfeedFragment categoryNewsfeedFragment = new CategoryNewsfeedFragment();
    categoryNewsfeedFragment.setArguments(args);
    return categoryNewsfeedFragment;
  }

  @Override
  protected BaseNewsfeedPresenter getPresenter(){
    return mPresenter;
  }

  @ProvidePresenter
  CategoryNewsfeedPresenter providePresenter(){
    // Falls back to COMPANY_NEWS only when there are no arguments at all; if arguments exist but
    // lack the key, getSerializable returns null and the presenter gets null.
    NewsCategory category = NewsCategory.COMPANY_NEWS;
    if (getArguments() != null) {
      category = (NewsCategory) getArguments().getSerializable(ARG_CATEGORY);
    }

    return new CategoryNewsfeedPresenter(category);
  }

  @Override
  protected NewsItemAdapter createAdapter() {
    NewsItemAdapter.Settings settings = new NewsItemAdapter.Settings();
    return new NewsItemAdapter(getContext(), settings);
  }

  @Override
  public void setBackgroundColor(@ColorRes int colorRes){
    // Before the view is created or after it is destroyed there is nothing to paint, so the
    // request is dropped.
    if(getView() != null){
      getView().setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
  }

  public void onTabHeaderClicked(){
    // NewsFragment calls this when the user taps the tab that is already selected.
    mPresenter.userClickTabHeader();
  }
}
