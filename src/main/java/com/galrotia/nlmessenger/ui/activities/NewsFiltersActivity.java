/*
 * Lists the news filters saved in Preferences and lets the user pick one, which is returned to the
 * caller as an activity result, or delete one from a long-press menu. onCreate injects
 * Preferences, reads the filters once and, if any exist, attaches an anonymous RecyclerView
 * adapter whose ItemHolder draws each filter as rows of small colored text chips. The filters
 * list, the shared layout params and the sizes and colors resolved in onCreate are state read by
 * every holder, so they must be ready before the adapter is attached. Tapping a row returns its
 * filter with RESULT_OK and finishes; deleting removes it from storage, then from the list, then
 * from the adapter.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.local.NewsFilter;
import com.galrotia.nlmessenger.data.local.Qualification;
import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.repository.Preferences;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewsFiltersActivity extends AppCompatActivity {
    /**
     * Intent extra key under which onClick returns the chosen NewsFilter.
     */
    public static final String NEWS_FILTER_OBJ = "news_filter_obj";
    public static final int NEWS_FILTER_REQUEST_CODE = 34621;
    private static final String LOG_TAG = "NEWS_FILTER_ACTIVITY";
    /**
     * Set by the injector through direct field assignment, so it must stay non-private; it is
     * filled by the inject call at the start of onCreate.
     */
    @Inject
    Preferences mPreferences;
    /**
     * Loaded once in onCreate and changed only by the delete action; the adapter reads it
     * directly, so a removal must happen before the adapter is notified.
     */
    private ArrayList<NewsFilter> filters;
    private Toolbar toolbar;
    private RecyclerView list_view;
    private RecyclerView.Adapter adapter;
    /**
     * One LayoutParams instance shared by every chip built in ItemHolder; its margins are set once
     * in onCreate, so a change here affects all chips.
     */
    private LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    private int news_filter_text_margin_px;
    private int news_filter_text_padding_px;
    /**
     * Applied with COMPLEX_UNIT_SP, so chip text scales with the user's font size setting.
     */
    private float news_filter_text_size_sp;
    private int white_color;
    private int black_color;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injects first so mPreferences is non-null when readNewsFilters runs below.
        NlApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_filters);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Pixel sizes and colors are resolved once here and reused by every chip instead of being
        // looked up on each bind.
        news_filter_text_margin_px = getResources().getDimensionPixelSize(R.dimen.news_filter_text_margin);
        news_filter_text_padding_px = getResources().getDimensionPixelSize(R.dimen.news_filter_text_padding);
        news_filter_text_size_sp = 12;
        // Must happen before the adapter is attached, since chips created during binding take
        // these margins.
        llparams.setMargins(news_filter_text_margin_px, news_filter_text_margin_px, news_filter_text_margin_px,
                news_filter_text_margin_px);
        white_color = getResources().getColor(R.color.white);
        black_color = getResources().getColor(R.color.black);

        filters = mPreferences.readNewsFilters();

        list_view = findViewById(R.id.list_view);
        // A null or empty result shows the tint placeholder and hides the list; no adapter is
        // created in that case, so adapter stays null.
        if (filters == null || filters.size() < 1) {
            findViewById(R.id.tint).setVisibility(View.VISIBLE);
            list_view.setVisibility(View.GONE);
        } else {
            list_view.setLayoutManager(new LinearLayoutManager(this));
            list_view.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            adapter = new RecyclerView.Adapter<ItemHolder>() {
                @NonNull
                @Override
                public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new ItemHolder(LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.item_news_filters, parent,
                                    false));
                }

                @Override
                public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
                    if (filters != null) {
                        holder.setNewsFilter(filters.get(position));
                    }
                }

                @Override
                public int getItemCount() {
                    // Reads the live filters list, so removals made by the delete action are
                    // reflected in the count.
                    return filters == null ? 0 : filters.size();
                }
            };
            list_view.setAdapter(adapter);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Binds one filter row; the same holder object is also the click and long-click listener, with
     * the bound filter carried in the item view's tag.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ViewGroup qualifications_layout, volume_layout, cities_layout, managers_layout, exclude_managers_layout, flags_layout;

        ItemHolder(View itemView) {
            super(itemView);
            qualifications_layout = itemView.findViewById(R.id.qualifications_layout);
            volume_layout = itemView.findViewById(R.id.volume_layout);
            cities_layout = itemView.findViewById(R.id.cities_layout);
            managers_layout = itemView.findViewById(R.id.managers_layout);
            exclude_managers_layout = itemView.findViewById(R.id.exclude_managers_layout);
            flags_layout = itemView.findViewById(R.id.flags_layout);
        }

        /**
         * Each section is cleared first because holders are recycled; without removeAllViews,
         * chips from a previously bound filter would pile up. Sections with no data are left
         * empty.
         */
        void setNewsFilter(@NonNull NewsFilter nf) {
            Log.d(LOG_TAG, nf.toString());

            qualifications_layout.removeAllViews();
            if (nf.qualifications != null && nf.qualifications.size() > 0) {
                qualifications_layout.addView(createTextViewTitle("Квал."));
                for (Qualification q : nf.qualifications) {
                    qualifications_layout.addView(createTextView(q.getTitle()));
                }
            }

            volume_layout.removeAllViews();
            // The volume title is added once if any of the four bounds is positive; a bound of
            // zero or less counts as unset.
            if (nf.mPersonalVolumeFrom > 0 || nf.mPersonalVolumeTo > 0 || nf.mGroupVolumeFrom > 0 || nf.mGroupVolumeTo > 0) {
                volume_layout.addView(createTextViewTitle("Объем"));
            }
            if (nf.mPersonalVolumeFrom > 0 || nf.mPersonalVolumeTo > 0) {
                // Builds a range around the label, leaving out unset ends: from 100 and to 0 gives
                // "100 < ЛО", from 0 and to 500 gives "ЛО < 500", and both give "100 < ЛО < 500".
                String volume = (nf.mPersonalVolumeFrom > 0 ? nf.mPersonalVolumeFrom + " < " : "") +
                        "ЛО" +
                        (nf.mPersonalVolumeTo > 0 ? " < " + nf.mPersonalVolumeTo : "");
                volume_layout.addView(createTextView(volume));
            }
            if (nf.mGroupVolumeFrom > 0 || nf.mGroupVolumeTo > 0) {
                String volume = (nf.mGroupVolumeFrom > 0 ? nf.mGroupVolumeFrom + " < " : "") +
                        "ГО" +
                        (nf.mGroupVolumeTo > 0 ? " < " + nf.mGroupVolumeTo : "");
                volume_layout.addView(createTextView(volume));
            }

            cities_layout.removeAllViews();
            if (nf.cities != null && nf.cities.size() > 0) {
                cities_layout.addView(createTextViewTitle("Город"));
                for (City c : nf.cities) {
                    cities_layout.addView(createTextView(c.getTitle()));
                }
            }

            // Included managers get green chips prefixed with "+", excluded ones red chips
            // prefixed with "-"; these two sections have no title chip.
            managers_layout.removeAllViews();
            if (nf.manager_ids != null && nf.manager_ids.size() > 0) {
                for (String id : nf.manager_ids) {
                    managers_layout.addView(createTextView("+ " + id, R.drawable.bg_news_filter_text_green));
                }
            }

            exclude_managers_layout.removeAllViews();
            if (nf.exclude_manager_ids != null && nf.exclude_manager_ids.size() > 0) {
                for (String id : nf.exclude_manager_ids) {
                    exclude_managers_layout.addView(createTextView("- " + id, R.drawable.bg_news_filter_text_red));
                }
            }

            flags_layout.removeAllViews();
            if (nf.first_line) {
                flags_layout.addView(createTextView("В первую линию", R.drawable.bg_news_filter_text_blue));
            }
            // The month chip is added on every bind, showing one of two labels chosen by
            // current_month, whereas the first-line chip appears only when first_line is true.
            flags_layout.addView(createTextView(nf.current_month ? "В текущий месяц" : "В предыдущий месяц", R.drawable.bg_news_filter_text_blue));


            // onClick and onLongClick read the filter back from this tag, so it must be reset on
            // every bind to match the current filter.
            itemView.setTag(nf);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * Colored chip with white text on the given background drawable; horizontal padding is
         * twice the vertical, so a padding of 4 px gives 8 px left and right and 4 px top and
         * bottom.
         */
        private TextView createTextView(String title, int res_id) {
            TextView tv = new TextView(NewsFiltersActivity.this);
            tv.setLayoutParams(llparams);
            tv.setPadding(2 * news_filter_text_padding_px, news_filter_text_padding_px,
                    2 * news_filter_text_padding_px, news_filter_text_padding_px);
            tv.setBackgroundResource(res_id);
            tv.setTextColor(white_color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, news_filter_text_size_sp);
            tv.setText(title);
            return tv;
        }

        /**
         * The default chip style uses the gray background.
         */
        private TextView createTextView(String title) {
            return createTextView(title, R.drawable.bg_news_filter_text_gray);
        }

        /**
         * Section title with even padding, a transparent background and black text, so it reads as
         * a label rather than a chip.
         */
        private TextView createTextViewTitle(String title) {
            TextView tv = new TextView(NewsFiltersActivity.this);
            tv.setLayoutParams(llparams);
            tv.setPadding(news_filter_text_padding_px, news_filter_text_padding_px, news_filter_text_padding_px,
                    news_filter_text_padding_px);
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(black_color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, news_filter_text_size_sp);
            tv.setText(title);
            return tv;
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Returns the tapped filter with RESULT_OK and closes the screen; NewsFilter must be
            // Parcelable or Serializable for this putExtra call to compile.
            if (tag != null && tag instanceof NewsFilter) {
                Intent result = new Intent();
                result.putExtra(NEWS_FILTER_OBJ, (NewsFilter) tag);
                setResult(RESULT_OK, result);
                finish();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof NewsFilter) {
                // Shows a menu anchored to the long-pressed row; returning true consumes the long
                // press so no click follows it.
                PopupMenu popupMenu = new PopupMenu(NewsFiltersActivity.this, v);
                popupMenu.getMenuInflater().inflate(R.menu.news_filter_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.use:
                            // Reuses onClick by performing a click on the row, so choosing from
                            // the menu and tapping return the filter the same way.
                            v.performClick();
                            return true;
                        case R.id.delete:
                            // The in-memory list and adapter change only if storage deletion
                            // reports success; the index is taken before removal, and the list
                            // shrinks before notifyItemRemoved so getItemCount already matches.
                            if (mPreferences.deleteNewsFilter((NewsFilter)tag)) {
                                int index = filters.indexOf(tag);
                                filters.remove(index);
                                adapter.notifyItemRemoved(index);
                            }
                            return true;
                        default:
                            // Unknown menu items are left unhandled.
                            return false;
                    }
                });
                popupMenu.show();
                return true;
            }
            // Without a NewsFilter tag the long press is not consumed.
            return false;
        }
    }

}
