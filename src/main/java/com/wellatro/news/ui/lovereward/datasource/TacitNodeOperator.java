/*
 * Wraps the TacitApi calls for tacit-level nodes, answers and reward reports. Each method builds a
 * QueryMap and may add a fake_date entry. It then calls the API, applies ApiDispatcher's retry
 * transformer and maps the JSON reply to a result object. Work is subscribed on the IO scheduler
 * and results are delivered on the Android main thread. getTacitNodeList also pushes the current
 * tacit value and the necklace flag into LoveActivityInfoUtil as a side effect.
 */
package com.wellatro.news.ui.lovereward.datasource;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellatro.apidatasource.api.lovereward.TacitApi;
import com.wellatro.apidatasource.api.lovereward.response.TacitActionResponse;
import com.wellatro.apidatasource.api.lovereward.response.TacitBean;
import com.wellatro.apidatasource.api.lovereward.response.TacitProgressBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * 默契度节点
 */
public class TacitNodeOperator {
    /**
     * volatile makes the double-checked locking in getInstance work: without it, another thread
     * could see a reference to an object that is not fully built yet.
     */
    public volatile static TacitNodeOperator instance;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that passed the first check from creating two instances.
     */
    public static TacitNodeOperator getInstance() {
        if (instance == null) {
            synchronized (TacitNodeOperator.class) {
                if (instance == null) {
                    instance = new TacitNodeOperator();
                }
            }
        }
        return instance;
    }

    public Observable<TacitProgressResponse> getTacitNodeList() {
        QueryMap queryMap = QueryMap.newInstance();
        // The fake_date entry is sent only when test UI is enabled and isMyCurrentTime returns
        // non-empty text. The same check appears in every request method here.
        if (CommonModule.isTestUIEnabled() && !TextUtils.isEmpty(GlobalConfig.getInstance().isMyCurrentTime())) {
            queryMap.putSafety("fake_date", GlobalConfig.getInstance().isMyCurrentTime());
        }
        // subscribeOn(Schedulers.io()) moves the request off the calling thread, and the final
        // observeOn delivers the mapped response on the main thread.
        return ApiGenerator.createApi(TacitApi.class)
                .getTacitNodeList(queryMap)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, TacitProgressResponse>() {
                    @Override
                    public TacitProgressResponse apply(JSONObject jsonObject) throws Exception {
                        TacitProgressResponse response = new TacitProgressResponse();
                        // success is set only when the reply has a "result" object. A missing or
                        // null reply returns the response without setting it.
                        if (jsonObject != null && jsonObject.optJSONObject("result") != null) {
                            TacitProgressBean bean = TacitProgressBean.fromJson(jsonObject.optJSONObject("result"));
                            if (bean != null) {
                                // The shared activity state is updated inside map, before
                                // subscribers receive the response, so it changes even if no one
                                // uses the returned fields.
                                LoveActivityInfoUtil.updateCurrentTacit(bean.tacit);
                                LoveActivityInfoUtil.setIsBuyNecklace(bean.isBuyNecklace);
                                response.tacitNodeList = bean.tacitNodeList;
                                response.activityUrl = bean.url;
                                response.startTime =  bean.startTime;
                                response.endTime =  bean.endTime;
                                response.tacit =  bean.tacit;
                                response.activeStatus = bean.activeStatus;
                            }
                            // This runs even when fromJson returns null, so success can be true
                            // while the node list and the other fields stay unset.
                            response.success = true;
                        }
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * action, order and source are sent as given; this method does not check their ranges.
     */
    public Observable<TacitActionResponse> getTacitNodeAction(int action, int order, int source) {
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("action", action);
        queryMap.putSafety("order", order);
        queryMap.putSafety("source", source);
        if (CommonModule.isTestUIEnabled() && !TextUtils.isEmpty(GlobalConfig.getInstance().isMyCurrentTime())) {
            queryMap.putSafety("fake_date", GlobalConfig.getInstance().isMyCurrentTime());
        }
        return ApiGenerator.createApi(TacitApi.class)
                .getTacitNodeAction(queryMap)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, TacitActionResponse>() {
                    @Override
                    public TacitActionResponse apply(JSONObject jsonObject) throws Exception {
                        return TacitActionResponse.fromJson(jsonObject);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the same getTacitNodeAction endpoint as the method above, but sends only source, with
     * no action or order.
     */
    public Observable<TacitActionResponse> getRewardAction(int source) {
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("source", source);
        if (CommonModule.isTestUIEnabled() && !TextUtils.isEmpty(GlobalConfig.getInstance().isMyCurrentTime())) {
            queryMap.putSafety("fake_date", GlobalConfig.getInstance().isMyCurrentTime());
        }
        return ApiGenerator.createApi(TacitApi.class)
                .getTacitNodeAction(queryMap)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, TacitActionResponse>() {
                    @Override
                    public TacitActionResponse apply(JSONObject jsonObject) throws Exception {
                        return TacitActionResponse.fromJson(jsonObject);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TacitBean> reportAnswer(String questionId, String answer, int finishQuestionCount) {
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("questionId", questionId);
        queryMap.putSafety("answer", answer);
        // The server parameter "position" receives finishQuestionCount.
        queryMap.putSafety("position", finishQuestionCount);
        if (CommonModule.isTestUIEnabled() && !TextUtils.isEmpty(GlobalConfig.getInstance().isMyCurrentTime())) {
            queryMap.putSafety("fake_date", GlobalConfig.getInstance().isMyCurrentTime());
        }
        return ApiGenerator.createApi(TacitApi.class)
                .reportAnswer(queryMap)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, TacitBean>() {
                    @Override
                    public TacitBean apply(JSONObject jsonObject) throws Exception {
                        // Gson parses the string form of the "result" object. When the reply or
                        // its "result" is absent, bean stays null and null is what the mapper
                        // returns.
                        TacitBean bean = null;
                        if (jsonObject != null && jsonObject.optJSONObject("result") != null) {
                            Gson gson = new Gson();
                            String result = jsonObject.optJSONObject("result").toString();
                            if (!TextUtils.isEmpty(result)) {
                                bean = gson.fromJson(result, TacitBean.class);
                            }
                        }
                        return bean;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> reportLoveReward(String type) {
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("action", type);
        if (CommonModule.isTestUIEnabled() && !TextUtils.isEmpty(GlobalConfig.getInstance().isMyCurrentTime())) {
            queryMap.putSafety("fake_date", GlobalConfig.getInstance().isMyCurrentTime());
        }
        return ApiGenerator.createApi(TacitApi.class)
                .reportLoveReward(queryMap)
                .compose(ApiDispatcher.applyObserveOnCurrentThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, Boolean>() {
                    @Override
                    public Boolean apply(JSONObject jsonObject) throws Exception {
                        if (jsonObject != null) {
                            // optBoolean gives false when "result" is missing or cannot be read as
                            // a boolean.
                            return jsonObject.optBoolean("result");
                        }
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
