/*
 * Retrofit declarations for the post endpoints: paged listing, detail, create, edit and delete,
 * file upload for attachments, marking posts viewed, and the caller's own and downline listings.
 * Each call returns an RxJava Observable, and the calls typed Observable<Void> give subscribers
 * only success or failure, with no body.
 */
package com.galrotia.nlmessenger.network.api;

import com.galrotia.nlmessenger.data.remote.DetailedNewsItem;
import com.galrotia.nlmessenger.data.remote.NewsAttachment;
import com.galrotia.nlmessenger.data.remote.NewsCategory;
import com.galrotia.nlmessenger.data.requests.MarkViewedRequest;
import com.galrotia.nlmessenger.data.requests.PostNewsRequest;
import com.galrotia.nlmessenger.data.responses.GetNewsResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface NewsApi {

    /**
     * The owner parameter is a boxed Integer, and Retrofit leaves null query values out, so
     * passing null lists posts with no owner filter.
     */
    @GET("api/reader/v4/posts/")
    Observable<GetNewsResponse> getNews(@Query("page") int page, @Query("page_size") int pageSize, @Query("type") NewsCategory type, @Query("owner") Integer owner);

    @GET("api/reader/v4/posts/{news_id}/")
    Observable<DetailedNewsItem> getDetailedNewsItem(@Path("news_id") int id);

    @POST("api/reader/v4/posts/")
    Observable<Void> createNews(@Body PostNewsRequest request);

    @PUT("api/reader/v4/posts/{news_id}/")
    Observable<Void> editNews(@Path("news_id") int id, @Body PostNewsRequest request);

    @DELETE("api/reader/v4/posts/{news_id}/")
    Observable<Void> deleteNews(@Path("news_id") int id);

    /**
     * Sends one multipart part holding the file and emits the attachment record the server
     * returns.
     */
    @Multipart
    @POST("api/reader/v4/create-attachment/")
    Observable<NewsAttachment> createAttachment(@Part MultipartBody.Part attachedFile);

    @POST("api/reader/v4/posts/mark-viewed/")
    Observable<Void> markViewed(@Body MarkViewedRequest request);

    /**
     * The start and end strings are sent as given, and null values are left out of the query.
     */
    @GET("api/reader/v4/posts/my/")
    Observable<GetNewsResponse> getOutboxNews(@Query("page") int page, @Query("page_size") int pageSize, @Query("type") NewsCategory type, @Query("start") String start,
                                              @Query("end") String end);

    /**
     * Manager and city ids are strings here, and null values are left out of the query.
     */
    @GET("api/reader/v4/posts/downline/")
    Observable<GetNewsResponse> getDownlineNews(@Query("page") int page, @Query("page_size") int pageSize, @Query("manager_id") String managerId,
                                                @Query("city_id") String cityId);

}
