/*
 * Outbox variant of the newsfeed screen with a filter menu and editable list items. Tapping the
 * filter menu item goes to the presenter, which calls back openFilterScreen. OutboxFilterActivity
 * is started for a result, and on RESULT_OK the returned OutboxFilter goes to userEditFilter.
 * createAdapter sets up the list differently from the category feed.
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
import com.galrotia.nlmessenger.data.local.OutboxFilter;
import com.galrotia.nlmessenger.presenters.BaseNewsfeedPresenter;
import com.galrotia.nlmessenger.presenters.OutboxPresenter;
import com.galrotia.nlmessenger.ui.activities.OutboxFilterActivity;
import com.galrotia.nlmessenger.ui.adapters.NewsItemAdapter;
import com.galrotia.nlmessenger.views.OutboxView;

public class OutboxFragment extends BaseNewsfeedFragment implements OutboxView {

  /**
   * Matched in onActivityResult; any other request code goes to the superclass.
   */
  private static final int REQUEST_CODE_FILTER = 3;

  @InjectPresenter
  OutboxPresenter mPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed so onCreateOptionsMenu is called and the filter item shows.
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_background));
    getActivity().setTitle(getString(R.string.outbox_title));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_FILTER:
        // A cancelled result keeps the current filter.
        if (resultCode == Activity.RESULT_OK) {
          // The key "EXTRA_RESULT" must match the key the filter activity writes its result under.
          OutboxFilter filter = (OutboxFilter) data.getSerializableExtra("EXTRA_RESULT");
          mPresenter.userEditFilter(filter);
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.outbox_menu, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.outbox_menu_filter:
        mPresenter.userClickFilterSettings();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }

    // Returning true marks the filter tap as consumed.
    return true;
  }

  @Override
  protected BaseNewsfeedPresenter getPresenter(){
    return mPresenter;
  }

  @Override
  protected NewsItemAdapter createAdapter() {
    NewsItemAdapter.Settings settings = new NewsItemAdapter.Settings();
    // CategoryNewsfeedFragment keeps the default Settings, while this list hides the owner,
    // ignores taps on it and allows editing items.
    settings.ownerClickable = false;
    settings.ownerVisible = false;
    settings.editable = true;
    return new NewsItemAdapter(getContext(), settings);
  }

  @Override
  public void openFilterScreen(OutboxFilter filter) {
    startActivityForResult(OutboxFilterActivity.getStartIntent(getActivity(), filter), REQUEST_CODE_FILTER);
  }
}
