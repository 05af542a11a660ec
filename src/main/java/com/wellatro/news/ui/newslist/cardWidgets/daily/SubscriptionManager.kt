/*
 * Keeps an in-memory list of subscribed daily themes and pushes each theme's subscription state to
 * the registered AuthorSubscription listeners. The list is filled in three ways: by the data
 * provider's change callback, by a network fetch, or by local edits after a subscribe or
 * unsubscribe request succeeds. Each of these paths ends in updateSubscribeStatus, which matches
 * listeners to stored beans by themeId. currentStatus tracks the network load, and findAuthor
 * starts a fetch when nothing is cached yet.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrelia.wellatro.R
import com.wellatro.apidatasource.api.subscribe.DailySubscribeApi
import com.wellatro.apidatasource.api.subscribe.response.DailySubscribeResponse
import com.wellatro.network.ApiDispatcher
import com.wellatro.network.ApiGenerator
import com.wellatro.network.QueryMap
import com.wellatro.network.listener.ApiListenerWrapper
import com.wellatro.news.HipuApplication
import com.wellatro.news.common.util.ToastUtils
import com.wellatro.news.thread.ThreadUtils
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean
import com.wellatro.news.ui.newslist.data.daily.subscribeDataProvider
import com.wellatro.news.util.NewNetworkUtil
import com.wellatro.news.util.ReportVersionUtil
import org.json.JSONObject
import java.util.LinkedList

class SubscriptionManager {
    /**
     * Listeners to notify; addAuthorSubscription rejects duplicates with contains.
     */
    val authorSubscriptionList by lazy {
        ArrayList<AuthorSubscription<AuthorBean>>()
    }
    /**
     * Known themes, looked up by themeId; find returns the first match.
     */
    private val authorBeanList = LinkedList<AuthorBean>()
    // 0: 未加载, 1: 加载中, 2: 加载失败, 3: 已加载
    private var currentStatus = 0
    /**
     * When true, updateAuthorSubscribedList refetches the whole list instead of editing it
     * locally.
     */
    private var needUpdateListEveryTime = false

    init {
        // A provider push counts as a finished load and replaces the whole list.
        subscribeDataProvider.setOnSubscribeDataChangeListener {
            currentStatus = 3
            updateSubscribedSourceList(it.dailyChannelList)
        }
    }

    /**
     * Clears first because convertDataList only appends; null or empty input leaves the list
     * empty, so every listener gets the fallback bean.
     */
    fun updateSubscribedSourceList(authorSubscribedList: List<DailyThemeInfoBean>?) {
        authorBeanList.clear()
        convertDataList(authorSubscribedList)
        updateSubscribeStatus()
    }

    // 注册 AuthorSubscription，并按已知的订阅状态更新它
    fun addAuthorSubscription(authorSubscription: AuthorSubscription<AuthorBean>) {
        if (authorSubscriptionList.contains(authorSubscription)) return
        this.authorSubscriptionList.add(authorSubscription)
        // An empty list means nothing is known yet, so the new listener waits for the next
        // updateSubscribeStatus.
        if (authorBeanList.isEmpty()) return
        authorSubscription.authorBean?.let { author ->
            val realAuthor = authorBeanList.find { it.themeId == author.themeId }
                    ?: AuthorBean(author.themeId, author.themeName)
            // The fallback bean carries only id and name, so a theme missing from the list is
            // reported without a subscribed flag.
            if (authorSubscription.needUpdateSubscribeStatus(realAuthor)) {
                authorSubscription.updateSubscribeStatus(realAuthor)
            }
        }
    }

    // 删除订阅关系
    fun removeAuthorSubscription(authorSubscription: AuthorSubscription<*>) {
        this.authorSubscriptionList.remove(authorSubscription)
    }

    // 更新本地订阅信息，并在主线程刷新订阅状态
    @Synchronized
    fun updateSubscribedList(themeId: String?, themeTitle: String?, isSubscribe: Boolean?) {
        // A false or null flag removes the first bean with this id; if there is none, it returns
        // without notifying anyone.
        if (isSubscribe != true) {
            authorBeanList.find { it.themeId == themeId }?.let {
                authorBeanList.remove(it)
            } ?: return
        } else {
            val author = AuthorBean(themeId, themeTitle, isSubscribe)
            authorBeanList.add(author)
        }
        // The refresh runs on the UI thread, after the list edit has finished.
        ThreadUtils.post2UI {
            updateSubscribeStatus()
        }
    }

    @Synchronized
    fun updateAuthorSubscribedList(isSubscribe: Boolean, authorBean: AuthorBean?) {
        if (needUpdateListEveryTime) {
            getAuthorSubscribedListFromNet()
        } else {
            updateAuthorSubscribedListFromLocal(isSubscribe, authorBean)
        }
    }

    /**
     * A null bean, or one with a null or empty themeId, is ignored.
     */
    fun updateAuthorSubscribedListFromLocal(isSubscribe: Boolean, authorBean: AuthorBean?) {
        authorBean?.apply {
            if (themeId.isNullOrEmpty()) return@apply
            if (!isSubscribe) {
                authorBeanList.find { it.themeId == themeId }?.let {
                    authorBeanList.remove(it)
                } ?: return@apply
            } else {
                // A clone is stored, so setting the flag does not change the caller's bean.
                val author = authorBean.clone()
                author.is_subscribed = true
                authorBeanList.add(author)
            }
            updateSubscribeStatus()
        }
    }

    /**
     * Listeners whose bean is null are skipped. A listener is updated only when
     * needUpdateSubscribeStatus accepts the resolved bean.
     */
    fun updateSubscribeStatus() {
        for (authorSubscription in authorSubscriptionList) {
            authorSubscription.authorBean?.let { authorBean ->
                val realAuthor = authorBeanList.find {
                    it.themeId == authorBean.themeId
                } ?: AuthorBean(authorBean.themeId, authorBean.themeName)
                if (authorSubscription.needUpdateSubscribeStatus(realAuthor)) {
                    authorSubscription.updateSubscribeStatus(realAuthor)
                }
            }
        }
    }

    @Synchronized
    fun convertDataList(authorSubscribedList: List<DailyThemeInfoBean>?) {
        // A null is_subscribed is stored as false.
        if (authorSubscribedList == null || authorSubscribedList.isEmpty()) {
            authorBeanList.clear()
            return
        }
        for (bean in authorSubscribedList) {
            authorBeanList.add(AuthorBean(bean.daily_theme_id, bean.daily_theme_title,
                    bean.is_subscribed ?: false))
        }
    }

    fun getAuthorSubscribedListFromNet() {
        val queryMap = QueryMap.newInstance()
        queryMap.putSafety("channel_id", "")
        // Both paging offsets start at 0.
        queryMap.putSafety("subscribed_cstart", 0)
        queryMap.putSafety("recommend_cstart", 0)
        queryMap.putSafety("fields[]", "=source&fields[]=title")
        ApiGenerator.createApi(DailySubscribeApi::class.java).getDailySubscribeList(
                createMap(), queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(object : ApiListenerWrapper<JSONObject>() {
                    override fun onSuccess(t: JSONObject) {
                        parseNetResult(t)
                    }

                    override fun onFail(e: Throwable?) {
                        // Marking the load as failed lets findAuthor retry the fetch.
                        currentStatus = 2
                    }
                })
    }

    fun parseNetResult(result: JSONObject) {
        if (result.optInt("code") != 0) {
            currentStatus = 2
            return
        }
        // The status becomes loaded before parsing, so a reply without a result array still counts
        // as loaded and leaves the list unchanged.
        currentStatus = 3
        val array = result.optJSONArray("result") ?: return
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            item ?: continue
            val contentType = item.optString("ctype")
            // Only the first daily_subscribed_card item is used; Gson decodes its list into beans.
            if (contentType == "daily_subscribed_card") {
                updateSubscribedSourceList(
                        Gson().fromJson<ArrayList<DailyThemeInfoBean>>(item.optJSONArray("list").toString(),
                                object : TypeToken<ArrayList<DailyThemeInfoBean>>() {}.type))
                break
            }
        }
    }

    /**
     * Common request parameters shared by the fetch, subscribe and unsubscribe calls.
     */
    fun createMap(): QueryMap {
        val queryMap = QueryMap.newInstance()
        queryMap.putSafety("appid", "wellatro")
        queryMap.putSafety("version", "036700")
        queryMap.putSafety("platform", 1)
        queryMap.putSafety("reqid", 1)
        queryMap.putSafety("net", NewNetworkUtil.getNetworkConnectionType())
        queryMap.putSafety("cv", ReportVersionUtil.getAppVersion())
        return queryMap
    }

    /**
     * With a cached list, it returns the matching bean, or null if the theme is not in the list.
     * With an empty list, a status of 0 or 2 becomes 1 and a fetch starts. The input is then
     * returned until the status reaches 3, and null after that. For example, on the first call
     * with an empty list, the status goes from 0 to 1 and the caller gets its own authorInfo back.
     */
    fun findAuthor(authorInfo: AuthorBean?): AuthorBean? {
        if (authorBeanList.isNotEmpty()) {
            return authorBeanList.find { it.themeId == authorInfo?.themeId }
        }
        if (currentStatus == 0 || currentStatus == 2) {
            currentStatus = 1
            getAuthorSubscribedListFromNet()
        }
        if (currentStatus != 3) {
            return authorInfo
        }
        return null
    }

    fun subscribeAuthor(bean: AuthorBean) {
        ApiGenerator.createApi(DailySubscribeApi::class.java)
                .subscribeTheme(createMap(), hashMapOf("daily_theme_id" to bean.themeId))
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .subscribe(object : ApiListenerWrapper<DailySubscribeResponse?>() {
                    override fun onSuccess(t: DailySubscribeResponse?) {
                        // On success, the local list and the listeners are updated; on failure,
                        // the list is left as it was and a toast is shown.
                        updateAuthorSubscribedList(true, bean)
                    }

                    override fun onFail(ex: Throwable?) {
                        ToastUtils.show(HipuApplication.getInstance().application,
                                R.string.followActionFail, 0)
                    }
                })
    }

    fun unsubscribeAuthor(bean: AuthorBean) {
        ApiGenerator.createApi(DailySubscribeApi::class.java)
                .unsubscribeTheme(createMap(), hashMapOf("daily_theme_id" to bean.themeId))
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .subscribe(object : ApiListenerWrapper<DailySubscribeResponse?>() {
                    override fun onSuccess(t: DailySubscribeResponse?) {
                        // Removes the theme through the same path that subscribeAuthor uses to add
                        // it.
                        updateAuthorSubscribedList(false, bean)
                    }

                    override fun onFail(ex: Throwable?) {
                        ToastUtils.show(HipuApplication.getInstance().application,
                                R.string.followActionFail, 0)
                    }
                })
    }

    companion object {
        /**
         * Synchronized lazy creation, so init registers the provider listener only once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SubscriptionManager()
        }
    }
}
