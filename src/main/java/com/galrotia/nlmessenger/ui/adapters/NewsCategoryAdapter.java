/*
 * Supplies one CategoryNewsfeedFragment per NewsCategory to a ViewPager. The categories are
 * ordered by the flag from Preferences.getCompanyTabPriority, and each tab takes its title from
 * string resources.
 */
package com.galrotia.nlmessenger.ui.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.ui.fragments.CategoryNewsfeedFragment;

public class NewsCategoryAdapter extends FragmentPagerAdapter {

    Context mContext;
    FragmentManager mFragmentManager;

    public NewsCategoryAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        mFragmentManager = fm;
    }

    @Override
    public CategoryNewsfeedFragment getItem(int position) {
        // The order comes from NewsCategory.values with the stored flag, while getCount uses the
        // plain values length, so both arrays must have the same size or indexing fails.
        NewsCategory newsCategory = NewsCategory.values(Preferences.getCompanyTabPriority(mContext))[position];
        return CategoryNewsfeedFragment.newInstance(newsCategory);
    }

    @Override
    public int getCount() {
        return NewsCategory.values().length;
    }

    /**
     * Returns the fragment already created for this position, or null if the FragmentManager has
     * none yet; getItemId defaults to the position.
     */
    public CategoryNewsfeedFragment getFragment(ViewPager container, int position) {
        // FragmentPagerAdapter tags its fragments as "android:switcher:<pager id>:<item id>"
        String name = "android:switcher:" + container.getId() + ":" + getItemId(position);
        return (CategoryNewsfeedFragment) mFragmentManager.findFragmentByTag(name);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        NewsCategory newsCategory = NewsCategory.values(Preferences.getCompanyTabPriority(mContext))[position];
        switch (newsCategory) {
            case COMPANY_NEWS:
                return mContext.getString(R.string.company_news);
            case STRUCTURE_NEWS:
                return mContext.getString(R.string.structure_news);
        }
        // Any other category gets an empty title.
        return "";
    }
}
