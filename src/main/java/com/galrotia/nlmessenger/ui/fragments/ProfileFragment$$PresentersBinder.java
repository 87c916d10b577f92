/*
 * Connects ProfileFragment's mPresenter field to the MVP library. getPresenterFields returns a
 * single field descriptor, which creates the presenter through the fragment's providePresenter and
 * writes the instance back into mPresenter.
 */
package com.galrotia.nlmessenger.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment$$PresentersBinder extends PresenterBinder<ProfileFragment> {
    @Override
    public List<PresenterField<ProfileFragment>> getPresenterFields() {
        List<PresenterField<ProfileFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<ProfileFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below, which
            // returns a ProfilePresenter.
            target.mPresenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment target) {
            return target.providePresenter();
        }
    }
}
