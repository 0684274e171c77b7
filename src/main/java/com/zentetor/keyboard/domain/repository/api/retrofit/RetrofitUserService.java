/*
 * Declares the REST endpoints with Retrofit annotations; RestAdapter.create turns the interface
 * into a proxy whose calls block and return the parsed wrapper. Methods marked @FormUrlEncoded
 * send their @Field values as a form body, @Path fills a URL segment and @Query appends to the
 * query string. Every user, account and friend call returns UserResponse, while content and reply
 * calls have their own wrappers.
 */
package com.zentetor.keyboard.domain.repository.api.retrofit;

import com.zentetor.keyboard.domain.repository.api.model.ContentListResponse;
import com.zentetor.keyboard.domain.repository.api.model.ContentResponse;
import com.zentetor.keyboard.domain.repository.api.model.ReplyListResponse;
import com.zentetor.keyboard.domain.repository.api.model.ReplyResponse;
import com.zentetor.keyboard.domain.repository.api.model.UserResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface RetrofitUserService {

    @GET("/user")
    public UserResponse getUser();

    @GET("/user/{id}")
    public UserResponse getUser(@Path("id") final String id);

    /**
     * The phone goes in the query string, so it appears in the request URL.
     */
    @GET("/user/search")
    public UserResponse searchUser(@Query("phone") final String phone);

    @FormUrlEncoded
    @POST("/user/update")
    public UserResponse updateUser(@Field("name") final String name);

    @FormUrlEncoded
    @PUT("/user")
    public UserResponse createUser(@Field("phone") final String phone, @Field("name") final String name, @Field("password") final String password);

    /**
     * PUT on /account/reset requests a reset for a phone; POST on the same path, in accountReset,
     * sends the phone with a code.
     */
    @FormUrlEncoded
    @PUT("/account/reset")
    public UserResponse accountResetRequest(@Field("phone") final String phone);

    @PUT("/account/verify")
    public UserResponse accountVerifyRequest();

    @FormUrlEncoded
    @POST("/login")
    public UserResponse login(@Field("phone") final String phone, @Field("password") final String password);

    @FormUrlEncoded
    @POST("/account/reset")
    public UserResponse accountReset(@Field("phone") final String phone, @Field("code") final String code);

    @FormUrlEncoded
    @POST("/account/verify")
    public UserResponse accountVerify(@Field("code") final String code);

    @FormUrlEncoded
    @POST("/account/change")
    public UserResponse changePassword(@Field("phone") final String phone, @Field("password") final String password, @Field("oldPassword") final String oldPassword);

    @FormUrlEncoded
    @POST("/user/contact/sync")
    public UserResponse syncContact(@Field("contacts") final String contacts);

    @FormUrlEncoded
    @PUT("/friend")
    public UserResponse createContact(@Field("userId") final String userId);

    @FormUrlEncoded
    @POST("/friend/remove")
    public UserResponse removeContact(@Field("jid") final String jid);

    @GET("/content/list")
    public ContentListResponse getContentList(@Query("skip")final String skip, @Query("publishedBefore")final String publishedBefore);

    /**
     * Like and unlike post with no body, so neither is form-encoded.
     */
    @POST("/content/{id}/like")
    public ContentResponse likeContent(@Path("id")final String id);

    @POST("/content/{id}/remove/like")
    public ContentResponse removeLikeContent(@Path("id")final String id);

    @FormUrlEncoded
    @PUT("/reply/{id}")
    public ReplyResponse createReply(@Path("id")final String id, @Field("comment")final String comment);

    @GET("/reply/{id}")
    public ReplyListResponse getReply(@Path("id") final String id, @Query("skip") final String skip);
}
