/*
 * Loads one user's profile and that user's structure-news feed, plugging into
 * BaseNewsfeedPresenter through getLoadingObservable for each page. For page 0 it first fetches
 * the profile, stores it in mProfile and pushes it to the view on the main thread, then switches
 * to the io scheduler to request news. Later pages request news only. mProfile is shared by the
 * settings-button check, the settings click handler and userEditProfile, so settings open only
 * after page 0 has delivered a profile or an edited one has been passed in.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.app.NlApplication;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.remote.NewsItem;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.data.responses.GetNewsResponse;
import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.views.ProfileView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfilePresenter extends BaseNewsfeedPresenter<ProfileView> {
    private int mUserId;
    private Profile mProfile;

    @Inject
    NewsService mNewsService;
    @Inject
    ProfileService mProfileService;

    public ProfilePresenter(int userId) {
        // Injection must run before any load, because both services are read from the injected
        // fields.
        NlApplication.getAppComponent().inject(this);
        mUserId = userId;
        setEmptyViewEnabled(false);
    }

    @Override
    protected Observable<GetNewsResponse> getLoadingObservable(int page) {
        if (page == 0) {
            // Worked case: for page 0 and userId 7, the profile for 7 is handled on the main
            // thread, then flatMap requests getNews(STRUCTURE_NEWS, 7, 0). If the profile request
            // fails, no news request is made and the returned observable emits that error.
            return mProfileService.getProfile(mUserId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(profile -> {
                        // Runs on the main thread because it touches the view state.
                        mProfile = profile;
                        getViewState().setProfile(profile);
                        updateProfileSettingsButtonVisibility();
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(profile -> mNewsService.getNews(NewsCategory.STRUCTURE_NEWS, mUserId, page));
        } else {
            return mNewsService.getNews(NewsCategory.STRUCTURE_NEWS, mUserId, page);
        }
    }

    @Override
    protected void showNewsDetail(NewsItem newsItem) {
        getViewState().showNewsDetail(newsItem, R.string.user_news_title);
    }

    public void userClickProfileSettings() {
        // Stays null until page 0 has emitted a profile or userEditProfile supplied one.
        if (mProfile != null) {
            getViewState().openProfileSettingsScreen(mProfile);
        } else {
            getViewState().showError(R.string.profile_is_not_loaded_error);
        }
    }

    public void userEditProfile(Profile profile) {
        mProfile = profile;
        getViewState().setProfile(profile);
    }

    private void updateProfileSettingsButtonVisibility() {
        Profile currentProfile = mProfileService.getCachedCurrentProfile();
        // The button shows only when both profiles are known and their ids match. For example, a
        // cached current id of 5 viewing profile 5 shows it, while viewing profile 9 or having no
        // cached current profile hides it.
        if (currentProfile == null
                || mProfile == null
                || currentProfile.getId() != mProfile.getId()) {
            getViewState().hideProfileSettingsButton();
        } else {
            getViewState().showProfileSettingsButton();
        }
    }
}
