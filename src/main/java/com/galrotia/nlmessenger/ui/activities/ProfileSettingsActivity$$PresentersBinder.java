package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.ProfileSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileSettingsActivity$$PresentersBinder extends PresenterBinder<ProfileSettingsActivity> {
    @Override
    public List<PresenterField<ProfileSettingsActivity>> getPresenterFields() {
        List<PresenterField<ProfileSettingsActivity>> list = new ArrayList<>(1);

        list.add(new mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<ProfileSettingsActivity> {
        public mPresenterBinder() {
            super("mPresenter", null, ProfileSettingsPresenter.class);
        }

        @Override
        public void bind(ProfileSettingsActivity target, MvpPresenter presenter) {
            target.mPresenter = (ProfileSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileSettingsActivity target) {
            return target.providePresenter();
        }
    }
}
