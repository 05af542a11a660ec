/*
 * Declares three Retrofit POST calls. In each, the first map is sent as URL query parameters
 * despite its header name, and the second is serialized as the request body by the configured
 * converter. Subscribe and cancel map the reply onto DailySubscribeResponse, while the list call
 * returns raw JSONObject.
 */
package com.wellatro.apidatasource.api.subscribe;

import com.wellatro.apidatasource.api.subscribe.response.DailySubscribeResponse;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DailySubscribeApi {

    @POST("daily_consume/add-subscribe")
    Observable<DailySubscribeResponse> subscribeTheme(@QueryMap Map<String, String> header,
                                                      @Body Map<String, String> map);

    @POST("daily_consume/cancel-subscribe")
    Observable<DailySubscribeResponse> unsubscribeTheme(@QueryMap Map<String, String> header,
                                                        @Body Map<String, String> map);

    @POST("channel/news-list-for-daily-push")
    Observable<JSONObject> getDailySubscribeList(@QueryMap Map<String, String> headers,
                                                 @Body Map<String, String> keys);

}
