/*
 * Wraps three InsightApi calls, obtained from ServiceCache, in RxJava chains that run the request
 * on the io scheduler and deliver on the Android main thread. Each response is first null-checked
 * in doOnNext, which throws ApiException(-1, ...) for a null body. The two returned streams then
 * pass through an extractor in flatMap that turns a non-success envelope into an ApiException
 * carrying the server's code and reason. fetchThemeDetail and subscribeTheme return Observables
 * that the caller must subscribe to, while loadChannelList subscribes at once with a
 * ThemeSubscriber.
 */
package unnamed

import android.annotation.SuppressLint
import com.wellatro.network.exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object ThemeRepository {

    private fun checkNotNullForThemes(t: JSONObject?) {
        t ?: throw ApiException(-1, "操作失败")
    }


    /**
     * Only status "success" with code 0 and a non-null "result" object passes, e.g.
     * {"status":"success","code":0,"result":{...}} emits the result. Any other status or code, or
     * a missing result, throws with the envelope's code and reason, and getString/getInt throw
     * JSONException if those keys are absent.
     */
    private fun extractThemeResult(it: JSONObject): ObservableSource<JSONObject> {
        if (it.getString("status") != "success" || it.getInt("code") != 0) {
            throw ApiException(it.getInt("code"), it.getString("reason"))
        }
        return it.optJSONObject("result")?.let { result -> Observable.just(result) }
            ?: throw ApiException(it.getInt("code"), it.getString("reason"))
    }

    private fun checkNotNullForChannels(t: JSONObject?) {
        t ?: throw ApiException(-1, "操作失败")
    }

    private fun checkNotNullForSubscribe(t: JSONObject?) {
        t ?: throw ApiException(-1, "操作失败")
    }

    private fun extractSubscribeResult(it: JSONObject): ObservableSource<Boolean> {
        return if (it.getString("status") != "success" || it.getInt("code") != 0) {
            throw ApiException(it.getInt("code"), it.getString("reason"))
        } else {
            // Stays null when "result" is absent, so the last line throws; a result whose success
            // is false throws inside the let instead.
            var observable: Observable<Boolean>? = null
            it.optJSONObject("result")?.let { result ->
                val success = result.optBoolean("success")
                if (success) {
                    observable = Observable.just(success)
                } else {
                    throw ApiException(it.getInt("code"), it.getString("reason"))
                }
            }
            return observable ?: (throw ApiException(it.getInt("code"), it.getString("reason")))
        }
    }

    @SuppressLint("CheckResult")
    fun fetchThemeDetail(themeId: String): Observable<JSONObject> {
        return HashMap<String, Any>().let {
            it["theme_ids"] = themeId
            ServiceCache.getService(InsightApi::class.java)
                .fetchSubscribeStatus(it)
                .doOnNext { t -> checkNotNullForThemes(t) }
                .flatMap { t -> extractThemeResult(t) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @SuppressLint("CheckResult")
    fun loadChannelList() {
        ServiceCache.getService(InsightApi::class.java)
            .fetchBrowseRecordReport()
            .doOnNext { t -> checkNotNullForChannels(t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ThemeSubscriber())
    }

    @SuppressLint("CheckResult")
    fun subscribeTheme(themeId: String, subscribe: Int, rectype: String): Observable<Boolean> {
        return HashMap<String, Any>().let {
            it["theme_id"] = themeId
            it["subscribe"] = subscribe
            it["rectype"] = rectype
            ServiceCache.getService(InsightApi::class.java)
                .subscribe(it)
                .doOnNext { t -> checkNotNullForSubscribe(t) }
                .flatMap { t -> extractSubscribeResult(t) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
