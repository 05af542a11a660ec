/*
 * Retrofit endpoint that POSTs a JSON body to boiling/get-play-url and delivers the parsed
 * PreVideoTempUrlResult through an RxJava Observable.
 */
package unnamed;

import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.PreVideoTempUrlResult;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PlayUrlApi
{
    @POST("boiling/get-play-url")
    Observable<PreVideoTempUrlResult> fetchPlayUrl(@Body final JSONObject params);
}
