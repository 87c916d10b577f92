package com.galrotia.nlmessenger.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.presenters.ProfilePropertyPresenter;
import com.galrotia.nlmessenger.views.ProfilePropertyView;

/**
 * Base for screens that edit one profile property: a Done action sends it, and leaving with
 * changes asks whether to send them first.
 */
public abstract class ProfilePropertyActivity extends NlBaseActivity implements ProfilePropertyView {

    private boolean mDoneButtonVisible;
    private AlertDialog mConfirmationDialog;

    protected abstract ProfilePropertyPresenter getPresenter();

    @StringRes
    protected abstract int getConfirmationMessage();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_property_menu, menu);
        menu.findItem(R.id.profile_property_menu_done).setVisible(mDoneButtonVisible);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.profile_property_menu_done) {
            getPresenter().userClickDoneButton();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        getPresenter().userTryToLeaveScreen();
    }

    @Override
    public void showDoneButton() {
        mDoneButtonVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public void hideDoneButton() {
        mDoneButtonVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showConfirmationDialog() {
        if (mConfirmationDialog == null) {
            mConfirmationDialog = new AlertDialog.Builder(this)
                    .setMessage(getConfirmationMessage())
                    .setPositiveButton(R.string.yes, (dialog, which) -> getPresenter().userConfirmChanges())
                    .setNegativeButton(R.string.no, (dialog, which) -> getPresenter().userDeclineChanges())
                    .setOnCancelListener(dialog -> getPresenter().userCancelLeaving())
                    .show();
        }
    }

    @Override
    public void hideConfirmationDialog() {
        if (mConfirmationDialog != null) {
            mConfirmationDialog.dismiss();
            mConfirmationDialog = null;
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void closeWithResult(Profile profile) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT", profile);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
