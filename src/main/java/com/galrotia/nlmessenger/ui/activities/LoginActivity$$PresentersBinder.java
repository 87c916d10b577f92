/*
 * Lets the MVP library supply and attach the single presenter LoginActivity needs.
 * getPresenterFields returns one PresenterField naming the "mPresenter" field. That field builds a
 * fresh LoginPresenter when asked for one and writes the presenter the library hands back into the
 * activity.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity$$PresentersBinder extends PresenterBinder<LoginActivity> {

    public class mPresenterBinder extends PresenterField<LoginActivity> {
        public mPresenterBinder() {
            super("mPresenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(LoginActivity target, MvpPresenter presenter) {
            // The cast matches the LoginPresenter class passed to the super constructor above.
            target.mPresenter = ((LoginPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginActivity target) {
            // The target is not consulted; each call yields a presenter made with no arguments.
            return new LoginPresenter();
        }


    }


    @Override
    public List<PresenterField<LoginActivity>> getPresenterFields() {
        List<PresenterField<LoginActivity>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }
}
