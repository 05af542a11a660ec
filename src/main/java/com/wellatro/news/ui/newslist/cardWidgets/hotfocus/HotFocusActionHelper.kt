/*
 * Opens the detail screen for an item tapped in a hot-focus card and reports the click. Each
 * launch method picks a destination: the news screen through launchDocNormal, the immersive video
 * screen, a live activity in the zhiboplug plugin, or a web view. Before starting the screen it
 * copies fields from the inherited refreshData into intent extras, and afterwards it sends the
 * click and action reports. launchMore reads mCard, so setCard must be called before it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hotfocus

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.jalrelia.wellatro.R
import com.qihoo360.replugin.RePlugin
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.plugin.DownloadDialogMgr
import com.wellatro.news.plugin.YdPluginManager
import com.wellatro.news.report.YdReportHelper
import com.wellatro.news.report.card.CardClickReporter
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.content.video.VideoImmerseActivity
import com.wellatro.news.ui.newslist.data.HotFocusCard
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper
import com.wellatro.news.ui.newslist.newstructure.card.helper.CardPageTypeProvider
import com.wellatro.news.ui.newsmain.NewsActivity
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.report.Report

class HotFocusActionHelper : BaseCardViewActionHelper<HotFocusCard>() {
    /**
     * Card shown by this helper and read only by launchMore; it stays null until setCard runs, and
     * then launchMore passes a null card and url to the web view.
     */
    @JvmField
    var mCard: HotFocusCard? = null

    fun setCard(hotFocusCard: HotFocusCard) {
        mCard = hotFocusCard
    }

    // 启动资讯详情
    fun launchNewsPage(card: Card) {
        // The Boolean result is ignored, so the click is reported even when the context is not an
        // Activity and no screen opened.
        launchDocNormal(card, false)

        // 点击上报
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card)

        YdReportHelper.reportSimpleActionWithCardData(
            26,
            null,
            card
        )
    }

    // 启动视频详情
    fun launchVideoPage(card: Card) {
        // Only a VideoLiveCard is handled; any other card opens nothing and reports nothing.
        if (card is VideoLiveCard) {
            // A playPosition of 2 goes to the immersive player; every other value opens the normal
            // detail screen.
            if ((card as? VideoLiveCard)?.playPosition == 2) {
                CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card)
                playImmerse(card)
            } else {
                launchDocNormal(card, false)
                // 点击上报
                CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card)
            }
            // This action report is sent after either branch.
            YdReportHelper.reportSimpleActionWithCardData(
                26,
                null,
                card
            )
        }
    }

    // 打开沉浸式视频页
    fun playImmerse(card: Card?) {
        // A null card returns before any intent is built or any report is sent.
        if (card == null) {
            return
        }

        val intent = Intent(context, VideoImmerseActivity::class.java)
        intent.putExtra(
            "card", card
        )
        // The page type is always Video here, unlike launchDocNormal, which asks
        // CardPageTypeProvider.
        intent.putExtra("pageType", Card.PageType.Video)
        intent.putExtra("source_type", refreshData.sourceType)
        refreshData.channel?.let {
            intent.putExtra("channelid", it.id)
        }
        intent.putExtra("keywords", refreshData.keyword)
        intent.putExtra("wordId", refreshData.keywordId)
        intent.putExtra("video_live", true)
        // The context must be an Activity, because the cast after this call is made without a
        // check.
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(
            R.anim.activity_slide_in_bottom,
            R.anim.activity_fade_out
        )
    }

    fun launchZhiBoPage(card: Card) {
        // With a non-Activity context the method returns before the click is reported.
        if (context !is Activity) {
            return
        }

        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card)
        // The download dialog is started without waiting for it, and both callbacks are empty, so
        // the checks below still run in the same call.
        if (!RePlugin.isPluginInstalled("zhiboplug")) {
            DownloadDialogMgr.startLoadPlugin(
                context as Activity, "zhiboplug",
                object : DownloadDialogMgr.FinishDownloadCallback {
                    override fun onFinish(needStartActiivty: Boolean) {}
                    override fun onDownloadFinish(finish: Boolean) {}
                })
        }
        val docId = card.id
        // An empty doc id stops here, after the click has already been reported.
        if (TextUtils.isEmpty(docId)) {
            return
        }
        // If isLowVersion reports the installed plugin as lower than 177, a prompt is shown and
        // nothing opens.
        if (YdPluginManager.isLowVersion("zhiboplug", 177)) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.low_plugin_version_tip), false)
            return
        }
        // Sticky cards mark their stickiedDocId as read instead of their own id.
        if (card.isSticky) {
            GlobalDataCache.getInstance().addToReadedDocList(card.stickiedDocId, null)
        } else {
            GlobalDataCache.getInstance().addToReadedDocList(card.id, null)
        }
        val intent = Intent()
        // NEW_TASK is set on the intent handed to RePlugin.startActivity along with the plugin
        // name and activity class.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("source_type", refreshData?.sourceType ?: 0)
        intent.putExtra("docid", docId)
        intent.setClassName(
            "com.wellatro.news.zhiboplug",
            "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity"
        )
        RePlugin.startActivity(
            context, intent, "zhiboplug",
            "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity"
        )

        // This report is sent only once the plugin activity has been started.
        Report.Builder(2502)
            .card(1050)
            .page(17)
            .docId(docId)
            .submit()
    }

    // 话题详情
    fun launchHotEventPage(card: Card) {
        // The flow matches launchNewsPage, but the action is reported through Report.Builder with
        // the card id as docId.
        launchDocNormal(card, false)

        // 点击上报
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card)
        Report.Builder(2502)
            .page(17)
            .card(1057)
            .docId(card.id)
            .submit()
    }

    // 进入热点专题化详情页
    fun launchToHotFocusPage(card: Card) {
        // Opens card.url in the web view with the card attached, then reports the click.
        HipuWebViewActivity.launch(
            HipuWebViewActivity.IntentBuilder(context)
                .card(card)
                .url(card.url)
                .build()
        )

        // 点击上报
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card)

        YdReportHelper.reportClickH5(
            17,
            1057,
            card
        )
    }

    /**
     * @param scrollToComment 打开详情后是否滚动到评论区
     */
    fun launchDocNormal(card: Card?, scrollToComment: Boolean): Boolean {
        // Returns true only when the context is an Activity and the screen was started; otherwise
        // it builds the intent and returns false. A null card gives a false video_live flag.
        val formData: Intent = Intent(context, NewsActivity::class.java)
        formData.putExtra("newsData", card)
        formData.putExtra("source_type", refreshData.sourceType)
        formData.putExtra("deeplink_preset_id", refreshData.presetId)
        refreshData.channel?.let {
            formData.putExtra("channelid", it.id)
        }
        formData.putExtra("keywords", refreshData.keyword)
        formData.putExtra("wordId", refreshData.keywordId)
        formData.putExtra("video_live", card is VideoLiveCard)
        formData.putExtra("scroll_to_comment", scrollToComment)
        formData.putExtra("pageType", CardPageTypeProvider.getPageType(card))

        // push_meta is added only when pushMeta exists and its rstype is not empty.
        if (refreshData.pushMeta != null && !com.wellatro.thor.util.TextUtils.isEmpty(refreshData.pushMeta?.rstype)) {
            formData.putExtra("push_meta", refreshData.pushMeta)
        }
        // is_from_push_news is true when the context is itself a NewsActivity.
        formData.putExtra("is_from_push_news", (context is NewsActivity))


        if (context is Activity) {
            context.startActivity(formData)
            (context as Activity).overridePendingTransition(
                R.anim.activity_slide_in_bottom, R.anim.activity_fade_out
            )
        } else {
            return false
        }


        return true
    }


    fun launchMore(header: Boolean) {
        // header chooses the key sent in the report below: the top "more" key when true, the right
        // "more" key when false.
        val key: String = if (header) {
            "hot_spot_focus_top_more"
        } else {
            "hot_spot_focus_right_more"
        }
        HipuWebViewActivity.launch(
            HipuWebViewActivity.IntentBuilder(context)
                .card(mCard)
                .url(mCard?.url)
                .actionSrc(3)
                .toolbarType("excitation")
                .fullScreenBackBtnGone(true)
                .build()
        )

        YdReportHelper.reportActionWithAllParamsCommit(
            801,
            17,
            mCard, key, null
        )
    }
}
