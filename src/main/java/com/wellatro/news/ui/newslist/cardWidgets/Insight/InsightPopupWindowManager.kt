/*
 * Decides when to show a bottom popup that promotes a channel, builds its highlighted text and
 * reports show and click events. show first checks canShow: enough time must have passed since the
 * channel visit time, the cycle read count must reach the threshold, insightOpen must be set and
 * insightHomed must not be. All thresholds and counters come from GlobalConfig, and insightDocRead
 * advances the counters. Only one popup is held: show dismisses the last one before making the
 * next. The close button also resets the cycle data, while see now only dismisses.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import com.jalrelia.wellatro.R

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.ui.navibar.NavibarHomeActivity
import com.wellatro.news.util.DensityUtil
import com.wellatro.report.Report

class InsightPopupWindowManager {
    private var popupWindow: PopupWindow? = null

    /**
     * cType and page go into every report this popup sends.
     */
    fun show(context: Context, view: View, cType:String,page: Int) {
        if (!canShow())
            return
        val content = LayoutInflater.from(context).inflate(R.layout.insight_popup_layout, null,false)
        val textView = content.findViewById<TextView>(R.id.ya_1016_time_count)
        val closeButton = content.findViewById<View>(R.id.ya_1016_close)
        val seeNowButton = content.findViewById<TextView>(R.id.ya_1016_see_now)
        textView.text = getHighLightText(context)
        closeButton.setOnClickListener {
                Report.Builder(2502)
                        .page(page)
                        .card(6660)
                        .actionId("close_drainage")
                        .cType(cType)
                        .submit()
                close()
        }
        seeNowButton.setOnClickListener {
            // With a non-Activity context the see now button does nothing, not even dismiss.
            if (context is Activity){
                NavibarHomeActivity.launchToChannel(context,"e2959951",false)
                Report.Builder(2502)
                        .page(page)
                        .card(6660)
                        .actionId("go_now")
                        .cType(cType)
                        .submit()
                dismiss()
            }
        }
        // Dismisses any popup still held before replacing the reference, so the old one does not
        // stay on screen.
        dismiss()
        // The popup is 30dp narrower than the screen and 60dp tall, placed centered and 64dp above
        // the bottom of the anchor's window.
        popupWindow = PopupWindow(content, DensityUtil.getScreenWidth() - DensityUtil.dp2px(30f), DensityUtil.dp2px(60f))
        popupWindow?.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(64f))
        Report.Builder(2501)
                .page(page)
                .card(6660)
                .cType(cType)
                .submit()

    }

    /**
     * Splits the highlight config on underscores. The count replaces the first marker and the
     * second marker is colored in place; text after the second marker is not appended. Example:
     * format "Read X, see HOT now", markers "X_HOT", count 5 gives "Read ", the colored count " 5篇
     * ", ", see ", then a colored "HOT".
     */
    fun getHighLightText(context:Context):CharSequence {
        val blackString = SpannableStringBuilder()
        val windowText: String? = GlobalConfig.getInstance().getInsightFormatString()
        val highLightString: String = GlobalConfig.getInstance().getInsightHighlightString()
        val highLightStrings = highLightString.split("_")
        val result = " " + GlobalConfig.getInstance().getRecentDayCount(System.currentTimeMillis()) + "篇 "
        // The format string must be non-null and contain the first marker, or this line or the
        // substring below throws.
        val position = windowText!!.indexOf(highLightStrings[0] )
        blackString.append(windowText.substring(0, position))
        appendStringToBuilder(context.resources, blackString, result, R.color.c21)

        if (highLightStrings.size> 1) {
            val finalPosition = windowText.indexOf(highLightStrings[1] )
            blackString.append(windowText.substring(position + highLightStrings[0].length, finalPosition))
            appendStringToBuilder(context.resources, blackString, highLightStrings[1], R.color.c21)
        } else {
            blackString.append(windowText.substring((position + highLightStrings[0].length)))
        }
        return blackString
    }

    /**
     * color is a resource id; the span covers exactly the characters appended by this call.
     */
    fun appendStringToBuilder(resources: Resources, builder: SpannableStringBuilder, string: String, color: Int) {
        val originLength = builder.length
        builder.append(string)
        builder.setSpan(ForegroundColorSpan(resources.getColor(color)), originLength, originLength + string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun canShow(): Boolean {
        val intervalTime = System.currentTimeMillis() - GlobalConfig.getInstance().insightVisitChannelTime
        // The configured interval is in seconds, so 3600 becomes 3,600,000 ms and the popup stays
        // hidden for an hour after the channel visit time.
        val interval: Long = (GlobalConfig.getInstance().insightInterval * 1000).toLong()
        if (intervalTime < interval){
            return false
        }
        //是否达到阅读数
        if (GlobalConfig.getInstance().getCycleDayCount(System.currentTimeMillis()) < COUNT_TOTAL_READ){
            return false
        }
        return if (!GlobalConfig.getInstance().insightOpen ||
                GlobalConfig.getInstance().insightHomed) false else true
    }
    /**
     * Unlike dismiss, close also resets the cycle data, so the read count has to build up again
     * before the popup can show.
     */
    fun close(){
        popupWindow?.dismiss()
        GlobalConfig.getInstance().resetCycleData()
    }

    fun dismiss(){
        popupWindow?.dismiss()
    }

    companion object {
        val insightPopupWindowManager = InsightPopupWindowManager()
        /**
         * Read once when the companion is initialized, so later changes to the configured total
         * take effect only after a new process starts.
         */
        private val COUNT_TOTAL_READ = GlobalConfig.getInstance().insightTotalCount
    }

    /**
     * Each read bumps both the recent day count shown in the text and the cycle count that canShow
     * compares with the threshold.
     */
    fun insightDocRead() {
        //更新近日阅读计数
        GlobalConfig.getInstance().setRecentDayCount(System.currentTimeMillis())
        //更新周期阅读数
        GlobalConfig.getInstance().setInsightCycleCount(System.currentTimeMillis())
    }
}
