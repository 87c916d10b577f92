/*
 * Tells the MVP library how to fill the mPresenter field of CitiesInputWidget. getPresenterFields
 * returns one field descriptor. Its bind method casts the presenter and stores it in the widget,
 * and its providePresenter method creates a new CitiesInputPresenter on each call.
 */
package com.galrotia.nlmessenger.ui.widgets;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.CitiesInputPresenter;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class CitiesInputWidget$$PresentersBinder extends PresenterBinder<CitiesInputWidget> {
    @Override
    public List<PresenterField<CitiesInputWidget>> getPresenterFields() {
        List<PresenterField<CitiesInputWidget>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    /**
     * Presenter bind for field mPresenter
     */
    public class mPresenterBinder extends PresenterField<CitiesInputWidget> {
        public mPresenterBinder() {
            super(
                "mPresenter",
                null,
                CitiesInputPresenter.class);
        }

        @Override
        public void bind(CitiesInputWidget target, MvpPresenter presenter){
            // The field is package-private in the widget, so this binder must stay in the same
            // package.
            target.mPresenter = (CitiesInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CitiesInputWidget delegated){
            // Uses nothing from the widget, unlike QualificationsWidget, whose presenter is built
            // from widget data.
            return new CitiesInputPresenter();
        }
    }
}
