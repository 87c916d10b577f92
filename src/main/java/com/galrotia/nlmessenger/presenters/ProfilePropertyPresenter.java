/*
 * Base for screens that edit a single profile property. Subclasses report whether the property
 * differs (isPropertyChanged) and build the upload (createSendingObservable), while this class
 * drives the Done button, the leave-confirmation dialog and sending. A send subscribes on io and
 * delivers on the main thread. The first emitted profile closes the screen with that result, and
 * an error shows its message and re-evaluates the Done button. mSendingSubscription is the only
 * sending state: isSending reads it, and it is cancelled before each new send and on destroy.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.ProfilePropertyView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class ProfilePropertyPresenter<V extends ProfilePropertyView> extends BasePresenter<V> {

    private Profile mProfile;
    private Subscription mSendingSubscription;

    public ProfilePropertyPresenter(Profile profile) {
        mProfile = profile;
    }

    protected Profile getProfile() {
        return mProfile;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight send so its callbacks no longer reach the view after destruction.
        RxUtils.unsubscribe(mSendingSubscription);
    }

    public void userClickDoneButton() {
        getViewState().showProgress();
        sendProperty();
        // Runs after sendProperty so that isSending reads the newly created subscription rather
        // than the previous one.
        updateDoneButtonVisibility();
    }

    public void userTryToLeaveScreen() {
        // Only unsaved changes prompt for confirmation; an unchanged property closes at once.
        if (isPropertyChanged()) {
            getViewState().showConfirmationDialog();
        } else {
            getViewState().close();
        }
    }

    public void userConfirmChanges() {
        getViewState().showProgress();
        sendProperty();
        // The dialog is hidden after the send has started, and the screen stays open until the
        // send's result closes it.
        getViewState().hideConfirmationDialog();
        updateDoneButtonVisibility();
    }

    public void userDeclineChanges() {
        getViewState().hideConfirmationDialog();
        getViewState().close();
    }

    public void userCancelLeaving() {
        getViewState().hideConfirmationDialog();
    }

    protected void updateDoneButtonVisibility() {
        // Worked cases: changed and idle shows the button, changed but still sending hides it, and
        // unchanged hides it whatever the sending state.
        if (isPropertyChanged() && !isSending()) {
            getViewState().showDoneButton();
        } else {
            getViewState().hideDoneButton();
        }
    }

    private void sendProperty() {
        // Drops any earlier send, so only the latest request's result reaches the view.
        RxUtils.unsubscribe(mSendingSubscription);
        mSendingSubscription = createSendingObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Profile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Releases the subscription first, so that isSending, called at the end of
                        // this handler, reads it after release.
                        RxUtils.unsubscribe(mSendingSubscription);
                        getViewState().hideProgress();
                        getViewState().showError(e.getLocalizedMessage());
                        updateDoneButtonVisibility();
                    }

                    @Override
                    public void onNext(Profile profile) {
                        getViewState().hideProgress();
                        // Closing happens on the first emitted profile; onCompleted does nothing.
                        getViewState().closeWithResult(profile);
                    }
                });
    }

    private boolean isSending() {
        return RxUtils.isSubscribed(mSendingSubscription);
    }

    /**
     * Must return the request that saves the edited property and emits the updated profile; this
     * class subscribes it on io itself.
     */
    protected abstract Observable<Profile> createSendingObservable();

    protected abstract boolean isPropertyChanged();
}
