/*
 * Lets the MVP library supply NewsAttachmentActivity's single presenter. The one PresenterField
 * returned names the "mPresenter" field and asks the activity's providePresenter method for a new
 * instance when one is needed. It then stores the presenter it is given into that field with a
 * cast.
 */
package com.galrotia.nlmessenger.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.NewsAttachmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsAttachmentActivity$$PresentersBinder extends PresenterBinder<NewsAttachmentActivity> {

    public class mPresenterBinder extends PresenterField<NewsAttachmentActivity> {
        public mPresenterBinder() {
            super("mPresenter", null, NewsAttachmentPresenter.class);
        }

        @Override
        public void bind(NewsAttachmentActivity target, MvpPresenter presenter) {
            target.mPresenter = ((NewsAttachmentPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsAttachmentActivity target) {
            // Delegating to the activity lets the presenter be built from the launching intent's
            // extras rather than from a no-argument constructor.
            return target.providePresenter();
        }


    }


    @Override
    public List<PresenterField<NewsAttachmentActivity>> getPresenterFields() {
        List<PresenterField<NewsAttachmentActivity>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }
}
