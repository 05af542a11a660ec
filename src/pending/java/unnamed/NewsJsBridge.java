/*
 * Exposes native actions to the script of an article page shown in a WebView. Each
 * @JavascriptInterface method takes arguments from the page, usually checks isCallAllowed under
 * its own name, and then opens a screen, changes state on the current card or page, or sends
 * analytics through EventLogger and ReportProxy. All work goes through the controller field, which
 * supplies the host activity, the current card, the content id and the WebView. Document links are
 * parsed from query strings, and doc routes them into openDoc or openRelatedDoc. For galleries,
 * image or images must store slideInfo before _picClickInfo can open showSlideImages with the
 * recorded picUrl and picClickY.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.wellatro.news.common.util.StorageUtil;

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

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.GifPlayerActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.content.VideoPlayActivity;
import com.wellatro.news.ui.movie.detail.NaviChannelActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.InterceptBackWebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbDownUseCase;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

public class NewsJsBridge extends BaseJsBridge {
    /**
     * Time in milliseconds of the last accepted channelFromMedia call. It starts at 0, so the
     * first call always passes the two-second check.
     */
    public volatile long lastClickTime;
    /**
     * Guards the read, compare and write of lastClickTime so that two bridge calls arriving
     * together cannot both pass the interval check.
     */
    public final Object lock = new Object();
    public String tag;
    /**
     * Raw position string last sent by _picClickInfo. showSlideImages parses it with
     * PicPositionInfo to find the tapped image's rectangle; when it is empty, no transition is
     * prepared.
     */
    public String picUrl;
    /**
     * Vertical click position from _picClickInfo, in page units. showSlideImages multiplies it by
     * the display density and adds the WebView's on-screen top.
     */
    public int picClickY;
    /**
     * Arguments of the latest image or images call, kept so that _picClickInfo can reopen the
     * gallery with them when forceReport is true. It stays null until one of those calls arrives.
     */
    public SlideImageInfo slideInfo;

    /**
     * Stores the controller that every bridge method reads; tag serves as the log tag for the
     * warnings below.
     */
    public NewsJsBridge(@NonNull ContentWebController controller) {
        this.controller = controller;
        tag = NewsJsBridge.class.getSimpleName();
    }

    /**
     * Sends a like for the document id given by the page, and an empty id sends nothing. The
     * request is built with the io scheduler for work and the main thread for delivery.
     */
    @JavascriptInterface
    public void like(String data) {
        if (! isCallAllowed("like")) {
            return;
        }

        if(!TextUtils.isEmpty(data)) {
            new LikeRequestTask(io.reactivex.schedulers.Schedulers.io(), AndroidSchedulers.mainThread()).execute(CardRequest.builder().setDocId(data).build());
        }
    }

    /**
     * Restores the scroll position saved earlier by setScrollTop. It makes no isCallAllowed check,
     * and a missing content view only logs a warning.
     */
    @JavascriptInterface
    public void scrollTo() {
        NewsContentView contentView = controller.getContentView();
        if(contentView != null) {
            contentView.restoreWebViewScroll();
        } else {
            LogUtils.w(tag, "NewsContentView is null, skip scrollToLastPos called.");
        }
    }


    /**
     * Saves the content view's current scroll offset so that a later scrollTo can restore it.
     */
    @JavascriptInterface
    public void setScrollTop(int displayType) {
        if (! isCallAllowed("setScrollTop")) {
            return;
        }

        NewsContentView contentView = controller.getContentView();
        if(contentView != null) {
            contentView.saveCurrentScrollTop();
        } else {
            LogUtils.w(tag, "NewsContentView is null, skip setScrollTop called.");
        }
    }

    @JavascriptInterface
    public void resetPos() {
    }

    /**
     * Reloads the article by asking NewsActivity to fetch the document again; in any other host
     * activity it only logs a warning.
     */
    @JavascriptInterface
    public void refresh() {
        if(!isCallAllowed("refresh")) {
            return;
        }

        Activity activity = controller.activity;
        if(activity instanceof NewsActivity) {
            ((NewsActivity) activity).fetchDocContent();
        } else {
            LogUtils.w(tag, "Not in NewsActivity. refresh call failed.");
        }
    }

    /**
     * Starts an APK download named after the URL's last path segment, so a path ending in
     * /files/app.apk is saved as app.apk. It then reports a click labelled activityPage and source
     * event 3074 with the label apk.
     */
    @JavascriptInterface
    public void apk(String url, String channelId, String activityId) {
        if(!isCallAllowed("apk")) {
            return;
        }

        if(TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        ApkDownloader3.download(controller.activity, url, channelId, uri.getLastPathSegment(), activityId);

        ContentValues values = new ContentValues();
        values.put("type", "apk");
        values.put("activityId", activityId);
        ReportProxy.onEventWithLabel(controller.activity, "clickActivity", "activityPage");
        EventLogger.reportSourceEvent(3074, "apk");
    }

    /**
     * Two-argument form called from the page. It passes a null type, so the film branch is never
     * taken.
     */
    @JavascriptInterface
    public void channel(String channelId, String channelName) {
        channel(channelId, channelName, null);
    }

    /**
     * Opens a channel. The type film goes straight to NaviChannelActivity; otherwise the group
     * found by the current fromSource decides. A bookable group leads to the related-channel
     * search, and any other case, a missing group included, leads to openChannelPage. Clicks are
     * reported only when channelId is non-empty.
     */
    @JavascriptInterface
    public void channel(String channelId, String channelName, String type) {
        if(!isCallAllowed("channel")) {
            return;
        }

        String msg = "show recommend Channel: \nchannelId=" + channelId + "  channelname=" + channelName;

        if ("film".equals(type)) {
            NaviChannelActivity.launchActivity(controller.activity, channelId);
        } else {
            Group group = DataCacheManager.getInstance().getGroups().getGroupById(CommonModule.getInstance().fromSource);
            if (group != null && group.docBookable) {
                SearchEventTracker.getInstance().createPendingEventId();
                SearchEventTracker.getInstance().setCurSearchEntry("search_doc_tag");
                openRelatedChannel(channelId, channelName);
            } else {
                openChannelPage(channelId, channelName, type);
            }
        }

        if (!TextUtils.isEmpty(channelId)) {
            // The controller's content id serves as the label of this click report.
            ReportProxy.onEventWithLabel(controller.activity, "clickActivity", controller.contentId);
            EventLogger.reportSourceEvent(3074, "channelId:" + channelId + "  name:" + channelName);
        }
    }

    /**
     * Opens the profile feed for a media channel and reports the click, ignoring calls that come
     * less than two seconds after the last accepted one.
     */
    @JavascriptInterface
    public void channelFromMedia(String channelId, String channelname, String weMediaId, String channelSummary) {
        if(!isCallAllowed("channelFromMedia")) {
            return;
        }

        // ignore repeated calls within two seconds
        synchronized(lock) {
            long currentTime = System.currentTimeMillis();
            long delta = currentTime - lastClickTime;
            // 20 * 100 is 2000 ms. Example: after a call accepted at 9000, a call at 10000 gives a
            // delta of 1000 and is dropped without moving lastClickTime, so a call at 11500 gives
            // 2500 and is accepted.
            if (delta < (20 * 100)) {
                return;
            }
            lastClickTime = currentTime;
        }

        // An empty channelId launches and reports nothing, yet the call has already reset the
        // two-second window.
        if(!TextUtils.isEmpty(channelId)) {
            Channel c = new Channel();
            c.type = "media";
            c.fromId = channelId;
            c.name = channelname;
            c.image = weMediaId;
            c.summary = channelSummary;

            ProfileFeedActivityV2.launchActivity(controller.activity, channelId);
            String msg = "show recommend Channel: \nchannelId=" + channelId + "  channelname=" + channelname;
            ContentValues values = new ContentValues();
            values.put("channelId", channelId);
            EventLogger.reportEventWithLog(3102, values);
            ReportProxy.onEventWithValues(controller.activity, "clickDocRecChn", "contentView", values);
        }
    }
    /**
     * Launches a channel by its from-id without an isCallAllowed check. If ChannelManager knows no
     * channel with that from-id, a bare Channel holding only the name and fromId is launched
     * instead.
     */
    @JavascriptInterface
    public void channelNormal(String channelId, String channelname, String action) {
        Channel c = new Channel();
        c.name = channelname;
        c.fromId = channelId;
        Channel realChannel = ChannelManager.getInstance().getChannelByFromId(c.fromId);
        if (realChannel == null) {
            realChannel = c;
        }
        ChannelNavigator.launchChannel(controller.activity, realChannel, action);
    }

    /**
     * One-argument form that uses top as the toolbar type.
     */
    @JavascriptInterface
    public void link(String url) {
        link(url, "top");
    }


    /**
     * Opens url in an in-app web page, passing bgColor as the toolbar type along with the current
     * card's log meta and impression id, both null without a card. The yd_interceptback query flag
     * selects the intercepting-back builder; otherwise an excitation toolbar first closes the
     * current web page or the home dialog. Every non-empty url reports the same click and source
     * events.
     */
    @JavascriptInterface
    public void link(String url, String bgColor) {
        if(!isCallAllowed("link")) {
            return;
        }

        if(TextUtils.isEmpty(url)) {
            return;
        }

        String logmeta = null;
        String impid = null;
        if(controller.card != null) {
            logmeta = controller.card.log_meta;
            impid = controller.card.impId;
        }

        // getBooleanQueryParameter treats false and 0, in any case, as false and any other present
        // value as true, so yd_interceptback=1 takes this branch while a missing flag does not.
        if(Uri.parse(url).getBooleanQueryParameter("yd_interceptback", false)) {
            HipuWebViewActivity.launch(new InterceptBackWebViewActivity.InterceptBuilder(controller.activity)
                    .setUrl(url).setToolbarType(bgColor)
                    .setImpid(impid)
                    .setLogMeta(logmeta)
            );
        } else {
            if (bgColor.equals("excitation")) {
                if (controller.activity instanceof HipuWebViewActivity) {
                    // close runs its own isCallAllowed check, so when that name is refused the
                    // host page stays open while the new page launches.
                    close();
                } else if (controller.activity instanceof NavibarHomeActivity) {
                    ((NavibarHomeActivity) controller.activity).closeDialog();
                }
            }
            HipuWebViewActivity.launch(
                    new HipuWebViewActivity.IntentBuilder(controller.activity)
                            .setUrl(url).setToolbarType(bgColor)
                            .setImpid(impid)
                            .setLogMeta(logmeta)
            );
        }

        ReportProxy.onEventWithLabel(controller.activity, "clickActivity", "activityPage");
        EventLogger.reportSourceEvent(3074, "link");
    }

    /**
     * Finishes the host activity when the page is allowed to close it.
     */
    @JavascriptInterface
    public void close() {
        if(!isCallAllowed("close")) {
            return;
        }

        controller.activity.finish();
    }

    /**
     * Sends a back press to the host unless it is missing or already finishing. No isCallAllowed
     * check is made.
     */
    @JavascriptInterface
    public void back() {
        Activity a = controller.activity;
        if(a == null || a.isFinishing()) {
            return;
        }

        a.onBackPressed();
    }

    /**
     * 视频播放
     */
    @JavascriptInterface
    public void playVideo(final String url) {
        // Launches VideoPlayActivity on the UI thread, because JavaScript bridge calls arrive on a
        // background thread. When a card exists, the current card's id and channel from-id tag the
        // video. The video_play event is reported even when the host is finishing and no launch
        // follows.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        final Card card = controller.card;
        final Activity a = controller.activity;

        ReportProxy.onEvent(a, "video_play");

        if(!a.isFinishing()) {
            a.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String cid = null;
                    String fromid = null;
                    if(card != null) {
                        cid = card.id;
                        fromid = card.channelFromId;
                    }
                    VideoPlayActivity.playVideo(a, url, cid, fromid);
                }
            });
        }
    }

    /**
     * Opens the document described by the query string of url; recognised keys fill the locals and
     * unknown keys are ignored. A full card passed in docData can open directly. Otherwise the
     * link goes to openRelatedDoc when any of channelId, eventName or commentCount is present, and
     * to openDoc when none is.
     */
    @JavascriptInterface
    public void doc(String url) {
        if(!isCallAllowed("doc")) {
            return;
        }

        if(TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String docid = null;
        String channelId = null;
        String eventName = null;
        int commentCount = -1;
        String docData = null;
        String activityId = null;
        String actionSrc = null;
        String srcDocid = null;
        String sourceImpid = null;
        boolean scrollToComment = false;
        for (String k : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(k);
            switch (k) {
                case "srcDocid":
                    srcDocid = value;
                    break;
                case "eventName":
                    eventName = value;
                    break;
                case "docid":
                    docid = value;
                    break;
                case "impid":
                    sourceImpid = value;
                    break;
                case "actionSrc":
                    actionSrc = value;
                    break;
                case "commentCount":
                    try {
                        // A non-numeric count leaves commentCount at -1, which later counts as no
                        // count given when the method chooses between openDoc and openRelatedDoc.
                        commentCount = Integer.valueOf(value);
                    } catch (Exception e) {
                        // keep the default comment count
                    }
                    break;
                case "channelId":
                    channelId = value;
                    break;
                case "docData":
                    docData = value;
                    break;
                case "scrollToComment":
                    // Only the value 1 sets the flag. A non-numeric value makes Integer.valueOf
                    // throw NumberFormatException, which ends this call before anything opens.
                    scrollToComment = Integer.valueOf(value) == 1;
                    break;
                case "activityId":
                    activityId = value;
                    break;
                default:
                    break;
            }
        }

        // cards passed in full are opened directly
        if(!TextUtils.isEmpty(docData)) {
            // When the JSON does not parse, object stays null and the card is left unfilled.
            Card card = new Card();
            JSONObject object;
            try {
                object = new JSONObject(docData);
            } catch (JSONException e) {
                e.printStackTrace();
                object = null;
            }
            if(object != null) {
                Card.fromJson(card, object);
            }
            // Only the two card kinds tested by Card.isDuanNeiRongByWeb and Card.isZhihu open
            // directly. Any other card, or one without an id, falls through to the routing below.
            if(!TextUtils.isEmpty(card.id)) {
                ContentCard contentCard;
                if(Card.isDuanNeiRongByWeb(card)) {
                    contentCard = JikeCard.fromJSON(object);
                } else if(Card.isZhihu(card)) {
                    contentCard = WendaCard.fromJSON(object);
                } else {
                    contentCard = null;
                }
                if(contentCard != null) {
                    Intent intent = new Intent(controller.activity, NewsActivity.class);
                    intent.putExtra("docid", card.docid);
                    intent.putExtra("newsData", contentCard);
                    intent.putExtra("actionSrc", actionSrc);
                    intent.putExtra("srcDocid", srcDocid);
                    intent.putExtra("impid", sourceImpid);
                    intent.putExtra("scroll_to_comment", scrollToComment);
                    Activity activity = controller.activity;
                    // When the host web page has source type 35, that type and its push meta, when
                    // present, go to the new article page.
                    if (activity instanceof HipuWebViewActivity) {
                        HipuWebViewActivity webViewActivity = (HipuWebViewActivity) activity;
                        if (webViewActivity.mSourceType == 35) {
                            intent.putExtra("source_type", 35);
                            if (webViewActivity.mPushMeta != null) {
                                intent.putExtra("push_meta", webViewActivity.mPushMeta);
                            }
                        }
                    }
                    controller.activity.startActivity(intent);
                    // The direct path reports with source type 0 and the host's page id, then
                    // returns so that the normal routing below is skipped.
                    EventLogger.reportCardEventDefault(getPageEnumId3(controller.activity), card, 0, null,
                            CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
                    return;
                }
            }
        }

        // Example: a query holding only docid=abc has none of the three keys and goes to openDoc,
        // while docid=abc&commentCount=5 goes to openRelatedDoc, which acts only inside
        // NewsActivity.
        if(TextUtils.isEmpty(channelId) && TextUtils.isEmpty(eventName) && commentCount == -1) {
            openDoc(docid, activityId, url);
        } else {
            openRelatedDoc(docid, channelId, eventName, commentCount, url);
        }
    }

    /**
     * Opens one document by id and reads actionSrc, srcDocid, impid, scrollToComment, transInfo
     * and channel_fromid from the optional query string jsonStr. Because && binds before ||, it
     * runs when isCallAllowed("doc") agrees, or without asking when the current card is a
     * picture_gallery card. Inside NewsActivity the route depends on push meta. From other hosts,
     * a docid containing v_ opens the video flow and any other docid opens NewsActivity. Every
     * accepted call ends with the same click and source events.
     */
    public final void openDoc(String docid, String activityId, String jsonStr) {
        if(controller.card != null && "picture_gallery".equals(controller.card.cType)
                || (isCallAllowed("doc"))) {
            String actionSrc = null;
            String srcDocid = null;
            String sourceImpid = null;
            String transInfo = null;
            String channelFromId = null;
            boolean scrollToComment = false;

            if(!TextUtils.isEmpty(jsonStr)) {
                Uri u = Uri.parse(jsonStr);
                Set<String> keys = u.getQueryParameterNames();
                for (String k : keys) {
                    String value = u.getQueryParameter(k);
                    switch (k) {
                        case "actionSrc":
                            actionSrc = value;
                            break;
                        case "srcDocid":
                            srcDocid = value;
                            break;
                        case "impid":
                            sourceImpid = value;
                            break;
                        case "scrollToComment":
                            scrollToComment = Integer.valueOf(value) == 1;
                            break;
                        case "transInfo":
                            transInfo = value;
                            break;
                        case "channel_fromid":
                            channelFromId = value;
                            break;
                        default:
                            break;
                    }
                }
            }

            // The rewrites below act on this new Card, not on the card object held by the
            // controller.
            Card card = new Card();
            card.copyContent(controller.card, false);
            int pageEnumId3 = getPageEnumId3(controller.activity);
            int pageEnumId2 = pageEnumId3;
            // The topic page id 83 applies only on the NewsActivity path; the web path reports
            // pageEnumId3 unchanged.
            if (isTopicCard(card)) { // topic card
                pageEnumId2 = 83;
            }
            // 相关doc和相关频道不同（docid不同就认为是相关doc）
            if(!TextUtils.equals(card.id, docid)) {
                // The copy takes the new id and an empty cType, so the report and launch no longer
                // carry the source card's type.
                card.id = docid;
                card.cType = "";
            }

            if(controller.activity instanceof NewsActivity) {
                // from news page
                NewsActivity newsActivity = (NewsActivity) controller.activity;

                // With push meta, the new page gets a fresh PushMeta that keeps the push fields
                // but sets rid to the current document id. reportPushDocClick records the click
                // before the launch.
                PushMeta pushMeta = newsActivity.getPushMeta();
                if(pushMeta != null) {
                    Intent intent = new Intent(controller.activity, NewsActivity.class);
                    PushMeta meta = new PushMeta();
                    meta.rstype = pushMeta.rstype;
                    meta.PT = pushMeta.PT;
                    meta.rid = newsActivity.getDocId();
                    meta.log_meta = pushMeta.log_meta;
                    meta.pid = pushMeta.pid;
                    meta.rtype = pushMeta.rtype;
                    intent.putExtra("push_meta", meta);
                    intent.putExtra("docid", docid);
                    intent.putExtra("actionSrc", actionSrc);
                    intent.putExtra("srcDocid", srcDocid);
                    intent.putExtra("impid", sourceImpid);
                    intent.putExtra("trans_info", transInfo);
                    intent.putExtra("channel_from_id", channelFromId);
                    intent.putExtra("scroll_to_comment", scrollToComment);

                    reportPushDocClick(docid, meta, null);

                    controller.activity.startActivity(intent);
                } else {
                    // Without push meta, the copied card goes as newsData with source type 7,
                    // display type -1 and index 0, and the extra_info bundle marks it as not a
                    // live video.
                    Bundle extraInfo = new Bundle();
                    extraInfo.putBoolean("video_live", false);
                    extraInfo.putString("actionSrc", actionSrc);
                    extraInfo.putString("srcDocid", srcDocid);
                    card.id = docid;
                    Intent intent = new Intent(newsActivity, NewsActivity.class);
                    intent.putExtra("newsData", card);
                    intent.putExtra("index", 0);
                    intent.putExtra("source_type", 7);
                    intent.putExtra("pageType", Card.PageType.News);
                    intent.putExtra("displayType", -1);
                    intent.putExtra("extra_info", extraInfo);
                    intent.putExtra("actionSrc", actionSrc);
                    intent.putExtra("srcDocid", srcDocid);
                    intent.putExtra("trans_info", transInfo);
                    intent.putExtra("channel_from_id", channelFromId);
                    intent.putExtra("impid", sourceImpid);
                    intent.putExtra("scroll_to_comment", scrollToComment);
                    newsActivity.startActivity(intent);
                }
                EventLogger.reportCardEventDefault(pageEnumId2, card, newsActivity.getSourceType(), null,
                        CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
            } else {
                // from web page
                if(docid != null && docid.toLowerCase().contains("v_")){
                    // The id test ignores case, so V_12 and v_12 both open the video flow with
                    // launch code 5, using the docid as the first document, and no NewsActivity
                    // intent is built.
                    new VineIntentBuilder(controller.activity, 5)
                            .setDocId(docid)
                            .setImpId(sourceImpid)
                            .setFirstDocId(docid)
                            .setChannelFromId(channelFromId)
                            .launch(controller.activity);
                }else{
                    Intent intent = new Intent(controller.activity, NewsActivity.class);
                    intent.putExtra("docid", docid);
                    intent.putExtra("actionSrc", actionSrc);
                    intent.putExtra("srcDocid", srcDocid);
                    intent.putExtra("impid", sourceImpid);
                    intent.putExtra("trans_info", transInfo);
                    intent.putExtra("channel_from_id", channelFromId);
                    intent.putExtra("scroll_to_comment", scrollToComment);

                    Activity activity = controller.activity;
                    if (activity instanceof HipuWebViewActivity) {
                        HipuWebViewActivity webViewActivity = (HipuWebViewActivity) activity;
                        if (webViewActivity.mSourceType == 35) {
                            intent.putExtra("source_type", 35);
                            if (webViewActivity.mPushMeta != null) {
                                intent.putExtra("push_meta", webViewActivity.mPushMeta);
                            }
                        }
                    }
                    controller.activity.startActivity(intent);
                }

                // Clicks from web hosts are reported with source type 0 and pageEnumId3, whether
                // or not the card is a topic card.
                EventLogger.reportCardEventDefault(pageEnumId3, card, 0, null,
                        CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
            }
            ContentValues values = new ContentValues();
            values.put("type", "doc");
            values.put("activityId", activityId);
            ReportProxy.onEventWithLabel(controller.activity, "clickActivity", "activityPage");
            EventLogger.reportSourceEvent(3074, "doc");
        }
    }


    /**
     * Two-argument form called from the page. It opens docid with no query string, so every
     * optional extra stays at its default.
     */
    @JavascriptInterface
    public void doc(String docid, String activityId) {
        openDoc(docid, activityId, null);
    }

    /**
     * The page's second and third arguments arrive in openRelatedDoc's channelId and eventName
     * parameters. No query string is passed, so actionSrc and the other optional extras stay null
     * or false.
     */
    @JavascriptInterface
    public void doc(String docid, String jsonStr, String actionSrc, int commentCount) {
        openRelatedDoc(docid, jsonStr, actionSrc, commentCount, null);
    }

    /**
     * Opens a related document, and only from inside NewsActivity; any other host returns without
     * action. The normal path sends source type 7 and adds a comment count when it is above zero.
     * The push path sends source type 30, and it is taken when the host has push meta with an
     * rstype or its mSourceType is 14. Afterwards eventName is reported with the card's ids, and
     * the click is logged under the page id chosen for it.
     */
    public final void openRelatedDoc(String docid, String channelId, String eventName, int commentCount, String jsonStr) {
        if (!isCallAllowed("doc")) {
            return;
        }
        Activity activity = controller.activity;
        if (!(activity instanceof NewsActivity)) {
            return;
        }

        String actionSrc = null;
        String srcDocid = null;
        String sourceImpid = null;
        boolean scrollToComment = false;
        if (!TextUtils.isEmpty(jsonStr)) {
            Uri u = Uri.parse(jsonStr);
            for (String k : u.getQueryParameterNames()) {
                String value = u.getQueryParameter(k);
                switch (k) {
                    case "srcDocid":
                        srcDocid = value;
                        break;
                    case "impid":
                        sourceImpid = value;
                        break;
                    case "actionSrc":
                        actionSrc = value;
                        break;
                    case "scrollToComment":
                        scrollToComment = Integer.valueOf(value) == 1;
                        break;
                    default:
                        break;
                }
            }
        }

        NewsActivity newsActivity = (NewsActivity) activity;
        Card card = controller.card;
        PushMeta pushMeta = newsActivity.getPushMeta();
        newsActivity.getDocId();
        String relatedDocMsg = "show related doc:" + docid;
        if ((pushMeta == null || TextUtils.isEmpty(pushMeta.rstype)) && newsActivity.mSourceType != 14) {
            Bundle extraInfo = new Bundle();
            if (commentCount > 0) {
                extraInfo.putInt("comment_count", commentCount);
            }
            // video_live is true only when the current card is a VideoLiveCard; a null card gives
            // false.
            extraInfo.putBoolean("video_live", card instanceof VideoLiveCard);
            Intent intent = new Intent(newsActivity, NewsActivity.class);
            intent.putExtra("docid", docid);
            intent.putExtra("index", 0);
            intent.putExtra("source_type", 7);
            intent.putExtra("logmeta", card != null ? card.log_meta : null);
            intent.putExtra("impid", card != null ? card.impId : null);
            intent.putExtra("pageType", Card.PageType.News);
            intent.putExtra("displayType", -1);
            intent.putExtra("extra_info", extraInfo);
            intent.putExtra("actionSrc", actionSrc);
            intent.putExtra("srcDocid", srcDocid);
            // Intent extras with the same key replace each other, so this impid from the query
            // string overrides the card's impid set above, and sets it to null when the query has
            // none.
            intent.putExtra("impid", sourceImpid);
            intent.putExtra("scroll_to_comment", scrollToComment);
            newsActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(newsActivity, NewsActivity.class);
            intent.putExtra("source_type", 30);
            intent.putExtra("docid", docid);
            intent.putExtra("actionSrc", actionSrc);
            intent.putExtra("srcDocid", srcDocid);
            intent.putExtra("impid", sourceImpid);
            intent.putExtra("scroll_to_comment", scrollToComment);
            // With source type 14 and no push meta, the push path still launches, but without a
            // push_meta extra or a push click report.
            if (pushMeta != null) {
                PushMeta meta = new PushMeta();
                meta.rstype = pushMeta.rstype;
                meta.PT = pushMeta.PT;
                meta.rid = newsActivity.getDocId();
                meta.log_meta = pushMeta.log_meta;
                meta.pid = pushMeta.pid;
                intent.putExtra("push_meta", meta);
                reportPushDocClick(docid, pushMeta, eventName);
            }
            newsActivity.startActivity(intent);
        }

        ContentValues values = new ContentValues();
        if (card != null) {
            values.put("srcDoc", card.id);
            values.put("docid", docid);
            if (!TextUtils.isEmpty(channelId)) {
                values.put("channelId", channelId);
            }
            if (!TextUtils.isEmpty(card.log_meta)) {
                values.put("logmeta", card.log_meta);
            }
            if (!TextUtils.isEmpty(card.impId)) {
                values.put("impid", card.impId);
            }
            values.put("itemid", card.id);
            String eventMsg = "event name:" + eventName;
            // ReportProxy receives eventName as the event and actionSrc as the label; both are
            // null when the page passed none.
            ReportProxy.onEventWithValues(newsActivity, eventName, actionSrc, values);
        }

        ContentWebController webController = controller;
        if (webController.card != null) {
            int pageEnumId = getPageEnumId3(webController.activity);
            // Page id choice: 69 for a videotopic event, else 83 for a topic card, else the host's
            // page id. A videotopic event wins even for a topic card.
            if ("videotopic".equalsIgnoreCase(eventName)) {
                pageEnumId = 69;
            } else if (isTopicCard(card)) {
                pageEnumId = 83;
            }
            Activity current = controller.activity;
            if (current instanceof NewsActivity) {
                EventLogger.reportCardEventDefault(pageEnumId, card, ((NewsActivity) current).getSourceType(), null,
                        CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
            } else {
                EventLogger.reportCardEventDefault(pageEnumId, card, 0, null,
                        CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
            }
        }
    }

    /**
     * Toggles the thumb-up on the card held by the controller, and nothing happens without a card.
     * An already liked card reports a cancel as 3080. Otherwise a thumb-up is reported as 34, with
     * click_source set to from_push when NewsActivity came from a push.
     */
    @JavascriptInterface
    public void thumbUpArticle(String docid) {
        if (!isCallAllowed("thumbUpArticle")) {
            return;
        }
        String pageId = getChannelFromId();
        final Card card = controller.card;
        if (card == null) {
            return;
        }
        if (card.isUp) {
            EventLogger.reportCardEventWithSource(3080, null, card);
            ReportProxy.onCancelThumbUp(null);
        } else {
            ContentValues values = new ContentValues();
            Activity activity = controller.activity;
            if (activity instanceof NewsActivity) {
                if (((NewsActivity) activity).isFromPush()) {
                    values.put("click_source", "from_push");
                }
            }
            EventLogger.reportCardEventWithValues(34, CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId, card.id, pageId, card.log_meta, card.impId, card.pageId, values);
            ReportProxy.onThumbUp(null);
        }
        // card.thumbUp() changes the local card first. ThumbUpUseCase then runs on the io
        // scheduler and delivers on the main thread to an observer subclass that adds no handling.
        // getLifecycleOwner passes null when the host is not a LifecycleOwner.
        card.thumbUp();
        new ThumbUpUseCase(getLifecycleOwner(), io.reactivex.schedulers.Schedulers.io(), AndroidSchedulers.mainThread()).execute(CardWrapper.of(card, 0, card.channelId),
                new DefaultDisposableObserver<CardItem3>() {
                });
    }



    /**
     * Follows the thumbUpArticle flow for thumb-down. A card that is already down reports a cancel
     * as 3086, and a first thumb-down is reported as 34 with the card's cType. No push source is
     * recorded here.
     */
    @JavascriptInterface
    public void thumbDownArticle(String docid) {
        if (!isCallAllowed("thumbDownArticle")) {
            return;
        }
        String pageId = getChannelFromId();
        final Card card = controller.card;
        if (card == null) {
            return;
        }
        if (card.isDown) {
            EventLogger.reportCardEventWithSource(3086, null, card);
            ReportProxy.onCancelThumbDown(null);
        } else {
            EventLogger.reportCardEventSimple(34, CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId, card.id, pageId, card.log_meta, card.impId, card.pageId, card.cType, 0);
            ReportProxy.onThumbDown(null);
        }
        card.thumbDown();
        new ThumbDownUseCase(getLifecycleOwner(), io.reactivex.schedulers.Schedulers.io(), AndroidSchedulers.mainThread()).execute(CardWrapper.of(card, 0, card.channelId),
                new DefaultDisposableObserver());
    }


    /**
     * Reports the page and screen widths sent by the page for the current document, to EventLogger
     * as 3044 and to ReportProxy as BadPageWidth. Nothing is sent without a card id.
     */
    @JavascriptInterface
    public void contentWidth(int pageWidth, int screenWidth) {
        if(!isCallAllowed("contentWidth")) {
            return;
        }

        Card c = controller.card;
        if(c == null || TextUtils.isEmpty(c.id)) {
            return;
        }

        Activity a = controller.activity;
        ContentValues values = new ContentValues();
        values.put("docid", c.id);
        values.put("screenWidth", screenWidth);
        values.put("pageWidth", pageWidth);
        EventLogger.reportCardEventWithAction(3044, getPageEnumId3(a), null, null, values);
        ReportProxy.onEventWithValues(a, "BadPageWidth", "bad page width",  values);
    }

    /**
     * Opens SlideViewActivity for result 1002 with the given image urls, starting index, total and
     * image rectangles. A ContentCard with too few image urls is first refilled from its full
     * JSON. When picUrl holds a position for index, a shared-element transition is prepared from
     * the cached first image and the default activity animation is turned off.
     */
    public final void showSlideImages(String[] imageUrls, int index, int total, int[] imgRects) {
        Card card = controller.card;

        if (card instanceof ContentCard) {
            ContentCard scard = (ContentCard)card;
            List<String> urls = scard.imageUrls;
            // 图组里图片可能最多6张，所以至少6张，小于就更新
            if (urls == null || urls.size() < 1
                    || scard.displayType == 3 && scard.imageUrls.size() < 6) {
                // Because && binds before ||, the refill runs when the list is missing or empty,
                // or when displayType is 3 and it holds fewer than 6 urls. Example: a type-3 card
                // with 4 urls is reparsed, while a type-1 card with 4 urls is not. A parse failure
                // keeps the current list and still launches.
                try {
                    Card parsed = CardParser.parse(new JSONObject(scard.fullJsonContent));
                    if (parsed instanceof ContentCard) {
                        scard.imageUrls = ((ContentCard) parsed).imageUrls;
                    }
                } catch (Exception e) {
                    // keep the known image urls
                }
            }
        }

        Bundle bundle = new Bundle();
        bundle.putIntArray("extra_info", imgRects);
        Intent intent = SlideViewActivity.getLaunchIntent(controller.activity, imageUrls, card,
                index, total, bundle);
        boolean success = false;
        if(!TextUtils.isEmpty(picUrl)) {
            PicPositionInfo picPositionInfo = PicPositionInfo.parse(picUrl);
            // The position list must hold more entries than index; otherwise no transition is
            // prepared and the launch uses the normal animation.
            if(picPositionInfo != null && picPositionInfo.rects != null && picPositionInfo.rects.size() > index) {
                // The bitmap always comes from the cache entry of imageUrls[0], whatever the
                // index.
                String filePath = StorageUtil.getCacheFileName(imageUrls[0], 6, null);
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                int[] location = new int[2];
                controller.webView.getLocationOnScreen(location);
                // Page units are scaled by density and offset by the WebView's screen position.
                // Example: a WebView at (0, 200), density 3, a rect left of 16 and a picClickY of
                // 100 give x = 48 and y = 500, and a 100 by 60 rect gives w = 300 and h = 180.
                int x = (int) (location[0] + picPositionInfo.rects.get(index).left * DensityUtil.getDensity());
                int y = (int) (location[1] + picClickY * DensityUtil.getDensity());
                int w = (int) (picPositionInfo.rects.get(index).width * DensityUtil.getDensity());
                int h = (int) (picPositionInfo.rects.get(index).height * DensityUtil.getDensity());
                success = SharedElementTransitioner.getInstance().prepareTransitionFromBitmap(intent,
                        bitmap, imageUrls[0], ImageView.ScaleType.CENTER_CROP, x, y, w, h);
            }
        }
        controller.activity.startActivityForResult(intent, 1002);
        // The pending animation is cleared only when the transition was prepared, so the shared
        // element is shown instead of the default animation.
        if(success){
            controller.activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Opens GifPlayerActivity for gifurl, doubling the width and height from the page, so 120 by
     * 80 becomes 240 by 160. When present, the current card goes along as news; without one, the
     * player still opens after a logged warning.
     */
    @JavascriptInterface
    public void gif(String gifurl, int width, int height) {
        if(!isCallAllowed("gif")) {
            return;
        }

        if(TextUtils.isEmpty(gifurl)) {
            return;
        }

        Context mContext = controller.activity;
        Intent intent = new Intent(mContext, GifPlayerActivity.class);
        intent.putExtra("gif_url", gifurl);
        intent.putExtra("width", width*2);
        intent.putExtra("height", height*2);

        Card c = controller.card;
        if(c != null) {
            intent.putExtra("news", c);
        } else {
            LogUtils.w(tag, "Cannot call gif function if card is null.");
        }
        mContext.startActivity(intent);
    }

    @Override
    public void release() {
    }

    /**
     * Returns a fixed version code to the page script.
     */
    @JavascriptInterface
    public int getVersionCode() {
        return 74000;
    }

    /**
     * Opens the talk feed only when id is shortvideo. type must parse as an int, which becomes the
     * feed type; a non-numeric type is ignored without a launch.
     */
    @JavascriptInterface
    public void talk(String type, String id) {
        if (!TextUtils.isEmpty(type) && TextUtils.equals(id, "shortvideo")) {
            try {
                int talk = Integer.parseInt(type);
                TalkFeedActivity.launch(controller.activity, talk);
            } catch (NumberFormatException nfe) {
                //do nothing
            }
        }
    }

    /**
     * Shows message as a prompt with an image, posted to the UI thread. Nothing is shown once the
     * host is finishing.
     */
    @JavascriptInterface
    public void toast(final String message) {
        if (! isCallAllowed("toast")) {
            return;
        }

        final Activity a = controller.activity;
        if (!a.isFinishing()) {
            a.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomizedToastUtil.showPrompt(message, true);
                }
            });
        }
    }

    /**
     * Works like toast, but uses the prompt variant without an image.
     */
    @JavascriptInterface
    public void toastWithoutImage(final String message) {
        if (! isCallAllowed("toastWithoutImage")) {
            return;
        }
        final Activity a = controller.activity;
        if (!a.isFinishing()) {
            a.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomizedToastUtil.showPromptWithoutImage(message);
                }
            });
        }
    }

    /**
     * Forwards page log text to the info log under the tag js log.
     */
    @JavascriptInterface
    public void printLog(String log) {
        LogUtils.i("js log", "web log:" + log);
    }

    /**
     * Opens the comment area through NewsActivity.onCommentClicked(null) and reports
     * docShowMoreComment. In any other host it only logs a warning.
     */
    @JavascriptInterface
    public void moreComment(String jsonStr) {
        if (! isCallAllowed("moreComment")) {
            return;
        }

        Activity activity = controller.activity;
        if (activity instanceof NewsActivity) {
            NewsActivity newsActivity = (NewsActivity) activity;
            newsActivity.onCommentClicked(null);
            ReportProxy.onEvent(newsActivity, "docShowMoreComment");
        } else {
            LogUtils.w(tag, "Not in NewsActivity, moreComment call failed.");
        }
    }

    /**
     * Records a vote on a PK card. The stored total is the current yes and no counts plus this
     * vote, so 10 yes and 4 no store 15. A local broadcast then carries the docid to listeners of
     * that action, and other card types are ignored.
     */
    @JavascriptInterface
    public void vote() {
        if (! isCallAllowed("vote")) {
            return;
        }

        Card card = controller.card;
        if (card instanceof PKCard) {
            PKCard pkCard = (PKCard) card;
            int total = pkCard.yesCount + pkCard.noCount + 1;
            HipuDBUtil.updatePkVote(card.id, 1, total);
            Intent intent = new Intent("com.wellatro.topicpkcardView");
            intent.putExtra("docid", card.id);
            LocalBroadcastManager.getInstance(controller.activity)
                    .sendBroadcast(intent);
        }
    }

    /**
     * Delegates to moreComment, which checks isCallAllowed again under its own name, so both names
     * must be allowed for the comments to open.
     */
    @JavascriptInterface
    public void commentView() {
        if (! isCallAllowed("commentView")) {
            return;
        }

        moreComment(null);
    }

    /**
     * Opens an immersive video playlist from a URL-encoded JSON array of cards. It keeps, in
     * order, only the BaseVideoLiveCard items that isIqiyiVideo rejects, and the first kept card
     * supplies the doc id, impid and channel from-id. Example: three items whose second is not a
     * video card yield two cards starting with the first. An empty result launches nothing.
     */
    @JavascriptInterface
    public void launchImmerseVideo(String json, String title, int startPos) {
        if (!isCallAllowed("launchImmerseVideo")) {
            return;
        }

        ArrayList<Card> cards = new ArrayList<>();
        try {
            JSONArray list = new JSONArray(URLDecoder.decode(json, "UTF8"));
            for (int i = 0; i < list.length(); ++i) {
                JSONObject jsonItem = list.optJSONObject(i);
                Card card = CardParser.parse(jsonItem);
                if (!isIqiyiVideo(card)) {
                    if (card instanceof BaseVideoLiveCard) {
                        cards.add(card);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(tag, "Cannot convert to json");
        }
        if (!cards.isEmpty()) {
            new VineIntentBuilder(controller.activity, 1)
                    .setDocId(cards.get(0).id)
                    .setImpId(cards.get(0).impId)
                    .setChannelFromId(cards.get(0).cardChannelFromId)
                    .setCards(cards)
                    .setPlayList(cards)
                    .setLaunchSource(4)
                    .setImmerseMode()
                    .launch(controller.activity);
        }
    }

    /**
     * True only for a VideoCard whose from field equals the fixed source string tested here; null
     * and any other card give false.
     */
    public final boolean isIqiyiVideo(Card card) {
        return card instanceof VideoCard && TextUtils.equals("iqiyi_video", ((VideoCard) card).from);
    }

    /**
     * This four-argument gif opens SlideViewActivity rather than the GIF player, passing gifurl,
     * width, height and positions, and only when the host card is a ContentCard. Short image lists
     * are refilled as in showSlideImages, but here a parse failure returns without any launch.
     */
    @JavascriptInterface
    public void gif(String gifurl, int width, int height, int[] positions) {
        if(!isCallAllowed("gif")) {
            return;
        }

        Card card = controller.card;
        // slide image array may be too short
        if (card instanceof ContentCard) {
            ContentCard scard = (ContentCard)card;
            List<String> urls = scard.imageUrls;
            if (urls == null || urls.size() < 1
                    || scard.displayType == 3 && scard.imageUrls.size() < 6) {
                try {
                    Card parsed = CardParser.parse(new JSONObject(scard.fullJsonContent));
                    if (parsed instanceof ContentCard) {
                        scard.imageUrls = ((ContentCard) parsed).imageUrls;
                    }
                } catch (Exception e) {
                    return;
                }
            }

            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_info", positions);
            Intent intent = SlideViewActivity.getLaunchIntent(controller.activity, gifurl, card,
                    width, height, bundle);
            controller.activity.startActivity(intent);
        }
    }


    /**
     * Reopens the current card in NewsActivity with source type 6, setting video_live for a
     * VideoLiveCard. docid appears only in the reported values, beside the current card's id as
     * srcDoc. Nothing happens without a card.
     */
    @JavascriptInterface
    public void topicDoc(String docid, String action) {
        if(! isCallAllowed("topicDoc")) {
            return;
        }

        String msg = "Show topic doc:" + docid;
        Card card = controller.card;
        if (card == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putBoolean("video_live", card instanceof VideoLiveCard);
        NewsActivity.launchActivity(controller.activity, card, 0, 6, "", "", "", Card.PageType.News, -1, extra, null);

        ContentValues values = new ContentValues();
        values.put("srcDoc", card.id);
        values.put("docId", docid);
        EventLogger.reportEventWithLog(3099, values);
        ReportProxy.onEventWithValues(controller.activity, "topic_news", "topic", values);
    }

    /**
     * Type 30 turns off swipe in NewsActivity; other types and other hosts are ignored.
     */
    @JavascriptInterface
    public void reportContentType(int type) {
        if (! isCallAllowed("reportContentType")) {
            return;
        }

        if (type == 30) {
            Activity activity = controller.activity;
            if (activity instanceof NewsActivity) {
                ((NewsActivity) activity).enableSwipe(false);
            }
        }
    }

    /**
     * Stores the click position data that showSlideImages reads. With forceReport and a stored
     * slideInfo, it reopens the gallery at once with the arguments of the last image call;
     * otherwise it only records the values.
     */
    @JavascriptInterface
    public void _picClickInfo(String urls, int y, boolean forceReport) {
        picUrl = urls;
        picClickY = y;
        if (slideInfo != null && forceReport) {
            showSlideImages(slideInfo.urls, slideInfo.index, slideInfo.total, slideInfo.extraInfo);
        }
    }

    /**
     * Records the gallery arguments, then on the UI thread injects a script once per page and
     * scrolls the WebView to image index.
     */
    @JavascriptInterface
    public void images(String[] urls, int index, int total, int[] imgRect) {
        slideInfo = new SlideImageInfo(urls, index, total, imgRect);
        Activity context = controller.activity;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The script runs only while android.imgInit is unset. It collects each div of
                // class img-wrap as left, top plus scroll, width and height, keeps the list in
                // android.picsInfo and as JSON in android.strPicsInfo, and defines
                // android.showPic. showPic returns -1 for an index out of range and otherwise the
                // top margin (pageHeight - height) / 2, so an 800-high page and a 300-high image
                // give 250.
                String js = "javascript:if(android && !android.imgInit){android.scrollTop = document.body.scrollTop;"
                        + "android.picsInfo = function () {var contentPics = $('div').toArray().filter(function (x) {return x.classList.contains('img-wrap')});if (contentPics == undefined) {return undefined;}var arr = [];contentPics.forEach(function (p) {var rect = p.getBoundingClientRect();var scrollTop = document.body.scrollTop;var obj = {'left': rect.left, 'top': rect.top + scrollTop, 'width': rect.width, 'height': rect.height};arr.push(obj);});android.strPicsInfo = JSON.stringify({'pics':arr});return arr;}();"
                        + "android.pageHeight = document.documentElement.clientHeight;"
                        + "android.showPic = function (index) {"
                        + "if (index >= android.picsInfo.length || index < 0) {"
                        + "return -1;} var topMargin = (android.pageHeight - android.picsInfo[index].height) / 2; var offset = android.picsInfo[index].top - topMargin;"
                        + "offset = offset < 0 ? 0 : offset;"
                        + "return topMargin;"
                        + "};android.imgInit = true;};void(0);";
                controller.webView.loadUrl(js);
                ImageSlideScript.scrollToImage(controller.webView, index, true);
            }
        });
    }

    /**
     * Single-image form of images. It wraps jsonUrl in a one-element array with the given index
     * and total, then runs the same script and scroll.
     */
    @JavascriptInterface
    public void image(final String jsonUrl, int index, int total, int[]imgRect) {
        String msg = "show slide image:" + jsonUrl + " index =" + index + "total=" + total;
        slideInfo = new SlideImageInfo(new String[] {jsonUrl}, index, total, imgRect);
        Activity context = controller.activity;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String js = "javascript:if(android && !android.imgInit){android.scrollTop = document.body.scrollTop;"
                        + "android.picsInfo = function () {var contentPics = $('div').toArray().filter(function (x) {return x.classList.contains('img-wrap')});if (contentPics == undefined) {return undefined;}var arr = [];contentPics.forEach(function (p) {var rect = p.getBoundingClientRect();var scrollTop = document.body.scrollTop;var obj = {'left': rect.left, 'top': rect.top + scrollTop, 'width': rect.width, 'height': rect.height};arr.push(obj);});android.strPicsInfo = JSON.stringify({'pics':arr});return arr;}();"
                        + "android.pageHeight = document.documentElement.clientHeight;"
                        + "android.showPic = function (index) {"
                        + "if (index >= android.picsInfo.length || index < 0) {"
                        + "return -1;} var topMargin = (android.pageHeight - android.picsInfo[index].height) / 2; var offset = android.picsInfo[index].top - topMargin;"
                        + "offset = offset < 0 ? 0 : offset;"
                        + "return topMargin;"
                        + "};android.imgInit = true;};void(0);";
                controller.webView.loadUrl(js);
                ImageSlideScript.scrollToImage(controller.webView, index, true);
            }
        });
    }

    /**
     * Uses -1 as the total and no rectangles.
     */
    @JavascriptInterface
    public void image(final String jsonUrl, int index) {
        String msg = "show slide image:" + jsonUrl + " index =" + index;
        image(jsonUrl, index, -1, null);
    }

    /**
     * Passes an empty url with a total of -1, so slideInfo holds one empty entry and only the
     * index carries information.
     */
    @JavascriptInterface
    public void image(int index) {
        String msg = "show slide index =" + index;
        image("", index, -1, null);
    }

    /**
     * Opens channel search for a related channel, dropping taps within 1000 ms of the previous one
     * as judged by TimeUtil.isFastClick. The channel id comes from ChannelManager when it knows
     * the from-id and has a non-empty id for it; otherwise channelId itself is used. Search and
     * click events follow, and the detailed event 52 needs a current card for its doc and group
     * ids.
     */
    public void openRelatedChannel(String channelId, String channelName) {
        if (TimeUtil.isFastClick(1000L)) {
            return;
        }

        Channel c = new Channel();
        c.name = channelName;
        c.fromId = channelId;

        Channel realChannel = ChannelManager.getInstance().getChannelByFromId(c.fromId);
        if (realChannel != null && !TextUtils.isEmpty(realChannel.id)) {
            c.id = realChannel.id;
        } else {
            c.id = channelId;
        }
        ChannelNavigator.launchSearch(controller.activity, c);
        //增加搜索频道的日志
        ReportProxy.onSearchChannel(controller.activity, controller.contentId);
        new UserActionReporter.Builder(3034).submit();
        ReportProxy.onEvent(controller.activity, "docRelateChannel");
        // The page id stays 0 when the host does not implement PageEnumAware.
        int fromId = 0;
        Activity a = controller.activity;
        if(a instanceof PageEnumAware) {
            fromId = ((PageEnumAware) a).getPageEnumId();
        }
        Card newCard = new Card();
        if (controller.card != null) {
            newCard.groupId = controller.card.groupId;
            newCard.groupFromId = controller.card.groupFromId;
            new UserActionReporter.Builder(52)
                    .setDocId(controller.card.id)
                    .setPageId(fromId)
                    .setChannelId(c.id)
                    .setChannelFromId(c.fromId)
                    .setChannelName(c.name)
                    .setGroupFromId(newCard.groupFromId)
                    .setGroupId(newCard.groupId)
                    .setKeyword(channelName)
                    .submit();
        }
    }

    /**
     * Opens a channel by id, or a keyword page when channelId is empty. Source type 4 uses
     * channelName as the keyword, and source type 1 passes the id and name. The film type targets
     * NaviChannelActivity with fromWebView set; other types go through ChannelNavigator with the
     * webViewDiscover source.
     */
    public final void openChannelPage(String channelId, String channelName, String type) {
        int source_type = 1;
        if (TextUtils.isEmpty(channelId)) {
            source_type = 4;
        }

        if ("film".equals(type)) {
            Intent intent = new Intent(controller.activity, NaviChannelActivity.class);
            intent.putExtra("source_type", source_type);
            if (source_type == 4) {
                intent.putExtra("keywords", channelName);
            } else {
                intent.putExtra("channelid", channelId);
                intent.putExtra("channelname", channelName);
            }
            intent.putExtra("fromWebView", true);
            controller.activity.startActivity(intent);
        } else {
            Channel c = new Channel();
            c.name = channelName;
            if (source_type == 4) {
                ChannelNavigator.launchKeywordPage(controller.activity, channelName, c, "", "webViewDiscover", "");
            } else {
                c.id = channelId;
                ChannelNavigator.launchChannel(controller.activity, c, "webViewDiscover");
            }
        }
    }

    /**
     * Called by the page when loading ends. Type 0 marks the page exposed and sets lastExposeTime
     * to the time since lastShowTime, so a page shown at 1000 and finished at 4000 gives 3000. Any
     * other type clears exposed and leaves lastExposeTime as it was, and the WebView is told in
     * both cases.
     */
    @JavascriptInterface
    public void loadFinished(int type) {
        logMessage("loadFinished(" + type + ")");
        boolean exposed = type == 0;
        if(exposed) {
            long time = System.currentTimeMillis();
            controller.lastExposeTime = time - controller.lastShowTime;
        }
        controller.exposed = exposed;
        controller.webView.onLoadFinished();
    }

    /**
     * Returns the host activity when it is a LifecycleOwner, else null; the thumb use cases
     * receive this value.
     */
    public final LifecycleOwner getLifecycleOwner() {
        Activity activity = controller.activity;
        if (activity instanceof LifecycleOwner) {
            return (LifecycleOwner) activity;
        } else {
            return null;
        }
    }

    /**
     * Reports a push document click. The cast requires a NewsActivity host, which both callers
     * ensure before calling. The page id is 83 for a topic card unless action is videotopic, and
     * the current document id and time go with the report.
     */
    public final void reportPushDocClick(String docid, PushMeta pushMeta, String action) {
        NewsActivity activity = (NewsActivity) controller.activity;
        Card card = controller.card;
        int pageEnumId3 = getPageEnumId3(activity);
        int pageEnumId2 = pageEnumId3;
        if (isTopicCard(card) && !"videotopic".equalsIgnoreCase(action)) { // topic card
            pageEnumId2 = 83;
        }
        EventLogger.reportPushReceived(pageEnumId2, docid, "clickPushTopicSubDoc", pushMeta, null,
                activity.getDocId(), DateFormatter.getCurrentTime());
        ReportProxy.onEvent(activity, "clickPushDoc");
    }

    /**
     * True only when the card is a News and its isTopic() returns true; null gives false.
     */
    public final boolean isTopicCard(Card card) {
        return (card instanceof News && ((ContentCard) card).isTopic());
    }

    /**
     * Channel from-id of the current card, or null without a card; the thumb reports send it as
     * the page id.
     */
    public final String getChannelFromId() {
        String pageId = null;
        Card card = controller.card;
        if (card != null) {
            pageId = card.channelFromId;
        }
        return pageId;
    }

    /**
     * Page id for reports. It is 0 unless the activity is a HipuBaseAppCompatActivity, whose id is
     * read through PageEnumAware.getPageEnumId; a null activity gives 0.
     */
    public int getPageEnumId3(Activity a) {
        int pageEnumId3 = 0; // DEFAULT
        if(a instanceof HipuBaseAppCompatActivity) {
            pageEnumId3 = ((PageEnumAware) a).getPageEnumId();
        }
        return pageEnumId3;
    }
}
