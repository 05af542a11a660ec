/*
 * Singleton that fetches and shows two popup tips anchored to a channel tab on the home tab strip:
 * a theme tip in rightPopupWindow and a new-install image in topPopupWindow. requestInsightPopup
 * fetches theme data on an IO thread, stores it in themeTipResponse and posts an event.
 * showThemeTip consumes and clears that response, so each fetch yields at most one display.
 * isAnyTipShowing keeps the two tips from stacking. A main-thread Handler auto-dismisses shown
 * tips, and dismissAll clears windows, flags and pending callbacks. Clicks record a channel
 * position in GlobalPrefs, report, and navigate to a fixed channel.
 */
package unnamed

import com.wellatro.news.util.LogUtils
import com.wellatro.news.event.ui.InsightMessageUpdateEvent
import com.wellatro.news.ui.message.UpdateFlagsUtil
import com.wellatro.report.Report

import com.wellatro.news.util.ResourceUtil

import com.jalrelia.wellatro.R

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.wellatro.news.ui.navibar.NavibarHomeActivity
import com.wellatro.news.ui.navibar.PagerTab.PagerSlidingTabStrip
import com.wellatro.news.ui.navibar.insight.channeltip.InsightPopTipResponse
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.news.util.PopupTipsManager
import com.wellatro.nightmode.widget.YdImageView
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 顶部/右侧弹框管理
 */
object InsightPopupManager2 {
    val TAG = NaviBottomPopupManager::class.java.simpleName
    /**
     * Tab index used to find the channel tab; onChannelReady only ever sets it to 2, the same as
     * its default.
     */
    var insightChannelPos = 2
    /**
     * User-type strings: on click, the theme-follow type stores channel position 0 and every other
     * type stores 1, and the type is sent as the report card subtype.
     */
    val NEW_INSTALL_TYPE = "new_install"      // 新安装用户
    val NEVER_ACTIVE_TYPE = "never_active"    // 激活未使用
    val STOP_ACTIVE_TYPE = "stop_active"      // 曾经活跃，流失用户
    val LOW_ACTIVE_TYPE = "low_active"        // 低活用户
    val MIDDLE_ACTIVE_TYPE = "middle_active"  // 中活用户
    val HIGH_ACTIVE_TYPE = "high_active"      // 高活用户
    val THEME_FOLLOW_TYPE = "theme_follow"    // 关注主题用户
    /**
     * Bound to the main looper, so delayed dismissals run on the UI thread whichever thread
     * schedules them.
     */
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    private fun scheduleDismiss(seconds: Int) {
        // Zero or negative seconds schedule nothing, so the tip stays until dismissAll runs
        // elsewhere; 6 posts a dismissal after 6000 ms.
        if (seconds <= 0) return
        mainHandler?.postDelayed({ dismissAndNotify() }, seconds * 1000L)
    }

    private fun dismissAndNotify() {
        // Dismisses first, then posts InsightMessageUpdateEvent, so listeners see the tips already
        // gone.
        dismissAll()
        EventBus.getDefault().post(InsightMessageUpdateEvent())
    }
    var isTopTipShowing: Boolean = false
    private var isRightTipShowing: Boolean = false
    private var topPopupWindow: PopupWindow? = null
    private var rightPopupWindow: PopupWindow? = null
    private var themeTipResponse: InsightPopTipResponse? = null


    /**
     * 点击右侧气泡
     */
    private fun onThemeTipClick(response: InsightPopTipResponse, activity: Activity, view: View?) {
        launchChannelTip(response.type, activity)
    }

    /**
     * 点击新安装弹框
     */
    private fun onInstallTipClick(activity: Activity, view: View?) {
        launchChannelTip(NEW_INSTALL_TYPE, activity)
    }

    /**
     * A null type leaves the stored channel position unchanged but still navigates, while
     * reportTipClick skips null types.
     */
    private fun launchChannelTip(type: String?, activity: Activity?) {
        if (type != null) {
            if (THEME_FOLLOW_TYPE == type) {
                GlobalPrefs.getInstance().setInsightChannelPosition(0)
            } else {
                GlobalPrefs.getInstance().setInsightChannelPosition(1)
            }
        }

        if (activity != null) {
            reportTipClick(type)
            NavibarHomeActivity.launchToChannel(activity, "e2959951", false)
            // Navigation and dismissal both happen only when an activity was given.
            dismissAll()
        }
    }

    private fun reportTipClick(type: String?) {
        if (type != null) {
            Report.Builder(2502)
                    .page(17)
                    .card(6651)
                    .cardSubtype(type)
                    .submit()
        }
    }


    fun dismissAll() {
        topPopupWindow?.dismiss()
        rightPopupWindow?.dismiss()
        isTopTipShowing = false
        isRightTipShowing = false
        topPopupWindow = null
        rightPopupWindow = null
        // Removes every pending callback on this handler, including any scheduled auto-dismiss, so
        // an earlier timer cannot cut a later tip short.
        mainHandler?.removeCallbacksAndMessages(null)
    }


    private fun getTipOffsetX(): Int {
        // Dot size plus half the centre offset, since the division binds only to the second term;
        // 8 px and 4 px give 8 + 2 = 10.
        return ResourceUtil.getDimensionPixelSize(R.dimen.home_top_shadow_dot_size) + ResourceUtil.getDimensionPixelSize(R.dimen.home_top_shadow_dot_offset_center) / 2
    }

    private fun getTipOffsetY(): Int {
        // Half the difference of the two dimensions: 20 px and 4 px give (20 - 4) / 2 = 8.
        return (ResourceUtil.getDimensionPixelSize(R.dimen.home_top_dot_off_y) - ResourceUtil.getDimensionPixelSize(R.dimen.home_top_shadow_dot_offset_center)) / 2
    }

    @SuppressLint("CheckResult")
    fun requestInsightPopup() {
        // Skips the request while a fetched response is still waiting to be shown.
        if (themeTipResponse != null) return
        // The stored last show time goes with the request, and the reply is parsed on an IO
        // thread, not the main thread.
        ServiceCache.getService(NoticeApi::class.java)
                .getPopupNotice("insight_popup", PopupTipsManager.getInstance().insightPopupLastTime.toLong())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { json -> parseInsightPopup(json) }
    }

    private fun parseInsightPopup(json: JSONObject?) {
        // status and code must both be present, since org.json getString and getInt throw on a
        // missing key, unlike the opt calls below that yield null.
        if (json != null && json.getString("status") == "success" && json.getInt("code") == 0) {
            json.optJSONObject("result")?.optJSONObject("insight_popup")?.let {
                val tipsResponse = Gson().fromJson(it.toString(), InsightPopTipResponse::class.java)
                if (tipsResponse != null) {
                    // A non-null showTime is saved as the new last show time, so the next request
                    // sends it.
                    tipsResponse.showTime?.let { showTime ->
                        PopupTipsManager.getInstance().setInsightPopupLastTime(showTime.toLong())
                    }
                    themeTipResponse = tipsResponse
                    // Posted after themeTipResponse is set, so a subscriber that calls
                    // showThemeTip finds the response.
                    EventBus.getDefault().post(SimpleEventTwo())
                }
            }
        }
    }


    fun isAnyTipShowing(): Boolean {
        // A window reference or a showing flag each count, so a flag left true after a failed show
        // still blocks new tips until dismissAll resets it.
        return topPopupWindow != null || isTopTipShowing || rightPopupWindow != null || isRightTipShowing
    }

    fun hideTips(activity: Activity?) {
        // Only hides the content views; the windows stay attached and isAnyTipShowing still
        // returns true, so no new tip can appear while hidden.
        if (activity != null && !activity.isFinishing) {
            topPopupWindow?.contentView?.visibility = View.GONE
            rightPopupWindow?.contentView?.visibility = View.GONE
        }
    }
    fun showTips(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            topPopupWindow?.contentView?.visibility = View.VISIBLE
            rightPopupWindow?.contentView?.visibility = View.VISIBLE
        }
    }


    fun onChannelReady(channelPos: Int) {
        // Only position 2 is accepted.
        if (channelPos == 2) {
            LogUtils.d("TAG", "insightChannelReady")
            //标识洞察频道数据加载完成
            insightChannelPos = channelPos
            // Sticky posting lets subscribers that register later still receive the ready signal.
            EventBus.getDefault().postSticky(SimpleBaseEvent())
        }
    }


    /**
     * 关注主题的弹框
     */
    @Synchronized
    fun showThemeTip(activity: Activity?, rootView: ViewGroup?, tab: PagerSlidingTabStrip?) {
        LogUtils.d("TAG", "themeChannelTipResponse=" + themeTipResponse)
        // These early returns, and the ones below before the try block, leave themeTipResponse
        // set, so a later call can still show it.
        if (activity == null || activity.isFinishing || rootView == null) {
            return
        }
        if (isAnyTipShowing()) {
            return
        }

        if (themeTipResponse == null ) {
            return
        }

        val refView: View = LayoutInflater.from(activity).inflate(R.layout.insight_theme_tip_layout, null)

        val refInfo = themeTipResponse
        if (refInfo != null) {
            // Theme ids are published before the name and template are checked, so they are set
            // even if nothing is shown.
            InsightChannelSubDataManager.popTipThemeIds = refInfo.themeId.toString()
            if (TextUtils.isEmpty(refInfo.themeName) || TextUtils.isEmpty(refInfo.formatTemplate)) {
                return
            }
            val tv_theme_name: TextView = refView.findViewById<View>(R.id.tv_theme_name) as TextView
            val iv_down_arrow: YdImageView = refView.findViewById<View>(R.id.arrow_center) as YdImageView
            val layoutParams = iv_down_arrow.layoutParams as RelativeLayout.LayoutParams

            refView.setOnClickListener { view -> onThemeTipClick(refInfo, activity, view) }

            // start is the first case-sensitive match of arg in the template: "Follow X now" with
            // arg "X" gives the range 7 to 8, and args not found are skipped.
            val fulltext = refInfo.formatTemplate
            val spanStr = SpannableString(fulltext)
            val args = refInfo.formatArgs
            if (args != null) {
                val length = args.size
                val span = ForegroundColorSpan(ResourceUtil.getColor(R.color.insight_theme_tip))//字符加颜色
                val stylespan = StyleSpan(Typeface.BOLD)//字符加粗

                for (i in 0 until length) {
                    var arg = args[i]
                    if (arg != null) {
                        val start = refInfo.formatTemplate?.indexOf(arg,0,false)
                        if (start != null && start >= 0) {
                            spanStr.setSpan(span, start, start + arg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spanStr.setSpan(stylespan, start, start + arg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }

            tv_theme_name.text = spanStr

            var insightX = -1
            var offX = -1
            var offY = -1
            if (tab != null) {
                val title = tab.getChildViewTitle(insightChannelPos)
                // Placement runs only when the tab title at insightChannelPos equals this fixed
                // string; otherwise the positions stay -1 and the method returns below.
                if ("\u6d1e\u6089" == title) {
                    val loc = IntArray(2)
                    // offY is the tab's screen top minus the top bar height plus getTipOffsetY,
                    // e.g. 300 - 150 + 8 = 158; the window's x is offX, taken from the popup width
                    // dimension.
                    tab.getLocationOnScreen(loc)
                    //垂直位置
                    offY = loc[1] - ResourceUtil.getDimensionPixelSize(R.dimen.home_top_bar_height)
                    offY += getTipOffsetY()
                    //水平位置
                    offX = ResourceUtil.getDimensionPixelSize(R.dimen.insight_github_popwindow_width)
                    // The arrow's left margin is insightX minus offX plus getTipOffsetX minus half
                    // the hint width, floored at 0: 500 - 300 + 10 - 20 = 190.
                    insightX = tab.getChildViewXPosition(insightChannelPos)
                    // 箭头对齐到洞察频道标签
                    layoutParams.leftMargin = Math.max(insightX - offX + getTipOffsetX()
                            - ResourceUtil.getDimensionPixelSize(R.dimen.insight_control_hint_width_upgrare) / 2, 0)
                    iv_down_arrow.layoutParams = layoutParams
                    rightPopupWindow = PopupWindow(refView, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ResourceUtil.getDimensionPixelSize(R.dimen.insight_control_hint_height))
                }
            }
            LogUtils.d("TAG", "insightX=" + insightX)
            LogUtils.d("TAG", "offX=" + offX)
            // A -1 here means the tab branch did not run, so nothing is shown and the response is
            // kept.
            if (insightX < 0 || offX < 0 || offX < 0) {
                return
            }
            rightPopupWindow?.isOutsideTouchable = false
            rightPopupWindow?.isFocusable = false
            try {
                // The flag is set before showAtLocation; if that call throws, the window is
                // dropped but the flag stays true until dismissAll.
                isRightTipShowing = true
                reportTipShow(refInfo.type)
                rightPopupWindow?.showAtLocation(rootView, Gravity.TOP or Gravity.LEFT, offX, offY)
            } catch (e: Exception) {
                rightPopupWindow = null
            } finally {
                // finally clears the response whether or not the show succeeded, so it is never
                // shown twice.
                themeTipResponse = null
            }
        }
        themeTipResponse = null
        // The auto-dismiss delay comes from UpdateFlagsUtil in seconds, and this line is reached
        // only past the try block.
        scheduleDismiss(UpdateFlagsUtil.getInstance().insightPopupShowTime)
    }

    /**
     * 新安装用户的弹框
     */
    @Synchronized
    fun showInstallTip(activity: Activity?, rootView: ViewGroup?, tab: PagerSlidingTabStrip?): Boolean {
        if (activity == null || activity.isFinishing || rootView == null) {
            return false
        }
        if (isAnyTipShowing()) {
            return false
        }

        // A bare ImageView holding the install drawable serves as the whole popup, sized to the
        // drawable's intrinsic width and height.
        val refView = ImageView(activity)
        var insightX = -1
        var offY = -1
        if (tab != null) {
            val title: String? = tab.getChildViewTitle(insightChannelPos)
            if ("\u6d1e\u6089" == title) {
                val loc = IntArray(2)
                tab.getLocationOnScreen(loc)
                val insightChannelDrawable = ResourceUtil.getDrawable(R.drawable.icon_new_install)
                refView.setImageDrawable(insightChannelDrawable)
                // offY is the tab's screen top minus the drawable height plus getTipOffsetY,
                // placing the image above the tab: 300 - 60 + 8 = 248.
                offY = loc[1] - refView.getDrawable().getIntrinsicHeight()
                offY += getTipOffsetY()

                insightX = tab.getChildViewXPosition(insightChannelPos)
                // insightX is the tab child's x minus a right margin plus getTipOffsetX: 500 - 40
                // + 10 = 470.
                insightX -= ResourceUtil.getDimensionPixelSize(R.dimen.insight_channel_tip_medium_right_margin_medium)
                insightX += getTipOffsetX()
            }
        }
        LogUtils.d("TAG", "offx=" + insightX)
        LogUtils.d("TAG", "offY=" + offY)

        // Returns false when the tab branch did not run, when either coordinate is negative, or
        // when insightX equals Integer.MAX_VALUE.
        if (insightX < 0 || offY < 0 || insightX == Integer.MAX_VALUE) {
            return false
        }

        refView.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        refView.layoutParams = layoutParams

        val w = refView.drawable.intrinsicWidth
        val h = refView.drawable.intrinsicHeight

        refView.setOnClickListener { view -> onInstallTipClick(activity, view) }

        topPopupWindow = PopupWindow(refView, w, h)
        topPopupWindow?.isOutsideTouchable = false
        topPopupWindow?.isFocusable = false
        try {
            reportTipShow(NEW_INSTALL_TYPE)
            isTopTipShowing = true
            topPopupWindow?.showAtLocation(rootView, Gravity.TOP or Gravity.LEFT, insightX, offY)
        } catch (e: Exception) {
            topPopupWindow = null
        } finally {
            // The install tip is marked as shown in PopupTipsManager even if showAtLocation threw.
            PopupTipsManager.getInstance().setInsightChannelTip()
        }
        // Uses a fixed 6-second auto-dismiss, unlike the configured delay for the theme tip, and
        // returns true even when the show failed.
        scheduleDismiss(6)
        return true
    }


    private fun reportTipShow(type: String?) {
        // Null types are not reported, as in reportTipClick.
        if (type != null) {
            Report.Builder(2501)
                    .page(17)
                    .card(6651)
                    .cardSubtype(type)
                    .submit()
        }
    }
}
