/*
 * Fetches epidemic push information for a tapped news card. It adds the current province to the
 * query and calls the doc API with default retry error handling. The JSON is parsed into an
 * EpidemicPushResponse on the io scheduler, and the result or a failure is delivered to the
 * optional callback on the main thread. The Disposable passed to onSubscribe is not kept, so a
 * started request cannot be cancelled through this helper.
 */
package com.wellatro.news.ui.content.epidemic;

import android.annotation.SuppressLint;

import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse;
import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.api.newslist.EpidemicPushJsonParser;
import com.wellatro.news.util.LocationUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * @description 点击疫情相关新闻卡片工具类<br/>
 */
public class EpidemicPushDocHelper {

    @SuppressLint("CheckResult")
    public static void requestEpidemicPushApi(QueryMap data, final OnEpidemicPushCallback onEpidemicPushCallback) {
        // A null query map is replaced with an empty one so callers may pass nothing; a supplied
        // map is modified in place by the province entry.
        if(null == data){
            data = new QueryMap();
        }
        data.putSafety("province_name", LocationUtils.getProvince());
        ApiGenerator
                .createApi(DocApi.class)
                .getEpidemicPushInfo(data)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, EpidemicPushResponse>() {
                    @Override
                    public EpidemicPushResponse apply(JSONObject jsonObject) throws Exception {
                        // Parsing runs inside map, so an exception thrown by the parser reaches
                        // onError and is reported as onRequestFailed.
                        EpidemicPushResponse response = new EpidemicPushJsonParser().parseFromJson(jsonObject);
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EpidemicPushResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EpidemicPushResponse epidemicPushResponse) {
                        // Both outcomes are dropped silently when no callback was given, which
                        // makes the request fire-and-forget.
                        if(null != onEpidemicPushCallback){
                            onEpidemicPushCallback.onRequestSuccess(epidemicPushResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(null != onEpidemicPushCallback){
                            onEpidemicPushCallback.onRequestFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @description 点击疫情相关新闻卡片回调<br/>
     */
    public interface OnEpidemicPushCallback {
        void onRequestSuccess(EpidemicPushResponse response);
        void onRequestFailed();
    }
}
