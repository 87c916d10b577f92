package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.ProfileCitiesPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileCitiesActivity$$PresentersBinder extends PresenterBinder<ProfileCitiesActivity> {
    @Override
    public List<PresenterField<ProfileCitiesActivity>> getPresenterFields() {
        List<PresenterField<ProfileCitiesActivity>> list = new ArrayList<>(1);

        list.add(new mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<ProfileCitiesActivity> {
        public mPresenterBinder() {
            super("mPresenter", null, ProfileCitiesPresenter.class);
        }

        @Override
        public void bind(ProfileCitiesActivity target, MvpPresenter presenter) {
            target.mPresenter = (ProfileCitiesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileCitiesActivity target) {
            return target.providePresenter();
        }
    }
}
