/*
 * Handles the downline filter screen. The constructor pushes the given filter to the view, apply
 * closes with that filter only after validation, and reset closes with a new default
 * DownlineFilter.
 */
package com.galrotia.nlmessenger.presenters;

import android.text.TextUtils;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.local.DownlineFilter;
import com.galrotia.nlmessenger.views.DownlineFilterView;

public class DownlineFilterPresenter extends BasePresenter<DownlineFilterView> {

    public DownlineFilterPresenter(DownlineFilter filter) {
        getViewState().setFilter(filter);
    }

    public void userClickApply(DownlineFilter filter) {
        if (validateFilter(filter)) {
            getViewState().closeWithResult(filter);
        }
    }

    public void userClickReset() {
        getViewState().closeWithResult(new DownlineFilter());
    }

    private boolean validateFilter(DownlineFilter filter) {
        boolean isValid = true;

        // A null or empty user id passes; a non-empty id shorter than 10 characters, such as one
        // with 9, shows an error and blocks apply.
        if (!TextUtils.isEmpty(filter.getUserId())) {
            if (filter.getUserId().length() < 10) {
                getViewState().showUserError(R.string.invalid_user_id_error);
                isValid = false;
            }
        }

        return isValid;
    }
}
