/*
 * Adapter variant of NewsItemAdapter whose header shows a user's profile above that user's news.
 * The adapter keeps the profile, the settings-button flag and the listener. setProfile and
 * setProfileSettingsButtonVisibility store a value and call notifyDataSetChanged to request a
 * rebind. ProfileHeaderViewHolder.bind reads all three from the outer instance on every call and
 * hides the whole header unless the model is visible and a profile has been set.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.ui.utils.TextViewUtils;

public class NewsItemAdapterWithProfileHeader extends NewsItemAdapter {

    /**
     * Null until setProfile is called, and while it is null bind hides the header.
     */
    private Profile mProfile;
    /**
     * Starts false, so the settings button is invisible until it is enabled.
     */
    private boolean mProfileSettingsButtonVisible;
    private HeaderListener mHeaderListener;

    public NewsItemAdapterWithProfileHeader(Context context, Settings settings) {
        super(context, settings);
    }

    public void setProfile(Profile profile) {
        mProfile = profile;
        notifyDataSetChanged();
    }

    public void setProfileSettingsButtonVisibility(boolean visible) {
        mProfileSettingsButtonVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * Unlike the two setters above, this one requests no rebind, because click handlers read the
     * field only when a click happens.
     */
    public void setHeaderListener(HeaderListener listener) {
        mHeaderListener = listener;
    }

    @Override
    protected HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.item_profile, parent, false);
        return new ProfileHeaderViewHolder(v);
    }

    public interface HeaderListener {
        void onSettingsButtonClicked();
    }

    class ProfileHeaderViewHolder extends HeaderViewHolder {

        @BindView(R.id.item_profile_text_view_qualification)
        TextView mQualificationTextView;
        @BindView(R.id.item_profile_image_view_avatar)
        ImageView mAvatarImageView;
        @BindView(R.id.item_profile_text_view_name)
        TextView mNameTextView;
        @BindView(R.id.item_profile_text_view_user_id)
        TextView mUserIdTextView;
        @BindView(R.id.item_profile_text_view_about)
        TextView mAboutTextView;
        @BindView(R.id.item_profile_text_view_user_news)
        TextView mUserNewsTextView;
        @BindView(R.id.item_profile_text_view_no_news)
        TextView mNoNewsTextView;
        @BindView(R.id.item_profile_settings)
        ImageButton mProfileSettingsButton;

        public ProfileHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(HeaderViewModel model) {
            // Setting itemView to GONE hides every child at once, so the early return can leave
            // the other views untouched. For example, a visible model with mProfile still null
            // gives a hidden header.
            if (!model.isVisible() || mProfile == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);

            // INVISIBLE, unlike GONE, keeps the button's space in the layout, so toggling it does
            // not move the views around it.
            mProfileSettingsButton.setVisibility(mProfileSettingsButtonVisible ?
                    View.VISIBLE : View.INVISIBLE);
            mProfileSettingsButton.setOnClickListener(v -> {
                if (mHeaderListener != null) mHeaderListener.onSettingsButtonClicked();
            });

            // Loads the avatar as a bitmap and shows the dark placeholder in the image view until
            // the load finishes.
            Glide.with(getContext())
                    .load(mProfile.getAvatar())
                    .asBitmap()
                    .placeholder(R.drawable.big_avatar_placeholder_dark)
                    .into(mAvatarImageView);

            TextViewUtils.setTextOrHide(mNameTextView, mProfile.getName());
            // The id is prefixed before display; user id 42 becomes the text "ID 42".
            TextViewUtils.setTextOrHide(mUserIdTextView, "ID " + mProfile.getUserId());
            TextViewUtils.setTextOrHide(mAboutTextView, mProfile.getAbout());

            // Exactly one of the two labels is shown: with zero news items only the no-news
            // message, with one or more only the news heading.
            if (getNewsItemCount() == 0) {
                mUserNewsTextView.setVisibility(View.GONE);
                mNoNewsTextView.setVisibility(View.VISIBLE);
            } else {
                mUserNewsTextView.setVisibility(View.VISIBLE);
                mNoNewsTextView.setVisibility(View.GONE);
            }
        }
    }

}
