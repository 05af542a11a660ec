/*
 * Retrofit service that fetches the medal list as JSON, with query parameters taken from a map.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MedalApi {

    @GET("user/medal-list")
    Observable<JSONObject> getMedalList(@QueryMap Map<String, String> params);
}
