/*
 * Event bus for exceptions: pushException emits into a PublishSubject, and
 * getUnauthorizedExceptionEvent passes on only the UnauthorizedException instances. Subscribers
 * see only the exceptions pushed after they subscribe.
 */
package com.galrotia.nlmessenger.network.utils;

import com.galrotia.nlmessenger.network.exceptions.UnauthorizedException;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NetworkErrorNotifier {

    private PublishSubject<Exception> mExceptionSubject;

    public NetworkErrorNotifier() {
        mExceptionSubject = PublishSubject.create();
    }

    public void pushException(Exception e) {
        mExceptionSubject.onNext(e);
    }

    public Observable<UnauthorizedException> getUnauthorizedExceptionEvent() {
        // The class must match exactly, so subclasses of UnauthorizedException are dropped.
        return mExceptionSubject.filter(e -> e.getClass().equals(UnauthorizedException.class))
                .cast(UnauthorizedException.class);
    }
}
