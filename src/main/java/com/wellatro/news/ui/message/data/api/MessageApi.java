/*
 * Retrofit interface with one GET call that sends a comment id to the appeal-comment endpoint and
 * emits the JSON reply.
 */
package com.wellatro.news.ui.message.data.api;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {
    @GET("feedback/appeal-comment")
    Observable<JSONObject> appealComment(@Query("comment_id") String id);

}
