/*
 * Retrofit service with one GET call for transfer account data. It sends the map's entries as
 * query parameters along with a fixed ApiName header, and returns the response as an Observable of
 * JSONObject.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface TransferApi {
    @GET("transfer/account")
    @Headers({
            "ApiName:transfer/account",
    })
    Observable<JSONObject> fetchTransferAccount(@QueryMap Map<String, String> data);
}
