/*
 * Tells the Moxy MVP library how to fill DownlineFragment's mPresenter field. The single
 * PresenterField builds a DownlinePresenter with no arguments, and bind casts and stores the
 * instance the library hands back.
 */
package com.galrotia.nlmessenger.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.DownlinePresenter;

import java.util.ArrayList;
import java.util.List;

public class DownlineFragment$$PresentersBinder extends PresenterBinder<DownlineFragment> {
    public class mPresenterBinder extends PresenterField<DownlineFragment> {
        public mPresenterBinder() {
            // Field name, no tag, and the presenter class used for creation and lookup.
            super("mPresenter", null, DownlinePresenter.class);
        }

        @Override
        public void bind(DownlineFragment target, MvpPresenter presenter) {
            target.mPresenter = (DownlinePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DownlineFragment delegated) {
            // Built directly, so the presenter gets no input from the fragment.
            return new DownlinePresenter();
        }
    }


    @Override
    public List<PresenterField<DownlineFragment>> getPresenterFields() {
        // One entry, hence capacity 1.
        List<PresenterField<DownlineFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
