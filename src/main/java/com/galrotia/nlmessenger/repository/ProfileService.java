/*
 * Manages the current user's profile. The profile is cached in Preferences and published through a
 * BehaviorSubject that starts with the cached value, which is null when nothing is cached. Each
 * successful fetch or update writes Preferences first and then emits to the subject, so observers
 * and later cache reads agree. Updates send a partial SendCurrentProfileRequest and, on success,
 * patch the cached profile locally rather than fetching it again.
 */
package com.galrotia.nlmessenger.repository;

import android.content.Context;
import android.net.Uri;

import com.galrotia.nlmessenger.data.remote.City;
import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.data.requests.SendCurrentProfileRequest;
import com.galrotia.nlmessenger.network.api.ProfileApi;
import com.galrotia.nlmessenger.network.utils.ImageRequestBody;
import com.galrotia.nlmessenger.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ProfileService {
    /**
     * Avatar uploads pass this to ImageRequestBody, together with a true flag that news images do
     * not use.
     */
    private static final int MAX_AVATAR_SIZE = 512;

    private Context mContext;
    private ProfileApi mProfileApi;
    private Preferences mPreferences;

    /**
     * Replays the latest profile to each new subscriber, including a null after a reset.
     */
    private BehaviorSubject<Profile> mCurrentProfileSubject;

    public ProfileService(Context context, ProfileApi profileApi, Preferences preferences) {
        mContext = context;
        mProfileApi = profileApi;
        mPreferences = preferences;

        // The cache is read once here. Later changes arrive only through this class's own methods.
        mCurrentProfileSubject = BehaviorSubject.create(getCachedCurrentProfile());
    }

    public Profile getCachedCurrentProfile() {
        return mPreferences.getCurrentProfile();
    }

    public Observable<Profile> getProfile(int profileId) {
        return mProfileApi.getProfile(profileId);
    }

    public Observable<Profile> getCurrentProfile() {
        // Saved to the cache before it is emitted, so subscribers that read Preferences already
        // see the new profile.
        return mProfileApi.getCurrentProfile()
                .doOnNext(profile -> mPreferences.setCurrentProfile(profile))
                .doOnNext(profile -> mCurrentProfileSubject.onNext(profile));
    }

    public Observable<Profile> getCurrentProfileObservable() {
        // Slow subscribers receive only the newest profile instead of a backlog.
        return mCurrentProfileSubject.onBackpressureLatest();
    }

    public void resetCurrentProfile() {
        mPreferences.setCurrentProfile(null);
        mCurrentProfileSubject.onNext(null);
    }

    /**
     * Uri.EMPTY sends an empty "avatar" form field with no file. Any other uri uploads the image
     * with its name changed to a ".jpg" name.
     */
    public Observable<Profile> sendAvatar(Uri uri) {
        MultipartBody.Part part;
        if (!uri.equals(Uri.EMPTY)) {
            String fileName = FileUtils.removeFileExtension(FileUtils.getFileName(mContext, uri)) + ".jpg";
            RequestBody requestBody = new ImageRequestBody(mContext, MediaType.parse("multipart/form-data"), uri, MAX_AVATAR_SIZE, true);
            part = MultipartBody.Part.createFormData("avatar", fileName, requestBody);
        } else {
            part = MultipartBody.Part.createFormData("avatar", "");
        }

        return mProfileApi.sendAvatar(part)
                .map(response -> {
                    // Requires a cached profile. With none, getCurrentProfile returns null, this
                    // lambda throws, and the stream errors after the server call.
                    Profile profile = mPreferences.getCurrentProfile();
                    profile.setAvatar(response.getAvatar());
                    return profile;
                })
                .doOnNext(profile -> mPreferences.setCurrentProfile(profile))
                .doOnNext(profile -> mCurrentProfileSubject.onNext(profile));
    }

    public Observable<Profile> sendAbout(String about) {
        SendCurrentProfileRequest request = new SendCurrentProfileRequest();
        request.setAbout(about);
        return mProfileApi.sendCurrentProfile(request)
                .map(response -> {
                    Profile profile = mPreferences.getCurrentProfile();
                    // The about text is taken from the argument, not from the response.
                    profile.setAbout(about);
                    return profile;
                })
                .doOnNext(profile -> mPreferences.setCurrentProfile(profile))
                .doOnNext(profile -> mCurrentProfileSubject.onNext(profile));
    }

    public Observable<Profile> sendCities(List<City> cities) {
        SendCurrentProfileRequest request = new SendCurrentProfileRequest();
        request.setCities(getCityIds(cities));
        return mProfileApi.sendCurrentProfile(request)
                .map(response -> {
                    Profile profile = mPreferences.getCurrentProfile();
                    profile.setCities(cities);
                    return profile;
                })
                .doOnNext(profile -> mPreferences.setCurrentProfile(profile))
                .doOnNext(profile -> mCurrentProfileSubject.onNext(profile));
    }

    public Observable<Profile> sendShowPostsToUpline(boolean showPostsToUpline) {
        SendCurrentProfileRequest request = new SendCurrentProfileRequest();
        request.setShowPostsToUpline(showPostsToUpline);
        return mProfileApi.sendCurrentProfile(request)
                .map(response -> {
                    Profile profile = mPreferences.getCurrentProfile();
                    profile.setShowPostsToUpline(showPostsToUpline);
                    return profile;
                })
                .doOnNext(profile -> mPreferences.setCurrentProfile(profile))
                .doOnNext(profile -> mCurrentProfileSubject.onNext(profile));
    }

    /**
     * Only sends the device id; the cache and subject are not changed.
     */
    public Observable<Void> sendDeviceId(String deviceId) {
        SendCurrentProfileRequest request = new SendCurrentProfileRequest();
        request.setDeviceId(deviceId);
        return mProfileApi.sendCurrentProfile(request);
    }

    /**
     * Same conversion as in NewsService: ids in input order.
     */
    private List<Integer> getCityIds(List<City> list) {
        List<Integer> ids = new ArrayList<>(list.size());
        for (City city : list) {
            ids.add(city.getId());
        }
        return ids;
    }

    /**
     * Delegates to Preferences, so the result is null when the priority has never been stored.
     */
    public Boolean getCompanyTabPriority() {
        return mPreferences.getCompanyTabPriority();
    }
}
