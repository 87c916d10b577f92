/*
 * Offers city suggestions as the user types: each query goes into a subject that is debounced,
 * then either clears the suggestions when the text is empty or requests matching cities from the
 * service. Results leave out cities already added and show a not-found state when none remain. A
 * newer search cancels the older one, and onDestroy releases both subscriptions.
 */
package com.galrotia.nlmessenger.presenters;

import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.repository.CitiesService;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.CitiesInputView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CitiesInputPresenter extends MvpPresenter<CitiesInputView> {

    /**
     * Quiet period before a query is acted on: typing "Par" and then "Pari" within 200 ms sends
     * only "Pari".
     */
    private static final int DEBOUNCE_MILLIS = 200;

    @Inject
    CitiesService mCitiesService;

    private Subscription mCitiesLoadingSubscription;
    private Subscription mQuerySubscription;

    private PublishSubject<Query> mQueryDebounceSubject = PublishSubject.create();

    {
        // Injection comes before anything that could reach mCitiesService; debounced queries are
        // handled on the main thread.
        NlApplication.getAppComponent().inject(this);
        mQuerySubscription = mQueryDebounceSubject
                .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> onQuery(query.getQuery(), query.getAlreadyAddedCities()),
                        e -> Log.d("CitiesInputPresenter", e.toString()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.unsubscribe(mQuerySubscription);
        RxUtils.unsubscribe(mCitiesLoadingSubscription);
    }

    public void userEnterQuery(String query, List<City> alreadyAddedCities) {
        mQueryDebounceSubject.onNext(new Query(query, alreadyAddedCities));
    }

    private void onQuery(String query, List<City> alreadyAddedCities) {
        // Empty text cancels any search still running, so its result cannot refill the list after
        // it is cleared.
        if (query.isEmpty()) {
            RxUtils.unsubscribe(mCitiesLoadingSubscription);
            getViewState().hideProgress();
            getViewState().setAvailableCities(new ArrayList<City>());
        } else {
            getViewState().showProgress();
            loadCities(query, alreadyAddedCities);
        }
    }

    private void loadCities(String query, List<City> alreadyAddedCities) {
        // Only the newest search stays subscribed, so an earlier, slower response never overwrites
        // newer suggestions.
        RxUtils.unsubscribe(mCitiesLoadingSubscription);
        mCitiesLoadingSubscription = mCitiesService.getCities(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().hideProgress();
                        getViewState().showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        getViewState().hideProgress();
                        // Removes the already added cities from the received list itself, using
                        // City equality; if nothing is left the view shows the not-found state.
                        cities.removeAll(alreadyAddedCities);
                        if (!cities.isEmpty()) {
                            getViewState().setAvailableCities(cities);
                        } else {
                            getViewState().setNotFound();
                        }
                    }
                });
    }

    /**
     * Bundles the text with the already added cities so both pass through the debounce together
     * and the filter uses the list that went with that text.
     */
    private static class Query {

        private String query;
        private List<City> alreadyAddedCities;

        public Query(String query, List<City> alreadyAddedCities) {
            this.query = query;
            this.alreadyAddedCities = alreadyAddedCities;
        }

        public String getQuery() {
            return query;
        }

        public List<City> getAlreadyAddedCities() {
            return alreadyAddedCities;
        }

    }

}
