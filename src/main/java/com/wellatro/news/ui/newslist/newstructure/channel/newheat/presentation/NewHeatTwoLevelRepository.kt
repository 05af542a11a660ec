/*
 * Supplies the two-level hot news list to a fragment, from a JSON cache in SPUtils while the cache
 * still matches the current half-day period and otherwise from NewHeatApi. The periods run from
 * 08:00 to 19:59 (DURATION_AM) and from 20:00 to 07:59 the next morning (DURATION_PM). A
 * successful response is stamped with its period, day of year and year, then saved;
 * hasReadNewsToday compares that stamp with the current time and deletes stale entries. Results
 * reach the fragment through showNews, and the repository observes the fragment's lifecycle so it
 * can drop the reference on destroy.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellatro.apidatasource.api.newHeat.NewHeatApi
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse
import com.wellatro.network.ApiDispatcher
import com.wellatro.network.ApiGenerator
import com.wellatro.network.QueryMap
import com.wellatro.network.listener.ApiListenerWrapper
import com.wellatro.news.CommonBusinessModule
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.ui.navibar.GroupDataManager
import com.wellatro.news.util.NewNetworkUtil
import com.wellatro.news.util.ReportVersionUtil
import com.wellatro.news.util.SPUtils
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * With a null fragment no observer is registered and every result is discarded.
 */
class NewHeatTwoLevelRepository(private var fragment: NewHeatTwoLevelFragment? = null) : LifecycleObserver {

    init {
        this.fragment?.lifecycle?.addObserver(this)
    }

    companion object {

        // 08:00:00~19:59:59
        const val DURATION_AM: Int = 0

        // 20:00:00~07:59:59 of the next day
        const val DURATION_PM: Int = 1

        private const val KEY_NEW_HEAT: String = "key_new_heat_two_level"


        /**
         * Gson is created on first use and shared by all instances.
         */
        private val gsonDelegate = lazy { Gson() }
        private val gson: Gson by gsonDelegate

        /**
         * The cache is valid only within the half-day period it was stamped for. Example: a cache
         * stamped day 100 with DURATION_PM gives true on day 101 at 05h, but at 09h it is removed
         * and false is returned. On the same day the check goes to isHourInTargetDuration, and two
         * or more days apart the cache is removed.
         */
        fun hasReadNewsToday(): Boolean {
            val newsCache = getNewsCache() ?: return false
            val nowTimeMills = System.currentTimeMillis()
            val hourOfDay = getDateHour(nowTimeMills)
            val dayOfYear = getDateDayOfYear(nowTimeMills)
            val year = getDateYear(nowTimeMills)
            // A cached year later than the current one is treated as invalid and removed.
            return if (newsCache.year > year) {
                SPUtils.remove(KEY_NEW_HEAT)
                false
            } else if (newsCache.year == year) {
                if (dayOfYear - newsCache.dateDayOfYear >= 2) {
                    //一年内，大于两天，证明不是一个时间，无效缓存
                    SPUtils.remove(KEY_NEW_HEAT)
                    false
                } else if (dayOfYear == newsCache.dateDayOfYear) {
                    isHourInTargetDuration(hourOfDay, newsCache.duration)
                } else {
                    var isEffective = false
                    if (newsCache.duration == DURATION_PM && hourOfDay < 8) {
                        //前一天的20-23点 和今天的0-8点是同一个时间段，有效；
                        isEffective = true
                    } else {
                        SPUtils.remove(KEY_NEW_HEAT)
                    }
                    isEffective
                }
            } else {
                //假设是不同年份，同样要求是两年内，并且是跨年这一天
                if (year - newsCache.year < 2 && dayOfYear == 1 && newsCache.dateDayOfYear == lastDayOfLastYear(newsCache.year)) {
                    var isEffective = false
                    if (newsCache.duration == DURATION_PM && hourOfDay < 8) {
                        //前一天的20-23点 和今天的0-8点是同一个时间段，有效；
                        isEffective = true
                    }
                    isEffective
                } else {
                    SPUtils.remove(KEY_NEW_HEAT)
                    return false
                }
            }
        }

        /**
         * Rolling DAY_OF_YEAR back from January 1 wraps within the same year, so the result is the
         * last day of the given year: 365, or 366 in a leap year.
         */
        private fun lastDayOfLastYear(year: Int): Int {
            val instance = Calendar.getInstance()
            instance.clear()
            instance.set(Calendar.YEAR, year)
            instance.roll(Calendar.DAY_OF_YEAR, -1)
            return instance.get(Calendar.DAY_OF_YEAR)
        }

        //判断hour是否在duration范围内
        private fun isHourInTargetDuration(hourOfDay: Int, duration: Int): Boolean {
            // Removes the cache as a side effect when the hour falls outside the period; for
            // example, DURATION_AM at hour 20 gives false and deletes it. A duration matching
            // neither constant returns false and keeps the cache.
            var isTimeAllow = false
            if (duration == DURATION_AM) {
                if (hourOfDay < 20 && hourOfDay >= 8) {
                    isTimeAllow = true
                } else {
                    SPUtils.remove(KEY_NEW_HEAT)
                }
            }

            if (duration == DURATION_PM) {
                if (hourOfDay >= 20 || hourOfDay < 8) {
                    isTimeAllow = true
                } else {
                    SPUtils.remove(KEY_NEW_HEAT)
                }
            }
            return isTimeAllow
        }


        /**
         * Parses the stored JSON string with Gson; a stored null yields null.
         */
        fun getNewsCache(): NewHeatTwoLevelResponse? {
            val newsCache = SPUtils.get(KEY_NEW_HEAT, "") as String? ?: return null
            return gson.fromJson<NewHeatTwoLevelResponse>(newsCache, object : TypeToken<NewHeatTwoLevelResponse>() {}.type)
        }

        private fun getDateHour(currentTimeMillis: Long): Int {
            val format = SimpleDateFormat("HH", Locale.CHINA)
            return format.format(currentTimeMillis).toInt()
        }

        private fun getDateDayOfYear(currentTimeMillis: Long): Int {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeMillis
            calendar.get(Calendar.DAY_OF_YEAR)
            return calendar.get(Calendar.DAY_OF_YEAR)
        }

        private fun getDateYear(currentTimeMillis: Long): Int {
            val format = SimpleDateFormat("yyyy", Locale.CHINA)
            return format.format(currentTimeMillis).toInt()
        }
    }

    /**
     * A valid cache returns early without any network request. Otherwise the query is built and
     * sent, and a response not marked success, or a failure, reaches showNews as null with the
     * second flag false.
     */
    fun getNewsInfo() {
        if (hasReadNewsToday()) {
            getNewsCache()?.let { newsCache ->
                fragment?.showNews(newsCache, true, true)
                return
            }
        }
        val queryMap = QueryMap.newInstance()
        queryMap.putSafety("refresh", 0)
        queryMap.putSafety("userid", GlobalDataCache.getInstance().activeAccount.userid)
        queryMap.putSafety("appid", "YOUR_APP_ID")
        queryMap.putSafety("version", "036700")
        queryMap.putSafety("platform", 1)
        queryMap.putSafety("net", NewNetworkUtil.getNetworkConnectionType())
        queryMap.putSafety("cv", ReportVersionUtil.getAppVersion())
        queryMap.putSafety("from_id", "e2702359")
        queryMap.putSafety("channel_id", getNewHeatChannelId())
        queryMap.putSafety("group_fromid", CommonBusinessModule.getInstance().currentGroupFromId)
        queryMap.putSafety("sourceFrom", CommonBusinessModule.getInstance().currentGroupId)

        transformRequest(queryMap).compose(
            ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null)
        ).subscribe(object : ApiListenerWrapper<NewHeatTwoLevelResponse?>() {
            override fun onSuccess(httpData: NewHeatTwoLevelResponse?) {
                if (httpData?.status == "success") {
                    //更新时间等相关信息
                    updateDateInfo(httpData)?.also { fragment?.showNews(it, true, true) }
                } else {
                    fragment?.showNews(null, false, true)
                }
            }

            override fun onFail(e: Throwable?) {
                fragment?.showNews(null, false, true)
            }
        })
    }


    /**
     * Id of the channel whose fromId matches the request's from_id in the current group's full
     * channel list, or an empty string if the list or the channel is absent.
     */
    private fun getNewHeatChannelId(): String {
        GroupDataManager.getInstance().getFullChnList(CommonBusinessModule.getInstance().currentGroupId)?.let { allChannelRes ->
            val channel = allChannelRes.find { it.fromId == "e2702359" } ?: return ""
            return channel.id
        } ?: let {
            return ""
        }
    }

    /**
     * Errors pass through the default handlers and retry before the raw result is converted with
     * NewHeatTwoLevelResponse.fromJson.
     */
    private fun transformRequest(queryMap: QueryMap): Observable<NewHeatTwoLevelResponse> {
        return ApiGenerator.createApi(NewHeatApi::class.java).getNewsData(
            true,
            queryMap,
            "source", "image_urls"
        ).compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry()).map {
            NewHeatTwoLevelResponse.fromJson(it)
        }
    }

    /**
     * Hours 8 to 19 are stamped DURATION_AM and all others DURATION_PM. Hours 0 to 7 belong to the
     * previous evening's period, so the day and year come from (hour + 1) hours earlier. At 03:30
     * that is 23:30 the day before, and on day 1 it is the last day of the previous year, which
     * matches the cross-year check in hasReadNewsToday. The same object is returned after it is
     * saved.
     */
    private fun updateDateInfo(httpData: NewHeatTwoLevelResponse?): NewHeatTwoLevelResponse? {
        //更新时间等相关信息
        httpData?.let {
            val nowTimeMills = System.currentTimeMillis()
            val hourOfDay = getDateHour(nowTimeMills)
            val duration = if (hourOfDay in 8..19) DURATION_AM else DURATION_PM
            it.duration = duration
            if (hourOfDay in 0..7) {
                //时间为0点到8点，计算前一天的时间
                val dateMillsYesterday = nowTimeMills - (hourOfDay + 1) * 60 * 60 * 1000
                it.dateDayOfYear = getDateDayOfYear(dateMillsYesterday)
                it.year = getDateYear(dateMillsYesterday)
            } else {
                it.dateDayOfYear = getDateDayOfYear(nowTimeMills)
                it.year = getDateYear(nowTimeMills)
            }
            //保存缓存
            saveNewsInfo(it)
            return it
        } ?: let {
            return null
        }
    }

    fun saveNewsInfo(info: NewHeatTwoLevelResponse) {
        SPUtils.put(KEY_NEW_HEAT, gson.toJson(info))
    }

    /**
     * Clearing the reference makes pending callbacks run as no-ops through the safe calls instead
     * of updating a destroyed fragment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        fragment = null
    }
}
