/*
 * Shows two kinds of popup hint anchored above the insight tab of the navigation strip: a fixed
 * image for new installs, and a theme hint built from server data. getPopTipMessage fetches that
 * data, stores it in insightPopTipResponse and posts InsightChannelTipEvent, and
 * showThemeChannelPopupHint later uses it up. All state sits in this singleton's fields, and
 * hasShowTip reads them so neither show method runs while another hint is recorded. Every show
 * attempt schedules autoClose on a main-looper handler. A tap on a hint stores a channel position,
 * reports the click, opens the channel and closes both popups.
 */
package com.wellatro.news.ui.navibar.insight

import android.annotation.SuppressLint
import android.app.Activity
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
import com.jalrelia.wellatro.R
import com.wellatro.network.ApiGenerator
import com.wellatro.news.event.ui.InsightMessageUpdateEvent
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.ui.message.UpdateFlagsUtil
import com.wellatro.news.ui.message.presentation.ui.insight.InsightMessageApi
import com.wellatro.news.ui.navibar.NavibarHomeActivity
import com.wellatro.news.ui.navibar.PagerTab.PagerSlidingTabStrip
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint
import com.wellatro.news.ui.navibar.insight.channeltip.InsightChannelTipEvent
import com.wellatro.news.ui.navibar.insight.channeltip.InsightPopTipResponse
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.LogUtils
import com.wellatro.news.util.PopupTipsManager
import com.wellatro.news.util.ResourceUtil
import com.wellatro.nightmode.widget.YdImageView
import com.wellatro.report.Report

import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

object InsightChannelTipManager {

    /**
     * The logging in this object passes the literal "TAG", not this value.
     */
    @JvmField
    val TAG = PopularChannelNewLocationHint::class.java
            .simpleName
    /**
     * Set when the new-install image hint is built; cleared by closePopupWindowOnTop or when
     * showing it throws.
     */
    @JvmField
    var tipChannelPopupHint: PopupWindow? = null
    /**
     * Set when the theme hint is built; cleared the same way as tipChannelPopupHint.
     */
    @JvmField
    var themeChannelPopupHint: PopupWindow? = null
    /**
     * Set before showAtLocation and cleared only by closePopupWindowOnTop, so it stays true after
     * a failed show and hasShowTip keeps blocking other hints.
     */
    @JvmField
    var tipChannelShowing: Boolean = false
    @JvmField
    var themeTipShowing: Boolean = false
    /**
     * Index of the insight tab in the strip; insightChannelReady only ever writes 2, the same as
     * the default.
     */
    @JvmField
    var INSIGHT_CHANNEL_POS = 2

    /**
     * Pending theme-hint data, written on an io thread by getPopTipMessage; while it is non-null,
     * getPopTipMessage does not fetch again.
     */
    @JvmField
    var insightPopTipResponse: InsightPopTipResponse? = null
    /**
     * Type passed to showReport and click for the image hint.
     */
    @JvmField
    val NEW_INSTALL = "new_install"//新安装弹窗
    @JvmField
    val NEVER_ACTIVE = "never_active"//长期不活跃
    @JvmField
    val STOP_ACTIVITE = "stop_active"//暂时停止活跃
    @JvmField
    val LOW_ACTIVITE = "low_active"//较少活跃
    @JvmField
    val MIDDLE_ACTIVITE = "middle_active"//活跃
    @JvmField
    val HIGH_ACTIVITE = "high_active"//高度活跃
    /**
     * click maps this type to channel position 0 and every other non-null type to 1.
     */
    @JvmField
    val THEME_FOLLOW = "theme_follow"//已关注专题

    /**
     * closePopupWindowOnTop removes every pending message on this handler, so one close cancels
     * all scheduled auto-closes.
     */
    @JvmField
    var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Returns true once a show has been tried, even if showAtLocation threw; returns false when
     * activity or root is missing, a hint is already recorded, or no position could be worked out.
     * The finally block marks the tip as shown in PopupTipsManager whatever happens.
     */
    @Synchronized
    fun showTipChannelPopupHint(
        activity: Activity?,
        root: ViewGroup?,
        naviTabs: PagerSlidingTabStrip?
    ): Boolean {
        if (null == activity || activity.isFinishing || null == root || hasShowTip()) {
            return false
        }

        // These -1 values stay if naviTabs is null or the tab title does not match, and the check
        // below then returns false.
        var offX = -1
        var offY = -1

        val imageView = ImageView(activity)
        if (null != naviTabs) {
            val title = naviTabs.getChildViewTitle(INSIGHT_CHANNEL_POS)
            if ("洞悉" == title) {
                val location = IntArray(2)
                naviTabs.getLocationOnScreen(location)
                imageView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_insight_channel_top))
                // Puts the image's bottom at the strip's top, moved down by the top margin; e.g.
                // strip top 200px, image height 60px, margin 37px gives offY 177.
                offY = (location[1] - imageView.drawable.intrinsicHeight) + getInsightChannelTipTopMargin()
                // Lines up a point dm126 into the image with the icon centre of the tab; e.g. tab
                // x 500, dm126 as 189px, centre offset 143px gives offX 454.
                offX = naviTabs.getChildViewXPosition(INSIGHT_CHANNEL_POS) - DensityUtil.dp2pxUsingDimenId(R.dimen.dm126) + getInsightChannelIconCenterToParentLeft()
            }
        }
        LogUtils.e("TAG", "offx=$offX")
        LogUtils.e("TAG", "offY=$offY")
        if (offX < 0 || offY < 0 || offX == Integer.MAX_VALUE) {
            return false
        }
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.setBackgroundColor(0x00000000)
        // The popup is sized to the drawable's intrinsic size, so the area that takes taps is
        // exactly the image.
        val width = imageView.drawable.intrinsicWidth
        val height = imageView.drawable.intrinsicHeight
        imageView.setOnClickListener { click(NEW_INSTALL, activity) }
        tipChannelPopupHint = PopupWindow(imageView, width, height)
        if (null != tipChannelPopupHint) {
            // Non-focusable, not outside-touchable: the popup takes no key focus, and touches
            // outside it reach the activity.
            tipChannelPopupHint!!.isOutsideTouchable = false
        }
        if (null != tipChannelPopupHint) {
            tipChannelPopupHint!!.isFocusable = false
        }
        try {
            // The report and the flag come before showAtLocation, so both still happen if the show
            // throws.
            showReport(NEW_INSTALL)
            tipChannelShowing = true
            tipChannelPopupHint?.showAtLocation(
                root, Gravity.LEFT or Gravity.TOP,
                offX, offY
            )
        } catch (e: Exception) {
            tipChannelPopupHint = null
        } finally {
            PopupTipsManager.getInstance().setInsightChannelTip()
        }
        // Six-second auto-close, scheduled even when the show failed.
        autoClose(6)
        return true
    }

    /**
     * time is in seconds; zero or less schedules nothing, and the hint stays until something else
     * closes it.
     */
    fun autoClose(time: Int) {
        if (time <= 0) {
            return
        }
        handler?.postDelayed({
            closePopupWindowOnTop()
            EventBus.getDefault().post(InsightMessageUpdateEvent())
        }, time * 1000L)
    }

    /**
     * Every dismiss is null-guarded, so this also works when nothing is showing; afterwards
     * hasShowTip returns false.
     */
    fun closePopupWindowOnTop() {
        tipChannelPopupHint?.dismiss()
        themeChannelPopupHint?.dismiss()
        tipChannelShowing = false
        themeTipShowing = false
        tipChannelPopupHint = null
        themeChannelPopupHint = null

        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Only the content views are hidden; the popups and flags stay, so hasShowTip still reports a
     * hint until visiblePopupWindowOnTop or a close.
     */
    fun hidePopupWindowOnTop(activity: Activity?) {
        if (null == activity || activity.isFinishing) {
            return
        }
        val tipChannelPopupHint = tipChannelPopupHint
        tipChannelPopupHint?.contentView?.visibility = View.GONE
        val themeChannelPopupHint = themeChannelPopupHint
        themeChannelPopupHint?.contentView?.visibility = View.GONE
    }

    fun visiblePopupWindowOnTop(activity: Activity?) {
        if (null == activity || activity.isFinishing) {
            return
        }
        val tipChannelPopupHint = tipChannelPopupHint
        tipChannelPopupHint?.contentView?.visibility = View.VISIBLE
        val themeChannelPopupHint = themeChannelPopupHint
        themeChannelPopupHint?.contentView?.visibility = View.VISIBLE
    }


    /**
     * Both show methods return early while this is true.
     */
    fun hasShowTip(): Boolean {
        return tipChannelPopupHint != null || tipChannelShowing || themeChannelPopupHint != null || themeTipShowing
    }

    /**
     * Any position other than 2 is ignored; the sticky post lets subscribers that register later
     * still get the signal.
     */
    fun insightChannelReady(pos: Int) {
        if (pos == 2) {
            LogUtils.e("TAG", "insightChannelReady")
            INSIGHT_CHANNEL_POS = pos
            EventBus.getDefault().postSticky(InsightChannelReadyEvent())
        }
    }

    /**
     * dm88 plus half of dm15 with integer division; with 88px and 15px this gives 88 + 7 = 95.
     */
    fun getInsightChannelIconCenterToParentLeft(): Int {
        return DensityUtil.dp2pxUsingDimenId(R.dimen.dm88) + DensityUtil.dp2pxUsingDimenId(R.dimen.dm15) / 2
    }

    /**
     * With 89px and 15px this is (89 - 15) / 2 = 37, using integer division.
     */
    fun getInsightChannelTipTopMargin(): Int {
        return (DensityUtil.dp2pxUsingDimenId(R.dimen.dm89) - DensityUtil.dp2pxUsingDimenId(
            R.dimen.dm15
        )) / 2
    }

    /**
     * Uses up insightPopTipResponse: any show attempt clears it, but the early returns for an
     * empty name or template or an unknown position leave it in place for a later call.
     */
    @Synchronized
    fun showThemeChannelPopupHint(
        activity: Activity?,
        root: ViewGroup?,
        naviTabs: PagerSlidingTabStrip?
    ) {
        LogUtils.e("TAG", "themeChannelTipResponse=$insightPopTipResponse")
        if (null == activity || activity.isFinishing || null == root || hasShowTip() || this.insightPopTipResponse == null) {
            return
        }
        // Local copy so the click lambda and span code keep one non-null value even if
        // getPopTipMessage replaces the field from an io thread.
        val insightPopTipResponse = this.insightPopTipResponse ?: return

        val layout = LayoutInflater.from(activity).inflate(R.layout.insight_layout_tip, null)
        // Written before the name and template check, so it changes even when no hint is shown.
        InsightChannelSubDataManager.popTipThemeIds = insightPopTipResponse.themeId.toString()
        if (TextUtils.isEmpty(insightPopTipResponse.themeName) || TextUtils.isEmpty(insightPopTipResponse.formatTemplate)) {
            return
        }
        val themeName = layout.findViewById<TextView>(R.id.theme_name)
        val arrowCenter = layout.findViewById<YdImageView>(R.id.arrow_center)
        val layoutParams = arrowCenter.layoutParams as RelativeLayout.LayoutParams
        layout.setOnClickListener {
            click(insightPopTipResponse.type, activity)
        }
        //设置SpannableString
        val spannableString = SpannableString(insightPopTipResponse.formatTemplate)
        val formatArgs = insightPopTipResponse.formatArgs
        // Each non-null argument gets colour and bold at its first match in the template; an
        // argument that is not found is skipped. E.g. template "Follow Mars now" and argument
        // "Mars" give index 7 and a span over 7..11.
        formatArgs?.let { args ->
            val length = args.size
            for (i in 0 until length) {
                val arg = args[i]
                // New span objects for each argument, because setting the same span object again
                // on a Spannable moves it rather than adding a second one.
                val colorSpan = ForegroundColorSpan(
                    ResourceUtil.getColor(R.color.item_read_color)
                )
                val styleSpan = StyleSpan(Typeface.BOLD)
                val index = arg?.let { insightPopTipResponse.formatTemplate?.indexOf(it) }
                if (arg == null || index == null || index < 0) {
                    continue
                }
                spannableString.setSpan(
                    colorSpan,
                    index,
                    index + arg.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    styleSpan,
                    index,
                    index + arg.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        themeName.text = spannableString
        var offX = -1
        var offY = -1
        var insightX = -1
        if (null != naviTabs) {
            val title = naviTabs.getChildViewTitle(INSIGHT_CHANNEL_POS)
            if ("洞悉" == title) {
                val location = IntArray(2)
                naviTabs.getLocationOnScreen(location)
                // Popup top sits dm137 above the strip's top plus the top margin; the popup is
                // dm77 tall.
                offY =
                    location[1] - DensityUtil.dp2pxUsingDimenId(R.dimen.dm137) + getInsightChannelTipTopMargin()
                // The popup's left edge is fixed at dm103, and the arrow moves inside it to point
                // at the tab.
                offX = DensityUtil.dp2pxUsingDimenId(R.dimen.dm103)
                insightX = naviTabs.getChildViewXPosition(INSIGHT_CHANNEL_POS)
                // Arrow margin is tab x minus popup left plus the icon-centre offset minus half of
                // one more dimension, never below 0; e.g. 500 - 103 + 95 - 10 = 482.
                layoutParams.leftMargin = Math.max(
                    insightX - offX + getInsightChannelIconCenterToParentLeft() - DensityUtil.dp2pxUsingDimenId(
                        2131165673
                    ) / 2, 0
                )
                arrowCenter.layoutParams = layoutParams
                // Built only when the title matches; otherwise the popup stays null and the check
                // below returns.
                themeChannelPopupHint =
                    PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2pxUsingDimenId(R.dimen.dm77))
            }
        }
        LogUtils.e("TAG", "insightX=$insightX")
        LogUtils.e("TAG", "offX=$offX")
        if (insightX < 0 || offX < 0 || offX < 0) {
            return
        }
        if (null != themeChannelPopupHint) {
            themeChannelPopupHint!!.isOutsideTouchable = false
        }
        if (null != themeChannelPopupHint) {
            themeChannelPopupHint!!.isFocusable = false
        }
        try {
            // Flag and report come before showAtLocation, as in the image hint.
            themeTipShowing = true
            showReport(insightPopTipResponse.type)
            themeChannelPopupHint?.showAtLocation(
                root, Gravity.LEFT or Gravity.TOP,
                offX, offY
            )
        } catch (e: Exception) {
            themeChannelPopupHint = null
        } finally {
            this.insightPopTipResponse = null
        }
        this.insightPopTipResponse = null
        // Duration in seconds from UpdateFlagsUtil; zero or less leaves the hint open.
        autoClose(UpdateFlagsUtil.getInstance().insightPopupShowTime)
    }

    /**
     * A null type leaves the stored position as it is. A null activity skips the report, the
     * navigation and the close, so the popup stays up. Closing also cancels the pending
     * auto-close, so InsightMessageUpdateEvent is not posted on this path.
     */
    fun click(type: String?, activity: Activity?) {
        type?.let {
            if (THEME_FOLLOW == type) {
                GlobalConfig.getInstance().insightChannelPosition = 0
            } else {
                GlobalConfig.getInstance().insightChannelPosition = 1
            }
        }
        activity?.let {
            clickReport(type)
            NavibarHomeActivity.launchToChannel(activity, "e2959951", false)
            closePopupWindowOnTop()
        }
    }

    /**
     * Nothing is reported when type is null; clickReport behaves the same way.
     */
    fun showReport(type: String?) {
        type?.let { Report.Builder(2501).page(17).card(6651).cardSubtype(it).submit() }
    }

    fun clickReport(type: String?) {
        type?.let { Report.Builder(2502).page(17).card(6651).cardSubtype(it).submit() }
    }

    /**
     * Fetches only when nothing is pending and sends the last show time. A reply counts only with
     * status "success" and code 0. Then result.insight_popup is parsed with Gson on an io thread.
     */
    @SuppressLint("CheckResult")
    fun getPopTipMessage() {
        if (insightPopTipResponse != null) return
        ApiGenerator.createApi(InsightMessageApi::class.java)
                .getInsightPopMessage(
                        "insight_popup", PopupTipsManager.getInstance().insightPopupLastTime
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { jsonObject ->
                    if (jsonObject == null || "success" != jsonObject.getString("status") || 0 != jsonObject.getInt(
                                    "code"
                            )
                    ) {
                        return@subscribe
                    }
                    val resultObject = jsonObject.optJSONObject("result")
                    resultObject?.let {
                        val insightObject = it.optJSONObject("insight_popup")
                        insightObject?.apply {
                            val insightTipMsg = Gson().fromJson(insightObject.toString(), InsightPopTipResponse::class.java)
                            insightTipMsg?.let {
                                val showTime = insightTipMsg.showTime
                                showTime?.let {
                                    // The server's showTime becomes the last-time value sent on
                                    // the next request.
                                    PopupTipsManager.getInstance().insightPopupLastTime = showTime.toLong()
                                }
                                // Stored from an io thread; the event tells subscribers that
                                // theme-hint data is ready.
                                insightPopTipResponse = insightTipMsg
                                EventBus.getDefault().post(InsightChannelTipEvent())
                            }
                        }
                    }
                }
    }
}
