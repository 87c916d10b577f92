/*
 * Tells the Moxy MVP library how to fill ProfileAvatarActivity's mPresenter field.
 * getPresenterFields returns one PresenterField for it: providePresenter asks the activity to
 * build a ProfileAvatarPresenter, and bind stores that instance in the field.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.ProfileAvatarPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileAvatarActivity$$PresentersBinder extends PresenterBinder<ProfileAvatarActivity> {
    @Override
    public List<PresenterField<ProfileAvatarActivity>> getPresenterFields() {
        List<PresenterField<ProfileAvatarActivity>> list = new ArrayList<>(1);

        list.add(new mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<ProfileAvatarActivity> {
        public mPresenterBinder() {
            // The first argument is the field name that bind writes; the class argument tells the
            // library which presenter type this field holds.
            super("mPresenter", null, ProfileAvatarPresenter.class);
        }

        @Override
        public void bind(ProfileAvatarActivity target, MvpPresenter presenter) {
            target.mPresenter = (ProfileAvatarPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileAvatarActivity target) {
            // Delegates to the activity's @ProvidePresenter method, which builds the presenter
            // from the Profile in the launching intent.
            return target.providePresenter();
        }
    }
}
