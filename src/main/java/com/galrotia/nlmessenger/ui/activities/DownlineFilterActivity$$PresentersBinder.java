/*
 * Tells Moxy how to fill DownlineFilterActivity's single presenter field. The field list has one
 * entry, which asks the activity to build a presenter and later writes the presenter that Moxy
 * hands back into mPresenter.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.DownlineFilterPresenter;

import java.util.ArrayList;
import java.util.List;

public class DownlineFilterActivity$$PresentersBinder extends PresenterBinder<DownlineFilterActivity> {
    @Override
    public List<PresenterField<DownlineFilterActivity>> getPresenterFields() {
        // Sized for the one field it holds.
        List<PresenterField<DownlineFilterActivity>> list = new ArrayList<>(1);

        list.add(new mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<DownlineFilterActivity> {
        public mPresenterBinder() {
            super("mPresenter", null, DownlineFilterPresenter.class);
        }

        @Override
        public void bind(DownlineFilterActivity target, MvpPresenter presenter) {
            // The cast assumes Moxy passes the DownlineFilterPresenter it got for this field.
            target.mPresenter = (DownlineFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DownlineFilterActivity target) {
            // Delegates to the activity's @ProvidePresenter method, so the presenter is built with
            // the filter from the start intent.
            return target.providePresenter();
        }
    }
}
