/*
 * Runs the news tab screen. It tracks the selected NewsCategory, sets the title from it, and shows
 * the create-news button only when the current profile may post in that category. The constructor
 * injects mProfileService first, because both the category lookup and the profile subscription use
 * it. Profile updates are moved to the main thread, cached in mCurrentProfile and then used to
 * refresh the button. onDestroy ends that subscription.
 */
package com.galrotia.nlmessenger.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.utils.RxUtils;
import com.galrotia.nlmessenger.views.NewsView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@InjectViewState
public class NewsPresenter extends BasePresenter<NewsView> {

    @Inject ProfileService mProfileService;

    private NewsCategory mCategory;
    private Subscription mCurrentProfileSubscription;
    private Profile mCurrentProfile;

    public NewsPresenter() {
        NlApplication.getAppComponent().inject(this);
        // The first tab is element 0 of the category order given by getCompanyTabPriority.
        // userChangeTab indexes the same ordering, so tab positions line up with it.
        mCategory = NewsCategory.values(mProfileService.getCompanyTabPriority())[0];
        updateTitle();
        mCurrentProfileSubscription = mProfileService.getCurrentProfileObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(profile -> mCurrentProfile = profile)
                .subscribe(profile -> updateNewsCreationButtonVisibility());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.unsubscribe(mCurrentProfileSubscription);
    }

    public void userChangeTab(int index) {
        mCategory = NewsCategory.values(mProfileService.getCompanyTabPriority())[index];
        updateTitle();
        updateNewsCreationButtonVisibility();
    }

    public void userClickCreateNews() {
        getViewState().openNewsCreationScreen(mCategory);
    }

    private void updateTitle() {
        getViewState().setTitle(
                mCategory == NewsCategory.COMPANY_NEWS
                        ? R.string.nl_international
                        : R.string.my_structure);
    }

    private void updateNewsCreationButtonVisibility() {
        // Until the first profile arrives, the button stays hidden.
        if (mCurrentProfile == null) {
            getViewState().hideNewsCreationButton();
            return;
        }
        // && binds tighter than ||, so each category is paired with its own permission flag. Any
        // other category, or a missing flag, hides the button.
        if (mCategory == NewsCategory.COMPANY_NEWS && mCurrentProfile.isCanAddCompanyNews()
                || mCategory == NewsCategory.STRUCTURE_NEWS && mCurrentProfile.isCanAddStructureNews()) {
            getViewState().showNewsCreationButton();
        } else {
            getViewState().hideNewsCreationButton();
        }
    }
}
