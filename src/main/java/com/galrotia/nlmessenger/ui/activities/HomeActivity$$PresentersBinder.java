/*
 * Tells Moxy to fill HomeActivity's mPresenter with a CurrentProfilePresenter. The field list has
 * a single entry.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.CurrentProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity$$PresentersBinder extends PresenterBinder<HomeActivity> {
    @Override
    public List<PresenterField<HomeActivity>> getPresenterFields() {
        List<PresenterField<HomeActivity>> list = new ArrayList<>(1);

        list.add(new mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<HomeActivity> {
        public mPresenterBinder() {
            super("mPresenter", null, CurrentProfilePresenter.class);
        }

        @Override
        public void bind(HomeActivity target, MvpPresenter presenter) {
            // The cast assumes Moxy passes back the CurrentProfilePresenter made by
            // providePresenter for this field.
            target.mPresenter = (CurrentProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HomeActivity target) {
            // Unlike the downline filter binder, the presenter is built here with its no-argument
            // constructor instead of being asked from the activity, so it takes nothing from the
            // activity's intent.
            return new CurrentProfilePresenter();
        }
    }
}
