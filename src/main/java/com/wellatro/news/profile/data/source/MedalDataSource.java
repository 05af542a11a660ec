/*
 * Singleton that fetches a user's medal details. It puts the searched user id into a query map and
 * calls getMedalList on an API built by ApiGenerator. The reply goes through the dispatcher's
 * transformer, and the JSON is then mapped to a MedalDetailInfo. The request is subscribed on the
 * IO scheduler, and results arrive on the Android main thread.
 */
package com.wellatro.news.profile.data.source;

import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.profile.data.MedalDetailInfo;
import unnamed.MedalApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * function: 个人勋章信息数据源
 */
public class MedalDataSource {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile MedalDataSource instance;

    public static MedalDataSource getInstance() {
        if (instance == null) {
            synchronized (MedalDataSource.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new MedalDataSource();
                }
            }
        }
        return instance;
    }

    public Observable<MedalDetailInfo> getMedalDetail(String searchUserId) {
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("search_userid", searchUserId);
        MedalApi medalApi = ApiGenerator.createApi(MedalApi.class);
        return medalApi.getMedalList(queryMap)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, MedalDetailInfo>() {
                    @Override
                    public MedalDetailInfo apply(JSONObject jsonObject) throws Exception {
                        if (jsonObject != null) {
                            return MedalDetailInfo.fromJSON(jsonObject);
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
