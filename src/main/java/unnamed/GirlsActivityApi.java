/*
 * Retrofit service declaring six GET calls under the activity/ path. Each one sends the given map
 * as query parameters and returns an RxJava Observable of the parsed JSONObject body. Callers
 * build the map and subscribe to the Observable; no call depends on another being made first.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface GirlsActivityApi {

    @GET("activity/girls-progress")
    Observable<JSONObject> getGirlsProgress(@QueryMap Map<String, String> params);

    @GET("activity/girls-task")
    Observable<JSONObject> getGirlsTask(@QueryMap Map<String, String> params);

    @GET("activity/fc-task")
    Observable<JSONObject> getFcTask(@QueryMap Map<String, String> params);

    @GET("activity/girls-reward")
    Observable<JSONObject> getGirlsReward(@QueryMap Map<String, String> params);

    @GET("activity/girls-action")
    Observable<JSONObject> getGirlsAction(@QueryMap Map<String, String> params);

    @GET("activity/girls-answer")
    Observable<JSONObject> getGirlsAnswer(@QueryMap Map<String, String> params);
}
