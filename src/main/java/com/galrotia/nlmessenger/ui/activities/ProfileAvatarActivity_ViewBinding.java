/*
 * Finds the avatar image, the remove button, the gallery and camera buttons and the progress bar
 * inside a root view. It assigns them to ProfileAvatarActivity's fields after the parent binding
 * has handled the base activity's views. unbind nulls these fields again, then lets the parent
 * clear its own.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class ProfileAvatarActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    private ProfileAvatarActivity target;

    @UiThread
    public ProfileAvatarActivity_ViewBinding(ProfileAvatarActivity target) {
        // Without an explicit root, the search covers the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileAvatarActivity_ViewBinding(ProfileAvatarActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted field name appears in the error.
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_profile_avatar_image_view_avatar, "field 'mAvatarImageView'", ImageView.class);
        target.mRemoveAvatarButton = Utils.findRequiredViewAsType(source, R.id.activity_profile_avatar_image_button_remove_avatar, "field 'mRemoveAvatarButton'", ImageButton.class);
        target.mChooseInGalleryButton = Utils.findRequiredViewAsType(source, R.id.activity_profile_avatar_button_choose_in_gallery, "field 'mChooseInGalleryButton'", Button.class);
        target.mTakePhotoButton = Utils.findRequiredViewAsType(source, R.id.activity_profile_avatar_button_take_photo, "field 'mTakePhotoButton'", Button.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_profile_avatar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProfileAvatarActivity target = this.target;
        // Calling unbind twice throws here rather than silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the target before clearing the fields makes any later unbind call hit the check
        // above.
        this.target = null;

        target.mAvatarImageView = null;
        target.mRemoveAvatarButton = null;
        target.mChooseInGalleryButton = null;
        target.mTakePhotoButton = null;
        target.mProgressBar = null;

        super.unbind();
    }
}
