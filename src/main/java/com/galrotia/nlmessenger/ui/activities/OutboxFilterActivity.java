/*
 * Lets the user edit an outbox filter. The filter arrives as a Serializable intent extra and is
 * handed to OutboxFilterPresenter in providePresenter. The presenter then drives the screen back
 * through setFilter, setDateFrom, setDateTo and openDateDialog. Clicks on the two date fields and
 * on Apply and Reset go to the presenter, and Apply also sends a filter rebuilt from the category
 * switch. closeWithResult returns the chosen filter to the caller under EXTRA_RESULT with
 * RESULT_OK and finishes the activity.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.local.OutboxFilter;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.presenters.OutboxFilterPresenter;
import com.galrotia.nlmessenger.views.OutboxFilterView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class OutboxFilterActivity extends NlBaseActivity implements OutboxFilterView {

    /** Filter as {@link OutboxFilter}. */
    private static final String EXTRA_FILTER = "EXTRA_FILTER";
    /** Filter as {@link OutboxFilter}. */
    public static final String EXTRA_RESULT = "EXTRA_RESULT";

    /**
     * Two-digit day and month and a four-digit year, separated by dots; used only to display the
     * two bounds.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * The filter goes under EXTRA_FILTER, which providePresenter reads back with
     * getSerializableExtra, so OutboxFilter has to be Serializable for the cast there to work.
     */
    public static Intent getStartIntent(Context context, OutboxFilter filter) {
        Intent intent = new Intent(context, OutboxFilterActivity.class);
        intent.putExtra(EXTRA_FILTER, filter);
        return intent;
    }

    @BindView(R.id.activity_outbox_filter_switch_category) SwitchCompat mCategorySwitch;
    @BindView(R.id.activity_outbox_filter_text_view_for_company) TextView mForCompanyTextView;
    @BindView(R.id.activity_outbox_filter_text_view_for_structure) TextView mForStructureTextView;
    @BindView(R.id.activity_outbox_filter_edit_text_date_from) EditText mDateFromEditText;
    @BindView(R.id.activity_outbox_filter_edit_text_date_to) EditText mDateToEditText;
    @BindView(R.id.activity_outbox_filter_button_apply) Button mApplyButton;
    @BindView(R.id.activity_outbox_filter_button_reset) Button mResetButton;

    @InjectPresenter OutboxFilterPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are used right after this call, so they must already be bound by
        // the time it returns.
        setContentView(R.layout.activity_outbox_filter);

        // The listener fires only when the checked state changes, so the labels would keep their
        // layout defaults without the call below.
        mCategorySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> updateSwitchColor());
        updateSwitchColor(); // init color on create

        mDateFromEditText.setOnClickListener(v -> mPresenter.userClickEditDateFrom());
        mDateToEditText.setOnClickListener(v -> mPresenter.userClickEditDateTo());

        // The filter sent here carries only the category; the dates picked through the dialogs are
        // not read from the edit texts.
        mApplyButton.setOnClickListener(v -> mPresenter.userClickApply(getFilterFromView()));
        mResetButton.setOnClickListener(v -> mPresenter.userClickReset());
    }

    @ProvidePresenter
    OutboxFilterPresenter providePresenter() {
        OutboxFilter filter = (OutboxFilter) getIntent().getSerializableExtra(EXTRA_FILTER);
        return new OutboxFilterPresenter(filter);
    }

    @Override
    public void setFilter(OutboxFilter filter) {
        // Only STRUCTURE_NEWS checks the switch; every other category leaves it unchecked. A
        // change in state also updates the label colours through the listener.
        mCategorySwitch.setChecked(filter.getCategory() == NewsCategory.STRUCTURE_NEWS);
        setDateFrom(filter.getDateFrom());
        setDateTo(filter.getDateTo());
    }

    @Override
    public void setDateFrom(Date date) {
        // A null bound clears the field instead of formatting, so an unset date shows as empty.
        if (date != null) {
            mDateFromEditText.setText(DATE_FORMAT.format(date));
        } else {
            mDateFromEditText.setText("");
        }
    }

    @Override
    public void setDateTo(Date date) {
        if (date != null) {
            mDateToEditText.setText(DATE_FORMAT.format(date));
        } else {
            mDateToEditText.setText("");
        }
    }

    private OutboxFilter getFilterFromView() {
        // A fresh filter holds only what the view can express: checked maps to STRUCTURE_NEWS,
        // unchecked to COMPANY_NEWS, and the date fields keep OutboxFilter's defaults.
        OutboxFilter filter = new OutboxFilter();
        filter.setCategory(mCategorySwitch.isChecked() ? NewsCategory.STRUCTURE_NEWS : NewsCategory.COMPANY_NEWS);
        return filter;
    }

    @Override
    public void openDateDialog(Date selectedDate, Date minDate, Date maxDate, Action1<Date> action) {
        final Calendar calendar = Calendar.getInstance();
        // The picker opens on the selected date, or on today when none is given.
        calendar.setTime(selectedDate != null ? selectedDate : new Date());
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar date = Calendar.getInstance();
            // Only year, month and day are set, so the time of day is the current time at the
            // moment of picking; month is zero-based in both the callback and Calendar, so it
            // passes through unchanged.
            date.set(year, month, dayOfMonth);
            action.call(date.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        } else {
            // With no lower bound the picker starts at epoch millisecond 0.
            dialog.getDatePicker().setMinDate(0);
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        } else {
            // With no upper bound the picker stops at the current moment, so a future date cannot
            // be chosen.
            dialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        dialog.show();
    }

    @Override
    public void closeWithResult(OutboxFilter filter) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, filter);
        // The caller receives the filter under EXTRA_RESULT in its activity-result callback.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void updateSwitchColor() {
        // Only one label is both selected and enabled at a time: the company label when the switch
        // is off, the structure label when it is on.
        boolean isStructureChecked = mCategorySwitch.isChecked();
        mForCompanyTextView.setSelected(!isStructureChecked);
        mForCompanyTextView.setEnabled(!isStructureChecked);
        mForStructureTextView.setSelected(isStructureChecked);
        mForStructureTextView.setEnabled(isStructureChecked);
    }
}
