package com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api;

import com.wellatro.network.ApiGenerator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;

/**
 * Asks the server whether the user's paike uploads go overseas. A failed answer (code not 0 or no
 * result) gives a home OverSeasInfo; a failed request reaches the subscriber's onFail.
 */
public class GetOverSeasInfoNetRequest {

    public interface OverSeasApi {
        @GET("/Website/debug/get-kss-overseas")
        Observable<OverSeasResult> getOverSeas();
    }

    public static class OverSeasResult {
        public int code;
        public String reason;
        public OverSeasInfo result;
    }

    public Observable<OverSeasInfo> getOverSeasInfo() {
        return ApiGenerator.createApi(OverSeasApi.class).getOverSeas()
                .map(new Function<OverSeasResult, OverSeasInfo>() {
                    @Override
                    public OverSeasInfo apply(OverSeasResult response) {
                        return response.code != 0 || response.result == null ? new OverSeasInfo() : response.result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
