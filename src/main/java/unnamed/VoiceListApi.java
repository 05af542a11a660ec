/*
 * Retrofit endpoint that fetches the voice list with a GET request and emits the response body as
 * one JSONObject.
 */
package unnamed;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;

/**
 * @description 请求接口
 */
public interface VoiceListApi {
    @GET("/website_v2/content/voice_list")
    Observable<JSONObject> getVoiceList();
}
