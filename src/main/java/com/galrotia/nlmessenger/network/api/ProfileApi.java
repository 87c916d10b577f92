/*
 * Retrofit declarations that read the current user's profile or another user's profile by id, and
 * that update the current profile.
 */
package com.galrotia.nlmessenger.network.api;

import com.galrotia.nlmessenger.data.remote.Profile;
import com.galrotia.nlmessenger.data.requests.SendCurrentProfileRequest;
import com.galrotia.nlmessenger.data.responses.SendAvatarResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface ProfileApi {

    @GET("api/reader/v4/current-profile/")
    Observable<Profile> getCurrentProfile();

    @GET("api/reader/v4/profile/{user_id}/")
    Observable<Profile> getProfile(@Path("user_id") int id);

    @PATCH("api/reader/v4/current-profile/")
    Observable<Void> sendCurrentProfile(@Body SendCurrentProfileRequest request);

    /**
     * Uses the same current-profile path as sendCurrentProfile, but as a multipart PATCH that
     * carries the avatar file and emits the server's avatar response.
     */
    @Multipart
    @PATCH("api/reader/v4/current-profile/")
    Observable<SendAvatarResponse> sendAvatar(@Part MultipartBody.Part attachedFile);

}
