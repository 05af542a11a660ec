/*
 * Turns clicks on a hot-focus card and its items into screen launches plus click reports. Each
 * open method builds an Intent or web-view request from the inherited context and refreshData. The
 * click handlers pair that launch with CardClickReporter and EventLogger or Report calls.
 * openMoreWebPage reads the card stored by setHotFocusCard, so that setter must run first; the
 * live-display path goes through RePlugin and may first start a plugin download.
 */
package unnamed

import com.jalrelia.wellatro.R

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.qihoo360.replugin.RePlugin
import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.content.video.VideoImmerseActivity
import com.wellatro.news.ui.newslist.data.HotFocusCard
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.ui.newsmain.NewsActivity
import com.wellatro.news.plugin.YdPluginManager
import com.wellatro.news.plugin.DownloadDialogMgr
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.report.Report

class HotFocusNavigator : CardActionHelper<HotFocusCard>() {

    /**
     * Null until setHotFocusCard runs; openMoreWebPage passes it and its url as they are.
     */
    private var hotFocusCard: HotFocusCard? = null

    /**
     * 启动视频沉浸页
     */
    fun openVideoImmerse(card: Card?) {
        if (card == null)
            return
        val i = Intent(context, VideoImmerseActivity::class.java)
        i.putExtra("card", card)
        i.putExtra("pageType", Card.PageType.Video)
        // The channel id is added only when refreshData has a channel; the keyword extras are
        // added even when null.
        i.putExtra("source_type", refreshData.sourceType)
        if (refreshData.channel != null) {
            i.putExtra("channelid", refreshData.channel.id)
        }
        i.putExtra("keywords", refreshData.keyword)
        i.putExtra("wordId", refreshData.keywordId)
        i.putExtra("video_live", true)
        context.startActivity(i)
        (context as Activity).overridePendingTransition(R.anim.slide_in_from_right, R.anim.stay)
    }

    fun setHotFocusCard(hotFocusCard: HotFocusCard) {
        this.hotFocusCard = hotFocusCard
    }


    fun openNewsActivity(card: Card?, scrollToComment: Boolean): Boolean {
        val i = Intent(context, NewsActivity::class.java)
        i.putExtra("newsData", card)
        i.putExtra("source_type", refreshData.sourceType)
        i.putExtra("deeplink_preset_id", refreshData.presetId)
        if (refreshData.channel != null) {
            i.putExtra("channelid", refreshData.channel.id)
        }
        i.putExtra("keywords", refreshData.keyword)
        i.putExtra("wordId", refreshData.keywordId)
        // video_live is true only for a VideoLiveCard, whereas openVideoImmerse always sets it.
        i.putExtra("video_live", card is VideoLiveCard)
        i.putExtra("scroll_to_comment", scrollToComment)
        i.putExtra("pageType", CardPageTypeResolver.resolvePageType(card))
        // push_meta is attached only when refreshData has push metadata with a non-empty rstype.
        if (refreshData.pushMeta != null
                && !CharSequenceUtils.isEmpty(refreshData.pushMeta.rstype)) {
            i.putExtra("push_meta", refreshData.pushMeta)

        }
        i.putExtra("is_from_push_news", context is NewsActivity)
        // The Activity check comes after the Intent is built; a non-Activity context returns false
        // without starting anything, and callers in this class ignore the result.
        if (context !is Activity) {
            return false
        }

        context.startActivity(i)
        (context as Activity).overridePendingTransition(R.anim.slide_in_from_right, R.anim.stay)
        return true
    }


    fun onNewsCardClick(card: Card) {
        // The click report runs whether or not the launch returned true.
        openNewsActivity(card, false)
        CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, card)

        Report.Builder(2502).page(17).card(1057).docId(card.id).submit()
    }

    /**
     * 在区块上阅读全文/打开右边更多
     */
    fun openMoreWebPage(top: Boolean) {
        // top only picks the refer string logged with the event: true logs the top-more source,
        // false the right-more one.
        val refer = if (top)
            "hot_spot_focus_top_more"
        else
            "hot_spot_focus_right_more"
        // The page is built from the stored hotFocusCard, not from an argument.
        HipuWebViewActivity.launch(
                HipuWebViewActivity.IntentBuilder(context).card(hotFocusCard).setUrl(hotFocusCard?.url)
                        .actionSrc(3).toolbarType("excitation")
                        .fullScreenBackBtnGone(true).build())
        EventLogger.reportCardLogMetaEvent(801, 17, hotFocusCard, refer, null)
    }

    fun openNewsAndReport(card: Card) {
        openNewsActivity(card, false)
        CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, card)
        EventLogger.reportCardEventWithSource(26, null, card)
    }

    fun openWebCard(card: Card) {
        HipuWebViewActivity.launch(HipuWebViewActivity.IntentBuilder(context).card(card)
                .setUrl(card.url).build())
        CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, card)
        EventLogger.reportCardAction(17, 1057, card)
    }

    fun onVideoLiveCardClick(card: Card) {
        if (card is VideoLiveCard) {
            // A playPosition of 2 opens the immersive video page and any other value opens the
            // news page; both paths report the click and log the source event, and cards that are
            // not VideoLiveCard are ignored.
            if (card.playPosition == 2) {
                CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, card)
                openVideoImmerse(card)
            } else {
                openNewsActivity(card, false)
                CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, card)
            }

            EventLogger.reportCardEventWithSource(26, null, card)
        }
    }

    fun openLiveDisplay(card: Card) {
        if (context !is Activity) {
            return
        }
        CardClickReporter.getInstance().reportClickObjectEvent(refreshData.uniqueId, card)
        // A missing plugin starts a download with a no-op callback but does not stop here; the
        // method goes on to the version check and launch.
        if (!RePlugin.isPluginInstalled("zhiboplug")) {
            DownloadDialogMgr.startLoadPlugin(context as Activity,
                    "zhiboplug", PluginInstallCallback())
        }
        val docId = card.id
        // An empty card id stops after the click report and any plugin download.
        if (TextUtils.isEmpty(docId)) {
            return
        }
        // If isLowVersion reports the plugin older than the passed threshold, a prompt is shown
        // and nothing launches.
        val outdated = YdPluginManager.isLowVersion("zhiboplug", 177)
        if (outdated) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.wellatro_update_tips), false)
            return
        }
        // Sticky cards record their stickied doc id as visited; others record their own id.
        if (card.isSticky) {
            DataCacheManager.getInstance().recordVisitedDoc(card.stickiedDocId, null)
        } else {
            DataCacheManager.getInstance().recordVisitedDoc(card.id, null)
        }

        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // sourceType falls back to 0 when refreshData is null.
        intent.putExtra("source_type", if (refreshData != null) refreshData.sourceType else 0)
        intent.putExtra("docid", docId)
        intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity")
        RePlugin.startActivity(context, intent, "zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity")

        Report.Builder(2502).card(1050).page(17).docId(docId).submit()
    }

}
