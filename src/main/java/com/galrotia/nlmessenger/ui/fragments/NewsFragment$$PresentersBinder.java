/*
 * Tells the Moxy MVP library how to fill NewsFragment's mNewsPresenter field. The single
 * PresenterField creates a NewsPresenter with no arguments, and bind casts and stores the instance
 * the library supplies.
 */
package com.galrotia.nlmessenger.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment$$PresentersBinder extends PresenterBinder<NewsFragment> {
    public class mNewsPresenterBinder extends PresenterField<NewsFragment> {
        public mNewsPresenterBinder() {
            // Field name, no tag, and the presenter class.
            super("mNewsPresenter", null, NewsPresenter.class);
        }

        @Override
        public void bind(NewsFragment target, MvpPresenter presenter) {
            target.mNewsPresenter = (NewsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsFragment delegated) {
            // Built without any input from the fragment.
            return new NewsPresenter();
        }
    }


    @Override
    public List<PresenterField<NewsFragment>> getPresenterFields() {
        // A single entry, so capacity 1.
        List<PresenterField<NewsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mNewsPresenterBinder());
        return presenters;
    }
}
