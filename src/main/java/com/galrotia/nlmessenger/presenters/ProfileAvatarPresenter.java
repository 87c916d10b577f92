/*
 * Edits the profile avatar. mAvatarUri starts as null, meaning no change. It holds the chosen
 * image Uri after a pick, or Uri.EMPTY after removal. createSendingObservable sends that value
 * through sendAvatar. The constructor shows the current avatar, and shows the remove button only
 * when the profile has one. Gallery access is gated on the read-storage permission.
 */
package com.galrotia.nlmessenger.presenters;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.views.ProfileAvatarView;

import javax.inject.Inject;

import rx.Observable;

@InjectViewState
public class ProfileAvatarPresenter extends ProfilePropertyPresenter<ProfileAvatarView> {

    @Inject ProfileService mProfileService;

    private Uri mAvatarUri;

    public ProfileAvatarPresenter(Profile profile) {
        super(profile);
        NlApplication.getAppComponent().inject(this);
        getViewState().setAvatar(profile.getAvatar(), false);
        if (TextUtils.isEmpty(profile.getAvatar())) {
            getViewState().hideRemoveButton();
        } else {
            getViewState().showRemoveButton();
        }
    }

    @Override
    protected Observable<Profile> createSendingObservable() {
        return mProfileService.sendAvatar(mAvatarUri);
    }

    @Override
    protected boolean isPropertyChanged() {
        // Worked cases: null means untouched, so nothing has changed. Any picked Uri is a change.
        // Uri.EMPTY is a change only when the profile currently has an avatar, so removing an
        // absent avatar does not enable done.
        return mAvatarUri != null && (!Uri.EMPTY.equals(mAvatarUri) || !TextUtils.isEmpty(getProfile().getAvatar()));
    }

    public void userClickChooseInGallery(Activity activity) {
        runWithPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, () -> getViewState().openGallery());
    }

    public void userClickTakePhoto() {
        getViewState().openCamera();
    }

    public void userChooseAvatar(Uri uri) {
        mAvatarUri = uri;
        // The chosen Uri's string form is shown with true as the second argument. The stored
        // avatar and the removal path both pass false.
        getViewState().setAvatar(mAvatarUri.toString(), true);
        updateDoneButtonVisibility();
        getViewState().showRemoveButton();
    }

    public void userClickRemoveAvatar() {
        // Uri.EMPTY marks an explicit removal, which isPropertyChanged tells apart from null
        // (nothing picked).
        mAvatarUri = Uri.EMPTY;
        getViewState().setAvatar("", false);
        updateDoneButtonVisibility();
        getViewState().hideRemoveButton();
    }
}
