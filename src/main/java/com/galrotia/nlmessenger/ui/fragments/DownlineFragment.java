/*
 * Downline variant of the newsfeed screen that adds a filter menu, a header row in the list and a
 * round trip for editing the filter. Filter taps from the menu or the header go to the presenter,
 * which calls back openFilterScreen. DownlineFilterActivity is then started for a result, and on
 * RESULT_OK the returned DownlineFilter goes to userEditFilter. The presenter also toggles the
 * header through showFirstOpenView and hideFirstOpenView, which act on the adapter that
 * createAdapter keeps.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.local.DownlineFilter;
import com.galrotia.nlmessenger.presenters.BaseNewsfeedPresenter;
import com.galrotia.nlmessenger.presenters.DownlinePresenter;
import com.galrotia.nlmessenger.ui.activities.DownlineFilterActivity;
import com.galrotia.nlmessenger.ui.adapters.NewsItemAdapter;
import com.galrotia.nlmessenger.ui.adapters.NewsItemAdapterWithDownlineHeader;
import com.galrotia.nlmessenger.views.DownlineView;

public class DownlineFragment extends BaseNewsfeedFragment implements DownlineView {

  /**
   * Matched in onActivityResult; any other request code is passed on to the superclass.
   */
  private static final int REQUEST_CODE_FILTER = 3;

  @InjectPresenter
  DownlinePresenter mPresenter;

  private NewsItemAdapterWithDownlineHeader mAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is never called and the filter item does not appear.
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_background));
    getActivity().setTitle(getString(R.string.downline_title));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_FILTER:
        // A cancelled result leaves the current filter unchanged.
        if (resultCode == Activity.RESULT_OK) {
          // Read under the key "EXTRA_RESULT", which must match the key the filter activity writes
          // its result under.
          DownlineFilter filter = (DownlineFilter) data.getSerializableExtra("EXTRA_RESULT");
          mPresenter.userEditFilter(filter);
        }

        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.downline_menu, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.downline_menu_filter:
        mPresenter.userClickFilterSettings();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }

    // Returning true marks the filter tap as handled.
    return true;
  }

  @Override
  protected BaseNewsfeedPresenter getPresenter(){
    return mPresenter;
  }

  @Override
  protected NewsItemAdapter createAdapter() {
    NewsItemAdapter.Settings settings = new NewsItemAdapter.Settings();
    // Kept in a field because showFirstOpenView and hideFirstOpenView toggle the header on this
    // same instance, so they depend on createAdapter having run first.
    mAdapter = new NewsItemAdapterWithDownlineHeader(getContext(), settings);
    // A tap on the header follows the same path as the filter menu item.
    mAdapter.setHeaderListener(() -> mPresenter.userClickFilterSettings());
    return mAdapter;
  }

  @Override
  public void showFirstOpenView() {
    mAdapter.setHeaderVisible(true);
  }

  @Override
  public void hideFirstOpenView() {
    mAdapter.setHeaderVisible(false);
  }

  @Override
  public void openFilterScreen(DownlineFilter filter) {
    startActivityForResult(DownlineFilterActivity.getStartIntent(getActivity(), filter), REQUEST_CODE_FILTER);
  }
}
