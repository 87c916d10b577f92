/*
 * Hosts the news tabs: a ViewPager of category feeds linked to a TabLayout, plus a button for
 * creating news. onViewCreated builds the tabs and wires the button to NewsPresenter. Tab
 * selections are reported to the presenter, which answers through setTitle, the show and hide
 * button callbacks and openNewsCreationScreen. Reselecting a tab is forwarded to that page's
 * CategoryNewsfeedFragment. On each resume, a pending push post type saved in Preferences chooses
 * the tab and is then cleared.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.presenters.NewsPresenter;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.ui.activities.NewsCreationActivity;
import com.galrotia.nlmessenger.ui.adapters.NewsCategoryAdapter;
import com.galrotia.nlmessenger.views.NewsView;

public class NewsFragment extends NlBaseFragment implements NewsView {

  /**
   * Argument key for the tab to open first; a missing value or -1 leaves the pager on its default
   * page.
   */
  private static String ARG_INITIAL_TAB_INDEX = "ARG_INITIAL_TAB_INDEX";

  @InjectPresenter
  NewsPresenter mNewsPresenter;

  @BindView(R.id.fragment_news_view_pager)
  ViewPager mViewPager;

  @BindView(R.id.fragment_news_tab_layout)
  TabLayout mTabLayout;

  @BindView(R.id.fragment_news_button_news_creation)
  FloatingActionButton mNewsCreationButton;

  public static NewsFragment newInstance(int initialTabIndex){
    Bundle args = new Bundle();
    args.putInt(ARG_INITIAL_TAB_INDEX, initialTabIndex);

    NewsFragment newsFragment = new NewsFragment();
    newsFragment.setArguments(args);
    return newsFragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_news, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs after super because NlBaseFragment.onViewCreated is where the ButterKnife fields used
    // here get bound.
    initTabs();
    mNewsCreationButton.setOnClickListener(v -> mNewsPresenter.userClickCreateNews());
  }

  @Override
  public void setTitle(int resId){
    getActivity().setTitle(resId);
  }

  @Override
  public void showNewsCreationButton(){
    // Clickability follows visibility so the button can't be tapped while it is hidden.
    mNewsCreationButton.setClickable(true);
    mNewsCreationButton.show();
  }

  @Override
  public void hideNewsCreationButton(){
    mNewsCreationButton.setClickable(false);
    mNewsCreationButton.hide();
  }

  @Override
  public void openNewsCreationScreen(NewsCategory category){
    // Passes the host activity's theme id from NlBaseFragment and the category chosen by the
    // presenter.
    startActivity(NewsCreationActivity.getStartIntent(getContext(), getThemeResId(), category, null, null));
  }

  private void initTabs(){
    // Uses the child fragment manager, so the category pages belong to this fragment rather than
    // to the activity.
    NewsCategoryAdapter adapter = new NewsCategoryAdapter(getContext(), getChildFragmentManager());

    mViewPager.setAdapter(adapter);
    // setupWithViewPager creates one tab per adapter page and keeps selection and paging in step.
    mTabLayout.setupWithViewPager(mViewPager);

    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int newPosition = mTabLayout.getSelectedTabPosition();
        mNewsPresenter.userChangeTab(newPosition);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        int selectedPosition = mTabLayout.getSelectedTabPosition();
        // The page fragment may not exist yet at that position; in that case the reselect tap is
        // ignored.
        CategoryNewsfeedFragment fragment = adapter.getFragment(mViewPager, selectedPosition);

        if(fragment != null) {
          fragment.onTabHeaderClicked();
        }
      }
    });

    // -1 acts as "not set": for example, newInstance(2) opens the third tab, while a fragment with
    // no arguments keeps the pager's default page.
    int initialTabIndex = -1;
    if (getArguments() != null) {
      initialTabIndex = getArguments().getInt(ARG_INITIAL_TAB_INDEX, -1);
    }

    if(initialTabIndex != -1){
      mViewPager.setCurrentItem(initialTabIndex);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Open the tab matching the post type of a pending push notification, then clear it
    String type = Preferences.getPushPostType(getContext());
    if(type != null){
      // Compared case-insensitively; any other non-null type opens the company news tab.
      if(type.equalsIgnoreCase("leader")){
        // The tab index comes from NewsCategory.ordinal with the company tab priority preference,
        // so a category's position depends on that setting.
        mViewPager.setCurrentItem(NewsCategory.STRUCTURE_NEWS.ordinal(Preferences.getCompanyTabPriority(getContext())));
      } else {
        mViewPager.setCurrentItem(NewsCategory.COMPANY_NEWS.ordinal(Preferences.getCompanyTabPriority(getContext())));
      }

      // Cleared so later resumes don't switch tabs again for the same notification.
      Preferences.setPushPostType(getContext(), null);
    }
  }
}
