/*
 * Compound view for picking cities as tags. It inflates an edit field and a progress bar. Each
 * typed query goes to the presenter together with the cities already chosen. The presenter's
 * results come back as dropdown suggestions, a progress state or an error. The presenter life
 * cycle runs on a child MvpDelegate that init creates and hangs under the caller's delegate. init
 * must run after construction and before any typing or presenter callback, because it creates the
 * adapter and sets the listeners that setAvailableCities and the query path use.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.presenters.CitiesInputPresenter;
import com.galrotia.nlmessenger.ui.adapters.CityAdapter;
import com.galrotia.nlmessenger.views.CitiesInputView;

import java.util.List;

public class CitiesInputWidget extends FrameLayout implements CitiesInputView {

  @BindView(R.id.widget_cities_input_edit_text_cities) ObjectTagEditText<City> mCitiesEditText;
  @BindView(R.id.widget_cities_input_progress_bar) ProgressBar mProgressBar;

  @InjectPresenter CitiesInputPresenter mPresenter;

  private MvpDelegate<CitiesInputWidget> mMvpDelegate;
  private CityAdapter mCityAdapter;

  public CitiesInputWidget(Context context) {
    super(context);
    setLayout();
  }

  public CitiesInputWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayout();
  }

  public CitiesInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setLayout();
  }

  public CitiesInputWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setLayout();
  }

  public void init(MvpDelegate parentDelegate) {
    // With filtering off, the dropdown is filtered with an empty string instead of the typed text,
    // so the presenter alone decides which cities are offered.
    mCitiesEditText.setFilterEnabled(false);

    mCityAdapter = new CityAdapter(getContext());
    mCitiesEditText.setAdapter(mCityAdapter);
    mCitiesEditText.setQueryListener(
        query -> mPresenter.userEnterQuery(query, mCitiesEditText.getObjects()));

    mMvpDelegate = new MvpDelegate<>(this);
    // The view id keys this child delegate under the parent, so widgets sharing one parent need
    // distinct ids to keep separate presenters.
    mMvpDelegate.setParentDelegate(parentDelegate, String.valueOf(getId()));
    mMvpDelegate.onCreate();
    mMvpDelegate.onAttach();
  }

  public List<City> getCities() {
    // Returns the edit text's own list, not a copy.
    return mCitiesEditText.getObjects();
  }

  public void setCities(List<City> value) {
    mCitiesEditText.setObjects(value);
  }

  public void setCitiesListener(CitiesListener listener) {
    mCitiesEditText.setObjectsListener(() -> {
      // A null listener is accepted, and the change callback then does nothing.
      if (listener != null) listener.onCitiesChanged(getCities());
    });
  }

  public void hideBackground() {
    // The first child is what setLayout's inflate added to this frame.
    final View rootView = getChildAt(0);
    if (rootView != null) {
      rootView.setBackgroundResource(android.R.color.transparent);
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // This is null until init has run, so a widget detached before init skips the delegate calls.
    if (mMvpDelegate != null) {
      mMvpDelegate.onSaveInstanceState();
      mMvpDelegate.onDetach();
    }
  }

  private void setLayout() {
    inflate(getContext(), R.layout.widget_cities_input, this);
    ButterKnife.bind(this, this);
  }

  @Override public void setAvailableCities(List<City> cities) {
    mCityAdapter.clear();
    mCityAdapter.addAll(cities);
    // Runs the filter again so the dropdown shows the new adapter contents.
    mCitiesEditText.updateDropdown();
  }

  @Override public void setNotFound() {
    mCityAdapter.setNotFound();
    mCitiesEditText.updateDropdown();
  }

  @Override public void showProgress() {
    mProgressBar.setVisibility(VISIBLE);
  }

  @Override public void hideProgress() {
    mProgressBar.setVisibility(GONE);
  }

  @Override public void showError(String message) {
    mCitiesEditText.setError(message);
  }

  public interface CitiesListener {
    void onCitiesChanged(List<City> cities);
  }
}
