/*
 * Retrofit calls for task-center ads, each yielding an RxJava Observable of JSONObject; the two
 * POST calls also send a JSON body.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TaskCenterAdApi {
    @POST("activity/task-center-ad")
    Observable<JSONObject> postAd(@QueryMap(encoded = true) Map<String, String> map, @Body JSONObject jSONObject);

    @POST("activity/task-center-ad-point")
    Observable<JSONObject> postAdPoint(@QueryMap(encoded = true) Map<String, String> map, @Body JSONObject jSONObject);

    @GET("activity/task-center-ad-click")
    Observable<JSONObject> fetchAdClick(@QueryMap(encoded = true) Map<String, String> map);
}
