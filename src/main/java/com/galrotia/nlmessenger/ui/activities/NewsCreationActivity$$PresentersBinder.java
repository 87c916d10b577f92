/*
 * Tells the MVP library which presenter fields NewsCreationActivity has and how to fill them.
 * getPresenterFields returns one PresenterField per field. Each field names its target, asks the
 * activity's @ProvidePresenter method for a new presenter, and writes the presenter it is handed
 * back into that field with a cast.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.AttachmentCreationPresenter;
import com.galrotia.nlmessenger.presenters.NewsCreationPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsCreationActivity$$PresentersBinder extends PresenterBinder<NewsCreationActivity> {
    @Override
    public List<PresenterField<NewsCreationActivity>> getPresenterFields() {
        // Capacity 2 matches the two binders added below, and the list reports the news presenter
        // first.
        List<PresenterField<NewsCreationActivity>> presenters = new ArrayList<>(2);
        presenters.add(new mNewsCreationPresenterBinder());
        presenters.add(new mAttachmentCreationPresenterBinder());
        return presenters;
    }

    public class mAttachmentCreationPresenterBinder extends PresenterField<NewsCreationActivity> {
        public mAttachmentCreationPresenterBinder() {
            super("mAttachmentCreationPresenter", null, AttachmentCreationPresenter.class);
        }

        @Override
        public void bind(NewsCreationActivity target, MvpPresenter presenter) {
            // The raw MvpPresenter is cast to the field's type, so a presenter of any other class
            // would throw ClassCastException here.
            target.mAttachmentCreationPresenter = (AttachmentCreationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsCreationActivity delegated) {
            // Creation is left to the activity, which builds the presenter from its launch
            // intent's extras.
            return delegated.provideAttachmentCreationPresenter();
        }
    }

    public class mNewsCreationPresenterBinder extends PresenterField<NewsCreationActivity> {
        public mNewsCreationPresenterBinder() {
            super("mNewsCreationPresenter", null, NewsCreationPresenter.class);
        }

        @Override
        public void bind(NewsCreationActivity target, MvpPresenter presenter) {
            target.mNewsCreationPresenter = (NewsCreationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsCreationActivity delegated) {
            return delegated.provideNewsCreationPresenter();
        }
    }
}
