/*
 * Wraps three InsightApi calls in RxJava chains that run the request on the io scheduler and
 * deliver results on the Android main thread. Each chain first turns a null reply into an
 * ApiException with code -1. getSubscribe and checkSubscribe then accept a reply only when status
 * is "success", code is 0 and a "result" object is present; any other reply becomes an
 * ApiException built from the server's own code and reason. enterInsightChanelReport subscribes
 * itself, while the other two return Observables that do nothing until the caller subscribes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.service

import android.annotation.SuppressLint

import com.wellatro.network.ApiGenerator
import com.wellatro.network.exception.ApiException
import com.wellatro.network.listener.ApiListenerWrapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import unnamed.InsightApi

object InsightChannelManager {
    /**
     * Subscribes right away with an empty ApiListenerWrapper, so the reply is discarded and errors
     * get only the wrapper's default handling.
     */
    @SuppressLint("CheckResult")
    fun enterInsightChanelReport() {
        ApiGenerator.createApi(InsightApi::class.java)
                .fetchBrowseRecordReport()
                .doOnNext {
                    if (it != null) Unit
                    else throw ApiException(-1, "操作失败")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiListenerWrapper<JSONObject>() {})
    }


    @SuppressLint("CheckResult")
    fun getSubscribe(themeId: String, subscribe: Int, rectype: String): Observable<Boolean> {
        // Request body: the theme id, the subscribe flag as given and the rectype string.
        val map = HashMap<String, Any>()
        map["theme_id"] = themeId
        map["subscribe"] = subscribe
        map["rectype"] = rectype

        return ApiGenerator.createApi(InsightApi::class.java)
                .subscribe(map)
                .doOnNext {
                    if (it != null) Unit
                    else throw ApiException(-1, "操作失败")
                }
                .flatMap {
                    // Any reply other than status "success" with code 0 becomes an error carrying
                    // the server's code and reason. getString and getInt throw JSONException when
                    // those fields are missing.
                    if (it.getString("status") == "success" && it.getInt("code") == 0) {
                        // Because optBoolean defaults to false, a "success" field that is false or
                        // absent raises an error, so this Observable can only emit true.
                        val observable = it.optJSONObject("result")?.run {
                            val success = optBoolean("success")
                            if (success) Observable.just(success) else throw ApiException(it.getInt("code"), it.getString("reason"))
                        }
                        // Reached when "result" is absent or is not a JSON object.
                        observable ?: throw ApiException(it.getInt("code"), it.getString("reason"))
                    } else {
                        throw ApiException(it.getInt("code"), it.getString("reason"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }


    @SuppressLint("CheckResult")
    fun checkSubscribe(themeId: String): Observable<JSONObject> {
        val map = HashMap<String, Any>()
        // The single id is sent under the plural key theme_ids.
        map["theme_ids"] = themeId

        return ApiGenerator.createApi(InsightApi::class.java)
                .fetchSubscribeStatus(map)
                .doOnNext {
                    if (it != null) Unit
                    else throw ApiException(-1, "操作失败")
                }
                .flatMap {
                    if (it.getString("status") == "success" && it.getInt("code") == 0) {
                        // Emits the raw "result" object unchanged, so the subscriber reads the
                        // per-theme status.
                        val observable = it.optJSONObject("result")?.run {
                            Observable.just(this)
                        }
                        observable ?: throw ApiException(it.getInt("code"), it.getString("reason"))
                    } else {
                        throw ApiException(it.getInt("code"), it.getString("reason"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


}
