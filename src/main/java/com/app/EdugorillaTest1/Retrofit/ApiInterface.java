/*
 * Retrofit turns each method into an HTTP GET on the base URL. Each method returns an unsent Call
 * that the caller must enqueue or execute. A null query value is left out of the URL.
 */
package com.app.EdugorillaTest1.Retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's calls. Every reply comes back as the raw body text.
 */
public interface ApiInterface {

    @GET("api/v1/topics")
    Call<String> getSubscribe(@Query("exam_id") String examId, @Query("l3_id") String l3Id);

    @GET
    Call<String> makeGetRequest(@Url String path);

    @GET("api/v1/social")
    Call<String> getSocial();

    @GET("api/v1/languages")
    Call<String> getLanguages();

    @GET("api/v1/feature_status")
    Call<String> getAppFeatureStatus(@Query("exam_id") String examId);

    @GET("api/v1/profile_card")
    Call<String> getProfileCard();

    @GET("api/v1/attempted")
    Call<String> getAttempted();

    @GET("api/v1/offers")
    Call<String> getOffers(@Query("exam_id") String examId);

    @GET("api/v1/test_plans")
    Call<String> getTestPlans(@Query("exam_id") String examId);
}
