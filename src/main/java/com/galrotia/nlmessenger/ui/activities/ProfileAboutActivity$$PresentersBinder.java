/*
 * Tells the Moxy MVP library how to fill ProfileAboutActivity's mPresenter field.
 * getPresenterFields returns one PresenterField for it: providePresenter asks the activity to
 * build a ProfileAboutPresenter, and bind stores that instance in the field.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.ProfileAboutPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileAboutActivity$$PresentersBinder extends PresenterBinder<ProfileAboutActivity> {
    @Override
    public List<PresenterField<ProfileAboutActivity>> getPresenterFields() {
        List<PresenterField<ProfileAboutActivity>> list = new ArrayList<>(1);

        list.add(new mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<ProfileAboutActivity> {
        public mPresenterBinder() {
            // The first argument is the field name that bind writes; the class argument tells the
            // library which presenter type this field holds.
            super("mPresenter", null, ProfileAboutPresenter.class);
        }

        @Override
        public void bind(ProfileAboutActivity target, MvpPresenter presenter) {
            target.mPresenter = (ProfileAboutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileAboutActivity target) {
            // Delegates to the activity's @ProvidePresenter method, which reads the Profile from
            // the launching intent.
            return target.providePresenter();
        }
    }
}
