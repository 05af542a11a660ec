/*
 * Exposes native actions to JavaScript running in the article WebView. Each @JavascriptInterface
 * method reads the shared mWebViewContext (activity, current card, webView), and many first pass
 * checkAccessRight from the base class before acting. The navigation calls (doc, link, channel,
 * apk, gif, talk) take their string arguments or a URL's query parameters, start activities or
 * routers, and then send report events. The thumb and like calls update card state and run use
 * cases on the io scheduler. The picture calls share state: images or image must store
 * mSlideImgData before _picClickInfo, which stores mPicJson and mCurPicOffset and then opens the
 * slide view through showSlideView. Bridge methods run off the UI thread, so WebView and toast
 * work is posted with runOnUiThread.
 */
package com.wellatro.news.ui.content.web;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.GifPlayerActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.content.VideoPlayActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.movie.detail.NaviChannelActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbDownUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.ThumbUpCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.InterceptBackWebViewActivity;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.ApkDownloadUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hipu js interface.
 */
public class JsInterface extends JsBasedInterface {
    /**
     * Set in the constructor to the simple class name and used as the log tag for error lines in
     * this bridge.
     */
    public String TAG;

    /**
     * Guards the read-compare-write of lastClickTime in channelFromMedia. Without it, two bridge
     * calls arriving together could both see an old timestamp and both pass the 2000 ms gate.
     */
    public final Object LOCK = new Object();
    /**
     * Wall-clock milliseconds of the last channelFromMedia call that passed the gate. It starts at
     * 0, so the first call always passes, because currentTimeMillis is far larger than 2000.
     */
    public volatile long lastClickTime;
    /**
     * The index argument of the latest _picClickInfo call. showSlideView multiplies it by screen
     * density and adds it to the WebView's top edge, so it is used as a vertical page offset.
     */
    public int mCurPicOffset;
    /**
     * Raw picture-position text from the latest _picClickInfo call, parsed by
     * ContentWebPicInfo.parse in showSlideView. When it is empty, the slide view opens without the
     * fake shared-image transition.
     */
    public String mPicJson;
    /**
     * The last urls, index, total and flags stored by images or image. It stays null until one of
     * them runs, so _picClickInfo opens nothing before that.
     */
    public SlideImageData mSlideImgData;

    /**
     * All later calls dereference this context's activity, card and webView, so the context must
     * outlive the bridge's use by the page.
     */
    public JsInterface(@NonNull WebViewContext webViewContext) {
        mWebViewContext = webViewContext;
        TAG = JsInterface.class.getSimpleName();
    }

    @Override
    public void reset() {

    }

    /**
     * Version code of this js interface.
     */
    @JavascriptInterface
    public int getVersionCode() {
        // A fixed value the page reads through the bridge. Changing it changes what every page
        // calling getVersionCode sees.
        return 75100;
    }

    /**
     * 沉浸式播放视频
     *
     * @param articleJson
     *            url编码的文章数据array
     */
    @JavascriptInterface
    public void launchImmerseVideo(String articleJson, String curItemId, int curItemPosition) {
        // Gate from the base class keyed by the method name; when it returns false the call is
        // dropped silently, with no error sent back to the page.
        if (!checkAccessRight("launchImmerseVideo")) {
            return;
        }

        // Collects only the video cards that survive the filters below; the same list later serves
        // as both the cover list and the full list.
        ArrayList<Card> cards = new ArrayList<>();

        // The argument is URL-decoded before JSON parsing, so the page must percent-encode it;
        // URLDecoder also turns any literal plus sign into a space.
        try {
            // 做urldecoding
            articleJson = URLDecoder.decode(articleJson, "UTF8");
            JSONArray articleJsonArr = new JSONArray(articleJson);
            // Walks every element in order, so the first kept card becomes the one that starts
            // playing.
            for (int k = 0; k < articleJsonArr.length(); k++) {
                JSONObject cardJson = articleJsonArr.optJSONObject(k);
                // optJSONObject yields null for an element that is not an object, and that value
                // is handed straight to CardHelper.parseCard.
                Card card = CardHelper.parseCard(cardJson);
                // 如果是iQiYi 不支持沉浸模式
                if (isIQiYi(card)) {
                    // Cards matched by isIQiYi are skipped here, before the type filter, so they
                    // never reach the player even though they are video cards.
                    continue;
                }
                // 过滤掉一些非视频卡片
                if (card instanceof BaseVideoLiveCard) {
                    // Only BaseVideoLiveCard instances are kept. For example, an array of [video,
                    // article, video rejected by isIQiYi] yields a one-card list.
                    cards.add(card);
                }
            }

        } catch (Exception e) {
            // A failure in decoding or in any element stops the loop, but cards added before the
            // failure stay in the list and are still launched below.
            LogUtils.e(TAG, "Cannot convert to json");
        }

        // Nothing happens for an empty result. Otherwise the first kept card supplies the play id,
        // impression id and channel-from id, and the navigator is built with mode 1 and action
        // source 4.
        if (!cards.isEmpty()) {
            new VineNavigator(mWebViewContext.activity, 1)
                    .setPlayCardId(cards.get(0).id)
                    .setPlayCardImpId(cards.get(0).impId)
                    .setChannelFromId(cards.get(0).cardChannelFromId)
                    .setCoverList(cards)
                    .setFullList(cards)
                    .setActionSrc(4)
                    .fromRelatedNewsV2()
                    .navigate(mWebViewContext.activity);
        }
    }

    /**
     * True only for a VideoCard whose from field equals the literal; TextUtils.equals tolerates a
     * null from, and any other card type gives false.
     */
    public final boolean isIQiYi(Card card) {
        return card instanceof VideoCard && TextUtils.equals("iqiyi_video", ((VideoCard) card).from);
    }

    /**
     * 稿源信息点击
     *
     * @param mediaId
     *            推荐稿源 fromId
     * @param mediaName
     *            媒体名称
     * @param mediaLogo
     *            媒体logo
     * @param channelDescription
     *            媒体描述
     */
    @JavascriptInterface
    public void channelFromMedia(final String mediaId, String mediaName, String mediaLogo, String channelDescription) {
        // The access check runs before the debounce, so a rejected call does not move
        // lastClickTime.
        if (!checkAccessRight("channelFromMedia")) {
            return;
        }

        // Debounce: calls within 2000 ms of the last accepted one return early. For example, if a
        // call is accepted at t=10000, a call at 11500 is dropped (1500 < 2000) and a call at
        // 12000 is accepted and becomes the new reference.
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime < 2000) {
                return;
            }
            lastClickTime = now;
        }

        // An empty or null mediaId skips both the launch and the reports, but the timestamp above
        // is already updated, so the 2000 ms window still starts.
        if (!TextUtils.isEmpty(mediaId)) {// 媒体不能为空
            Channel channel = new Channel();
            channel.type = "media";
            channel.fromId = mediaId;
            channel.name = mediaName;
            channel.image = mediaLogo;
            channel.summary = channelDescription;
            ProfileFeedActivityV2.launchActivity(mWebViewContext.activity, mediaId);


            String msg = "show recommend Channel: \nchannelId=" + mediaId + "  channelname=" + mediaName;
            // The report carries only channelId; the same values go to action 3102 and to the
            // clickDocRecChn event.
            final ContentValues cv = new ContentValues();
            cv.put("channelId", mediaId);
            YdReportHelper.reportSimpleActionWithContentValues(3102, cv);
            ReportProxy.logEvent(mWebViewContext.activity, "clickDocRecChn", "contentView", cv);
        }
    }

    /**
     * 推送文章中点击相关文章的上报
     *
     * @param docId
     *            相关文章的ID
     * @param meta
     *            推送meta
     * @param reportEventName
     *            事件名称
     */
    public final void sentPushRelatedReports(String docId, PushMeta meta, String reportEventName) {
        // Casts to NewsActivity without checking, so callers must only reach this from a
        // NewsActivity; both doc overloads that call it are inside such a check or return earlier.
        NewsActivity activity = (NewsActivity) mWebViewContext.activity;
        Card card = mWebViewContext.card;
        int pageEnumbId = getPageEnumbId(activity);
        // For a topic card the page id is replaced with 83 unless the event name is videotopic in
        // any letter case. A null event name, as passed from the three-argument doc, does not
        // match, so the override applies.
        if (isTopic(card) && !"videotopic".equalsIgnoreCase(reportEventName)) {
            pageEnumbId = 83;
        }
        // The report pairs the clicked docId with the current page's doc id from the activity,
        // plus a log timestamp.
        YdReportHelper.reportClickPushDoc(pageEnumbId, docId, "clickPushTopicSubDoc", meta, null,
                activity.getDocId(), TimeUtil.getCurrentTimeForLog());

        // 关联文章point点击上报
        ReportProxy.logEvent(activity, "clickPushDoc");
    }

    /**
     * True only for a News card whose isTopic returns true; a null card fails the instanceof test
     * and gives false.
     */
    public final boolean isTopic(Card card) {
        return card instanceof News && ((ContentCard) card).isTopic();
    }

    /**
     * Show slide news detail page and Show more news when "相关新闻" clicked.
     *
     * @param newdataJson
     *            带参数的文章链接
     */
    @JavascriptInterface
    public void doc(@NonNull String newdataJson) {
        // Entry point that takes one URL whose query parameters carry every option; the overloads
        // below receive the pieces this method extracts.
        if (!checkAccessRight("doc")) {
            return;
        }
        String url = newdataJson;
        // An empty or null argument returns before any parsing or reporting.
        if (TextUtils.isEmpty(url)) { // 为空验证。
            return;
        }

        // Each distinct parameter name is read once, and Uri.getQueryParameter returns its first
        // value, so a repeated key such as docid=a&docid=b yields a.
        Uri uri = Uri.parse(url);
        String docId = null, channelId = null, eventName = null, docData = null, activityId = null;
        int commentCount = -1;
        boolean jumpComment = false;
        String actionSrc = null, srcDocid = null, impid = null;
        // Unknown keys fall to default and are ignored; every local keeps its initial null, -1 or
        // false when its key is absent.
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            switch (key) {
                case "docid": {
                    docId = value;
                    break;
                }
                case "commentCount": {
                    // A non-numeric commentCount leaves -1, which the routing below treats the
                    // same as an absent count.
                    try {
                        commentCount = Integer.valueOf(value);
                    } catch (Exception e) {
                        // do nothing
                    }
                    break;
                }
                case "channelId": {
                    channelId = value;
                    break;
                }
                case "eventName": {
                    eventName = value;
                    break;
                }
                case "actionSrc": {
                    actionSrc = value;
                    break;
                }
                case "srcDocid": {
                    srcDocid = value;
                    break;
                }
                case "impid": {
                    impid = value;
                    break;
                }
                case "activityId": {
                    activityId = value;
                    break;
                }
                case "scrollToComment": {
                    // Only the value 1 sets jumpComment; any other integer clears it.
                    int flag = Integer.valueOf(value);
                    jumpComment = flag == 1;
                    break;
                }
                case "docData": {
                    docData = value;
                    break;
                }
                default:
                    break;
            }
        }

        // 点击相关文章跳转问答详情页相关逻辑
        if (!TextUtils.isEmpty(docData)) {
            // docData path: the JSON is turned into a card, and if it is one of the two web card
            // kinds it opens NewsActivity directly and returns; in every other case control falls
            // through to the normal routing below.
            JSONObject jsonObject = null;
            Card article = new Card();
            try {
                // A parse failure leaves jsonObject null, so article keeps an empty id and the
                // whole docData branch is skipped.
                jsonObject = new JSONObject(docData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The bare Card is filled first only so its id and type can be checked before the
            // kind-specific fromJSON parses the same JSON again.
            if (jsonObject != null) {
                Card.fromJson(article, jsonObject);
            }

            if (!TextUtils.isEmpty(article.id)) {
                ContentCard news = null;
                // Any other kind leaves news null, and the call falls through to the docId-based
                // routing even though docData was given.
                if (Card.isDuanNeiRongByWeb(article)) {
                    news = JikeCard.fromJSON(jsonObject);
                } else if (Card.isZhihu(article)) {
                    news = WendaCard.fromJSON(jsonObject);
                }

                if (news != null) {
                    Intent intent = new Intent(mWebViewContext.activity, NewsActivity.class);
                    intent.putExtra("docid", article.docid);
                    intent.putExtra("newsData", news);
                    intent.putExtra("actionSrc", actionSrc);
                    intent.putExtra("srcDocid", srcDocid);
                    intent.putExtra("impid", impid);
                    intent.putExtra("scroll_to_comment", jumpComment);
                    // Only a HipuWebViewActivity opened with source type 35 forwards that type and
                    // its push meta. A null push meta is simply left out.
                    if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                        HipuWebViewActivity activity = (HipuWebViewActivity) mWebViewContext.activity;
                        if (activity.mSourceType == 35) {
                            intent.putExtra("source_type", 35);
                            PushMeta pushMeta = activity.mPushMeta;
                            if (pushMeta != null) {
                                intent.putExtra("push_meta", pushMeta);
                            }
                        }
                    }
                    mWebViewContext.activity.startActivity(intent);
                    // The click is reported with the parsed article and source type 0, after the
                    // activity is started.
                    YdReportHelper.reportClickDoc(getPageEnumbId(mWebViewContext.activity), article,
                            0, null, CommonBusinessModule.getInstance().currentGroupId,
                            CommonBusinessModule.getInstance().currentGroupFromId);
                    return;
                }
            }
        }

        // Routing: when channelId, eventName and commentCount are all absent, the activityId
        // overload runs; otherwise the channel overload runs. For example, "?docid=a&activityId=x"
        // takes the first path and "?docid=a&channelId=c" the second.
        if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(eventName) && commentCount == -1) {
            doc(docId, activityId, url);
        } else {
            doc(docId, channelId, eventName, commentCount, url);
        }
    }


    /**
     * Handles related-doc clicks that carry an activity id; it works from any activity, unlike the
     * channel overload, which needs a NewsActivity.
     */
    public final void doc(String docId, String activityId, String newdataJson) {
        Card currentCard = mWebViewContext.card;
        // When the current card is non-null and of type picture_gallery, the condition
        // short-circuits and checkAccessRight is never called; any other card, or no card, must
        // pass the check.
        if ((currentCard == null || !TextUtils.equals("picture_gallery", currentCard.cType)) && !checkAccessRight("doc")) {
            return;
        }
        String url = newdataJson;
        String actionSrc = null;
        boolean jumpComment = false;
        String srcDocid = null, impid = null, transInfo = null, channelFromId = null;
        // A null or empty URL leaves every option at null or false.
        if (!TextUtils.isEmpty(url)) { // 缺省情况.
            Uri uri = Uri.parse(url);
            for (String key : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(key);
                switch (key) {
                    case "actionSrc": {
                        actionSrc = value;
                        break;
                    }
                    case "transInfo": {
                        transInfo = value;
                        break;
                    }
                    case "channel_fromid": {
                        channelFromId = value;
                        break;
                    }
                    case "srcDocid": {
                        srcDocid = value;
                        break;
                    }
                    case "impid": {
                        impid = value;
                        break;
                    }
                    case "scrollToComment": {
                        int flag = Integer.valueOf(value);
                        jumpComment = flag == 1;
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // The edits below go to a fresh Card filled from the context card, so reassigning its id
        // and cType leaves mWebViewContext.card's fields unchanged.
        Card card = new Card();

        card.copyContent(mWebViewContext.card, false);
        // Uses the page id of the hosting activity, or 0 when it is not a
        // HipuBaseAppCompatActivity.
        int pageEnumbId = getPageEnumbId(mWebViewContext.activity);
        // 话题文章上报页面83
        if (isTopic(card)) {
            // The topic check reads the copied card before its id is replaced, so it reflects the
            // current page's card rather than the target.
            pageEnumbId = 83;
        }
        // 目标文章不是当前文章时，重置id和类型
        if (!TextUtils.equals(card.id, docId)) {
            // When the target differs from the current doc, the type is blanked so the copy does
            // not claim the current doc's type. When the ids match, the copy keeps both.
            card.id = docId;
            card.cType = "";
        }
        // Three routes follow: NewsActivity with push meta, NewsActivity without it, and any other
        // activity, which then splits on the doc id.
        if (mWebViewContext.activity instanceof NewsActivity) {
            NewsActivity newsActivity = (NewsActivity) mWebViewContext.activity;
            PushMeta oldPushMeta = newsActivity.getPushMeta();
            if (oldPushMeta != null) {
                Intent intent = new Intent(mWebViewContext.activity, NewsActivity.class);
                // A fresh PushMeta copies the push fields but sets rid to the current page's doc
                // id. Unlike the channel overload, rtype is copied here too.
                PushMeta pushMeta = new PushMeta();
                pushMeta.rstype = oldPushMeta.rstype;
                pushMeta.PT = oldPushMeta.PT;
                pushMeta.rid = newsActivity.getDocId();
                pushMeta.log_meta = oldPushMeta.log_meta;
                pushMeta.pid = oldPushMeta.pid;
                pushMeta.rtype = oldPushMeta.rtype;
                intent.putExtra("push_meta", pushMeta);
                intent.putExtra("docid", docId);
                intent.putExtra("actionSrc", actionSrc);
                intent.putExtra("srcDocid", srcDocid);
                intent.putExtra("impid", impid);
                intent.putExtra("trans_info", transInfo);
                intent.putExtra("channel_from_id", channelFromId);
                intent.putExtra("scroll_to_comment", jumpComment);
                // Push reports are sent before the activity starts, with a null event name, so the
                // topic page-id override in sentPushRelatedReports applies.
                sentPushRelatedReports(docId, pushMeta, null);
                mWebViewContext.activity.startActivity(intent);
            } else {
                // Without push meta, the copied card itself is passed as newsData, with source
                // type 7, index 0 and displayType -1.
                Bundle bundle = new Bundle();
                bundle.putBoolean("video_live", false);
                bundle.putString("actionSrc", actionSrc);
                bundle.putString("srcDocid", srcDocid);
                card.id = docId;
                Intent intent = new Intent(newsActivity, NewsActivity.class);
                intent.putExtra("newsData", card);
                intent.putExtra("index", 0);
                intent.putExtra("source_type", 7);
                intent.putExtra("pageType", Card.PageType.News);
                intent.putExtra("displayType", -1);
                intent.putExtra("extra_info", bundle);
                intent.putExtra("actionSrc", actionSrc);
                intent.putExtra("srcDocid", srcDocid);
                intent.putExtra("trans_info", transInfo);
                intent.putExtra("channel_from_id", channelFromId);
                intent.putExtra("impid", impid);
                intent.putExtra("scroll_to_comment", jumpComment);
                newsActivity.startActivity(intent);
            }
            // This report uses the NewsActivity's own source type; the branch for other activities
            // below passes 0.
            YdReportHelper.reportClickDoc(pageEnumbId, card, ((NewsActivity) mWebViewContext.activity).getSourceType(), null,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId);
        } else {
            // Any doc id containing "v_" in any case goes to the vine player with mode 5. For
            // example, "V_12" matches, and so does "abv_x", since contains checks any position.
            if (docId != null && docId.toLowerCase().contains("v_")) {
                // In this path only the play ids and the channel-from id reach the player;
                // actionSrc, srcDocid and transInfo are not passed.
                new VineNavigator(mWebViewContext.activity, 5)
                        .setPlayCardId(docId)
                        .setPlayCardImpId(impid)
                        .setActionDocid(docId)
                        .setChannelFromId(channelFromId)
                        .navigate(mWebViewContext.activity);
            } else {
                Intent intent = new Intent(mWebViewContext.activity, NewsActivity.class);
                intent.putExtra("docid", docId);
                intent.putExtra("actionSrc", actionSrc);
                intent.putExtra("srcDocid", srcDocid);
                intent.putExtra("impid", impid);
                intent.putExtra("trans_info", transInfo);
                intent.putExtra("channel_from_id", channelFromId);
                intent.putExtra("scroll_to_comment", jumpComment);
                // As in the single-URL doc, source type 35 and its push meta carry over from a
                // HipuWebViewActivity.
                if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                    HipuWebViewActivity activity = (HipuWebViewActivity) mWebViewContext.activity;
                    if (activity.mSourceType == 35) {
                        intent.putExtra("source_type", 35);
                        PushMeta pushMeta = activity.mPushMeta;
                        if (pushMeta != null) {
                            intent.putExtra("push_meta", pushMeta);
                        }
                    }
                }
                mWebViewContext.activity.startActivity(intent);
            }
            // Reported with the copied card and source type 0 for both the vine and the article
            // path.
            YdReportHelper.reportClickDoc(getPageEnumbId(mWebViewContext.activity), card,
                    0, null, CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId);
        }

        final ContentValues cv = new ContentValues();
        cv.put("type", "doc");
        cv.put("activityId", activityId);

        // Every route, including the push one, ends with the clickActivity event and action 3074
        // labelled "doc".
        ReportProxy.logEvent(mWebViewContext.activity, "clickActivity", "activityPage");
        YdReportHelper.reportClickActivity(3074, "doc");
    }

    @JavascriptInterface
    public void doc(String docId, String activityId) {
        // Bridge overload without a URL: no optional parameters are parsed, and the access check
        // still happens inside the three-argument doc.
        doc(docId, activityId, null);
    }

    /**
     * 显示推荐文章
     * @param docId
     *            文章ID
     * @param channelId
     *            频道ID
     * @param eventName
     *            事件名称
     * @param commentCount
     *            评论数
     */
    @JavascriptInterface
    public void doc(@NonNull final String docId, final String channelId, final String eventName, final int commentCount) {
        // Bridge overload without a URL, so actionSrc, srcDocid, impid and scrollToComment keep
        // their defaults.
        doc(docId, channelId, eventName, commentCount, null);
    }

    public final void doc(@NonNull final String docId, final String channelId, final String eventName, final int commentCount, final String newdataJson) {
        // This check can run twice for one click, once in doc(String) and once here; both use the
        // same key.
        if (!checkAccessRight("doc")) {
            return;
        }

        // Returns before parsing for any host other than NewsActivity, so the related-doc click
        // does nothing elsewhere.
        if (!(mWebViewContext.activity instanceof NewsActivity)) {
            return;
        }

        String url = newdataJson;
        // Only four keys are read here; transInfo and channel_fromid are not forwarded on this
        // path.
        String actionSrc = null, srcDocid = null, impid = null;
        boolean scrollToComment = false;
        if (!TextUtils.isEmpty(url)) { // 缺省情况.
            Uri uri = Uri.parse(url);
            for (String key : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(key);
                switch (key) {
                    case "actionSrc": {
                        actionSrc = value;
                        break;
                    }
                    case "srcDocid": {
                        srcDocid = value;
                        break;
                    }
                    case "impid": {
                        impid = value;
                        break;
                    }
                    case "scrollToComment": {
                        int flag = Integer.valueOf(value);
                        scrollToComment = flag == 1;
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // The card may be null; the non-push intent and the reports below check for it before
        // reading its fields.
        NewsActivity activity = (NewsActivity) mWebViewContext.activity;
        Card card = mWebViewContext.card;

        PushMeta pushMeta = activity.getPushMeta();
        String newsId = activity.getDocId();
        String msg = "show related doc:" + docId;
        // 来自push或source_type为14时
        if ((pushMeta != null && !TextUtils.isEmpty(pushMeta.rstype)) || activity.mSourceType == 14) {
            // The push-style route is chosen when push meta has a non-empty rstype or the
            // activity's source type is 14. In the second case pushMeta may be null, and then the
            // intent carries no push_meta and no push reports are sent.
            Intent intent = new Intent(activity, NewsActivity.class);
            intent.putExtra("source_type", 30);
            intent.putExtra("docid", docId);
            intent.putExtra("actionSrc", actionSrc);
            intent.putExtra("srcDocid", srcDocid);
            intent.putExtra("impid", impid);
            intent.putExtra("scroll_to_comment", scrollToComment);
            if (pushMeta != null) {
                // The forwarded copy points rid at the current doc and copies rstype, PT, log_meta
                // and pid, but not rtype.
                PushMeta srcPushMeta = new PushMeta();
                srcPushMeta.rstype = pushMeta.rstype;
                srcPushMeta.PT = pushMeta.PT;
                srcPushMeta.rid = activity.getDocId();
                srcPushMeta.log_meta = pushMeta.log_meta;
                srcPushMeta.pid = pushMeta.pid;
                intent.putExtra("push_meta", srcPushMeta);

                // The reports receive the original pushMeta and the event name, so a videotopic
                // event keeps its page id.
                sentPushRelatedReports(docId, pushMeta, eventName);
            }
            activity.startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            // comment_count is added only when it is positive; the -1 sentinel and 0 are left out
            // of the bundle.
            if (commentCount > 0) {
                bundle.putInt("comment_count", commentCount);
            }
            // Marks the bundle with whether the current page's card, not the target, is a live
            // video card.
            bundle.putBoolean("video_live", card instanceof VideoLiveCard);

            Intent intent = new Intent(activity, NewsActivity.class);
            intent.putExtra("docid", docId);
            intent.putExtra("index", 0);
            intent.putExtra("source_type", 7);
            // "impid" is put twice: first from the card, then from the URL. The later putExtra
            // replaces the earlier one, so the URL value is what the target reads.
            intent.putExtra("logmeta", card == null ? null : card.log_meta);
            intent.putExtra("impid", card == null ? null : card.impId);
            intent.putExtra("pageType", Card.PageType.News);
            intent.putExtra("displayType", -1);
            intent.putExtra("extra_info", bundle);
            intent.putExtra("actionSrc", actionSrc);
            intent.putExtra("srcDocid", srcDocid);
            intent.putExtra("impid", impid);
            intent.putExtra("scroll_to_comment", scrollToComment);
            activity.startActivity(intent);
        }

        // The event report needs the current card; with no card nothing is logged, though the
        // activity has already started.
        ContentValues cv = new ContentValues();
        if (card != null) {
            cv.put("srcDoc", card.id);
            cv.put("docid", docId);
            if (!TextUtils.isEmpty(channelId)) {
                cv.put("channelId", channelId);
            }
            if (!TextUtils.isEmpty(card.log_meta)) {
                cv.put("logmeta", card.log_meta);
            }
            if (!TextUtils.isEmpty(card.impId)) {
                cv.put("impid", card.impId);
            }
            cv.put("itemid", card.id);
            msg = "event name:" + eventName;
            // eventName comes from the page and is used directly as the event name, with actionSrc
            // as the second argument.
            ReportProxy.logEvent(activity, eventName, actionSrc, cv);
        }
        if (mWebViewContext.card != null) {
            int pageEnumbId = getPageEnumbId(mWebViewContext.activity);
            // videotopic (any case) forces page id 69 and takes precedence over the topic override
            // to 83; otherwise the hosting activity's id is used.
            if ("videotopic".equalsIgnoreCase(eventName)) {
                pageEnumbId = 69;
            } else if (isTopic(card)) {
                pageEnumbId = 83;
            }

            Activity curActivity = mWebViewContext.activity;
            // The early return above guarantees a NewsActivity here, so the report gets its source
            // type.
            if (curActivity instanceof NewsActivity) {
                YdReportHelper.reportClickDoc(pageEnumbId, card, ((NewsActivity) curActivity).getSourceType(), null,
                        CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
            } else {
                YdReportHelper.reportClickDoc(pageEnumbId, card, 0, null,
                        CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);

            }
        }
    }

    /**
     * 网页链接
     *
     * @param url
     *            网页的URL
     * @param type
     *            toolbar类型
     */
    @JavascriptInterface
    public void link(String url, String type) {
        // Ignored without access or with an empty URL; no reports are sent in those cases.
        if (!checkAccessRight("link")) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The card's log meta and impression id go to the opened page when a card exists,
        // otherwise null.
        Card card = mWebViewContext.card;
        String impId = null;
        String logMeta = null;
        if (card != null) {
            logMeta = card.log_meta;
            impId = card.impId;
        }

        // getBooleanQueryParameter treats an absent key as false and a present value of "false" or
        // "0" as false; any other value of yd_interceptback picks the intercept-back web view.
        if (Uri.parse(url).getBooleanQueryParameter("yd_interceptback", false)) {
            HipuWebViewActivity.launch(new InterceptBackWebViewActivity.InterceptBackIntentBuilder(mWebViewContext.activity)
                    .url(url)
                    .toolbarType(type)
                    .impId(impId)
                    .logMata(logMeta));
        } else {
            // For the excitation toolbar type, the current container closes before the new page
            // opens: a web view activity through close(), which has its own access check, or the
            // home activity's dialog.
            if (type.equals("excitation")) {
                if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                    close();
                } else if (mWebViewContext.activity instanceof NavibarHomeActivity) {
                    ((NavibarHomeActivity) mWebViewContext.activity).closeDialog();
                }
            }
            // The normal web view receives the same URL, toolbar type and card identifiers as the
            // intercept-back variant.
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                    .url(url)
                    .toolbarType(type)
                    .impId(impId)
                    .logMata(logMeta));
        }
        // Both web view variants report the same clickActivity event and action 3074 labelled
        // "link".
        ReportProxy.logEvent(mWebViewContext.activity, "clickActivity", "activityPage");
        YdReportHelper.reportClickActivity(3074, "link");
    }

    /**
     * 热门话题点击事件
     *
     * @param docId
     *            文章的docId
     */
    @JavascriptInterface
    public void topicDoc(String docId, String jsonArray) {
        // Needs access and a current card; with no card nothing launches and nothing is reported.
        if (!checkAccessRight("topicDoc")) {
            return;
        }

        final String msg = "Show topic doc:" + docId;

        final Card card = mWebViewContext.card;
        if (card == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("video_live", card instanceof VideoLiveCard);
        // Opens NewsActivity for the current card with index 0 and source type 6, marking live
        // video from the card's type.
        NewsActivity.launchActivity(mWebViewContext.activity, card, 0, 6,
                "", "", "", Card.PageType.News, -1,  bundle, null);
        // The report pairs the current card's id (srcDoc) with the clicked docId.
        final ContentValues cv = new ContentValues();
        cv.put("srcDoc", card.id);
        cv.put("docId", docId);
        YdReportHelper.reportSimpleActionWithContentValues(3099, cv);
        ReportProxy.logEvent(mWebViewContext.activity, "topic_news", "topic", cv);
    }

    /**
     - 栏目频道 -
     * 栏目频道-跳转到navibar的栏目
     *
     * @param channelId
     *            推荐频道ID
     * @param channelName
     *            推荐频道名称
     */
    @JavascriptInterface
    public void channel(String channelId, String channelName) {
        // Two-argument bridge overload; the null urlParams sends it down the group-based branch.
        channel(channelId, channelName, null);
    }

    @JavascriptInterface
    public void channel(String channelId, String channelName, String urlParams) {
        if (!checkAccessRight("channel")) {
            return;
        }

        String msg = "show recommend Channel: \nchannelId=" + channelId + "  channelname=" + channelName;
        // urlParams "film" goes straight to the film channel page and skips the group check.
        if ("film".equals(urlParams)) {
            NaviChannelActivity.launchActivity(mWebViewContext.activity, channelId);
        } else {
            // Looks up the user's current group; a missing group, or one that cannot be subscribed
            // to, gets the preview channel instead of the searchable one.
            Group validgroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
            if (validgroup == null || !validgroup.docBookable) {
                // 组不可订阅时打开频道预览
                showPreViewChannel(channelId, channelName, urlParams);
            } else {
                // The search trace gets a pending event id and the doc-tag entry before
                // showChannel routes, and only on this branch.
                SearchActionTraceUtil.getInstance().createPendingEventId();
                // 文章中进入频道进行记录
                SearchActionTraceUtil.getInstance().setCurSearchEntry("search_doc_tag");
                showChannel(channelId, channelName);
            }
        }

        // Reported only for a non-empty channelId; the event uses the context's actionSrc, and
        // action 3074 gets the id and name.
        if (!TextUtils.isEmpty(channelId)) {
            ReportProxy.logEvent(mWebViewContext.activity, "clickActivity", mWebViewContext.actionSrc);
            YdReportHelper.reportClickActivity(3074, "channelId:" + channelId + "  name:" + channelName);
        }
    }

    /**
     * An empty channelId switches to source type 4, which looks the channel up by keyword using
     * channelName; otherwise source type 1 uses the id and name.
     */
    public final void showPreViewChannel(String channelId, String channelName, String urlparam) {
        int source_type = 1;
        if (TextUtils.isEmpty(channelId)) {
            source_type = 4;
        }
        // The film branch builds a NaviChannelActivity intent flagged fromWebView; other values go
        // through ChannelRouter with the webViewDiscover source.
        if ("film".equals(urlparam)) {
            Intent intent = new Intent(mWebViewContext.activity, NaviChannelActivity.class);
            intent.putExtra("source_type", source_type);
            if (source_type == 4)
                intent.putExtra("keywords", channelName);
            else {
                intent.putExtra("channelid", channelId);
                intent.putExtra("channelname", channelName);
            }
            intent.putExtra("fromWebView", true);
            mWebViewContext.activity.startActivity(intent);
        } else {
            // The Channel holds the name in both cases, and the id only for the normal route.
            Channel c = new Channel();
            c.name = channelName;
            if (source_type == 4) {
                ChannelRouter.launchKeywordChannel(mWebViewContext.activity, channelName, c, "", "webViewDiscover", "");
            } else {
                c.id = channelId;
                ChannelRouter.launchNormalChannel(mWebViewContext.activity, c, "webViewDiscover");
            }
        }
    }

    /**
     * 跳转到普通的频道页（没有顶部输入框）
     */
    @JavascriptInterface
    public void channelNormal(String channelId, String channelName, String actionSrc) {
        // The page's id is stored as fromId, the key used for the user's channel lookup below.
        Channel c = new Channel();
        c.name = channelName;
        c.fromId = channelId;

        // Prefers the user's stored channel for that fromId; when none exists, the bare channel
        // with only name and fromId is routed.
        Channel dbChannel = GroupDataManager.getInstance().getUserChannel(c.fromId);
        if (dbChannel == null) {
            dbChannel = c;
        }
        // The caller's actionSrc is passed through to the router unchanged.
        ChannelRouter.launchNormalChannel(mWebViewContext.activity, dbChannel, actionSrc);
    }

    /**
     - 下载 -
     * APK下载点击事件
     *
     * @param url
     *            APK下载连接
     * @param name
     *            APK名称
     * @param activityId
     *            APK运营跟踪id
     */
    @JavascriptInterface
    public void apk(@NonNull String url, String name, String activityId) {
        if (!checkAccessRight("apk")) {
            return;
        }

        // An empty URL returns before the download and the reports.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The file name comes from the URL's last path segment, which Uri gives as null when the
        // URL has no path.
        final Uri uri = Uri.parse(url);
        ApkDownloadUtil.downloadApk(mWebViewContext.activity, url, name, uri.getLastPathSegment(), activityId);

        final ContentValues cv = new ContentValues();
        cv.put("type", "apk");
        cv.put("activityId", activityId);
        // Reported as clickActivity and action 3074 labelled "apk" once the download call returns.
        ReportProxy.logEvent(mWebViewContext.activity, "clickActivity", "activityPage");
        YdReportHelper.reportClickActivity(3074, "apk");

    }

    /**
     * 显示频道页
     */
    public void showChannel(String channelId, String channelName) {
        // Calls within 1000 ms of the previous click, as tracked by TimeUtil, return before
        // routing or reporting.
        if (TimeUtil.isFastClick(1000)) {
            return;
        }
        Channel channel = new Channel();
        channel.name = channelName;
        channel.fromId = channelId;
        // Uses the stored channel's id when it exists and is non-empty; otherwise channelId serves
        // as both id and fromId.
        Channel dbChannel = GroupDataManager.getInstance().getUserChannel(channelId);
        if (dbChannel != null && !TextUtils.isEmpty(dbChannel.id)) {
            channel.id = dbChannel.id;
        } else {
            channel.id = channelId;
        }
        // Routes to the searchable channel page first, then sends the list report, action 3034 and
        // the docRelateChannel event.
        ChannelRouter.searchChannel(mWebViewContext.activity, channel);
        ReportProxy.reportListChannelNews(mWebViewContext.activity, mWebViewContext.actionSrc);
        new Report.Builder(3034).submit();
        ReportProxy.logEvent(mWebViewContext.activity, "docRelateChannel");
        // doc关联频道点击上报，带上groupid和groupfromid
        int pageId = 0;
        // The page id stays 0 unless the hosting activity implements ReportPage.
        if (mWebViewContext.activity instanceof ReportPage) {
            pageId = ((ReportPage) mWebViewContext.activity).getPageEnumId();
        }
        // The temporary Card only carries the group ids into report 52, which is sent only when
        // the context has a card.
        Card card = new Card();
        if (mWebViewContext.card != null) {
            card.groupId = mWebViewContext.card.groupId;
            card.groupFromId = mWebViewContext.card.groupFromId;
            new Report.Builder(52)
                    .docId(mWebViewContext.card.id)
                    .page(pageId)
                    .channelId(channel.id)
                    .channelFromId(channel.fromId)
                    .channelName(channel.name)
                    .groupFromId(card.groupFromId)
                    .groupId(card.groupId)
                    .word(channelName)
                    .submit();
        }


    }

    /**
     - 图片 -
     * 图集详情点击事件
     *
     * @param picInfoStr
     * @param index      当前图片的偏移
     */

    @JavascriptInterface
    public void _picClickInfo(String picInfoStr, int index, boolean shouldShowPage) {
        // Both fields are overwritten on every call, so showSlideView always reads the latest
        // positions and offset.
        mPicJson = picInfoStr;
        mCurPicOffset = index;
        // Read once into a local so the null check and the use see the same object even if images
        // runs meanwhile.
        SlideImageData slideImgData = mSlideImgData;
        // Opens the slide view only when earlier picture data exists and the page asks for it. The
        // stored data's index is used, while this call's index only becomes the vertical offset.
        if (slideImgData != null && shouldShowPage) {
            showSlideView(slideImgData.urls, slideImgData.index, slideImgData.total, slideImgData.flags);
        }
    }

    @JavascriptInterface
    public void images(final String[] urls, final int index, int total, final int[] flags) {
        // Stores the picture data before posting, so a later _picClickInfo finds it even if the UI
        // work has not run yet.
        mSlideImgData = new SlideImageData(urls, index, total, flags);
        // WebView.loadUrl has to run on the UI thread, so the script injection and the show call
        // are posted there.
        mWebViewContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs once per page, guarded by android.imgInit. It records the position of every
                // div with the img-wrap class in android.picsInfo and android.strPicsInfo and
                // defines android.showPic, which returns -1 for an out-of-range index, or else
                // (pageHeight − imageHeight) / 2. For example, a page height of 800 and an image
                // height of 300 give 250.
                mWebViewContext.webView.loadUrl("javascript:if(android && !android.imgInit){android.scrollTop = document.body.scrollTop;android.picsInfo = function () {var contentPics = $('div').toArray().filter(function (x) {return x.classList.contains('img-wrap')});if (contentPics == undefined) {return undefined;}var arr = [];contentPics.forEach(function (p) {var rect = p.getBoundingClientRect();var scrollTop = document.body.scrollTop;var obj = {'left': rect.left, 'top': rect.top + scrollTop, 'width': rect.width, 'height': rect.height};arr.push(obj);});android.strPicsInfo = JSON.stringify({'pics':arr});return arr;}();android.pageHeight = document.documentElement.clientHeight;android.showPic = function (index) {if (index >= android.picsInfo.length || index < 0) {return -1;} var topMargin = (android.pageHeight - android.picsInfo[index].height) / 2; var offset = android.picsInfo[index].top - topMargin;offset = offset < 0 ? 0 : offset;return topMargin;};android.imgInit = true;};void(0);");
                // Asks the page to show the picture at the requested index right after the helpers
                // are defined.
                ContentWebJavaScript.callShowPic(mWebViewContext.webView, index, true);
            }
        });
    }

    @JavascriptInterface
    public void image(final String url, final int index, int total, final int[] flags) {
        String msg = "show slide image:" + url + " index =" + index + "total=" + total;
        // Wraps the single URL in a one-element array so showSlideView can read it as urls[0].
        mSlideImgData = new SlideImageData(new String[]{url}, index, total, flags);
        mWebViewContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebViewContext.webView.loadUrl("javascript:if(android && !android.imgInit){android.scrollTop = document.body.scrollTop;android.picsInfo = function () {var contentPics = $('div').toArray().filter(function (x) {return x.classList.contains('img-wrap')});if (contentPics == undefined) {return undefined;}var arr = [];contentPics.forEach(function (p) {var rect = p.getBoundingClientRect();var scrollTop = document.body.scrollTop;var obj = {'left': rect.left, 'top': rect.top + scrollTop, 'width': rect.width, 'height': rect.height};arr.push(obj);});android.strPicsInfo = JSON.stringify({'pics':arr});return arr;}();android.pageHeight = document.documentElement.clientHeight;android.showPic = function (index) {if (index >= android.picsInfo.length || index < 0) {return -1;} var topMargin = (android.pageHeight - android.picsInfo[index].height) / 2; var offset = android.picsInfo[index].top - topMargin;offset = offset < 0 ? 0 : offset;return topMargin;};android.imgInit = true;};void(0);");
                ContentWebJavaScript.callShowPic(mWebViewContext.webView, index, true);
            }
        });
    }

    @JavascriptInterface
    public void image(String url, int index) {
        String msg = "show slide image:" + url + " index =" + index;
        // Two-argument form: total -1 and null flags are passed on.
        image(url, index, -1, null);
    }

    @JavascriptInterface
    public void image(int index) {
        String msg = "show slide index =" + index;
        // Index-only form: an empty URL and total -1 are passed on.
        image("", index, -1, null);
    }

    /**
     * Animated Gif Support
     *
     * @param url
     *            gif格式url
     *
     */
    @JavascriptInterface
    public void gif(String url, int target_width, int target_height) {
        // Ignored without access or with an empty URL.
        if (!checkAccessRight("gif")) {
            return;
        }
        String msg;
        if (TextUtils.isEmpty(url)) return;

        Context context = mWebViewContext.activity;
        Intent intent = new Intent(context, GifPlayerActivity.class);
        intent.putExtra("gif_url", url);
        // Both target sizes are doubled by a left shift before they reach the player. For example,
        // 160×90 becomes 320×180.
        intent.putExtra("width", target_width << 1);
        intent.putExtra("height", target_height << 1);

        Card card = mWebViewContext.card;
        // A missing card is only logged; the player still starts, without the news extra.
        if (card != null) {
            intent.putExtra("news", card);
        } else {
            msg = "Cannot call gif function if card is null.";
            Log.e(TAG, msg);
        }

        // Starts through the activity taken from the context, with no finishing check.
        context.startActivity(intent);
    }

    /**
     * 显示当前图片及左右滑动图片
     *
     * @param url
     *            当前图片URL
     * @param index
     *            当前图片的位置
     * @param total
     *            图片的总数
     */
    @JavascriptInterface
    public void gif(String url, int index, int total, int[] flags) {
        // This form opens the slide view for gifs and acts only when the current card is a
        // ContentCard.
        if (!checkAccessRight("gif")) {
            return;
        }

        if (mWebViewContext.card instanceof ContentCard) {
            ContentCard card = (ContentCard) mWebViewContext.card;
            List<String> temp = card.imageUrls;
            // The image list is rebuilt from fullJsonContent when it is null or empty, or when
            // displayType is 3 and fewer than 6 URLs are present.
            if (temp == null || temp.size() < 1
                    || ((card.displayType == 3) && card.imageUrls.size() < 6)) {
                // temp 值为空时，重新解析一次，解析之前的fullJsonContent，更新imageUrls
                // temp 值为空时，并且displayType == 3 && imageUrls.size() < 6 的情况时，重新解析一次，
                // 解析之前的fullJsonContent，更新imageUrls
                try {
                    // The rebuilt list replaces the card's imageUrls only when parsing yields a
                    // ContentCard.
                    JSONObject json = new JSONObject(card.fullJsonContent);
                    Card news = CardHelper.parseCard(json);
                    if (news instanceof ContentCard) {
                        temp = ((ContentCard) news).imageUrls;
                        card.imageUrls = temp;
                    }
                } catch (Exception e1) {
                    // A parse failure abandons the launch here, unlike showSlideView, which
                    // ignores the same failure and opens anyway.
                    return;
                }
            }

            // The page's flags travel in the bundle under extra_info.
            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_info", flags);

            Intent intent = SlideViewActivity.getLaunchIntent(mWebViewContext.activity, url, card, index, total, bundle);
            mWebViewContext.activity.startActivity(intent);
        }
    }

    /**
     * 显示链接网页
     *
     * @param url
     *            网页的URL
     */
    @JavascriptInterface
    public void link(String url) {
        // Defaults the toolbar type to "top" and keeps every check in link(url, type).
        link(url, "top");
    }


    /**
     * 显示更多评论
     */
    @JavascriptInterface
    public void moreComment(String docId) {
        if (!checkAccessRight("moreComment")) {
            return;
        }

        // Comments open only inside NewsActivity; any other host is logged, and nothing else
        // happens.
        if (mWebViewContext.activity instanceof NewsActivity) {
            NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            // onCommentClicked receives null, so the docId argument does not choose which comments
            // are shown.
            activity.onCommentClicked(null);
            ReportProxy.logEvent(activity, "docShowMoreComment");
        } else {
            Log.e(TAG, "Not in NewsActivity, moreComment call failed.");
        }
    }

    /**
     * 查看评论
     */
    @JavascriptInterface
    public void commentView() {
        if (!checkAccessRight("commentView")) {
            return;
        }

        // Both this check and moreComment's own check must pass for the comments to open.
        moreComment(null);
    }

    @JavascriptInterface
    public void like(String jsonStr) {
        if (!checkAccessRight("like")) {
            return;
        }
        if (!TextUtils.isEmpty(jsonStr)) {
            // The non-empty string is used as the comment id; the use case works on the io
            // scheduler and delivers on the main thread.
            new ThumbUpCommentUseCase(Schedulers.io(), AndroidSchedulers.mainThread()).execute(CommentRequest.newBuilder().commentId(jsonStr).build());
        }

    }

    /**
     * Call from JS when page loaded completely.
     *
     * @param errorCode
     *            load error code, 0: success, otherwise failure.
     */
    @JavascriptInterface
    public void loadFinished(int errorCode) {
        // Records the call, with its code, on the base class's method stack before updating the
        // context.
        JsBasedInterface.addMethodToStack("loadFinished(" + errorCode + ")");
        // Only 0 counts as success; any other code marks the load as failed.
        boolean isSuccess = (errorCode == 0);
        if (isSuccess) {
            // The duration is stored only on success. For example, a load that started at 1000 and
            // finishes at 1450 records 450 ms.
            mWebViewContext.jsLoadDuration = System.currentTimeMillis() - mWebViewContext.startLoadingTime;
        }

        // The success flag is always set, so a failed load clears any earlier success before the
        // WebView is told the page has finished.
        mWebViewContext.jsCallSuccess = isSuccess;
        mWebViewContext.webView.onPageLoadFinished();
    }

    @JavascriptInterface
    public void vote() {
        if (!checkAccessRight("vote")) {
            return;
        }

        Card card = mWebViewContext.card;
        // Only PK cards take a vote; any other card, or no card, does nothing.
        if (card instanceof PKCard) {
            PKCard yesNoCard = (PKCard) card;
            // The saved total includes this vote. For example, 10 yes and 4 no give 15.
            int count = yesNoCard.yesCount + yesNoCard.noCount + 1;
            HipuDBUtil.saveYesNoQuestionVote(card.id, 1, count);
            // A local broadcast with the card id follows the database write, so receivers read the
            // saved vote.
            Intent intent = new Intent("com.wellatro.topicpkcardView");
            intent.putExtra("docid", card.id);
            LocalBroadcastManager.getInstance(mWebViewContext.activity).sendBroadcast(intent);
        }
    }

    /**
     * Log from web client.
     */
    @JavascriptInterface
    public void printLog(String msg) {
        // Logs whatever the page sends at warning level, with no access check.
        Log.w("js log", "web log:" + msg);
    }

    /**
     * 直接重新刷新页面
     *
     */
    @JavascriptInterface
    public void refresh() {
        String msg;
        if (!checkAccessRight("refresh")) {
            return;
        }

        // Reloading the document is possible only in NewsActivity; elsewhere the call is logged
        // and dropped.
        if (mWebViewContext.activity instanceof NewsActivity) {
            NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            activity.fetchDocContent();
        } else {
            msg = "Not in NewsActivity. refresh call failed.";
            Log.e(TAG, msg);
        }
    }

    /**
     * 保存webview滑动的位置
     */
    @JavascriptInterface
    public void setScrollTop(final int pos) {
        if (!checkAccessRight("setScrollTop")) {
            return;
        }
        // The content view saves its own scroll position; the pos argument is not what gets saved.
        NewsContentView newsContentView = mWebViewContext.getNewsContentView();
        if (newsContentView != null) {
            newsContentView.saveScrollTop();
        } else {
            Log.e(TAG, "NewsContentView is null, skip setScrollTop called.");
        }

    }

    /**
     * 滑动到上次浏览的位置
     */
    @JavascriptInterface
    public void scrollTo() {
        // Restores the position kept by setScrollTop when a content view exists; otherwise it logs
        // and returns.
        NewsContentView newsContentView = mWebViewContext.getNewsContentView();
        if (newsContentView != null) {
            newsContentView.scrollToLastPos();
        } else {
            Log.e(TAG, "NewsContentView is null, skip scrollToLastPos called.");
        }
    }

    /**
     * 返回上一层
     */
    @JavascriptInterface
    public void back() {
        Activity ctx = mWebViewContext.activity;
        // A missing or finishing activity ignores the request, so a late call cannot act on a
        // closing screen.
        if (ctx == null || ctx.isFinishing()) {
            return;
        }
        // Uses the activity's normal back handling rather than finishing it directly, unlike
        // close.
        ctx.onBackPressed();
    }

    /**
     * Returns the current card's channelFromId, or null without a card.
     */
    public final String getChannelId() {
        Card card = mWebViewContext.card;
        return card != null ? card.channelFromId : null;
    }

    @JavascriptInterface
    public void thumbUpArticle(String requestId) {
        if (!checkAccessRight("thumbUpArticle")) {
            return;
        }

        // Read before the card check and passed on as the channel id in the thumb-up report.
        String channelId = getChannelId();
        Card card = mWebViewContext.card;
        if (card == null) {
            return;
        }

        // The isUp state is read before card.thumbUp runs, so it decides which report goes out:
        // the cancel report when already up, the thumb-up report otherwise.
        if (card.isUp) {
            // 已点赞，上报取消点赞
            YdReportHelper.reportSimpleActionWithCardData(3080, null, card);
            ReportProxy.reportThumbUpDocCancel(null);
        } else {
            // The click_source field is added only for a NewsActivity opened from a push.
            ContentValues cv = new ContentValues();
            if (mWebViewContext.activity instanceof NewsActivity && ((NewsActivity) mWebViewContext.activity).isFromPush()) {
                cv.put("click_source", "from_push");
            }
            YdReportHelper.reportThumbUpDoc(34, CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupId, card.id, channelId, card.log_meta, card.impId,
                    card.pageId, cv);
            ReportProxy.reportThumbUpDoc(null);
        }
        // thumbUp runs in both cases, after the reports, and then the use case sends the card with
        // position 0 and its channelId.
        card.thumbUp();
        // The lifecycle owner is null when the activity is not a LifecycleOwner.
        new ThumbUpUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(CardRequest.create(card, 0, card.channelId), new DefaultDisposableObserver<CardResponse>() {});
    }

    @JavascriptInterface
    public void thumbDownArticle(String requestId) {
        if (!checkAccessRight("thumbDownArticle")) {
            return;
        }

        String channelId = getChannelId();
        Card card = mWebViewContext.card;
        if (card == null) {
            return;
        }

        // As with thumbs up, isDown is read before thumbDown changes it, picking the cancel report
        // or the thumb-down report.
        if (card.isDown) {
            // 已点踩，上报取消点踩
            YdReportHelper.reportSimpleActionWithCardData(3086, null, card);
            ReportProxy.reportThumbDownDocCancel(null);
        } else {
            // This report passes the group id and group-from id, the card type and a trailing 0.
            YdReportHelper.reportThumbDownDoc(34, CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, card.id, channelId, card.log_meta,
                    card.impId, card.pageId, card.cType, 0);
            ReportProxy.reportThumbDownDoc(null);
        }
        // The card state changes before the use case runs, so the request carries the updated
        // card.
        card.thumbDown();
        new ThumbDownUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(CardRequest.create(card, 0, card.channelId), new DefaultDisposableObserver());
    }

    @JavascriptInterface
    public void resetPos() {
    }

    /**
     - 视频 -
     * 播放视频
     *
     * @param playUrl
     *            视频的URL
     */
    @JavascriptInterface
    public void playVideo(final String playUrl) {
        // An empty URL returns at once, before the play event is logged.
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        // Context fields are read once on the bridge thread, so the posted launch uses the card
        // and activity as they were at call time.
        final WebViewContext webContext = mWebViewContext;
        final Card c = webContext.card;
        final Activity activity = webContext.activity;
        // The video_play event is logged even when the activity is finishing and no player opens.
        ReportProxy.logEvent(activity, "video_play");
        // Checked before posting; the Runnable does not check again.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // The card's id and channelFromId go to the player, or nulls when there is no
                    // card.
                    VideoPlayActivity.playVideo(activity, playUrl,
                            c == null ? null : c.id,
                            c == null ? null : c.channelFromId);
                }
            });
        }
    }

    @JavascriptInterface
    public void toast(final String message) {
        if (!checkAccessRight("toast")) {
            return;
        }

        // A finishing activity drops the toast, so none appears over a closing screen.
        final Activity ctx = mWebViewContext.activity;
        if (ctx.isFinishing()) {
            return;
        }

        // Toasts are shown on the UI thread because bridge calls arrive on another thread.
        ctx.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CustomizedToastUtil.showPrompt(message, true);
            }
        });
    }

    @JavascriptInterface
    public void toastWithoutImage(final String message) {
        if (!checkAccessRight("toastWithoutImage")) {
            return;
        }

        // Same finishing check and UI-thread post as toast, using the prompt without an image.
        final Activity ctx = mWebViewContext.activity;
        if (ctx.isFinishing()) {
            return;
        }

        ctx.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CustomizedToastUtil.showPromptWithoutImage(message);
            }
        });
    }

    @JavascriptInterface
    public void reportContentType(int type) {
        if (!checkAccessRight("reportContentType")) {
            return;
        }

        // Only type 30 inside NewsActivity turns off swipe; every other value is ignored.
        if (type == 30) {
            if (mWebViewContext.activity instanceof NewsActivity) {

                NewsActivity activity = (NewsActivity) mWebViewContext.activity;

                activity.enableSwipe(false);
            }
        }
    }

    @JavascriptInterface
    public void close() {
        if (!checkAccessRight("close")) {
            return;
        }

        // Finishes the hosting activity directly; link also calls this for the excitation toolbar
        // type.
        Activity ctx = mWebViewContext.activity;
        ctx.finish();
    }

    @JavascriptInterface
    public void contentWidth(int contentWidth, int screenWidth) {
        if (!checkAccessRight("contentWidth")) {
            return;
        }

        // Reported only for a card with a non-empty id.
        Card card = mWebViewContext.card;
        if (card == null || TextUtils.isEmpty(card.id)) {
            return;
        }

        Activity ctx = mWebViewContext.activity;
        // The page id comes from the hosting activity; action 3044 and the BadPageWidth event both
        // receive the doc id and both widths.
        int pageEnumbId = getPageEnumbId(ctx);
        ContentValues cv = new ContentValues();
        cv.put("docid", card.id);
        cv.put("screenWidth", screenWidth);
        cv.put("pageWidth", contentWidth);
        YdReportHelper.reportActionWithAllParamsCommit(3044, pageEnumbId, null, null, cv);
        ReportProxy.logEvent(ctx, "BadPageWidth", "bad page width", cv);
    }

    /**
     * Shared by _picClickInfo; urls must hold at least one entry whenever mPicJson holds picture
     * positions, because urls[0] is read for the preview.
     */
    public final void showSlideView(String[] urls, final int index, int total, final int[] flags) {
        Card card = mWebViewContext.card;
        // Repairs the card's imageUrls by the same rule as gif; cards that are not ContentCard are
        // passed on unchanged.
        if (card instanceof ContentCard) {
            ContentCard cCard = (ContentCard) card;
            List<String> temp = cCard.imageUrls;
            // Rebuilds when the list is null or empty, or when displayType is 3 and it has fewer
            // than 6 URLs.
            if (temp == null || temp.size() < 1
                    || ((cCard.displayType == 3) && cCard.imageUrls.size() < 6)) {
                // temp 值为空时，重新解析一次，解析之前的fullJsonContent，更新imageUrls
                // temp 值为空时，并且displayType == 3 && imageUrls.size() < 6 的情况时，重新解析一次，
                // 解析之前的fullJsonContent，更新imageUrls
                try {
                    // A parse failure is swallowed, and the slide view opens with whatever
                    // imageUrls the card already had.
                    JSONObject json = new JSONObject(cCard.fullJsonContent);
                    Card news = CardHelper.parseCard(json);
                    if (news instanceof ContentCard) {
                        temp = ((ContentCard) news).imageUrls;
                        cCard.imageUrls = temp;
                    }
                } catch (Exception e1) {

                }
            }
        }
        // The page's flags travel under extra_info, as in gif.
        Bundle bundle = new Bundle();
        bundle.putIntArray("extra_info", flags);
        Intent intent = SlideViewActivity.getLaunchIntent(mWebViewContext.activity, urls, card, index, total, bundle);
        // Stays false unless the fake transition below is set up, and decides whether the default
        // activity animation is suppressed.
        boolean useShare = false;
        if (!TextUtils.isEmpty(mPicJson)) {
            ContentWebPicInfo picInfo = ContentWebPicInfo.parse(mPicJson);
            // A transition is attempted only when the positions parse and contain an entry at
            // index; otherwise the intent starts plainly.
            if (picInfo != null && picInfo.pics != null && picInfo.pics.size() > index) {
                // The preview comes from the cached file for the first URL;
                // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                // decoded.
                Bitmap previewImg = BitmapFactory.decodeFile(StorageUtil.getCacheFileName(urls[0], 6, null));
                int[] coordinate = new int[2];
                // The page's CSS pixel values are scaled by screen density and offset by the
                // WebView's screen origin. For example, density 3, origin (0, 200), left 10,
                // offset 100 and size 300×200 give left 30, top 500 and size 900×600.
                mWebViewContext.webView.getLocationOnScreen(coordinate);
                int left = (int) (coordinate[0] + picInfo.pics.get(index).left * DensityUtil.getDensity());
                int top = (int) (coordinate[1] + mCurPicOffset * DensityUtil.getDensity());
                int width = (int) (picInfo.pics.get(index).width * DensityUtil.getDensity());
                int height = (int) (picInfo.pics.get(index).height * DensityUtil.getDensity());
                useShare = ShareTransitionManager.getInstance().fakeTransitionImage(intent, previewImg, urls[0],
                        ImageView.ScaleType.CENTER_CROP, left, top, width, height);
            }
        }
        // Started for a result with request code 1002, which the hosting activity has to handle.
        mWebViewContext.activity.startActivityForResult(intent, 1002);
        // overridePendingTransition(0, 0) must follow startActivity directly to replace the
        // default animation when the fake transition is used.
        if (useShare) {
            mWebViewContext.activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Returns 0 for any activity that is not a HipuBaseAppCompatActivity, and otherwise the page
     * id it reports as a ReportPage.
     */
    public int getPageEnumbId(Activity a) {
        if (a instanceof HipuBaseAppCompatActivity) {
            return ((ReportPage) a).getPageEnumId();
        }
        return 0;
    }

    /**
     * Returns null when the activity is not a LifecycleOwner; the thumb use cases receive that
     * value unchanged.
     */
    public final LifecycleOwner getLifecycleOwner() {
        if (mWebViewContext.activity instanceof LifecycleOwner) {
            return (LifecycleOwner) mWebViewContext.activity;
        }
        return null;
    }


    @JavascriptInterface
    public void talk(String talkIdString, String type) {
        // Only the shortvideo type with a non-empty id opens the talk feed; other types are
        // ignored.
        if (!TextUtils.isEmpty(talkIdString)) {
            if (TextUtils.equals(type, "shortvideo")) {
                try {
                    // The id must parse as an int. "123" launches, while "12a" or a value past the
                    // int range throws NumberFormatException and is ignored.
                    int talkId = Integer.parseInt(talkIdString);
                    TalkFeedActivity.launch(mWebViewContext.activity, talkId);
                } catch (NumberFormatException ignored) {
                    //invalid talkId ignored
                }
            }
        }
    }

}
