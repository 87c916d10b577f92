/*
 * Tells the Moxy MVP library how to fill OutboxFilterActivity's mPresenter field.
 * getPresenterFields returns one PresenterField for it: the library calls its providePresenter to
 * have the activity build the presenter, then calls bind to store that instance in the field.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.OutboxFilterPresenter;

import java.util.ArrayList;
import java.util.List;

public class OutboxFilterActivity$$PresentersBinder extends PresenterBinder<OutboxFilterActivity> {
    @Override
    public List<PresenterField<OutboxFilterActivity>> getPresenterFields() {
        List<PresenterField<OutboxFilterActivity>> list = new ArrayList<>(1);

        list.add(new mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<OutboxFilterActivity> {
        public mPresenterBinder() {
            // The first argument is the field name that bind writes; the class argument tells the
            // library which presenter type this field holds.
            super("mPresenter", null, OutboxFilterPresenter.class);
        }

        @Override
        public void bind(OutboxFilterActivity target, MvpPresenter presenter) {
            target.mPresenter = (OutboxFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OutboxFilterActivity target) {
            // Delegates to the activity's @ProvidePresenter method, which builds the presenter
            // from the filter in the launching intent.
            return target.providePresenter();
        }
    }
}
