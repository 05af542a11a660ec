/*
 * Retrofit interface for six GET endpoints under activity/, each taking its query parameters as a
 * map that Retrofit URL-encodes and returning the raw JSONObject. Those objects are the input type
 * of the static fromJson parsers in the response package, such as TacitProgressBean.fromJson and
 * TacitActionResponse.fromJson.
 */
package com.wellatro.apidatasource.api.lovereward;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TacitApi {
    @GET("activity/girls-progress")
    Observable<JSONObject> getTacitNodeList(@QueryMap Map<String, String> options);

    /**
     * 每日看剧任务
     */
    @GET("activity/girls-task")
    Observable<JSONObject> taskReport(@QueryMap Map<String, String> options);

    /**
     * 达标领金币
     */
    @GET("activity/girls-reward")
    Observable<JSONObject> reportLoveReward(@QueryMap Map<String, String> options);

    /**
     * 亲密任务
     */
    @GET("activity/girls-answer")
    Observable<JSONObject> reportAnswer(@QueryMap Map<String, String> options);

    @GET("activity/girls-action")
    Observable<JSONObject> getTacitNodeAction(@QueryMap Map<String, String> options);

    @GET("activity/fc-task")
    Observable<JSONObject> firecrackersTaskReport(@QueryMap Map<String, String> options);

}
