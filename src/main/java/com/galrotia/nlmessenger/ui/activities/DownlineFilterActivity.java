/*
 * Lets the user edit a downline filter and returns the outcome to the caller as an activity
 * result. The filter comes in the start intent and is read only when the presenter is created, and
 * it reaches the fields through setFilter. Apply builds a new filter from the fields and hands it
 * to the presenter, which decides whether to show an error or close. Reset goes straight to the
 * presenter.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.local.DownlineFilter;
import com.galrotia.nlmessenger.presenters.DownlineFilterPresenter;
import com.galrotia.nlmessenger.ui.widgets.CitiesInputWidget;
import com.galrotia.nlmessenger.views.DownlineFilterView;

/**
 * Edits the downline filter: a manager id and cities. Apply and Reset return the filter under
 * "EXTRA_RESULT".
 */
public class DownlineFilterActivity extends NlBaseActivity implements DownlineFilterView {

    public static Intent getStartIntent(Context context, DownlineFilter filter) {
        Intent intent = new Intent(context, DownlineFilterActivity.class);
        // The key must match the one providePresenter reads back. The filter travels as a
        // Serializable extra.
        intent.putExtra("EXTRA_FILTER", filter);
        return intent;
    }

    @BindView(R.id.activity_downline_filter_edit_text_user_id) EditText mUserIdEditText;
    @BindView(R.id.activity_downline_filter_cities_input_widget) CitiesInputWidget mCitiesInputWidget;
    @BindView(R.id.activity_downline_filter_button_apply) Button mApplyButton;
    @BindView(R.id.activity_downline_filter_button_reset) Button mResetButton;

    @InjectPresenter DownlineFilterPresenter mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_filter);
        setTitle(R.string.downline_filter_title);
        // Gives the widget this activity's MvpDelegate so that the widget's own presenter is bound
        // through the same delegate as this screen's.
        mCitiesInputWidget.init(getMvpDelegate());
        mApplyButton.setOnClickListener(v -> {
            // A new filter is built from the current field text on each tap, so the filter sent to
            // the presenter is never the one shown earlier.
            DownlineFilter filter = new DownlineFilter();
            filter.setUserId(mUserIdEditText.getText().toString());
            filter.setCities(mCitiesInputWidget.getCities());
            mPresenter.userClickApply(filter);
        });
        // Reset sends nothing from the fields. What gets reset, and what is returned, is left to
        // the presenter.
        mResetButton.setOnClickListener(v -> mPresenter.userClickReset());
    }

    @ProvidePresenter
    DownlineFilterPresenter providePresenter() {
        // If the extra is missing, for example when the activity was started without
        // getStartIntent, an empty filter is used instead of passing null to the presenter.
        DownlineFilter filter = (DownlineFilter) getIntent().getSerializableExtra("EXTRA_FILTER");
        return new DownlineFilterPresenter(filter != null ? filter : new DownlineFilter());
    }

    @Override public void setFilter(DownlineFilter filter) {
        // The getters never return null, so a filter holding null fields simply leaves the inputs
        // empty.
        mUserIdEditText.setText(filter.getUserId());
        mCitiesInputWidget.setCities(filter.getCities());
    }

    @Override public void showUserError(int errorId) {
        // The error is shown on the id field and takes a string resource id from the presenter.
        mUserIdEditText.setError(getString(errorId));
    }

    @Override public void closeWithResult(DownlineFilter filter) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT", filter);
        // setResult must run before finish so that the caller receives the filter.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
