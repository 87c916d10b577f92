/*
 * Tells the Moxy MVP library how to fill CategoryNewsfeedFragment's mPresenter field. The single
 * PresenterField hands creation to the fragment's own providePresenter method, and bind casts and
 * stores the instance the library passes back.
 */
package com.galrotia.nlmessenger.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.CategoryNewsfeedPresenter;

import java.util.ArrayList;
import java.util.List;

public class CategoryNewsfeedFragment$$PresentersBinder extends PresenterBinder<CategoryNewsfeedFragment> {
    public class mPresenterBinder extends PresenterField<CategoryNewsfeedFragment> {
        public mPresenterBinder() {
            // Field name, no tag (null), and the presenter class the library creates and looks up.
            super("mPresenter", null, CategoryNewsfeedPresenter.class);
        }

        @Override
        public void bind(CategoryNewsfeedFragment target, MvpPresenter presenter) {
            target.mPresenter = (CategoryNewsfeedPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CategoryNewsfeedFragment delegated) {
            // Delegates to the fragment so the category stored in its arguments reaches the
            // presenter constructor.
            return delegated.providePresenter();
        }
    }


    @Override
    public List<PresenterField<CategoryNewsfeedFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field.
        List<PresenterField<CategoryNewsfeedFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
