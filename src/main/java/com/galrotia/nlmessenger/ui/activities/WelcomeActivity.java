/*
 * Runs a three-page welcome pager: pages one and two have next buttons that advance it, and page
 * three has company and structure buttons that store the choice through
 * Preferences.setCompanyTabPriority and finish the activity. Three indicator views follow the
 * swipe. Their alpha and layout weight are interpolated from the scroll offset while it moves and
 * set to fixed values once scrolling stops.
 */
package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.repository.Preferences;

public class WelcomeActivity extends AppCompatActivity {

    private ViewPager view_pager;
    private LayoutInflater inflater;
    /**
     * Page indicators. At rest the indicator for the current page has alpha 1 and weight 2, and
     * the other two have alpha 0.5 and weight 1, so the weights add up to 4.
     */
    private View indicator_1, indicator_2, indicator_3;

    public static void start(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // На экранах API 21+ выполняем перекрашивание StatusBar в соответствии с дизайном.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.almost_black_blue));
        }

        setContentView(R.layout.activity_welcome);

        view_pager = findViewById(R.id.view_pager);
        PagerAdapter adapter;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        indicator_1 = findViewById(R.id.indicator_1);
        indicator_2 = findViewById(R.id.indicator_2);
        indicator_3 = findViewById(R.id.indicator_3);

        // Fixed three-page adapter. Each page is inflated with attachToRoot false and then added
        // to the container by hand. The page View itself is returned as the key, which is why
        // isViewFromObject compares by identity and destroyItem casts the key back to a View.
        adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup collection, int position) {
                switch (position) {
                    case 0: {
                        View position_1 = inflater.inflate(R.layout.frame_welcome_position_1,
                                collection, false);
                        View next_button = position_1.findViewById(R.id.next_button);

                        next_button.setOnClickListener(v -> {
                            view_pager.setCurrentItem(1);
                        });

                        collection.addView(position_1);
                        return position_1;
                    }
                    case 1: {
                        View position_2 = inflater.inflate(R.layout.frame_welcome_position_2,
                                collection, false);
                        View next_button = position_2.findViewById(R.id.next_button);

                        next_button.setOnClickListener(v -> {
                            view_pager.setCurrentItem(2);
                        });

                        collection.addView(position_2);
                        return position_2;
                    }
                    case 2: {
                        View position_3 = inflater.inflate(R.layout.frame_welcome_position_3,
                                collection, false);
                        View company_button = position_3.findViewById(R.id.company_button);
                        View structure_button = position_3.findViewById(R.id.structure_button);
                        // Structure starts selected, which matches the false stored at the end of
                        // onCreate.
                        structure_button.setSelected(true);

                        // Either choice button marks itself selected and unmarks the other, then
                        // stores true for company or false for structure and finishes at once, so
                        // a single tap both records the choice and leaves the screen.
                        company_button.setOnClickListener(v -> {
                            company_button.setSelected(true);
                            structure_button.setSelected(false);

                            Preferences.setCompanyTabPriority(WelcomeActivity.this, true);
                            finish();
                        });
                        structure_button.setOnClickListener(v -> {
                            company_button.setSelected(false);
                            structure_button.setSelected(true);

                            Preferences.setCompanyTabPriority(WelcomeActivity.this, false);
                            finish();
                        });

                        collection.addView(position_3);
                        return position_3;
                    }
                }

                // Reached only for positions outside 0 to 2, which a getCount of 3 rules out; this
                // blank View is not added to the container.
                return new View(collection.getContext());
            }

            @Override
            public void destroyItem(ViewGroup collection, int position, Object view) {
                collection.removeView((View) view);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        };
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Last page reported by onPageSelected. It starts at 0 because the pager opens on page
            // 0, and it shadows the parameter of the same name, hence this.position.
            private int position = 0;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                this.position = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the left page of the pair being scrolled, and positionOffset runs
                // from 0 to 1. Example at offset 0.25 from page 0: the leaving indicator gets
                // alpha 0.875 and weight 1.75, and the arriving one gets alpha 0.75 and weight
                // 1.25. The pair's weights always add up to 3, and at offset 0 they equal the
                // resting values 2 and 1.
                float posOff1 = 1f + positionOffset;
                float posOff2 = 2f - positionOffset;
                float posOff3 = 0.5f + positionOffset;
                // alpha of the indicator being scrolled away from: goes from 1 down to 0.5
                float activeAlpha = (1f - positionOffset) / 2f + 0.5f;

                switch (position) {
                    case 0:
                        apply(indicator_1, activeAlpha, posOff2);
                        apply(indicator_2, posOff3, posOff1);
                        break;
                    case 1:
                        apply(indicator_2, activeAlpha, posOff2);
                        // The indicator paired with indicator_2 depends on the last selected page:
                        // indicator_1 when that page is below 1, otherwise indicator_3.
                        if (this.position < position) {
                            apply(indicator_1, posOff3, posOff1);
                        } else {
                            apply(indicator_3, posOff3, posOff1);
                        }
                        break;
                    case 2:
                        apply(indicator_3, activeAlpha, posOff2);
                        apply(indicator_2, posOff3, posOff1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Once scrolling stops, all three indicators are reset from the pager's current
                // item, which clears whatever interpolated values the last scroll callback left.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int pos = view_pager.getCurrentItem();
                    apply(indicator_1, (pos == 0 ? 1f : 0.5f), (pos == 0 ? 2f : 1f));
                    apply(indicator_2, (pos == 1 ? 1f : 0.5f), (pos == 1 ? 2f : 1f));
                    apply(indicator_3, (pos == 2 ? 1f : 0.5f), (pos == 2 ? 2f : 1f));
                }
            }

            // Replaces the layout params with zero width and the given weight, so the weight alone
            // sets the view's share of its parent's width; this relies on the indicators sitting
            // in a LinearLayout.
            private void apply(View view, float alpha, float weight) {
                view.setAlpha(alpha);
                view.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, weight));
            }
        });
        view_pager.setCurrentItem(0);

        // Stores false as the default before the user chooses, so leaving the screen without
        // pressing a choice button keeps the structure option.
        Preferences.setCompanyTabPriority(this, false);
    }
}
