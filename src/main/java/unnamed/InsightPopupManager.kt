/*
 * Shows a bottom popup that sends the user to a channel, gated by timing and count values kept in
 * GlobalConfig. show first asks shouldShow, then inflates the layout, fills the header through
 * buildHighlightText, wires the close and go buttons and reports a shown event after display. The
 * single INSTANCE keeps the current PopupWindow, so later dismiss calls reach it. show never calls
 * recordShown itself; callers update the counters, and dismissAndRecord resets them.
 */
package unnamed

import com.wellatro.news.util.DensityUtil
import com.wellatro.report.Report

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
import com.wellatro.news.ui.navibar.NavibarHomeActivity
import com.wellatro.news.preference.GlobalConfig

class InsightPopupManager private constructor() {

    private var popupWindow: PopupWindow? = null

    companion object {

        @JvmStatic
        val INSTANCE = InsightPopupManager()
        /**
         * Read once when the companion is initialized, so later config changes are not seen.
         */
        @JvmField
        val dailyLimit = GlobalConfig.getInstance().insightTotalCount

    }

    fun shouldShow(): Boolean {
        // Elapsed milliseconds since the last channel visit; insightInterval is in seconds, so an
        // interval of 30 blocks the popup until 30000 ms have passed.
        val getInsightVisitChannelTime = System.currentTimeMillis() - GlobalConfig.getInstance().insightVisitChannelTime

        if (getInsightVisitChannelTime < GlobalConfig.getInstance().insightInterval * 1000) {
            return false
        }

        val cycleDay = GlobalConfig.getInstance().getCycleDayCount(System.currentTimeMillis())

        // The cycle count must reach the limit; with a limit of 3 and a count of 2 this returns
        // false.
        if (cycleDay < dailyLimit) {
            return false
        }

        return (GlobalConfig.getInstance().insightOpen
                && !GlobalConfig.getInstance().insightHomed)
    }

    fun recordShown() {
        GlobalConfig.getInstance().setRecentDayCount(System.currentTimeMillis())
        GlobalConfig.getInstance().setInsightCycleCount(System.currentTimeMillis())
    }

    fun dismissAndRecord() {
        popupWindow?.dismiss()
        GlobalConfig.getInstance().resetCycleData()
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun show(context: Context, view: View, cType: String, channelId: Int) {
        if (!shouldShow()) return

        val contentView: View = LayoutInflater.from(context).inflate(R.layout.item_insight_custom_popup, null, false)
        contentView.findViewById<TextView>(R.id.insightHeader).text = buildHighlightText(context)

        contentView.findViewById<View>(R.id.insightClose).setOnClickListener {
            Report.Builder(2502)
                    .page(channelId)
                    .card(6660)
                    .actionId("close_drainage")
                    .cType(cType)
                    .submit()
            dismissAndRecord()
        }
        contentView.findViewById<TextView>(R.id.insightGoButton).setOnClickListener {
            if (context is Activity) {
                // Only an Activity context acts on this click; with any other context the tap does
                // nothing.
                NavibarHomeActivity.launchToChannel(context, "e2959951", false)
                Report.Builder(2502)
                        .page(channelId)
                        .card(6660)
                        .actionId("go_now")
                        .cType(cType)
                        .submit()
                dismiss()
            }
        }

        // The popup is the screen width minus 30dp, 60dp tall, and sits 64dp above the bottom
        // edge.
        popupWindow = PopupWindow(
                contentView,
                DensityUtil.getScreenWidth() - DensityUtil.dp2px(30f),
                DensityUtil.dp2px(60f))
        popupWindow?.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(64f))

        Report.Builder(2501)
                .page(channelId)
                .card(6660)
                .cType(cType)
                .submit()
    }

    /**
     * The highlight string is split on "_". Text before the first piece is kept, the first piece
     * is replaced by the orange count, then the text up to the second piece is added and the
     * second piece is added in orange. For format "A X B Y" and highlight "X_Y" the result is "A
     * ", orange " n篇 ", " B ", orange "Y", and anything after Y is dropped.
     */
    fun buildHighlightText(context: Context): CharSequence {
        val style = SpannableStringBuilder()
        val format = GlobalConfig.getInstance().insightFormatString
        val highlight = GlobalConfig.getInstance().insightHighlightString
        val splits = highlight.split("_")

        val day: Long = (System.currentTimeMillis())
        val daysNum = GlobalConfig.getInstance().getRecentDayCount(day)
        val countText = " ${daysNum}篇 "

        val startIndex = format.indexOf(splits.first())

        val start = format.substring(0, startIndex)
        style.append(start)

        val resources = context.resources
        appendColoredText(resources, style, countText, R.color.orange_1)

        if (splits.size > 1) {
            val endIndex = format.indexOf(splits[1])
            val text = format.substring(startIndex + splits.first().length, endIndex)
            style.append(text)
            appendColoredText(resources, style, splits[1], R.color.orange_1)
        } else {
            val text = format.substring(startIndex + splits.first().length)
            style.append(text)
        }
        return style
    }

    /**
     * The span covers only the newly appended text and is exclusive, so later appends do not take
     * the color.
     */
    fun appendColoredText(resources: Resources, style: SpannableStringBuilder, text: String, color: Int) {
        val sharpStart = style.length
        style.append(text)
        style.setSpan(ForegroundColorSpan(resources.getColor(color)), sharpStart, sharpStart + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}
