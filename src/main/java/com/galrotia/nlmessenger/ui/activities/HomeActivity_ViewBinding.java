package com.galrotia.nlmessenger.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galrotia.nlmessenger.R;

public class HomeActivity_ViewBinding extends NlBaseActivity_ViewBinding {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mProfileLayout = Utils.findRequiredView(source, R.id.activity_home_layout_profile, "field 'mProfileLayout'");
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_home_image_view_avatar, "field 'mAvatarImageView'", ImageView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_home_text_view_name, "field 'mNameTextView'", TextView.class);
        target.mNewsButton = Utils.findRequiredViewAsType(source, R.id.activity_home_button_news, "field 'mNewsButton'", Button.class);
        target.mDownlineButton = Utils.findRequiredViewAsType(source, R.id.activity_home_button_downline, "field 'mDownlineButton'", Button.class);
        target.mOutboxButton = Utils.findRequiredViewAsType(source, R.id.activity_home_button_outbox, "field 'mOutboxButton'", Button.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mProfileLayout = null;
        target.mAvatarImageView = null;
        target.mNameTextView = null;
        target.mNewsButton = null;
        target.mDownlineButton = null;
        target.mOutboxButton = null;

        super.unbind();
    }
}
