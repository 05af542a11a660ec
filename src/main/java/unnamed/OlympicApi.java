/*
 * Retrofit endpoints returning RxJava Observables of JSON: a GET for the first ten-entry medal
 * page and a match-order POST.
 */
package unnamed;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OlympicApi {
    @GET("olympic/w-medal-list?page=1&page_size=10")
    Observable<org.json.JSONObject> getMedalList();

    @POST("olympic/match-order")
    Observable<org.json.JSONObject> postMatchOrder(@Body org.json.JSONObject obj);
}
