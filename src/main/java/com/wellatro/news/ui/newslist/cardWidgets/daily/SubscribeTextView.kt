/*
 * Shows a subscribe or subscribed button for one theme and keeps it in step with the shared
 * subscriptionManager. setData seeds authorBean from the caller's values, overlays the copy the
 * manager already holds, and then renders. A click only asks the manager to subscribe or
 * unsubscribe and submits a report; the view never flips its own state there, because the visible
 * state changes only through updateSubscribeStatus. The view is added to the manager's
 * subscriptions while attached to a window, and night-mode changes arrive through a weakly held
 * NightModeObservable registration.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import com.jalrelia.wellatro.R

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.wellatro.customwidgets.textview.CenterIconTextView
import com.wellatro.news.ui.skin.SkinLoaderProvider
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.report.Report

/**
 * 订阅状态一致更新的订阅按钮
 */
class SubscribeTextView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0) :
    CenterIconTextView(context, attributeSet, defStyle), AuthorSubscription<AuthorBean>, INightModeObserver {

    /**
     * Cached so that onNightModeChange can skip repainting when the mode has not actually changed.
     */
    private var isNightMode = false
    lateinit var sourceFrom: String;
    lateinit var channelFromId: String;
    /**
     * Drives changeState; it is set only in updateSubscribeStatus, not when authorBean is edited
     * directly.
     */
    private var isSubscribed = false
    private var onStatusChange: ((Boolean) -> Unit)? = null
    override var authorBean: AuthorBean? = null

    /**
     * 点击按钮触发订阅 , 更新时再使用回调
     */
    private val listener = View.OnClickListener {
        // Does nothing until setData has supplied a non-empty themeId, so a click on an unbound
        // button is ignored.
        if (authorBean != null && !authorBean!!.themeId.isNullOrEmpty()) {

            // The report event follows the state before the click: 6006 is sent when unsubscribing
            // and 6005 when subscribing. In both cases the page is 6062 or 6064, depending on
            // sourceFrom.
            if (authorBean!!.is_subscribed) {
                unsubscribeAuthor(authorBean!!)

                // Only the channel source also carries channelFromId; any other sourceFrom value
                // sends no report.
                if (sourceFrom == "dailyFromChannel") {

                    Report.Builder(6006)
                        .page(6062)
                        .extraParams("theme_id", authorBean!!.themeId)
                        .extraParams("theme_name", authorBean!!.themeName)
                        .channelFromId(channelFromId)
                        .submit()
                } else if (sourceFrom == "dailyThemePage") {
                    Report.Builder(6006)
                        .page(6064)
                        .extraParams("theme_id", authorBean!!.themeId)
                        .extraParams("theme_name", authorBean!!.themeName)
                        .submit()
                }
            } else {
                subscribeAuthor(authorBean!!)

                if (sourceFrom == "dailyFromChannel") {
                    Report.Builder(6005)
                        .page(6062)
                        .extraParams("theme_id", authorBean!!.themeId)
                        .extraParams("theme_name", authorBean!!.themeName)
                        .channelFromId(channelFromId)
                        .submit()
                } else if (sourceFrom == "dailyThemePage") {
                    Report.Builder(6005)
                        .page(6064)
                        .extraParams("theme_id", authorBean!!.themeId)
                        .extraParams("theme_name", authorBean!!.themeName)
                        .submit()
                }
            }
        }
    }

    init {
        // Registered as a weak reference, so this view is never unregistered explicitly.
        NightModeObservable.getInstance().registerAsWeakReference(this)
        isNightMode = NightModeConfig.getInstance().nightMode

        setOnClickListener(listener)
    }

    /**
     * Both sources are stored before the themeId check, so the click listener can read them even
     * when the early return leaves authorBean unset.
     */
    fun setData(themeId: String?, themeTitle: String?, isSubscribed: Boolean = false, sourceFrom: String, channelFromId: String) {
        this.sourceFrom = sourceFrom;
        this.channelFromId = channelFromId;

        if (themeId.isNullOrEmpty()) {
            return
        }
        // Keeps the existing instance when the view is rebound, so any reference already handed
        // out still sees updates through dataCopy.
        if (authorBean == null)
            authorBean = AuthorBean(themeId, themeTitle, isSubscribed)

        val copyOneAuthorBean = AuthorBean(themeId, themeTitle, isSubscribed)
        // The identity check tells apart a stored entry from the manager and the probe object
        // itself being returned.
        val localSubscribedAuthor = subscriptionManager.findAuthor(copyOneAuthorBean)
        if (localSubscribedAuthor != null) {
            if (localSubscribedAuthor !== copyOneAuthorBean) {
                // 使用本地订阅数据
                authorBean?.let {
                    it.dataCopy(localSubscribedAuthor)
                }
            } else {
                authorBean?.let {
                    it.dataCopy(copyOneAuthorBean)
                }
            }
        } else {
            // 本地库无此数据, 视为未订阅
            authorBean?.let {
                copyOneAuthorBean.is_subscribed = false
                it.dataCopy(copyOneAuthorBean)
            }
        }

        // Passing the view's own bean always matches the themeId, so this syncs isSubscribed,
        // repaints and fires onStatusChange.
        updateSubscribeStatus(authorBean!!)
        changeState()
    }

    fun getCurrentSubscribeStatus(): Boolean {
        return if (authorBean != null) authorBean!!.is_subscribed
        else false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscriptionManager.addAuthorSubscription(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptionManager.removeAuthorSubscription(this)
    }

    /**
     * 订阅状态与当前不同时才需要更新
     */
    override fun needUpdateSubscribeStatus(bean: AuthorBean): Boolean {
        // Inside run, is_subscribed belongs to the incoming bean and it is the view's bean. For
        // example, incoming true against stored false gives true; with no stored bean the result
        // is always true.
        return bean.run {
            this@SubscribeTextView.authorBean?.let {
                is_subscribed != it.is_subscribed
            } ?: true
        }
    }

    override fun updateSubscribeStatus(bean: AuthorBean) {
        // Ignores updates for other themes; while authorBean is null its themeId is null, so only
        // a bean with a null themeId would pass.
        if (bean.themeId != this.authorBean?.themeId) {
            return
        }

        if (this.authorBean == null) {
            this.authorBean = bean.clone()
        } else {
            this.authorBean!!.dataCopy(bean)
        }

        isSubscribed = bean.is_subscribed
        changeState()
        onStatusChange?.let { it(bean.is_subscribed) }
    }

    private fun subscribeAuthor(authorBean: AuthorBean) {
        subscriptionManager.subscribeAuthor(authorBean)
    }

    private fun unsubscribeAuthor(authorBean: AuthorBean) {
        subscriptionManager.unsubscribeAuthor(authorBean)
    }

    fun setOnStatusChangeListener(onStatusChange: (Boolean) -> Unit) {
        this.onStatusChange = onStatusChange
    }

    override fun onNightModeChange(isNightMode: Boolean) {
        if (this.isNightMode != isNightMode) {
            this.isNightMode = isNightMode

            changeState()
        }
    }

    /**
     * 按订阅状态与夜间模式切换显示
     * 未订阅还是依赖原来的 skin
     */
    fun changeState() {
        // Only the subscribed look depends on night mode; the unsubscribed look takes its
        // background from the current skin.
        if (isSubscribed) {
            text = "已订阅"

            if (isNightMode) {
                setBackgroundResource(R.drawable.shape_solid_radius12_subscribed_btn_bg_night)
                setTextColor(Color.parseColor("#bfbfbf"))
            } else {
                setBackgroundResource(R.drawable.shape_solid_radius12_subscribed_btn_bg)
                setTextColor(Color.parseColor("#b0b0b0"))
            }
        } else {
            setTextColor(Color.WHITE)
            text = "订阅"
            setBackgroundResource(SkinLoaderProvider.getInstance().shapeSolidRadius12SkinSecondaryBtnBg)
        }
    }
}
