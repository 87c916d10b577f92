/*
 * Adapter variant of NewsItemAdapter whose header row is the downline header layout.
 * createHeaderViewHolder inflates that layout and wraps it in a DownlineHeaderViewHolder. The
 * holder's bind shows or collapses the content area from the header model and sends
 * settings-button clicks to the listener given to setHeaderListener.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotia.nlmessenger.R;

public class NewsItemAdapterWithDownlineHeader extends NewsItemAdapter {

    private HeaderListener mHeaderListener;

    public NewsItemAdapterWithDownlineHeader(Context context, Settings settings) {
        super(context, settings);
    }

    public void setHeaderListener(HeaderListener listener) {
        mHeaderListener = listener;
    }

    @Override
    protected HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_downline_header, parent, false);
        return new DownlineHeaderViewHolder(headerView);
    }

    public interface HeaderListener {
        void onSettingsButtonClicked();
    }

    class DownlineHeaderViewHolder extends HeaderViewHolder {

        @BindView(R.id.item_downline_header_content)
        ViewGroup mContent;
        @BindView(R.id.item_dowline_header_button_settings)
        Button mSettingsButton;

        DownlineHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(HeaderViewModel headerViewModel) {
            mContent.setVisibility(headerViewModel.isVisible() ? View.VISIBLE : View.GONE);
            // mHeaderListener is read when the click happens, so a listener set or cleared after
            // binding still applies; with none set the click does nothing.
            mSettingsButton.setOnClickListener(v -> {
                if (mHeaderListener != null) mHeaderListener.onSettingsButtonClicked();
            });
        }
    }

}
