/*
 * Tells the Moxy MVP library how to fill OutboxFragment's mPresenter field. The single
 * PresenterField creates an OutboxPresenter with no arguments, and bind casts and stores the
 * instance the library hands back.
 */
package com.galrotia.nlmessenger.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.OutboxPresenter;

import java.util.ArrayList;
import java.util.List;

public class OutboxFragment$$PresentersBinder extends PresenterBinder<OutboxFragment> {
    public class mPresenterBinder extends PresenterField<OutboxFragment> {
        public mPresenterBinder() {
            // Field name, no tag, and the presenter class.
            super("mPresenter", null, OutboxPresenter.class);
        }

        @Override
        public void bind(OutboxFragment target, MvpPresenter presenter) {
            target.mPresenter = (OutboxPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OutboxFragment delegated) {
            // Built without any input from the fragment.
            return new OutboxPresenter();
        }
    }


    @Override
    public List<PresenterField<OutboxFragment>> getPresenterFields() {
        // One presenter field, so capacity 1.
        List<PresenterField<OutboxFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
