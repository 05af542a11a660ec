package com.wellatro.apidatasource.api.talk;

import com.wellatro.apidatasource.api.talk.response.QueryTopicsModel;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TalkApi {
    /**
     * keyword and start are appended to the fixed query string in the path.
     */
    @GET("channel/theme-list?ugc=1&context=shortvideo&keys=fromid,name,card_bg,channel.topicSummary")
    Observable<QueryTopicsModel> queryTopics(@Query("keyword") String keyword, @Query("start") int start);

    /**
     * Map entries go into the query string, and the JSON object is sent as the request body.
     */
    @POST("talk/news-list-for-talk")
    Observable<JSONObject> queryTalkFeed(@QueryMap Map<String, String> map, @Body JSONObject jSONObject);
}
