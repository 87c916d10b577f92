/*
 * Binds the newsfeed layout's views onto the fields of a BaseNewsfeedFragment and clears them
 * again, following ButterKnife's Unbinder contract. The constructor finds each view by id under
 * the given root view and writes it into the target. unbind sets the same six fields back to null
 * and may run only once per binding.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class BaseNewsfeedFragment_ViewBinding implements Unbinder {
  private BaseNewsfeedFragment target;

  @UiThread
  public BaseNewsfeedFragment_ViewBinding(BaseNewsfeedFragment target, View source) {
    // Kept so unbind can reach the same fragment; setting it to null later also marks the binding
    // as already cleared.
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has a different class, so a layout change fails here at bind time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_newsfeed_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_newsfeed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View without a cast, so any view type can serve as the empty state.
    target.mEmptyView = Utils.findRequiredView(source, R.id.fragment_newsfeed_empty_view, "field 'mEmptyView'");
    target.mCenterProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_newsfeed_progress_bar_center, "field 'mCenterProgressBar'", ProgressBar.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.fragment_newsfeed_text_view_error, "field 'mErrorTextView'", TextView.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.fragment_newsfeed_button_retry, "field 'mRetryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNewsfeedFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mCenterProgressBar = null;
    target.mErrorTextView = null;
    target.mRetryButton = null;
  }
}
