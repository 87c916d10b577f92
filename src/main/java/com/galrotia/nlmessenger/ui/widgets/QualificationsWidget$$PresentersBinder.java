/*
 * Tells the MVP library how to fill the mPresenter field of QualificationsWidget. One field
 * descriptor binds the presenter into the widget. It hands creation to the widget's
 * providePresenter, which builds the presenter from the widget's initial selection.
 */
package com.galrotia.nlmessenger.ui.widgets;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.galrotia.nlmessenger.presenters.QualificationsPresenter;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class QualificationsWidget$$PresentersBinder extends PresenterBinder<QualificationsWidget> {
    @Override
    public List<PresenterField<QualificationsWidget>> getPresenterFields() {
        List<PresenterField<QualificationsWidget>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    /**
     * Presenter bind for field mPresenter
     */
    public class mPresenterBinder extends PresenterField<QualificationsWidget> {
        public mPresenterBinder() {
            super(
                "mPresenter",
                null,
                QualificationsPresenter.class);
        }

        @Override
        public void bind(QualificationsWidget target, MvpPresenter presenter){
            // Assigns a package-private field, so this class must share the widget's package.
            target.mPresenter = (QualificationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(QualificationsWidget delegated){
            // The result depends on mInitialSelectedQualificationNames at the moment of the call,
            // which is why the widget sets it in init before creating its delegate.
            return delegated.providePresenter();
        }
    }
}
