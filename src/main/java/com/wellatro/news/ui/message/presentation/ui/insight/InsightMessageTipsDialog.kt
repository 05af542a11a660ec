/*
 * Shows one insight notice as a tips dialog, filling in MessageUpdateTipsDialog's hooks for
 * reporting, message text and the click action. The notice arrives as a Serializable under the
 * "response" argument, and onCreate records its show time as the last insight time as soon as the
 * dialog is created. On click, themeType picks the target: 1 opens the URL in the in-app web view,
 * 2 opens the article by doc id, and any other value does nothing. Both targets send click report
 * 2502 before opening, next to show report 2501.
 */
package com.wellatro.news.ui.message.presentation.ui.insight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.wellatro.news.ui.comment.emotion.EmotionHelper
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.message.presentation.ui.MessageUpdateTipsDialog
import com.wellatro.news.ui.newsmain.NewsActivity
import com.wellatro.news.util.PopupTipsManager
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.report.Report

@Deprecated(message = "unusefull")
class InsightMessageTipsDialog : MessageUpdateTipsDialog() {

    var insightResponse: InsightMessageResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            insightResponse = bundle.getSerializable("response") as InsightMessageResponse?
        }
        // This is the same stored value InsightMessageManager sends as the last time on its next
        // request.
        insightResponse?.showTime?.let {
            PopupTipsManager.getInstance().setInsightMessageLastTime(it.toLong())
        }
    }

    override fun showDialogReport() {
        Report.Builder(2501).card(1000).cType("insight_follow").submit()
    }

    override fun showMessage() {
        messageWithGif.visibility = View.GONE
        // A missing title hides the text view; the GIF view is hidden in every case.
        if (insightResponse == null || insightResponse?.themeTitle == null) {
            message.visibility = View.GONE
        } else {
            message.visibility = View.VISIBLE
            message.text = EmotionHelper.getEmotionText(
                insightResponse?.themeTitle,
                message.textSize
            )
        }
    }

    override fun enterMessageList() {
        val response = insightResponse
        // isAdded ensures the fragment is attached, so activity is available for opening the
        // target.
        if (response != null && isAdded) {
            when (response.themeType) {
                1 -> openUrl(response, activity)
                2 -> openDoc(response, activity)
            }
        }
    }

    fun openUrl(response: InsightMessageResponse, activity: Activity?) {
        clickReport()
        // In night mode night=1 is appended unless already present, using & or ? by whether a
        // query exists; otherwise each night=1 form is stripped, e.g. "a?night=1&b=2" becomes
        // "a?b=2" and "a?x=1&night=1" becomes "a?x=1".
        response.themeUrl?.let { originUrl ->
            val url = if (NightModeConfig.getInstance().nightMode) {
                when {
                    originUrl.lastIndexOf("night=1", ignoreCase = false) != -1 -> originUrl
                    originUrl.lastIndexOf('?', ignoreCase = false) != -1 -> "$originUrl&night=1"
                    else -> "$originUrl?night=1"
                }
            } else originUrl.replace("?night=1&", "?", false).replace("&night=1", "", false).replace("?night=1", "", false)

            // action_src is added after the night step, e.g. "a" in night mode becomes
            // "a?night=1&action_src=themeListView".
            val realUrl = if (url.lastIndexOf('?', ignoreCase = false) != -1)
                "$url&action_src=themeListView"
            else
                "$url?action_src=themeListView"
            // A null activity or a null themeUrl skips the launch, though the click has already
            // been reported.
            if (activity != null) {
                HipuWebViewActivity.launch(
                    HipuWebViewActivity.IntentBuilder(activity)
                        .toolbarType("excitation").url(realUrl).build()
                )
            }
        }
    }

    fun openDoc(response: InsightMessageResponse, activity: Activity?) {
        clickReport()
        // Nothing opens when themeDocId is null; otherwise the doc id goes under the "docid"
        // extra.
        response.themeDocId?.let {
            val intent = Intent(activity, NewsActivity::class.java)
            intent.putExtra("docid", it)
            activity?.startActivity(intent)
        }
    }

    fun clickReport() {
        Report.Builder(2502).card(1000).cType("insight_follow").submit()
    }

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
