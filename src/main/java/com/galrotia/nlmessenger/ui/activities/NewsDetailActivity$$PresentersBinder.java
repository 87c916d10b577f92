/*
 * Tells the presenter framework how to create and inject the news detail presenter: it lists one
 * presenter field, obtains that presenter from the activity's providePresenter and writes it into
 * mPresenter.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.NewsDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity$$PresentersBinder extends PresenterBinder<NewsDetailActivity> {
    @Override
    public List<PresenterField<NewsDetailActivity>> getPresenterFields() {
        // Capacity 1 matches the single injected field.
        List<PresenterField<NewsDetailActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    /**
     * Helper for binding {@link NewsDetailActivity#mPresenter}.
     */
    public class mPresenterBinder extends PresenterField<NewsDetailActivity> {
        public mPresenterBinder() {
            // Registers the field name mPresenter and the presenter class NewsDetailPresenter,
            // with null as the second argument.
            super("mPresenter", null, NewsDetailPresenter.class);
        }

        @Override
        public void bind(NewsDetailActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the framework hands over any presenter other
            // than a NewsDetailPresenter.
            target.mPresenter = (NewsDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsDetailActivity target) {
            return target.providePresenter();
        }
    }
}
