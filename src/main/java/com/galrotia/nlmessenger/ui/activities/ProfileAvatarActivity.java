/*
 * Lets the user change the profile avatar. The Profile comes in as an intent extra and is handed
 * to ProfileAvatarPresenter, which receives clicks on the remove, gallery and camera buttons. The
 * presenter answers by calling openGallery or openCamera, which start another app for a result.
 * That result returns through onActivityResult and reaches the presenter as an image Uri via
 * userChooseAvatar. The presenter then shows the image with setAvatar and toggles the remove
 * button and the progress bar.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.presenters.ProfileAvatarPresenter;
import com.galrotia.nlmessenger.presenters.ProfilePropertyPresenter;
import com.galrotia.nlmessenger.views.ProfileAvatarView;

import java.io.File;

public class ProfileAvatarActivity extends ProfilePropertyActivity implements ProfileAvatarView {

    /**
     * These request codes let onActivityResult tell a gallery pick from a camera shot.
     */
    private static final int REQUEST_CODE_CHOOSE_IN_GALLERY = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;

    public static Intent getStartIntent(Context context, Profile profile) {
        Intent intent = new Intent(context, ProfileAvatarActivity.class);
        intent.putExtra("EXTRA_PROFILE", profile);
        return intent;
    }

    @BindView(R.id.activity_profile_avatar_image_view_avatar) ImageView mAvatarImageView;
    @BindView(R.id.activity_profile_avatar_image_button_remove_avatar) ImageButton mRemoveAvatarButton;
    @BindView(R.id.activity_profile_avatar_button_choose_in_gallery) Button mChooseInGalleryButton;
    @BindView(R.id.activity_profile_avatar_button_take_photo) Button mTakePhotoButton;
    @BindView(R.id.activity_profile_avatar_progress_bar) ProgressBar mProgressBar;

    @InjectPresenter ProfileAvatarPresenter mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_avatar);
        mRemoveAvatarButton.setOnClickListener(v -> mPresenter.userClickRemoveAvatar());
        mChooseInGalleryButton.setOnClickListener(v -> mPresenter.userClickChooseInGallery(this));
        mTakePhotoButton.setOnClickListener(v -> mPresenter.userClickTakePhoto());
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_IN_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns the picked image's content Uri in the result intent's
                    // data.
                    mPresenter.userChooseAvatar(data.getData());
                }
                break;

            case REQUEST_CODE_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to the file given as EXTRA_OUTPUT rather than returning
                    // data, so the same Uri is rebuilt here to point the presenter at that file.
                    mPresenter.userChooseAvatar(getPhotoUri());
                }
                break;

            default:
                // Request codes this screen did not issue go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected ProfilePropertyPresenter getPresenter() {
        return mPresenter;
    }

    @Override protected int getConfirmationMessage() {
        return R.string.avatar_change_confirmation;
    }

    @ProvidePresenter
    ProfileAvatarPresenter providePresenter() {
        Profile profile = (Profile) getIntent().getSerializableExtra("EXTRA_PROFILE");
        return new ProfileAvatarPresenter(profile);
    }

    /**
     * With withoutCache, both the disk and the memory cache are skipped, so a changed image at the
     * same url is loaded fresh. Otherwise Glide caches the final decoded result on disk. The
     * placeholder shows while loading.
     */
    @Override public void setAvatar(String url, boolean withoutCache) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(withoutCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.RESULT)
                .skipMemoryCache(withoutCache)
                .placeholder(R.drawable.big_avatar_placeholder)
                .into(mAvatarImageView);
    }

    @Override public void showRemoveButton() {
        mRemoveAvatarButton.setVisibility(View.VISIBLE);
    }

    @Override public void hideRemoveButton() {
        // INVISIBLE keeps the button's space in the layout, so the views around it do not shift.
        mRemoveAvatarButton.setVisibility(View.INVISIBLE);
    }

    @Override public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The picker is started only if some app can handle this intent; otherwise the click does
        // nothing.
        if (intent.resolveActivity(getPackageManager()) != null) startActivityForResult(intent, REQUEST_CODE_CHOOSE_IN_GALLERY);
    }

    @Override public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera app store the full-size image at this Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoUri());
        if (intent.resolveActivity(getPackageManager()) != null) startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    private Uri getPhotoUri() {
        // The path is the same fixed file every time, so each new photo overwrites the last one.
        // getUriForFile throws if the authority taken from the string resource, or the pictures
        // directory, is not configured for the FileProvider.
        return FileProvider.getUriForFile(this, getString(R.string.nl_reader_path_authorities),
                new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "NL_Messenger_avatar.jpg"));
    }

    @Override public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }
}
