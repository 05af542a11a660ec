/*
 * Exposes native app features to JavaScript running in web and article pages. Each
 * @JavascriptInterface method can be called from page script. Many first call checkAccessRight,
 * then read app state, open a screen, post an EventBus event, or answer by loading a javascript:
 * URL back into the same WebView. Every method works through the shared mWebViewContext, whose
 * webView, activity, card and profiler belong to the calling page; bridge calls arrive on a
 * WebView background thread, so view and activity work is handed to the view's queue,
 * runOnUiThread or ThreadUtils.post2UI. HTTP calls from get/post go through _makeHTTPRequest,
 * which either answers from the request cache or dispatches a WebViewAPITask whose callback name
 * waits in callbackMap until WebAPITaskListener, sendResponse and sendJavaScriptCallback deliver
 * the result. A page can also register mExitScript, which onBeforeCloseActivity runs in place of
 * letting the activity close.
 */
package com.wellatro.news.ui.content.web;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.ad.util.AdToastUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.WebViewAPITask;
import com.wellatro.news.api.YdCurrentApiServer;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadEnhance;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.lovereward.util.LoveCommentUtil;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.settings.history.HistoryActivity;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.AntiSpamUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkInfoUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.PhoneUtil;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.protocal.hybrid.HybridAdapter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ContentValues;
import androidx.annotation.Nullable;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.huodong.widget.webdialog.DialogWebView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.omni.NaviCategoryActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.WebAdShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.OnShareListener;
import com.wellatro.share2.YdSocialMedia;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import android.Manifest;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import com.google.gson.Gson;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.dialogframent.actionsheet.ActionSheetDialogFragment;
import com.wellatro.news.event.channel.ChannelGroupCreateEvent;
import com.wellatro.news.event.ui.VisitGroupEvent;
import com.wellatro.news.paikeupload.ui.PaiKeUploadActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.app.AppManageData;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewNavigator;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong.RebootPublishDuanneirongActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.shorvideo.RebootUgcReceiverActivity;
import com.wellatro.news.ui.novel.BookInfoActivity;
import com.wellatro.news.ui.novel.BookShelfActivity;
import com.wellatro.news.ui.pay.PayFeeActivity;
import com.wellatro.news.ui.pay.PayFeeData;
import com.wellatro.news.ui.publishjoke.TopicPublishActivity;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.news.util.permissionUtils.PermissionListenerAdapter;
import com.wellatro.news.webapp.util.JsBuilder;
import java.util.ArrayList;
import java.util.Collections;
import android.annotation.SuppressLint;
import android.graphics.Point;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.channel.DeferredRefreshEventForWenda;
import com.wellatro.news.event.ui.ToggleNewsActivityThemeToolbarEvent;
import com.wellatro.news.event.ui.ToggleNewsActivityWemediaToolbarEvent;
import com.wellatro.news.plugin.TvlivePlugin;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.stock.StockThirdPartyInfoActivity;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ReflectUtil;
import com.wellatro.news.webapp.data.RequestCacheEntry;
import com.wellatro.report.PluginStatistics;
import java.net.URL;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.coin.CoinUpdateApi;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.content.ObservableWebView;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfilePageActivity;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.share2.business.adapter.UrlShareDataAdapter;
import com.wellatro.news.ui.widgets.ThemeChannel.SimpleThemeHeadInfo;
import com.wellatro.news.util.DisplayUtils;
import com.wellatro.news.util.SPUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;
import android.provider.CalendarContract;
import android.widget.FrameLayout;
import com.qihoo360.replugin.RePlugin;
import com.wellatro.ad.ui.event.TouTiaoRewardAdEvent;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.event.H5UpdateEvent;
import com.wellatro.news.plugin.DownloadDialogMgr;
import com.wellatro.news.ui.guide.LightLoginActivity;
import com.wellatro.news.ui.guide.WeChatAccountUtil;
import com.wellatro.news.ui.interestsplash.CoinInterestActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.common.RefreshDataProvider;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.settings.FeedbackMessageActivity;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind.BindThirdPartyUtils;
import com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind.BindWechatActivity;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.IShareDataInterceptor;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.auth.wechat.OnAuthListenerWrapper;
import com.wellatro.share2.auth.wechat.WechatAuthToken;
import com.wellatro.share2.auth.wechat.WechatUser;
import java.util.concurrent.TimeUnit;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatro.apidatasource.api.jili.JiliApi;
import com.wellatro.apidatasource.api.jili.response.FindMeExplainShareCodeResponse;
import com.wellatro.apidatasource.api.jili.response.MainEntry;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.event.BindWechatInfoFinishEvent;
import com.wellatro.news.event.H5KeyBoardEvent;
import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.plugin.LoadBitmapFromViewUtil;
import com.wellatro.news.ui.guide.JVerificationLoginHelper;
import com.wellatro.news.ui.guide.welcomFragment.privacyWelcome.ui.GetRealAccountUtils;
import com.wellatro.news.ui.lovereward.event.LoveRewardJsToNativeEvent;
import com.wellatro.news.ui.newslist.cardWidgets.daily.SubscriptionManager;
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.publish.NavigatePublishDialogActionHelper;
import com.wellatro.news.ui.publish.data.PublishItemData;
import com.wellatro.news.ui.publish.data.PublishItemDataManager;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.util.longscreenshot.BitmapUtil;
import com.wellatro.share2.auth.wechat.OnAuthListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.excitationv2.CustomContentActivity;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPopupWindowManager;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindActivity;
import com.wellatro.news.ui.widgets.dialog.PushOneDialog;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.report.OnlineReport;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;
import java.io.IOException;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class EnhancedJsInterface extends JsBasedInterface {
    /**
     * Single-bit flags, one per publish entry kind. WEB_MASK is 0x7f, which is
     * 1+2+4+8+0x10+0x20+0x40, so it covers all seven bits at once. callPublisher tests the same
     * bit positions with literal shifts rather than reading these fields.
     */
    public final int WEB_PHOTO_TEXT = 0x000001;
    public final int WEB_VIDEO = 0x000002;
    public final int WEB_SMALL_VIDEO = 0x000004;
    public final int WEB_PHOTOS = 0x000008;
    public final int WEB_SHORT_CONTENT = 0x000010;
    public final int WEB_DRAFT_BOX = 0x000020;
    public final int WEB_MORE_TASK = 0x000040;
    public final int WEB_MASK = 0x00007f;

    /**
     * Raw script text set by setWebviewCloseCallback. While it is non-empty, onBeforeCloseActivity
     * runs it as javascript:<text> and reports the close as handled. reset and closeWebviewWindow
     * set it back to null, so after either call the activity closes normally.
     */
    public String mExitScript;

    /**
     * Maps each in-flight WebViewAPITask to the JS callback name given to get or post.
     * sendResponse removes the entry when the task finishes, so the map holds only requests that
     * are still waiting for an answer.
     */
    public final Map<BaseAPITask, String> callbackMap = new HashMap<>();
    /**
     * One listener is shared by every WebViewAPITask this bridge dispatches. It holds this object
     * only through a weak reference, so pending requests do not keep a closed page's bridge alive.
     */
    public final BaseTaskListener listener = new WebAPITaskListener(this);

    /**
     * ydNetworkImageView, shareView and dialog hold the state of the webShareImage flow: the
     * inflated share layout, its image view and the loading dialog. They are fields so that done
     * and consume can still reach them after the work moves between threads.
     */
    public YdNetworkImageView ydNetworkImageView;
    /**
     * Largest WebView height seen by setWebViewHeight and setFoldingWebViewHeight. It only ever
     * grows, because each call takes Math.max of this value and the current view height, and it is
     * passed to the container resize as the content height.
     */
    public int webContentHeight;
    public YdLoadingDialog dialog;
    public View shareView;
    public boolean shaking = false;
    public String TAG = EnhancedJsInterface.class.getSimpleName();
    /**
     * Routes generalAction, openBottomTab and dispatchCall to module and action handlers. It is
     * built once in the constructor from the context's WebView and activity.
     */
    public final HybridAdapter hybridAdapter;

    /**
     * The context must already hold its webView and activity, because hybridAdapter is built from
     * them here. Later bridge methods read mWebViewContext fields directly, and most of them do
     * not check for null first.
     */
    public EnhancedJsInterface(@NonNull WebViewContext webViewContext) {
        this.mWebViewContext = webViewContext;
        hybridAdapter = new HybridAdapter(mWebViewContext.webView, mWebViewContext.activity);
    }

    /**
     * Maps ImageUtil.loadingImage to the show_img text the page receives: 0 gives "always", 1
     * "smart", 2 "never" and 3 "only_wifi". Any other value leaves the result as an empty string,
     * so the key is still present in getClientInfo, just empty.
     */
    public static String getShowImgInfo() {
        String showImg = "";
        switch (ImageUtil.loadingImage) {
            case 0:
                showImg = "always";
                break;
            case 1:
                showImg = "smart";
                break;
            case 2:
                showImg = "never";
                break;
            case 3:
                showImg = "only_wifi";
                break;
            default:
                break;
        }
        return showImg;
    }

    /**
     * WebView.reload must run on the view's own thread, not the bridge thread, so the call is
     * posted to the view's message queue. The page keeps running until the reload actually starts.
     */
    @JavascriptInterface
    public void webViewReloadUrl() {
        if (!checkAccessRight("webViewReloadUrl")) {
            return;
        }

        final WebView webview = mWebViewContext.webView;
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.reload();
            }
        });
    }

    /**
     * Goes back one history entry instead of reloading the page. Like the other navigation calls,
     * the goBack is posted to the view's queue so it runs on the UI thread.
     */
    @JavascriptInterface
    public void webViewErrorReloadUrl() {
        if (!checkAccessRight("webViewReloadUrl")) {
            return;
        }

        final WebView webview = mWebViewContext.webView;
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.goBack();
            }
        });
    }

    /**
     * Scrolls the view so its bottom edge meets the end of the content.
     */
    @JavascriptInterface
    public void scrollToEnd() {
        if (!checkAccessRight("scrollToEnd")) {
            return;
        }

        final YdContentWebView webview = mWebViewContext.webView;
        webview.post(new Runnable() {
            @Override
            public void run() {
                // The maximum scroll offset is the full scroll range minus the visible height. For
                // example, 5000 px of content in a 1200 px view scrolls to y = 3800. It is
                // computed inside the runnable so it uses the layout at the moment it runs, not at
                // call time.
                int maxScrollY = webview.computeVerticalScrollRange() - webview.getHeight();

                webview.scrollTo(0, maxScrollY);
            }
        });
    }

    @JavascriptInterface
    public void subscribeNotice(int operate, int parentThemeId) {
        if (!checkAccessRight("subscribeNotice")) {
            return;
        }

        // operate: 1 means subscribed
        boolean isSubscribed = operate == 1;
        // The local subscription set is updated before the event goes out, so listeners that read
        // InsightChannelSubDataManager already see the new state. The event carries the raw
        // operate code the page sent, not the boolean.
        InsightChannelSubDataManager.INSTANCE.subThemeId(parentThemeId, isSubscribed);
        EventBus.getDefault().post(new InsightSubscribeEvent(operate, parentThemeId));
    }

    /**
     * Forwards the page's comment count to a HipuWebViewActivity host so it can show the count.
     * Other host types ignore the call. The cast to FragmentActivity runs before the runnable, so
     * the call assumes that kind of host.
     */
    @JavascriptInterface
    public void callNativeCommentsInfo(final String docId, final int commentCount) {
        final FragmentActivity activity = (FragmentActivity) mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof HipuWebViewActivity) {
                    ((HipuWebViewActivity) activity).setCardCommentCount(commentCount);
                }
            }
        });
    }

    @JavascriptInterface
    public void openThemeDetail(final String url) {
        if (!checkAccessRight("openThemeDetail")) {
            return;
        }

        // Empty URLs are dropped here, before any placeholder card is built.
        if (TextUtils.isEmpty(url) || mWebViewContext == null) {
            return;
        }
        // Builds a placeholder InsightCard and copies channelFromId and transInfo from the host's
        // current card, so the detail page is reported under the article the user came from. The
        // NewsActivity and HipuWebViewActivity branches pass different numeric source codes and
        // source names. Any other host type does nothing.
        if (mWebViewContext.activity instanceof NewsActivity) {
            NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            InsightViewHelper sHelper = new InsightViewHelper();
            InsightCard card = sHelper.fakeInsightCard();
            if (activity.mCard != null) {
                card.channelFromId = activity.mCard.channelFromId;
                card.transInfo = activity.mCard.transInfo;
            }
            sHelper.goToInsightDetail(activity, card, url, 26, card.channelFromId, "detailPageCrad");
        } else if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            HipuWebViewActivity activity = (HipuWebViewActivity) mWebViewContext.activity;
            InsightViewHelper sHelper = new InsightViewHelper();
            InsightCard card = sHelper.fakeInsightCard();
            if (activity.mCard != null) {
                card.channelFromId = activity.mCard.channelFromId;
                card.transInfo = activity.mCard.transInfo;
            }
            // The web-view branch fills in a fixed channel from-id when the host card supplied
            // none, so goToInsightDetail never gets an empty id from this path.
            if (TextUtils.isEmpty(card.channelFromId)) {
                card.channelFromId = "e2959951";
            }
            sHelper.goToInsightDetail(activity, card, url, 25, card.channelFromId, "insightListView");
        }
    }

    /**
     * Loads a new URL in the same WebView. The empty check happens inside the runnable, and
     * loadUrl runs on the view's queue because WebView calls must stay on its thread.
     */
    @JavascriptInterface
    public void webViewLoadUrl(final String url) {
        if (!checkAccessRight("webViewLoadUrl")) {
            return;
        }

        final WebView webview = mWebViewContext.webView;
        webview.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(url)) {
                    webview.loadUrl(url);
                }
            }
        });
    }

    @JavascriptInterface
    public void openAd(String jsonString) {
        if (!checkAccessRight("openAd")) {
            return;
        }

        String logMessage = "openAdCard with JSON:" + jsonString;
        try {
            // Parses the page's JSON into an AdvertisementCard and opens its landing page on the
            // UI thread.
            JSONObject object = new JSONObject(jsonString);
            final AdvertisementCard card = AdvertisementCard.fromJSON(object);

            if (card != null) {
                final AdActionHelper actionHelper = AdActionHelper.newInstance(card);

                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        actionHelper.openLandingPage(mWebViewContext.activity);
                    }
                });
            } else {
                // A null card is turned into an exception so that it and JSON parse errors end in
                // the same catch, which only logs. The page gets no error back in either case.
                throw new IllegalArgumentException("It is not a valid ad card");
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot convert to json");
        }
    }

    @JavascriptInterface
    public void openComplaintsList() {
        if (!checkAccessRight("openComplaintsList")) {
            return;
        }

        // Opens HistoryActivity with position extra 3 as a plain startActivity from the bridge
        // thread; there is no result or callback to the page.
        Context context = mWebViewContext.activity;

        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("position", 3);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openJiLiAd(String jsonString, final int pageType) {
        if (!checkAccessRight("openAd")) {
            return;
        }

        String logMessage = "openAdCard with JSON:" + jsonString;
        try {
            JSONObject object = new JSONObject(jsonString);
            // Works like openAd but with a JiLiAdCard. Inside the UI runnable the click is first
            // recorded in JiLiAdManager with pageType and the card's toastEntities, and only then
            // is the JiLi page opened, with a second argument of 0.
            final JiLiAdCard card = JiLiAdCard.fromJSON(object);

            if (card != null) {
                final AdActionHelper actionHelper = AdActionHelper.newInstance(card);

                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        JiLiAdManager.getInstance().setWebJiLiAdClicked(card, pageType, card.toastEntities);
                        actionHelper.openJiLiPage(mWebViewContext.activity, 0);
                    }
                });
            } else {
                throw new IllegalArgumentException("It is not a valid ad card");
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot convert to json");
        }
    }

    @JavascriptInterface
    public void openH5Ad(String jsonString, final long viewId) {
        if (!checkAccessRight("openAd")) {
            return;
        }

        String logMessage = "openAdCard with JSON:" + jsonString;
        try {
            JSONObject object = new JSONObject(jsonString);
            // Works like openAd, but first stamps the page-supplied viewId on the card. The click
            // therefore carries the same viewId the page used when it called reportH5AdViewEvent.
            final AdvertisementCard card = AdvertisementCard.fromJSON(object);

            if (card != null) {
                card.viewId = viewId;
                final AdActionHelper actionHelper = AdActionHelper.newInstance(card);

                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        actionHelper.openLandingPage(mWebViewContext.activity);
                    }
                });
            } else {
                throw new IllegalArgumentException("It is not a valid ad card");
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot convert to json");
        }
    }

    @JavascriptInterface
    public void reportH5AdViewEvent(String jsonString, final long viewId) {
        if (!checkAccessRight("reportH5AdViewEvent")) {
            return;
        }

        String logMessage = "reportAdCard with JSON:" + jsonString;
        try {
            JSONObject object = new JSONObject(jsonString);
            // Reports a view event for an ad that the page rendered itself. viewId comes from the
            // page and shouldResetViewId is cleared before AdvertisementUtil.reportViewEvent reads
            // the card. Unlike the open calls, nothing here moves to the UI thread.
            final AdvertisementCard card = AdvertisementCard.fromJSON(object);

            if (card != null) {
                card.viewId = viewId;
                card.shouldResetViewId = false;
                AdvertisementUtil.reportViewEvent(card);

            } else {
                throw new IllegalArgumentException("It is not a valid ad card");
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot convert to json");
        }
    }

    @JavascriptInterface
    public void reserveH5Ad(String jsonString, final long viewId, final String name, final String phoneNumber) {
        if (!checkAccessRight("reserveH5Ad")) {
            return;
        }

        String logMessage = "reserveAdCard with JSON:" + jsonString;
        try {
            JSONObject object = new JSONObject(jsonString);
            final AdvertisementCard card = AdvertisementCard.fromJSON(object);

            if (card != null) {
                card.viewId = viewId;
                final AdActionHelper actionHelper = AdActionHelper.newInstance(card);

                // The sign-up success toast is shown before eventReserve runs, so it appears no
                // matter how the reservation turns out. name and phoneNumber go straight from the
                // page to the helper, with a null passed as the last argument.
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        AdToastUtil.showSignUpSuccessToast();
                        actionHelper.eventReserve(name, phoneNumber, mWebViewContext.activity, null);
                    }
                });
            } else {
                throw new IllegalArgumentException("It is not a valid ad card");
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot convert to json");
        }
    }

    @JavascriptInterface
    public String getUtk() {
        if (!checkAccessRight("getUtk")) {
            return "";
        }

        // Returns the active account's utk. Access denied, no active account or a null utk all
        // give an empty string, so the page always receives a string.
        HipuAccount user = GlobalDataCache.getInstance().getActiveAccount();
        if (user != null && user.utk != null) {
            return user.utk;
        } else {
            return "";
        }
    }

    @JavascriptInterface
    public void setShareWithSid() {
        if (!checkAccessRight("setShareWithSid")) {
            return;
        }

        // Only a NewsActivity host acts on this call; for any other host the call does nothing.
        if (mWebViewContext.activity instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            activity.setShareWithSid();
            Log.i(TAG, "setShareWithSid");
        }
    }

    @JavascriptInterface
    public String getSid() {
        if (!checkAccessRight("getSid")) {
            return "";
        }

        String sid = GlobalDataCache.getInstance().getCookie();
        // Strips a leading "JSESSIONID=" from the cached cookie, so "JSESSIONID=abc" becomes
        // "abc". A cookie without that prefix is returned unchanged.
        if (sid != null && sid.startsWith("JSESSIONID=")) {
            sid = sid.substring("JSESSIONID=".length());
        }

        return sid;
    }

    /**
     * Builds one JSON object describing the client: network, versions, night mode, device ids,
     * location, anti-spam token, distribution channel, lbs, api config, current group, font scale,
     * optional user info, JiLi invite state and status bar height. A JSONException stops the
     * filling, and the fields put so far are still returned. Access denied returns an empty
     * string.
     */
    @JavascriptInterface
    public String getClientInfo() {
        if (!checkAccessRight("getClientInfo")) {
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("net_type", NetworkUtil.getNetworkConnectionType());
            jsonObject.put("version", ReportVersionUtil.getAppVersion());
            // api_ver is a fixed string and server_domain a fixed host name; neither depends on
            // YdCurrentApiServer, which getClientEnv reports separately.
            String apiVer = "036700";
            jsonObject.put("api_ver", apiVer);
            jsonObject.put("pack_ver", WebAppManager.getInstance().getVersion());
            jsonObject.put("is_night", NightModeConfig.getInstance().getNightMode());
            jsonObject.put("device_id", DeviceInfoUtil.getDeviceId());
            jsonObject.put("android_id", DeviceInfoUtil.getMD5AndroidId());
            jsonObject.put("show_img", getShowImgInfo());
            jsonObject.put("appid", "newsapp");
            jsonObject.put("location", LocationUtils.getCityName());
            jsonObject.put("region", LocationUtils.getCityName());
            jsonObject.put("android_version", Build.VERSION.RELEASE);
            jsonObject.put("server_domain", "api.newsapp.example");
            jsonObject.put("is_allow", LoveActivityInfoUtil.canJoinActivity());
            jsonObject.put("token", AntiSpamUtil.getFMAgentToken());
            jsonObject.put("ipAddress", NetworkInfoUtil.getIpAddress());
            jsonObject.put("imei", DeviceInfoUtil.getMD5RealIMEI());
            jsonObject.put("androidId", DeviceInfoUtil.getMD5AndroidId());
            jsonObject.put("macId", DeviceInfoUtil.getMD5MacAddress());
            jsonObject.put("phoneNumber", PhoneUtil.checkNumber());
            jsonObject.put("platform", String.valueOf(1));
            jsonObject.put("push_status", LoveCommentUtil.isPushEnabled());
            jsonObject.put("fake_date", GlobalConfig.getInstance().isMyCurrentTime());
            jsonObject.put("yd_device_id", DeviceInfoUtil.getDeviceFinger());
            String distribution = ReportVersionUtil.getChannelName();
            // An empty distribution channel name falls back to the app id text, so distribution is
            // never empty.
            if (TextUtils.isEmpty(distribution)) {
                distribution = "newsapp";
            }
            jsonObject.put("distribution", distribution);
            // lbs
            JSONObject lbs = new JSONObject();
            lbs.put("latitude", LocationUtils.getLatitude());
            lbs.put("longitude", LocationUtils.getLongitude());
            jsonObject.put("lbs", lbs);
            // api config
            JSONObject apiConfig = new JSONObject();
            apiConfig.put("4g_gif_enable", UpdateFlagsUtil.getInstance().isEnable4gGif());
            jsonObject.put("api_config", apiConfig);
            // current group
            CommonBusinessModule bundles = CommonBusinessModule.getInstance();
            // The group keys are added only when currentGroupId resolves to a group in the default
            // user data. Otherwise app_type, group_id, group_from_id and app_doc_bookable are left
            // out entirely.
            Group g = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(bundles.currentGroupId);
            if (g != null) {
                jsonObject.put("app_type", g.grouptype);
                jsonObject.put("group_id", g.id);
                jsonObject.put("group_from_id", g.fromId);
                jsonObject.put("app_doc_bookable", g.docBookable);
            }
            // Kept in its own try block so a failure while reading the activity configuration
            // drops only font_scale and not the rest of the object.
            try {
                float fontScale = mWebViewContext.activity.getResources().getConfiguration().fontScale;
                jsonObject.put("font_scale", fontScale);
            } catch (Exception ignored) {
            }
            // user_info follows the same allowUserData gate as getUserInfo. Here false is passed
            // through to each Group.toJSON, while getUserInfo passes true.
            if (allowUserData()) {
                jsonObject.put("user_info", getUserInfoObject(false));
            }
            jsonObject.put("invitation_code", JiliUtil.getInviteCode());
            jsonObject.put("is_binding_invite_code", JiliUtil.isBindInviteCode());
            jsonObject.put("has_jili_entrance", JiliUtil.isJiliEnabled());
            jsonObject.put("ad_client_info", CommonBusinessModule.getInstance().getClientInfoJsonString());
            // statusBarHeight is given in dp, not pixels; see getStatusBarHeight.
            jsonObject.put("statusBarHeight", getStatusBarHeight());
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        return jsonObject.toString();
    }

    /**
     * Returns the status bar height in dp by dividing the pixel height by screen density and
     * truncating. For example, 72 px at density 3.0 gives 24. When translucent status bars are not
     * supported the pixel height stays 0, so the result is 0.
     */
    public final int getStatusBarHeight() {
        int pxHight = 0;
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            pxHight = SystemBarUtils.getStatusBarHeight();
        }
        return (int) (pxHight / DensityUtil.getDensity());
    }

    @JavascriptInterface
    public String getClientEnv() {
        // Returns the API server currently chosen in YdCurrentApiServer, so the page can tell
        // which backend environment the app talks to.
        return YdCurrentApiServer.getInstance().getApiServer();
    }

    @JavascriptInterface
    public void setTaskRemind() {
        // Asks LoveCommentUtil to open push settings for this activity. The push_status field in
        // getClientInfo reports the result of that later.
        LoveCommentUtil.openPush(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void showProgressNode(final int tacitNodeInfoId, final int tacitNodeStatus, final
    boolean needCheckInterval, final float amount) {
        // The amount must be set on LoveRewardActionManager before onTacitNodeClick runs. Both
        // steps run together on the UI thread, and 4 is passed as the click source.
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // set amount
                LoveRewardActionManager.getInstance().setAmount(amount);
                LoveRewardActionManager.getInstance().onTacitNodeClick(mWebViewContext.activity, tacitNodeInfoId,
                        tacitNodeStatus, 4, needCheckInterval);
            }
        });
    }

    @JavascriptInterface
    public void selectMediaFiles() {
        if (!checkAccessRight("selectMediaFiles")) {
            return;
        }

        // Upload calls are handled only by hosts that implement IPaikeUploadEnhance. This
        // no-argument form passes an empty parameter string. The cast to FragmentActivity assumes
        // that kind of host.
        final FragmentActivity context = (FragmentActivity) mWebViewContext.activity;
        if (context instanceof IPaikeUploadEnhance) {
            ((IPaikeUploadEnhance) context).selectMediaFiles("");
        }
    }

    @JavascriptInterface
    public void selectMediaFiles(String param) {
        if (!checkAccessRight("selectMediaFiles")) {
            return;
        }

        // Same as the no-argument form, but the page's parameter string is passed through
        // unchanged.
        final FragmentActivity context = (FragmentActivity) mWebViewContext.activity;
        if (context instanceof IPaikeUploadEnhance) {
            ((IPaikeUploadEnhance) context).selectMediaFiles(param);
        }
    }

    @JavascriptInterface
    public void multiEntrySelectMediaFiles(String jsonString) {
        if (!checkAccessRight("multiEntrySelectMediaFiles")) {
            return;
        }

        // Makes the same selectMediaFiles call on the host as selectMediaFiles(String); only the
        // access-right name differs.
        final FragmentActivity context = (FragmentActivity) mWebViewContext.activity;
        if (context instanceof IPaikeUploadEnhance) {
            ((IPaikeUploadEnhance) context).selectMediaFiles(jsonString);
        }
    }

    @JavascriptInterface
    public void fileReUpload(String localID) {
        if (!checkAccessRight("fileReUpload")) {
            return;
        }

        // Asks the upload host to retry the upload with the given local id. Hosts without
        // IPaikeUploadEnhance ignore the call.
        final FragmentActivity context = (FragmentActivity) mWebViewContext.activity;
        if (context instanceof IPaikeUploadEnhance) {
            ((IPaikeUploadEnhance) context).reUploadInfo(localID);
        }
    }

    @JavascriptInterface
    public void deleteUploadFile(String localID) {
        if (!checkAccessRight("deleteUploadFile")) {
            return;
        }

        // Asks the upload host to drop the upload with the given local id. Hosts without
        // IPaikeUploadEnhance ignore the call.
        final FragmentActivity context = (FragmentActivity) mWebViewContext.activity;
        if (context instanceof IPaikeUploadEnhance) {
            ((IPaikeUploadEnhance) context).deleteUploadFile(localID);
        }
    }

    @JavascriptInterface
    public void onSaveStatusOfPaiKePage(boolean isSaveSuccess, String jsonString) {
        if (!checkAccessRight("onSaveStatusOfPaiKePage")) {
            return;
        }

        // Passes the page's save result and its JSON straight to the upload host's saveUploadInfo.
        final FragmentActivity context = (FragmentActivity) mWebViewContext.activity;
        if (context instanceof IPaikeUploadEnhance) {
            ((IPaikeUploadEnhance) context).saveUploadInfo(isSaveSuccess, jsonString);
        }
    }

    @JavascriptInterface
    public void onCompletionOfPaiKePageLoading() {
        if (!checkAccessRight("onCompletionOfPaiKePageLoading")) {
            return;
        }

        // Tells the upload host that the upload page has finished loading, so the host can
        // continue its own setup.
        final FragmentActivity context = (FragmentActivity) mWebViewContext.activity;
        if (context instanceof IPaikeUploadEnhance) {
            ((IPaikeUploadEnhance) context).onCompletionOfPaiKePageLoading();
        }
    }

    @JavascriptInterface
    public void showProgressNode() {
        // This overload does not touch any node. It only posts TacitUpdateEvent(true) so that
        // subscribers refresh.
        EventBus.getDefault().post(new TacitUpdateEvent(true));
    }

    /**
     * Routes finished WebViewAPITasks back to the bridge. Because the bridge is held weakly, it
     * can be collected while requests are still in flight; a collected bridge means the response
     * is dropped without a callback. Task types other than WebViewAPITask are ignored.
     */
    public static class WebAPITaskListener implements BaseTaskListener {
        public final WeakReference<EnhancedJsInterface> jsInterfaceWeakReference;

        /**
         * A null bridge is rejected here, so a null from the weak reference later can only mean
         * the bridge was collected.
         */
        public WebAPITaskListener(EnhancedJsInterface jsInterface) {
            //noinspection ConstantConditions
            if (jsInterface == null) {
                throw new NullPointerException();
            }

            jsInterfaceWeakReference = new WeakReference<>(jsInterface);
        }

        @Override
        public void onAllFinish(BaseTask baseTask) {
            if (baseTask instanceof WebViewAPITask) {
                EnhancedJsInterface myself = jsInterfaceWeakReference.get();
                if (myself != null) {
                    WebViewAPITask webViewAPITask = (WebViewAPITask) baseTask;
                    // The response text may be empty. sendResponse passes it to
                    // sendJavaScriptCallback, which reports an empty value to the page as a failed
                    // request.
                    String strDate = webViewAPITask.getResponse();
                    myself.sendResponse(webViewAPITask, strDate);
                }
            }
        }
    }

    // ---- members joined from EnhancedJsInterface.2.java


    @JavascriptInterface
    public void closePage() {
        // Runs on the UI thread, posting only when the caller is not already there. A WebView
        // hosted in a DialogWebView dismisses its dialog; any other host finishes the whole
        // activity.
        ThreadUtils.post2UIIfNeed(new Runnable() {
            @Override
            public void run() {
                if (mWebViewContext.webView instanceof DialogWebView) {
                    ((DialogWebView)mWebViewContext.webView).dismiss();
                } else {
                    mWebViewContext.activity.finish();
                }
            }
        });
    }

    /**
     * Returns the experiment bucket and, when a card is shown, its document meta as JSON.
     */
    @JavascriptInterface
    public String getMeta() {
        // bucket_id is always present. doc_meta, holding impid, meta and docid, is added only when
        // the context has a card. A JSONException leaves whatever was already put and still
        // returns it as text.
        JSONObject metaObject = new JSONObject();
        try {
            metaObject.put("bucket_id", ExperimentManager.getInstance().getBucketId());

            if (this.mWebViewContext.card != null) {
                JSONObject docJsonObj = new JSONObject();
                docJsonObj.put("impid", this.mWebViewContext.card.impId);
                docJsonObj.put("meta", this.mWebViewContext.card.log_meta);
                docJsonObj.put("docid", this.mWebViewContext.card.id);
                metaObject.put("doc_meta", docJsonObj);
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        return metaObject.toString();
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Access denied, or an allowUserData refusal inside getUserInfoObject, both give an empty
        // string rather than a null value.
        if (!checkAccessRight("getUserInfo")) {
            return "";
        }

        JSONObject userInfo = getUserInfoObject(true);
        return userInfo != null ? userInfo.toString() : "";
    }

    /**
     * Returns null when allowUserData fails, an empty object when no account is active, and
     * otherwise the account fields plus user_channels. retval points at the object before it is
     * filled, so a JSONException, for example from a malformed stored weChatUserInfo, returns the
     * fields put up to that point.
     */
    public final JSONObject getUserInfoObject(boolean value) {
        JSONObject retval = null;
        try {
            if (allowUserData()) {
                JSONObject json = new JSONObject();
                retval = json;
                HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                if (account != null) {
                    json.put("profile_url", account.profileImage);
                    json.put("nickname", account.nickname);
                    json.put("username", account.username);
                    json.put("isbindmobile", account.isbindmobile);
                    json.put("maskmobile", account.maskmobile);
                    json.put("utk", account.utk);
                    json.put("uid", String.valueOf(account.userid));
                    json.put("account_type", account.accountType);
                    json.put("user_type", account.userType);
                    json.put("openid", account.thirdPartyOpenid);
                    if (!TextUtils.isEmpty(account.weChatUserInfo)) {
                        json.put("weChatUserInfo", new JSONObject(account.weChatUserInfo));
                    }

                    // user_channels is added only when the user has at least one group. Null
                    // entries in the group list are skipped, so the array can be shorter than the
                    // list.
                    List<Group> groups = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups();
                    if (groups != null && !groups.isEmpty()) {
                        JSONArray jsonArray = new JSONArray();
                        for (Group g : groups) {
                            if (g != null) {
                                jsonArray.put(g.toJSON(value));
                            }
                        }
                        json.put("user_channels", jsonArray);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return retval;
    }

    public final boolean allowUserData() {
        String urlToCheck = mWebViewContext.webView.getOpenedUrl();

        boolean retval = false;

        if (WebAppManager.getInstance().isAccessJs()) {
            retval = true;
        } else {
            if (!TextUtils.isEmpty(urlToCheck)){
                retval = urlToCheck.startsWith("file:///")
                        || WebAppManager.getInstance().getThirdPartyManager().matchWhiteListURL(urlToCheck);

                if (CommonBusinessModule.getInstance().isTestUIEnabled()) {
                    retval |= urlToCheck.startsWith("http://test-host.example:5556");
                }
            }
        }
        return retval;
    }

    @JavascriptInterface
    public void writePbLog(String bizDataInJson) {
        if (!checkAccessRight("writePbLog")) {
            return;
        }
        // Hands the page's JSON to a type-0 Report as raw JSON and submits it with true. The JSON
        // itself is not checked here.
        new Report.Builder(0).rawJson(bizDataInJson).submit(true);
    }

    /**
     * Shows the share sheet for a title, content, URL and image that the page supplies, with the
     * context's ad card attached.
     */
    @JavascriptInterface
    public void shareWithContentWithUrl(final String title, final String content, final String url, final String imageUrl) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                // download the image into the local cache
                String localImagePath = StorageUtil.getCacheFileName(imageUrl, 3, null);
                File file = new File(localImagePath);
                if (!file.exists()) {
                    new BlockedImageDownloadApi().asyncDownloadImage(imageUrl, localImagePath, false);
                }

                if (activity instanceof FragmentActivity) {
                    WebAdShareDataAdapter shareDataAdapter = new WebAdShareDataAdapter(title, content, url, imageUrl, mWebViewContext.mAdCard);
                    ShareFragment fragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                            .shareDataAdapter(shareDataAdapter)
                            .shareDataAdapter(shareDataAdapter)
                            .otherShareDestination(getShareOtherDestination())
                            .scenario(isHasOtherShareDestination(getShareOtherDestination()) ? 15 : 5), new OnShareListener() {
                        @Override
                        public void onStart(YdSocialMedia media) {
                        }

                        @Override
                        public void onSuccess(YdSocialMedia media, @Nullable String msg) {
                            // After a successful share, waits 1.5 s and then pushes the cached
                            // coin count into the page. The script checks that the lucky-wheel
                            // setter exists before calling it, so pages without that function do
                            // not raise an error.
                            ThreadUtils.postDelayed2UI(mWebViewContext.activity, new Runnable() {

                                @Override
                                public void run() {
                                    int current = GlobalDataCache.getInstance().getCoinCache().getMyCoinCount();
                                    mWebViewContext.webView.loadUrl("javascript:window.wellatro.HB_luckywheel_setCurrentCoin && window.wellatro.HB_luckywheel_setCurrentCoin(" + current + ");void(0);");
                                }
                            }, 1500L);
                        }

                        @Override
                        public void onError(YdSocialMedia media, int errorCode, @Nullable String msg) {

                        }

                        @Override
                        public void onCancel(YdSocialMedia media) {

                        }
                    });
                    fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                    // The item processor is attached after show. Command 40 reloads the page; any
                    // other command is ignored.
                    fragment.setItemProcessor(new ShareFragment.Host() {

                        @Override
                        public void doCommand(int command) {
                            switch (command) {
                                // refresh the page
                                case 40 :
                                    mWebViewContext.webView.reload();
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Only a HipuWebViewActivity host can supply extra share destinations; every other host gives
     * null.
     */
    public String[] getShareOtherDestination() {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            return ((HipuWebViewActivity) activity).h5OtherShareDestination;
        }
        return null;
    }

    /**
     * Both null and a zero-length array count as having no extra destination.
     */
    public final boolean isHasOtherShareDestination(String[] h5OtherShareDestination) {
        if (h5OtherShareDestination == null || h5OtherShareDestination.length == 0) {
            return false;
        }
        return true;
    }

    @JavascriptInterface
    public void shareToWechat(final String title, final String content, final String url) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
            }
        });
    }

    @JavascriptInterface
    public void shareToWechatMoments(final String title, final String content, final String url) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                }
            }
        });
    }

    @JavascriptInterface
    public void shareToWechatDialog(final String title, final String content, final String url, int matchId, final String stateInfo) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                }
            }
        });
    }

    @JavascriptInterface
    public void shareWithContent(final String content, final String imageUrl) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                // Wraps the page's text and image in a throwaway News with an empty title so the
                // standard card share adapter can be reused. The cast to FragmentActivity assumes
                // that kind of host.
                News news = new News();
                news.title = "";
                news.image = imageUrl;
                news.content = content;
                BaseCardShareDataAdapter shareAdapter = BaseCardShareDataAdapter.create(news, GroupDataManager.getInstance().getUserChannel(news.channelFromId));
                ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                        .shareDataAdapter(shareAdapter))
                        .show(((FragmentActivity) activity).getSupportFragmentManager(), null);
            }
        });
    }

    @JavascriptInterface
    public void close() {
        if (!checkAccessRight("close")){
            return;
        }
        // Sets RESULT_OK before finishing, so an activity that started this page for a result sees
        // success. enterAppGroupById and updateChapter reuse this method to close the page.
        Activity activity = mWebViewContext.activity;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @JavascriptInterface
    public boolean _isNaviBarHome() {
        if (!checkAccessRight("_isNaviBarHome")){
            return false;
        }
        // Tells the page whether it is hosted directly in NavibarHomeActivity; access denied also
        // gives false.
        Activity activity = mWebViewContext.activity;
        return activity instanceof NavibarHomeActivity;
    }

    @JavascriptInterface
    public void bookChannel(String channelId, String channelName, String chnType, String actionSrc) {
        // This overload books without a document id, passing an empty docId to the five-argument
        // form.
        bookChannel(channelId, channelName, chnType, actionSrc, "");
    }

    @JavascriptInterface
    public void bookChannel(final String channelId, String channelName, String channelType, String actionSource, String docId) {
        if (!checkAccessRight("bookChannel")){
            return;
        }
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        // A channel counts as wemedia when its id starts with "m" or its type is "media", ignoring
        // case. For example, "m12345" is wemedia whatever type the page gives.
        final boolean isWemedia = channelId.startsWith("m") || "media".equalsIgnoreCase(channelType);
        if (isWemedia) {
            CacheUtil.setWeMediaUpdated(true);
        }
        Channel channel = new Channel();
        channel.id = channelId;
        channel.fromId = channelId;
        channel.name = channelName;
        channel.type = channelType;
        // An already-booked channel returns here without notifying the page or sending any report.
        if (GroupDataManager.getInstance().isChannelBooked(channel)) {
            return;
        }

        String currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
        String currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        // Wemedia channels go into group g181 and are appended at its end, because the insert
        // position is the current channel count. If that group does not exist, the page is told
        // the booking failed and nothing else happens.
        if (isWemedia) {
            Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
            if (group == null) {
                notifyJSAboutChannelBookOrUnBook(true, channelId, false);
                return;
            }
            List<Channel> channels = GroupDataManager.getInstance().getGroupChannelList("g181");
            GroupDataManager.getInstance().createChannel(group.id, channel, "wemediaEntrance", channels == null ? 0 : channels.size(), new GroupDataManager.OnChannelBookListener() {
                @Override
                public void onChannelBookResult(int errorCode, Channel channel) {
                    boolean success = errorCode == 0;
                    notifyJSAboutChannelBookOrUnBook(true, channelId, success);
                }

            });
        } else {
            // Other channels go into the current group at the position GroupDataManager picks. In
            // both branches the page learns the result through notifyJSAboutChannelBookOrUnBook
            // once creation finishes.
            GroupDataManager.getInstance().createChannel(currentGroupId, channel, "wemediaEntrance",
                    GroupDataManager.getInstance().getChannelInsertPosition(currentGroupId), new GroupDataManager.OnChannelBookListener() {
                @Override
                public void onChannelBookResult(int errorCode, Channel channel) {
                    boolean success = errorCode == 0;
                    notifyJSAboutChannelBookOrUnBook(true, channelId, success);
                }
            });
        }
        // Reporting runs right after creation is dispatched, not inside the result callback, so
        // the reports are sent even if the booking later fails.
        ContentValues cv = new ContentValues();
        cv.put("chnName", channelName);
        cv.put("chnId", channelId);
        cv.put("chnType", channelType);
        cv.put("groupId", currentGroupId);
        cv.put("groupFromId", currentGroupFromId);

        Card card = new Card();
        card.id = docId;
        card.groupFromId = currentGroupFromId;
        card.groupId = currentGroupId;

        // The source type is taken from actionSource: content gives 34 and also copies cType and
        // impId from the host article, discover gives 64, channel 1003, billboardList 151, and
        // anything else 0. Non-wemedia bookings always report 53.
        if (isWemedia) {
            int sourceTypeId = 0;
            if (!TextUtils.isEmpty(actionSource)) {
                if ("content".equalsIgnoreCase(actionSource)) {
                    try {
                        Activity activity = this.mWebViewContext.activity;
                        if (activity instanceof NewsActivity) {
                            Card detailCard = ((NewsActivity) activity).mCard;
                            if (detailCard != null) {
                                card.cType = detailCard.cType;
                                card.impId = detailCard.impId;
                            }
                        }
                    } catch (NullPointerException e) {
                    }
                    sourceTypeId = 34;
                } else if ("discover".equalsIgnoreCase(actionSource)) {
                    sourceTypeId = 64;
                } else if ("channel".equalsIgnoreCase(actionSource)) {
                    sourceTypeId = 1003;
                } else if ("billboardList".equalsIgnoreCase(actionSource)) {
                    sourceTypeId = 151;
                }
            }
            YdReportHelper.reportBookChannel(sourceTypeId, 105, channel, card, null, null, null);
        } else {
            YdReportHelper.reportBookChannel(53, 105, channel, card, null, null, null);
        }

        // A null actionSource is logged as "browser".
        ReportProxy.logEvent(mWebViewContext.activity, "createChannel", null == actionSource ? "browser" : actionSource, cv);
        Activity activity = this.mWebViewContext.activity;
        // A HipuWebViewActivity host with source type 26 and push meta also reports the booking as
        // a subscription to a push channel.
        if (activity instanceof HipuWebViewActivity) {
            HipuWebViewActivity webVewActivity = (HipuWebViewActivity) activity;
            if (webVewActivity.mSourceType == 26 && webVewActivity.mPushMeta != null) {
                YdReportHelper.reportBookPushChannel((webVewActivity.getPageEnumId()), channel, webVewActivity.mPushMeta,
                        TimeUtil.getCurrentTimeForLog());
                ReportProxy.logEvent(webVewActivity, "SubscribePushChannel");
            }
        }
    }

    @JavascriptInterface
    public void unBookChannel(String channelId, String channelName, String chnType, String actionSrc) {
        // This overload unbooks without a document id, passing an empty docId to the five-argument
        // form.
        unBookChannel(channelId, channelName, chnType, actionSrc, "");
    }

    @JavascriptInterface
    public void unBookChannel(final String channelId, String channelName, String channelType, String actionSource, String docId) {
        if (!checkAccessRight("onUnBookWellatroHao")){
            return;
        }
        // An empty id is reported to the page at once as a failed unbook, using a placeholder id.
        if (TextUtils.isEmpty(channelId)) {
            notifyJSAboutChannelBookOrUnBook(false, "invalidId", false);
            return;
        }
        final boolean isWemedia = channelId.startsWith("m") || "media".equalsIgnoreCase(channelType);
        if (isWemedia) {
            CacheUtil.setWeMediaUpdated(true);
        }
        Channel channel = new Channel();
        channel.id = channelId;
        channel.name = channelName;
        channel.type = channelType;
        // Runs when the channel is booked or its type is exactly "media". The delete works on the
        // user's stored channel, not the one built here; if nothing is stored, the method returns
        // without telling the page.
        if (GroupDataManager.getInstance().isChannelBooked(channel) || "media".equals(channel.type)) {
            final Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelId);
            if (userChannel == null) {
                return;
            }
            // On success the listener shows a toast for wemedia channels, removes the channel from
            // the new-channel list and drops the first entry in group g181 whose id or fromId
            // matches. On any outcome it then notifies repositories and the page, using the stored
            // channel's fromId, and refreshes the groups.
            GroupDataManager.OnChannelDeleteListener onChannelDeleteListener = new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int errorCode) {
                    boolean success = errorCode == 0;
                    if (success) {
                        if (Channel.isWeMediaChannel(userChannel)) {
                            CustomizedToastUtil.showPrompt("已取消关注", true);
                        }
                        GroupDataManager.getInstance().removeNewChannel(userChannel.id);
                        Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
                        if (group != null) {
                            for (Iterator<Channel> it = group.channels.iterator(); it.hasNext();) {
                                Channel channel = it.next();
                                if (channel != null && (TextUtils.equals(channelId, channel.id) || TextUtils.equals(channelId, channel.fromId))) {
                                    it.remove();
                                    break;
                                }
                            }
                        }
                    }
                    ChannelBookStateChangeUseCase.notifyLatestRepositoryChannelBookStateChange();
                    notifyJSAboutChannelBookOrUnBook(false, userChannel.fromId, success);
                    // The current group's channel list is refreshed only when
                    // CacheUtil.isInYidianhaoChannel() is false. notifyGroupChanged runs in every
                    // case.
                    if (!CacheUtil.isInYidianhaoChannel()) {
                        String currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
                        Group g = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(currentGroupId);
                        GroupDataManager.getInstance().notifyGroupChannelChanged(0, g);
                    }
                    GroupDataManager.getInstance().notifyGroupChanged();
                }
            };
            GroupDataManager.getInstance().deleteChannel(userChannel, onChannelDeleteListener);

            String currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
            String currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            ContentValues cv = new ContentValues();
            cv.put("chnName", channelName);
            cv.put("chnId", channelId);
            cv.put("chnType", channelType);
            cv.put("groupId", currentGroupId);
            cv.put("groupFromId", currentGroupFromId);

            Card card = new Card();
            card.id = docId;
            card.groupFromId = currentGroupFromId;
            card.groupId = currentGroupId;

            // The unbook is reported right after the delete is dispatched, with source 64 for
            // wemedia channels and 53 for the rest.
            YdReportHelper.reportUnBookChannel(isWemedia ? 64 : 53, 0, userChannel, card, null, null, null);
            ReportProxy.logEvent(mWebViewContext.activity, "deleteChannel", null == actionSource ? "browser" : actionSource, cv);
        }
    }

    @JavascriptInterface
    public void openVertical(String targetId, String targetName, String targetType) {
        if (!checkAccessRight("openVertical")){
            return;
        }
        Activity activity = mWebViewContext.activity;
        // A null or "vertical" target type opens the vertical channel; navi_level1 and navi_level2
        // open NaviCategoryActivity with the matching template. Any other type does nothing. Each
        // branch logs its own event with the context's actionSrc.
        if (targetType == null || "vertical".equalsIgnoreCase(targetType)) {
            ChannelRouter.launchVerticalChannel(activity, "", targetId, targetName);
            ContentValues cv = new ContentValues();
            cv.put("interestId", targetId);
            ReportProxy.logEvent(activity, "webOpenVertical", this.mWebViewContext.actionSrc);
        } else if ("navi_level1".equalsIgnoreCase(targetType)) {
            Intent intent = new Intent(activity, NaviCategoryActivity.class);
            intent.putExtra("template", FullContentNaviItem.TEMPLATE.NAVI_LEVEL1);
            intent.putExtra("interestId", targetId);
            intent.putExtra("title", targetName);
            activity.startActivity(intent);
            ContentValues cv = new ContentValues();
            cv.put("interestId", targetId);
            ReportProxy.logEvent(activity, "webOpenNavi1", this.mWebViewContext.actionSrc);
        } else if ("navi_level2".equalsIgnoreCase(targetType)) {
            Intent intent = new Intent(activity, NaviCategoryActivity.class);
            intent.putExtra("template", FullContentNaviItem.TEMPLATE.NAVI_LEVEL2);
            intent.putExtra("interestId", targetId);
            intent.putExtra("title", targetName);
            activity.startActivity(intent);
            ContentValues cv = new ContentValues();
            cv.put("interestId", targetId);
            ReportProxy.logEvent(activity, "webOpenNavi2", this.mWebViewContext.actionSrc);
        }
    }

    /**
     * The cast to ReportPage follows a HipuBaseAppCompatActivity check, so it relies on that class
     * implementing ReportPage. Any other activity gives page id 0.
     */
    public int getPageEnumbId(Activity activity) {
        if (activity instanceof HipuBaseAppCompatActivity) {
            ReportPage reportPage = (ReportPage) activity;
            return reportPage.getPageEnumId();
        }
        return 0;
    }

    @JavascriptInterface
    public void previewApp(String jsonParam, String actionSrc) {
        // This overload has no target URL, so the four-argument form takes the native preview
        // path.
        this.previewApp(jsonParam,actionSrc,"");
    }

    @JavascriptInterface
    public void previewApp(String jsonParam, String actionSrc, String targetURL) {
        if (!checkAccessRight("previewApp")){
            return;
        }
        if (TextUtils.isEmpty(jsonParam)){
            return;
        }
        try {
            JSONObject appInfo = new JSONObject(jsonParam);
            String appId = appInfo.optString("id");
            String appName = appInfo.optString("name");
            String appImage = appInfo.optString("image");
            String appPackageName = appInfo.optString("type");
            // Source type is 34 when actionSrc is "news" and 52 otherwise. A non-empty targetURL
            // opens the web preview; otherwise the native preview receives appId as both id
            // arguments. Invalid JSON is passed to DebugException.throwIt.
            int sourceType = 52;
            if ("news".equals(actionSrc)) {
                sourceType = 34;
            }
            if (!TextUtils.isEmpty(targetURL)){
                AppPreviewActivity.launchWebActivity(mWebViewContext.activity, sourceType, appId, targetURL);
            }else {
                AppPreviewActivity.launchActivity(mWebViewContext.activity, sourceType, 0, appId, appId);
            }

        } catch (JSONException e) {
            DebugException.throwIt("JS interface previewApp: invalid parameter jsonParam");
        }
    }

    // ---- members joined from EnhancedJsInterface.3.java


    @JavascriptInterface
    public void loginWithVcode(final String vcode, int opcode, final int reqCode) {
        checkAccessRight();
        // opcode is a bit set. Bit 0 asks for login through the JVerify flow and bit 1 asks for a
        // bound phone. For example, opcode 3 means log in and then bind if needed, while opcode 2
        // binds using the current account.
        boolean isJiguangLogin = (opcode & 1) != 0;
        final boolean needBindMob = (opcode & (1 << 1)) != 0;
        if (isJiguangLogin) {
            JVerifyLaunchLoginRequest request = new JVerifyLaunchLoginRequest.Builder(mWebViewContext.activity, NormalLoginPosition.RICH_MAN_RACE)
                    .loginStateListener(new OnLoginStateListener() {

                        @Override
                        public void onLoginSuccess(Intent data) {
                            final HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
                            // After a fresh login, binding runs only when it was requested and the
                            // new account has no bound mobile. Otherwise the page receives
                            // HB_onLoginSuccess(reqCode, 1).
                            boolean isLoginOnly = !needBindMob || activeAccount.isbindmobile;
                            if (isLoginOnly) {
                                mWebViewContext.webView.loadUrl(new JsBuilder().setMethod("HB_onLoginSuccess").addParam(reqCode, int.class)
                                        .addParam(1, int.class).build());
                            } else {
                                bindMobile(vcode, reqCode, true);
                            }
                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    })
                    .vCode(vcode)
                    .usingMobileLogin(false)
                    .build();
            ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(request);
        } else { // 当前账号登录（无需极光登录）
            // Without the login bit the active account is used as it is. If no binding is
            // requested, or the account is already bound, the page receives status 0; otherwise
            // binding runs with afterLogin set to false.
            final HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
            if (!needBindMob || activeAccount.isbindmobile) {
                // 绑定用户登录
                mWebViewContext.webView.loadUrl(new JsBuilder()
                        .setMethod("HB_onLoginSuccess").addParam(reqCode, int.class)
                        .addParam(0, int.class).build());
            } else { // 未绑定账号且要求绑定手机号 ==> 绑定登录
                bindMobile(vcode, reqCode, false);
            }
        }
    }

    /**
     * Starts phone binding through the JVerify flow. On success the page receives
     * HB_onLoginSuccess with status 3 when binding followed a fresh login and 2 otherwise.
     * Together with loginWithVcode, the status values are 0 for the existing account, 1 for a new
     * login, 2 for bound only and 3 for logged in then bound. Cancel sends nothing.
     */
    public final void bindMobile(String vcode, final int reqCode, final boolean afterLogin) {
        JVerifyLaunchBindRequest request = new JVerifyLaunchBindRequest.Builder(mWebViewContext.activity, NormalLoginPosition.RICH_MAN_RACE)
                .loginStateListener(new OnBindStateListener() {
                    @Override
                    public void onBindSuccess() {
                        mWebViewContext.webView.loadUrl(new JsBuilder().setMethod("HB_onLoginSuccess")
                                .addParam(reqCode, int.class)
                                .addParam(afterLogin ? 3 : 2, int.class)
                                .build());
                    }

                    @Override
                    public void onBindCancel() {
                    }
                }).build();
        ApiServiceManager.get(AccountApiService.class).authAndBindWithJiGuang(request);
    }

    @JavascriptInterface
    public void payFee(String info) {
        checkAccessRight();
        // Empty input is ignored. Otherwise Gson maps the JSON to PayFeeData, which travels to
        // PayFeeActivity as a Serializable extra.
        if (TextUtils.isEmpty(info)) return;
        Intent intent = new Intent(mWebViewContext.activity, PayFeeActivity.class);
        PayFeeData data = new Gson().fromJson(info, PayFeeData.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_fee_data", data);
        intent.putExtras(bundle);
        mWebViewContext.activity.startActivity(intent);
    }


    @JavascriptInterface
    public void launchBookShelf() {
        checkAccessRight();

        Intent intent = new Intent(mWebViewContext.activity, BookShelfActivity.class);
        mWebViewContext.activity.startActivity(intent);

        // 频道不存在或无id时回退到fromId
        String fromId = "u32999";
        Channel dufuChannel = GroupDataManager.getInstance().getUserChannel("u32999");
        if (dufuChannel != null && !TextUtils.isEmpty(dufuChannel.id)) {
            fromId = dufuChannel.id;
        }
        new Report.Builder(801).page(17).card(712)
                .channelFromId("u32999").channelId(fromId).submit();
    }

    @JavascriptInterface
    public void selectImage() {
        // A size of 0 means WmPublishWebActivity's upload size is left as it was.
        selectImage(0L);
    }

    /**
     * Storage read and write permissions plus INTERNET, requested together before any image is
     * picked or saved.
     */
    public String[] getReadPermission() {
        List<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.INTERNET);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission.toArray(new String[permission.size()]);
    }

    @JavascriptInterface
    public void selectImage(final long size) {
        checkAccessRight();
        // Runs on the UI thread because the permission request shows a tip dialog; the host must
        // be a HipuBaseAppCompatActivity.
        mWebViewContext.activity.runOnUiThread(() -> {
            Activity activity = mWebViewContext.activity;
            ((HipuBaseAppCompatActivity) activity).requestPermissionWithSimpleTipV4((HipuBaseAppCompatActivity) activity,
                    "存储权限弹窗说明", ((HipuBaseAppCompatActivity) activity).getPicNecessaryPermissionTip(),
                    getReadPermission(), new PermissionListenerAdapter() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            // On grant, starts an ACTION_PICK for images under request code 257,
                            // so the result arrives in the host activity. A positive size is
                            // shifted left by 10, which multiplies it by 1024 (for example 500
                            // becomes 512000), before a WmPublishWebActivity host stores it.
                            mWebViewContext.activity.startActivityForResult(intent, 257);
                            if (size > 0) {
                                if (mWebViewContext.activity instanceof WmPublishWebActivity) {
                                    ((WmPublishWebActivity) mWebViewContext.activity).setUploadSize(size << 10);
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            CustomizedToastUtil.showPrompt(2131888262, false);
                        }
                    });
        });
    }

    @JavascriptInterface
    public void launchNovelInfo(String uuid) {
        checkAccessRight();

        // An empty uuid is passed to DebugException.assertIt; the activity is started in either
        // case.
        DebugException.assertIt(!TextUtils.isEmpty(uuid), "uuid is empty while calling launchNovelInfo!");

        Intent intent = new Intent(mWebViewContext.activity, BookInfoActivity.class);
        intent.putExtra("bookinfo_uuid_key", uuid);
        mWebViewContext.activity.startActivity(intent);
    }

    @JavascriptInterface
    public void launchProfile(String utk) {
        checkAccessRight();
        // Opens the profile feed for the given utk, passed to ProfileFeedActivityV2 unchanged.
        ProfileFeedActivityV2.launchActivity(mWebViewContext.activity, utk);
    }

    @JavascriptInterface
    public void choiceDlg(String choices, final String reqId) {
        checkAccessRight();

        ActionSheetDialogFragment.OnActionClickListener listener = new ActionSheetDialogFragment.OnActionClickListener() {
            @Override
            public void onActionClick(int position, String actionName) {
                // The selected position and the page's reqId go back through
                // HB_onChoiceItemSelected; cancelling sends nothing.
                mWebViewContext.webView.loadUrl(new JsBuilder().setMethod("HB_onChoiceItemSelected")
                        .addParam(position, int.class).addParam(reqId, String.class)
                        .build());
            }

            @Override
            public void onCancel() {

            }
        };

        // choices is split on commas, one action per piece, so a choice label cannot itself
        // contain a comma. For example, "Save,Delete" shows two actions.
        ActionSheetDialogFragment
                .create(choices.split(","), listener)
                .show(((FragmentActivity) mWebViewContext.activity).getSupportFragmentManager(), null);
    }

    @JavascriptInterface
    public void launchPublish(String docId, int titleNegative) {
        checkAccessRight();
        Intent intent = new Intent(mWebViewContext.activity, TopicPublishActivity.class);
        // titleNegative is forwarded only when it is 1 or 2; the one-argument form passes -1,
        // which adds no extra. The result returns to the host under request code 259.
        boolean hasDocId = !TextUtils.isEmpty(docId);
        if (hasDocId) {
            intent.putExtra("topic_publish_docid", docId);
        }
        if (titleNegative == 1 || titleNegative == 2) {
            intent.putExtra("topic_publish_titlesn", titleNegative);
        }
        mWebViewContext.activity.startActivityForResult(intent, 259);
    }

    @JavascriptInterface
    public void launchPublish(String docId) {
        // Same as the two-argument form without a title setting, because -1 adds no extra.
        launchPublish(docId, -1);
    }

    @JavascriptInterface
    public void launchTopic(String url) {
        // Opens the given URL in TopicWebActivity.
        TopicWebActivity.launch(mWebViewContext.activity, url);
    }

    @JavascriptInterface
    public void launchRebootPublish(int type, final String param, final String callback) {
        // Type 0 opens the short-content publisher for a result. Type 1 starts the UGC plugin with
        // the data and callback in a bundle. Any other type does nothing.
        if (type == 0) {
            ThreadUtils.post2UIIfNeed(new Runnable() {
                @Override
                public void run() {
                    Intent it = new Intent(mWebViewContext.activity, RebootPublishDuanneirongActivity.class);
                    it.putExtra("param", param);
                    ActivityForResultLauncher.init((FragmentActivity) mWebViewContext.activity)
                            .startActivityForResult(it, new ActivityForResultLauncher.Callback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    if (resultCode == Activity.RESULT_OK && data != null) {
                                        String cardJson = data.getStringExtra("card");
                                        // The callback is named by the page and the card JSON is
                                        // spliced in raw. For callback "onDone" the script is
                                        // javascript:onDone && onDone({...});void(0);, so a
                                        // missing function is skipped rather than raising an
                                        // error.
                                        String jsUrl = "javascript:" + callback + " && " + callback + "("+ cardJson +");void(0);";
                                        mWebViewContext.webView.loadUrl(jsUrl);
                                    }
                                }
                            });
                }
            });
        } else if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("data", param);
            bundle.putString("callback", callback);
            new UgcPlugin.Builder(mWebViewContext.activity, RebootUgcReceiverActivity.class)
                    .extraForReceiverActivity(bundle).start();
        }
    }

    @JavascriptInterface
    public void showSoftInput(boolean isShow) {
        checkAccessRight();
        InputMethodManager imm = (InputMethodManager) mWebViewContext.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Showing targets the WebView itself, while hiding uses the window token of the activity's
        // decor view, so hiding works wherever focus happens to be.
        if (isShow) {
            imm.showSoftInput(mWebViewContext.webView, 0);
        } else {
            imm.hideSoftInputFromWindow(mWebViewContext.activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @JavascriptInterface
    public void launchChannel(String channelFromId, String channelName) {
        checkAccessRight();
        Channel extraChannel = new Channel();
        extraChannel.name = channelName;
        extraChannel.fromId = channelFromId;
        // Uses the id of the user's own copy of the channel when it exists; otherwise the from-id
        // also serves as the id.
        Channel tmpChannel = GroupDataManager.getInstance().getUserChannel(channelFromId);
        if (tmpChannel != null && !TextUtils.isEmpty(tmpChannel.id)) {
            extraChannel.id = tmpChannel.id;
        } else {
            extraChannel.id = channelFromId;
        }
        ChannelRouter.searchChannel(mWebViewContext.activity, extraChannel);
    }

    @JavascriptInterface
    public void browseQuoraImages(String quoraUrl, int width, int height, String[] thumbnailUrls) {
        // This overload passes null ids, so extra_info holds null in the bundle.
        browseQuoraImages(quoraUrl, width, height, thumbnailUrls, null);
    }

    /**
     * thumbnailUrls is copied into a list for the slide viewer, and ids travels in the bundle
     * under extra_info.
     */
    @JavascriptInterface
    public void browseQuoraImages(String quoraUrl, int width, int height, String[] thumbnailUrls, int[] ids) {
        checkAccessRight();
        ArrayList<String> thumbNails = new ArrayList<>();
        Collections.addAll(thumbNails, thumbnailUrls);
        Bundle bundle = new Bundle();
        bundle.putIntArray("extra_info", ids);
        SlideViewActivity.launchActivityFromTopic(mWebViewContext.activity, quoraUrl, thumbNails, width, height, bundle);
    }

    @JavascriptInterface
    public void photoGalleryPreviewer(final boolean isShowingDeleteButton, final int startIndex, String resourceArray) {
        checkAccessRight("photoGalleryPreviewer");
        try {
            JSONArray jsonArray = new JSONArray(resourceArray);
            int length = jsonArray.length();
            final ArrayList<PaikePreViewData> list = new ArrayList<>();
            // Entries that PaikePreViewData cannot parse are skipped, so startIndex indexes the
            // filtered list rather than the page's array. For example, with items 0 to 3 where
            // item 1 fails, startIndex 2 shows the page's item 3.
            for (int i = 0; i < length; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                PaikePreViewData data = PaikePreViewData.parseDataFromJs(json);
                if (data != null) {
                    list.add(data);
                }
            }
            ThreadUtils.post2UI(mWebViewContext.activity, new Runnable() {
                @Override
                public void run() {
                    new PaikePreViewNavigator(mWebViewContext.activity).setList(list, startIndex)
                            .showDelete(isShowingDeleteButton).navigate();
                }
            });
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void enterAppGroupById(String groupId, String closeImmediate) {
        if (!checkAccessRight("enterAppGroupById")) {
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            return;
        }

        Activity activity = mWebViewContext.activity;
        // With an activity, the group is opened through NavibarHomeActivity; without one, a
        // VisitGroupEvent is posted for whoever listens.
        if (activity != null) {
            NavibarHomeActivity.launchToGroup(activity, groupId, null, false);
        } else {
            EventBus.getDefault().post(new VisitGroupEvent(groupId));
        }
        //显示频道之后，是否立即关闭当前页面。
        if ("true".equals(closeImmediate)) {
            close();
        }
    }

    @JavascriptInterface
    public void setWebViewRightNavBarItem(String text, String actionType) {
        if (!checkAccessRight("setWebViewRightNavBarItem")) {
            return;
        }
        Activity activity = mWebViewContext.activity;
        // Only hosts implementing IWebViewUI can set a right-hand nav bar item. The call moves to
        // the UI thread, and text and actionType pass through unchanged.
        if (activity instanceof IWebViewUI) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((IWebViewUI) mWebViewContext.activity).setWebViewRightNavBarItem(text, actionType);
                }
            });
        }
    }

    @JavascriptInterface
    public void openPaikeUploadlink() {
        if (!checkAccessRight("openPaikeUploadlink")) {
            return;
        }
        // Opens the upload page only when a context and activity are present.
        if (mWebViewContext != null && mWebViewContext.activity != null) {
            PaiKeUploadActivity.launch(mWebViewContext.activity);
        }
    }

    @JavascriptInterface
    public void deeplink(String schemeUrl, String fallbackUrl) {
        checkAccessRight();
        // The scheme URL is resolved to a default-category activity before anything else.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager manager = mWebViewContext.activity.getPackageManager();
        ResolveInfo resolveInfo = manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            //有合适的界面接收
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(schemeUrl)) {
                int position = schemeUrl.indexOf("://");
                if (position != -1) {
                    String scheme = schemeUrl.substring(0, position);
                    params.put("scheme", scheme);
                }
            }
            ReportProxy.logEvent(mWebViewContext.activity,
                    "content_deeplink", params);
            mWebViewContext.activity.startActivity(intent);
        } else {
            //没有找到
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                    .url(fallbackUrl));
        }
    }

    @JavascriptInterface
    public void enterAppGroupById(final String groupId) {
        // This overload always closes the page after the group is shown.
        enterAppGroupById(groupId, "true");
    }

    /**
     * 通过js创建频道
     */
    @JavascriptInterface
    public void createAppGroup(String jsonParam, String flag) {
        // A group is created only when the user has none matching the name and from-id, and only
        // for type groupurl or groupext through groupext5; both branches call createGroup the same
        // way. An existing group opens its app preview instead. JSON errors are ignored.
        if (!checkAccessRight("createAppGroup")) {
            return;
        }
        if (TextUtils.isEmpty(jsonParam)) {
            return;
        }

        try {
            JSONObject object = new JSONObject(jsonParam);
            String gFromID = object.optString("id");
            String gName = object.optString("name");
            String gImage = object.optString("image");
            String gType = object.optString("type");

            String groupId = GlobalDataCache.getInstance().getDefaultUserData().getUserGroupId(gName, gFromID);
            Activity activity = mWebViewContext.activity;
            if (TextUtils.isEmpty(groupId)) {
                if (TextUtils.equals(gType, "groupurl")) {
                    createGroup(gName, gFromID, gImage, flag, false);
                } else if (TextUtils.equals(gType, "groupext") ||
                        TextUtils.equals(gType, "groupext2") ||
                        TextUtils.equals(gType, "groupext3") ||
                        TextUtils.equals(gType, "groupext4") ||
                        TextUtils.equals(gType, "groupext5")) {
                    createGroup(gName, gFromID, gImage, flag, false);
                }
            } else {
                Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(groupId);
                ContentValues values = new ContentValues();
                values.put("groupFromId", group.fromId);
                values.put("groupId", group.id);
                values.put("actionSrc", "appGroupPage");
                ReportProxy.logEvent(activity, "AppGroupView", "appGroupPage");
                AppPreviewActivity.launchActivity(mWebViewContext.activity,
                        52, 0, group.id, group.fromId);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 更新当前用户的关注
     */
    @JavascriptInterface
    public void updateFollowingFriend(String jsonArrFriends) {
        // Replaces the cached following list with the parsed entries, marks it as changed, stores
        // the operation time and saves it to file. If the following array is missing, nothing
        // changes.
        checkAccessRight();
        try {
            JSONObject jsonObjectALL = new JSONObject(jsonArrFriends);     //总
            JSONArray jsonArray = jsonObjectALL.optJSONArray("following"); //取出关注列表

            if (jsonArray != null) {
                int nFollowings = jsonArray.length();
                List<UserFriend> tmpFriends = new ArrayList<>();
                for (int i = 0; i < nFollowings; i++) {
                    UserFriend f = UserFriend.fromJson(jsonArray.optJSONObject(i), 1);
                    tmpFriends.add(f);
                }
                GlobalDataCache.getInstance().mbFollowingFriendsChanged = true;
                GlobalDataCache.getInstance().mFollowingFriends = tmpFriends;

                //保存最后修改Following的时间
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING);
                GlobalDataCache.getInstance().saveUserFollowingFriendsToFile();
            }


        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void createShortcut(String jsonParam, String flag) {
        if (!checkAccessRight("createShortcut")) {
            return;
        }
        String callbackArg = null;
        try {
            JSONObject object = new JSONObject(jsonParam);
            String gFromID = object.optString("id");
            String gName = object.optString("name");
            String gImage = object.optString("image");
            String gType = object.optString("type");
            callbackArg = gFromID;
            // Requires a non-empty id, name and image, and a type of groupext or groupext2.
            // Otherwise the page is told the shortcut failed, with whatever id was given.
            if (TextUtils.isEmpty(gFromID) || TextUtils.isEmpty(gName) || TextUtils.isEmpty(gImage)) {
                notifyJSCreateShortcutDone(gFromID, false, null);
                return;
            }

            if (!TextUtils.equals(gType, "groupext2") &&
                    !TextUtils.equals(gType, "groupext")) {
                notifyJSCreateShortcutDone(gFromID, false, null);
                return;
            }

        } catch (JSONException e) {
            // callbackArg holds the id only once parsing has reached it, so a JSON failure before
            // that reports a null id, which notifyJSCreateShortcutDone replaces with emptyGroupId.
            notifyJSCreateShortcutDone(callbackArg, false, null);
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Starts the group image download on a worker thread only when the image is not cached. Group
     * creation runs alongside and does not wait for it. ChannelGroupCreateEvent is posted for
     * every result, with success meaning retCode 0.
     */
    public final void createGroup(String gName, final String gId, final String gImage, final String flag, boolean isCreateShortcut) {
        final String id = gId;
        final Activity activity = mWebViewContext.activity;
        if (gImage != null) {
            final String fileName = StorageUtil.getCacheFileName(gImage, 3, null);
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    File file = new File(fileName);
                    if (!file.exists()) {
                        BlockedImageDownloadApi downloadApi = new BlockedImageDownloadApi();
                        downloadApi.downloadImage(gImage, fileName, false);
                    }
                }
            });
        }

        GroupDataManager.getInstance().createGroup(gName, gId, null, null, new GroupDataManager.OnGroupCreatedListener() {
            @Override
            public void onChannelGroupCreate(int retCode, Group group) {
                if (0 == retCode) {
                    ContentValues values = new ContentValues();
                    values.put("groupId", id);
                    String groupFromId = "";
                    // The group's from-id comes from the returned group first and then from a
                    // cache lookup by id; it stays empty when neither is found.
                    if (!TextUtils.isEmpty(id)) {
                        GlobalDataCache.getInstance().getDefaultUserData().getGroupById(id);
                        if (group != null) {
                            groupFromId = group.fromId;
                        } else if (GlobalDataCache.getInstance().getDefaultUserData().getGroupById(id) != null) {
                            groupFromId = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(id).fromId;
                        }
                    }
                    YdReportHelper.reportGroupEventWithGroupId(1100, id,
                            groupFromId, getPageEnumbId(activity), "", null);
                    ReportProxy.logEvent(ContextUtil.getContext(),
                            "AppGroupDirectInstall",
                            flag, values);
                    GroupDataManager.getInstance().notifyGroupChanged();
                    EventBus.getDefault().post(AppManageData.createNewGroupEvent(group));
                }
                EventBus.getDefault().post(new ChannelGroupCreateEvent(id, retCode == 0));
            }

        });
    }

    // ---- members joined from EnhancedJsInterface.4.java


    public interface JsListener {
        /**
         * Called on the UI thread after notifyJSCreateShortcutDone has tried to load its script,
         * even when there was no WebView to load it into.
         */
        void onAfterExecution();
    }

    @JavascriptInterface
    public float getSystemFontScale() {
        // Access denied gives 0.0, which the page cannot mistake for a real scale.
        if(!checkAccessRight("getSystemFontScale")) {
            return 0.0f;
        }
        return FontUtil.getSystemFontScale();
    }

    @JavascriptInterface
    public void get(String callback, String url, long timeout) {
        if(!checkAccessRight("get")) {
            return;
        }
        // Method code 0 marks a GET for the cache key and for the task; there is no request body.
        _makeHTTPRequest(0, callback, url, null, timeout);
    }

    @JavascriptInterface
    public void post(String callback, String url, String postBody, long timeout) {
        if(!checkAccessRight("post")) {
            return;
        }
        // Method code 1 marks a POST, with postBody passed to the task.
        _makeHTTPRequest(1, callback, url, postBody, timeout);
    }

    /**
     * timeout is in seconds and is multiplied by 1000 for the cache lookup, so 60 passes 60000 ms.
     * When it is positive and a cached entry comes back, the page is answered at once with
     * is_cache true and no network call is made.
     */
    public final void _makeHTTPRequest(final int method, final String callback, final String url, final String postBody, final long timeout) {
        if (TextUtils.isEmpty(callback) || TextUtils.isEmpty(url)) {
            Log.e(TAG, "Request is invalid.");
            return;
        }

        if(Log.getLogLevel() <= 2) {
            String message = "Timeout = " +timeout+ ", url = " +url;
        }

        RequestCacheEntry reqCache;

        // serve from the local cache when a fresh entry exists
        if(timeout * 1000 > 0 && (reqCache = queryInDBCache(method == 1 ? 1 : 0, url, timeout * 1000)) != null) {
            sendJavaScriptCallback(callback, reqCache.data, true);
            return;
        }

        final WebViewAPITask apiTask = new WebViewAPITask(url, postBody, method, listener);
        // The callback name is stored before dispatch so that sendResponse can find it when the
        // listener fires.
        callbackMap.put(apiTask, callback);

        // Cookies are sent only to URLs on the third-party white list.
        if(WebAppManager.getInstance().getThirdPartyManager().matchWhiteListURL(url)) {
            apiTask.setEnableCookie(true);
        }

        apiTask.dispatch();
    }

    /**
     * Looks up the stored response by the same key RequestCacheEntry.generateKey builds when
     * _saveCache writes it. The timeout is passed on in milliseconds.
     */
    public final RequestCacheEntry queryInDBCache(int method, String url, long timeout) {
        return HipuDBUtil.loadRequestCache(RequestCacheEntry.generateKey(method, url), timeout);
    }

    @JavascriptInterface
    public void _saveLoadPageTime(int domainLookupTime, int tcpLinkTime, int serverTime,
                                  int pageLoadTime, int windowLoadTime) {
        // measure again from the page after a delay when the reported values are not valid
        if (isNotValid(pageLoadTime) || isNotValid(windowLoadTime))
            mWebViewContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String jsg = "javascript:setTimeout(function (){" +
                            "var timing = window.performance.timing;" +
                            "container._saveLoadPageTime(" +
                            "timing.domainLookupEnd - timing.domainLookupStart, timing.connectEnd - timing.connectStart, " +
                            "timing.responseStart - timing.connectEnd, timing.responseEnd - timing.responseStart, " +
                            "timing.loadEventStart - timing.responseEnd);" +
                            "console.log(timing.loadEventStart - timing.navigationStart);" +
                            "}, 1000);void(0);";
                    mWebViewContext.webView.loadUrl(jsg);
                }
            });
        URL url = mWebViewContext.webView.getURL();
        WebPageProfiler webPageProfiler = mWebViewContext.profiler;
        if (null != webPageProfiler) {
            webPageProfiler.saveLoadPageTime(url, domainLookupTime, tcpLinkTime, serverTime, pageLoadTime, windowLoadTime);
        }
    }

    @JavascriptInterface
    public void _reportPictureViewEvent(String infoStr, String infoID, String infoTitle, String infoCType,
                                        String sourceID, int subSource, String sourceFrom, long elementShowTimestamp){
        Log.i(TAG, "info string:" + infoStr);
        if (TextUtils.isEmpty(infoStr)) {
            Log.w(TAG, "_reportPictureViewEvent parameter empty!");
            return;
        }
        // infoStr has the form "current,total"; for example "3,10" reports index 3 of 10 with
        // completeRate 0.3. Any other number of parts, or parts that are not numbers, are logged
        // and dropped.
        String[] info = infoStr.split(",");
        if (info.length == 2) {
            try {
                int currentIndex = Integer.parseInt(info[0]);
                int totalCount = Integer.parseInt(info[1]);
                new Report.Builder(31).page(27)
                        .docId(sourceID).cType("picture_gallery")
                        .completeRate(currentIndex, totalCount, currentIndex * 1.0 / totalCount)
                        .submit();
            } catch (Exception e) {
                Log.w(TAG, "_reportPictureViewEvent invalid parameter format!");
                LogUtils.printStackTrace(e);
            }
        } else {
            Log.w(TAG, "_reportPictureViewEvent invalid parameter counts!");
        }
    }

    @JavascriptInterface
    public void _saveCache(String method, String url, String data) {
        if(!checkAccessRight("_saveCache")) {
            return;
        }
        if(TextUtils.isEmpty(method)) {
            return;
        }

        // The method name is matched without regard to case: get stores 0 and post stores 1, the
        // same codes _makeHTTPRequest uses, so saved entries match later lookups. Any other method
        // is rejected.
        String lowerMethod = method.toLowerCase();

        int realMethod = 0;
        if (!"get".equals(lowerMethod)) {
            if (!"post".equals(lowerMethod)) {
                Log.e(TAG, "Method "+method+" not valid.");
                return;
            }

            realMethod = 1;
        }

        HipuDBUtil.saveReqeustCache(new RequestCacheEntry(realMethod, url, data));
    }

    /**
     * Dropped when the activity is gone or finishing. Empty data counts as a failure: the result
     * is '' and error_code is -1 when the network is available and 1 when it is not. On success
     * data is spliced in unquoted, so it must already be a JS literal such as JSON.
     */
    public final void sendJavaScriptCallback(final String callback, final String data, final boolean isCached) {
        Activity context = mWebViewContext.activity;

        if(context ==  null || context.isFinishing()) {
            return;
        }

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 如果data为空，说明请求出错了
                boolean requestFailed = TextUtils.isEmpty(data);
                String status = requestFailed ? "failed" : "success";
                String result = requestFailed ? "''" : data;
                int errorCode = 0;
                if (requestFailed) {
                    boolean netAvailable = NewNetworkUtil.isNetworkAvailable();
                    errorCode = netAvailable ? -1 : 1;
                }
                // For data {"a":1} and callback cb, the script calls
                // WellatroHttpReqCallback({'status':'success','result':{"a":1}, 'is_cache':false,
                // 'error_code':0},"cb"). The callback name is quoted with JSONObject.quote, and
                // the script runs only once the page has loaded.
                String response = "javascript:window.WellatroHttpReqCallback && window.WellatroHttpReqCallback({'status':'" + status
                                + "','result':" + result
                                + ", 'is_cache':" + isCached
                                + ", 'error_code':" + errorCode
                                + "}," + JSONObject.quote(callback) + ");void(0);";

                try {
                    if (Log.getLogLevel() <= 2) {
                        String message = "Response = "+response;
                    }

                    mWebViewContext.webView.runJavaScriptAfterPageLoaded(response);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }

            }
        });
    }

    public final void notifyJSCreateShortcutDone(final String appGroupId, final boolean shortcutCreated,
                                            final JsListener listener) {
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                sb.append("javascript:window.WellatroCreateShortcutCallback({");
                sb.append("status:");

                if (shortcutCreated) {
                    sb.append("'success', ");
                } else {
                    sb.append("'failed', ");
                }

                sb.append("id:");
                // An empty id is sent as emptyGroupId, so the page always receives a non-empty id.
                sb.append(JSONObject.quote(TextUtils.isEmpty(appGroupId) ? "emptyGroupId" : appGroupId));
                sb.append("});void(0);");

                YdContentWebView webView = mWebViewContext.webView;
                if (webView != null) {
                    try {
                        webView.loadUrl(sb.toString());
                    } catch (Exception exp) {
                        LogUtils.printStackTrace(exp);
                    }
                }

                // The listener runs after the load attempt even when the WebView was null or
                // loadUrl threw.
                if (listener != null) {
                    listener.onAfterExecution();
                }
            }
        });
    }

    public final void notifyJSAboutChannelBookOrUnBook(boolean bookOrUnBook,
                                                  final String fromId, boolean result) {
        // Status codes sent to the page: 1 for a successful book, 2 for a failed book, 3 for a
        // successful unbook and 4 for a failed unbook. A failed book, for example, yields
        // subChannelCallback({status:2,id:"m123"}).
        int status = bookOrUnBook ? 1 : 3;
        if(!result) {
            ++status;
        }
        final int finalStatusl = status;
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                sb.append("javascript:window.wellatro.subChannelCallback({status:");
                sb.append(finalStatusl);
                sb.append(",id:");
                // String.valueOf turns a null id into the text "null" before quoting.
                sb.append(JSONObject.quote(String.valueOf(fromId)));
                sb.append("});void(0);");
                YdContentWebView webView = mWebViewContext.webView;
                if(webView !=null) {
                    try {
                        webView.loadUrl(sb.toString());
                    } catch (Exception exp) {
                        LogUtils.printStackTrace(exp);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void like() {
        if(!checkAccessRight("like")) {
            return;
        }
        Activity act = mWebViewContext.activity;
        // Acts only for a NewsActivity host and only when allowUserData passes; the host's like
        // handler receives a null view.
        if (act instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) act;
            if (allowUserData()) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.onLikeClicked(null);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void commentView() {
        if(!checkAccessRight("commentView")) {
            return;
        }
        Activity act = mWebViewContext.activity;
        // Opens the host's comment view for a NewsActivity host, passing a null view.
        if (act instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) act;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onCommentClicked(null);
                }
            });
        }
    }

    @JavascriptInterface
    public void commentDialog(final String requestId) {
        if(!checkAccessRight("commentDialog")) {
            return;
        }
        Activity act = mWebViewContext.activity;
        if (act instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) act;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An account with accountType 0 is sent to light login with request code 113
                    // instead of the comment box. Other accounts get the comment input tagged with
                    // the page's requestId.
                    if (GlobalDataCache.getInstance().getActiveAccount().accountType == 0) {
                        ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(activity, null, 113, NormalLoginPosition.WEB_REQUEST);
                    } else {
                        activity.launchAddCommentUi(requestId, "webViewCard_commentDialog");
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void shareView() {
        Activity act = mWebViewContext.activity;
        // Shares the host's current card through its own share handler; there is no access check
        // in this path.
        if (act instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) act;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onShareClicked(null, activity.mCard);
                }
            });
        }
    }

    @JavascriptInterface
    public void setArticleHeader(final String title, String imgPath, String lImgPath) {
        if(!checkAccessRight("setArticleHeader")) {
            return;
        }
        // "undefined" arriving from the page is turned into null before the header is set.
        final String imgPathFix = removeUndefined(imgPath);
        final String lImgPathFix = removeUndefined(lImgPath);
        Activity act = mWebViewContext.activity;
        if (act instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) act;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setHeader(title, imgPathFix, lImgPathFix);
                }
            });
        } else if (act instanceof HipuWebViewActivity) {
            final HipuWebViewActivity activity = (HipuWebViewActivity) act;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setHeader(title, imgPathFix, lImgPathFix);
                }
            });
        }
    }

    @JavascriptInterface
    public void setChannelHeader(String jsonString) {
        if(!checkAccessRight("setChannelHeader")) {
            return;
        }
        Activity act = mWebViewContext.activity;
        if(act instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity)act;
            try {
                // The JSON is parsed on the bridge thread, and only the finished BottomChannel is
                // handed to the UI thread.
                JSONObject json = new JSONObject(jsonString);
                final BottomChannel channel = BottomChannel.fromJSON(json);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.setHeader(channel);
                    }
                });
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Only the exact text "undefined" becomes null; null, empty and every other value pass through
     * unchanged.
     */
    public final String removeUndefined(String value) {
        if("undefined".equals(value)) {
            return null;
        }
        return value;
    }

    @JavascriptInterface
    public void closeWebviewWindow() {
        if(!checkAccessRight("closeWebviewWindow")) {
            return;
        }
        if (mWebViewContext.activity != null) {
            Log.d(TAG, "closeWebviewWindow");
            // mExitScript is cleared first, so the close is not taken over by a script the page
            // registered earlier.
            mExitScript = null;
            mWebViewContext.activity.finish();
        }
    }

    public void sendResponse(final WebViewAPITask task, final String result) {
        // Removing the entry returns the callback name and frees the map slot in one step, so each
        // task is answered at most once.
        sendJavaScriptCallback(callbackMap.remove(task), result, false);
    }

    @JavascriptInterface
    public void refreshRecommendList(String refreshParams) {
        if(!checkAccessRight("refreshRecommendList")) {
            return;
        }
        String body = "refreshParams:" + refreshParams;
        // Posts the page's refresh parameters as a DeferredRefreshEventForWenda for list screens
        // to pick up.
        EventBus.getDefault().post(new DeferredRefreshEventForWenda(refreshParams));
    }

    @JavascriptInterface
    public void setWebviewCloseCallback(String callbackName) {
        if(!checkAccessRight("setWebviewCloseCallback")) {
            return;
        }
        // The text is stored as raw script and replaces any earlier value. Passing an empty string
        // turns the close hook off again.
        mExitScript = callbackName;
    }

    @JavascriptInterface
    public void jumpRanklist() {
        checkAccessRight("jumpRanklist");
    }

    @Override
    public void reset() {
        // Clears the exit script when the bridge is reset, so a later page does not inherit it.
        mExitScript = null;
    }

    @Override
    public boolean onBeforeCloseActivity() {
        // Returning true tells the caller the close was taken over, and the script then runs
        // asynchronously on the UI thread. The script is not cleared here, so each close attempt
        // runs it again until closeWebviewWindow or reset clears it.
        if(!TextUtils.isEmpty(mExitScript)) {
            mWebViewContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebViewContext.webView.loadUrl("javascript:" +mExitScript);
                }
            });
            return true;
        }

        return false;
    }

    @JavascriptInterface
    public void contextMenuFavourite(final String jsonString) {
        Activity act = mWebViewContext.activity;
        if(act instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity)act;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The favourite request reaches only a NewsActivity host, on the UI thread,
                    // with the page's JSON passed through.
                    activity.contextMenuFavourite(jsonString);
                }
            });
        }
    }

    @JavascriptInterface
    public void launchPlugin(String pluginId, String intentParams) {
        // A second call within 500 ms is dropped.
        if (TimeUtil.isFastClick(500L)) {
            return;
        }

        // Only the plugin id com.wellatro.ggtv is handled. A name opens the router activity with
        // card 120; otherwise the live activity opens with card 121. channelId falls back to
        // channelFromId when it is empty.
        if ("com.wellatro.ggtv".equals(pluginId)) {
            Activity activity = mWebViewContext.activity;
            if (activity == null) {
                return;
            }
            try {
                PluginStatistics pluginStatistics = new PluginStatistics();
                pluginStatistics.page = 0;
                pluginStatistics.cardName = "tv_card";
                if (!TextUtils.isEmpty(intentParams)) {
                    JSONObject jsonObject = new JSONObject(intentParams);
                    String name = jsonObject.optString("name");
                    String channelId = jsonObject.optString("channelId");
                    String channelFromId = jsonObject.optString("channelFromId");
                    if (!TextUtils.isEmpty(channelId)) {
                        pluginStatistics.channelId = channelId;
                    }
                    if (!TextUtils.isEmpty(channelFromId)) {
                        pluginStatistics.channelFromId = channelFromId;
                        if (TextUtils.isEmpty(pluginStatistics.channelId)) {
                            pluginStatistics.channelId = channelFromId;
                        }
                    }

                    if (!TextUtils.isEmpty(name)) {
                        pluginStatistics.card = 120;
                        TvlivePlugin.openRouterActivity(activity, pluginStatistics, name);
                    } else {
                        pluginStatistics.card = 121;
                        TvlivePlugin.openLiveActivity(activity, pluginStatistics);
                    }
                } else {
                    pluginStatistics.card = 121;
                    TvlivePlugin.openLiveActivity(activity, pluginStatistics);
                }
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    @JavascriptInterface
    public void openStock(String stockCode, String stockMarket, String stockTag) {
        Activity activity = mWebViewContext.activity;
        if (activity == null) {
            return;
        }
        // Both the code and the market are required; stockTag may be empty.
        if (!TextUtils.isEmpty(stockCode) && !TextUtils.isEmpty(stockMarket)) {
            StockThirdPartyInfoActivity.launchActivity(activity, stockCode, stockMarket, stockTag);
        }
    }

    @JavascriptInterface
    public String getSearchValuesForLog() {
        if(!checkAccessRight("getSearchValuesForLog")) {
            return "";
        }
        JSONObject obj = new JSONObject();
        try {
            // A pending event id takes priority over the current one, so a click recorded by
            // clickWeMediaListItem or clickNewsPageWeMedia is what the page reads.
            obj.put("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry());
            String pendingEventId = SearchActionTraceUtil.getInstance().getPendingEventId();
            obj.put("eventid", TextUtils.isEmpty(pendingEventId) ? SearchActionTraceUtil.getInstance().getCurEventId() : pendingEventId);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return obj.toString();
    }

    @JavascriptInterface
    public void clickWeMediaListItem() {
        if(!checkAccessRight("clickWeMediaListItem")) {
            return;
        }
        // Creates a pending event id and sets the search entry; getSearchValuesForLog then returns
        // both.
        SearchActionTraceUtil.getInstance().createPendingEventId();
        SearchActionTraceUtil.getInstance().setCurSearchEntry("wemedia_list");
    }

    @JavascriptInterface
    public void clickNewsPageWeMedia() {
        if(!checkAccessRight("clickNewsPageWeMedia")) {
            return;
        }
        SearchActionTraceUtil.getInstance().createPendingEventId();
        SearchActionTraceUtil.getInstance().setCurSearchEntry("search_doc_wemedia");
    }

    @JavascriptInterface
    public void setDisableSwipeBackArea(int left, int top, int right, int bottom) {
        // Areas with no height, where top is not above bottom, are rejected before conversion;
        // left and right are not checked.
        if (top >= bottom) {
            return;
        }
        // dp转为px
        left = (int) (left * mWebViewContext.activity.getResources().getDisplayMetrics().density + 0.5f);
        top = (int) (top * mWebViewContext.activity.getResources().getDisplayMetrics().density + 0.5f);
        right = (int) (right * mWebViewContext.activity.getResources().getDisplayMetrics().density + 0.5f);
        bottom = (int) (bottom * mWebViewContext.activity.getResources().getDisplayMetrics().density + 0.5f);
        Activity act = mWebViewContext.activity;
        if (act instanceof NewsActivity) {
            NewsActivity activity = (NewsActivity) act;
            activity.setHasDisableSwipeBackArea(true);
            activity.addDisableSwipeBackArea(new Point(left, top), new Point(right, bottom));
        }
    }

    @JavascriptInterface
    public void clearDisableSwipeBackArea() {
        Activity act = mWebViewContext.activity;
        if (act instanceof NewsActivity) {
            NewsActivity activity = (NewsActivity) act;
            // Turns the excluded areas off as a whole for a NewsActivity host; the areas already
            // added are not removed.
            activity.setHasDisableSwipeBackArea(false);
        }
    }

    @SuppressLint("Reflect")
    @JavascriptInterface
    public void setGestureSlide(boolean enable) {
        Activity act = mWebViewContext.activity;
        if (act instanceof BaseActivity) {
            // setSwipeBackEnable is found by name through ReflectUtil, so renaming it in the
            // activity breaks this call without a compile error.
            ReflectUtil.invokeMethod(act, "setSwipeBackEnable", new Class[]{boolean.class}, enable);
        }
    }

    @JavascriptInterface
    public void toggleWemediaHeader(boolean isShow) {
        Activity act = mWebViewContext.activity;
        if (act instanceof NewsActivity) {
            // The event names its target NewsActivity by hashCode, so each activity handles only
            // the toggles meant for it.
            EventBus.getDefault().post(new ToggleNewsActivityWemediaToolbarEvent(
                    act.hashCode(), isShow, true));
        }
    }

    @JavascriptInterface
    public void toggleThemeHeader(boolean isShow) {
        Activity act = mWebViewContext.activity;
        if (act instanceof NewsActivity) {
            // Same as toggleWemediaHeader but for the theme toolbar event.
            EventBus.getDefault().post(new ToggleNewsActivityThemeToolbarEvent(
                    act.hashCode(), isShow, true));
        }
    }

    @JavascriptInterface
    public void showShareButton(final boolean isShow) {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            final HipuWebViewActivity hipuWebViewActivity = (HipuWebViewActivity) activity;
            hipuWebViewActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This overload gives the share button no extra destinations.
                    hipuWebViewActivity.showShareButton(isShow, null);
                }
            });
        }
    }


    @JavascriptInterface
    public void winterOlympicShareButton(final String[] shareDestination) {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            final HipuWebViewActivity hipuWebViewActivity = (HipuWebViewActivity) activity;
            hipuWebViewActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the share button with the page's destinations and then opens sharing
                    // at once for the fragment's WebView.
                    hipuWebViewActivity.showWinterOlympicShareButton(true, shareDestination);
                    hipuWebViewActivity.onShare(hipuWebViewActivity.mWebFragment.getWebView());
                }
            });
        }
    }

    @JavascriptInterface
    public void winterOlympicGoBack() {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            final HipuWebViewActivity hipuWebViewActivity = (HipuWebViewActivity) activity;
            hipuWebViewActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Navigates back in the host's fragment WebView rather than closing the
                    // activity.
                    hipuWebViewActivity.goBack(hipuWebViewActivity.mWebFragment.getWebView());
                }
            });
        }
    }

    @JavascriptInterface
    public void showShareButton(final boolean isShow, final String[] shareDestination) {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            final HipuWebViewActivity hipuWebViewActivity = (HipuWebViewActivity) activity;
            hipuWebViewActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The destinations set here are what getShareOtherDestination later returns to
                    // shareWithContentWithUrl.
                    hipuWebViewActivity.showShareButton(isShow, shareDestination);
                }
            });
        }
    }

    @JavascriptInterface
    public void changeOrientation(boolean isPortrait) {
        Activity act = mWebViewContext.activity;
        if (act instanceof TopicWebActivity) {
            TopicWebActivity topicWebActivity = (TopicWebActivity) act;
            // Only a TopicWebActivity host can change orientation; any other host ignores the
            // call.
            topicWebActivity.changeOrientation(isPortrait);
        }
    }

    @JavascriptInterface
    public void openHomeTab() {
        Activity activity = mWebViewContext.activity;
        // Opens the home tab of NavibarHomeActivity from this activity.
        NavibarHomeActivity.launchHomeTab(activity);
    }

    @JavascriptInterface
    public void openVideoTab() {
        Activity activity = mWebViewContext.activity;
        NavibarHomeActivity.launchVideoTab(activity);
    }

    @JavascriptInterface
    public void openNewHeatTab() {
        Activity activity = mWebViewContext.activity;
        NavibarHomeActivity.launchNewHeatTab(activity);
    }

    // ---- members joined from EnhancedJsInterface.5.java





    public static class UpdateCoinByTypeListener implements BaseTaskListener {

        /**
         * Sends a coin update's response to the page's betPointCallback. It holds the WebView
         * weakly so a pending request does not keep a closed page alive.
         */
        public final WeakReference<WebView> reference;

        public UpdateCoinByTypeListener(WebView aWebView) {
            reference = new WeakReference<>(aWebView);
        }

        @Override
        public void onAllFinish(BaseTask task) {
            WebView webView = reference.get();
            if (webView == null) {
                return;
            }
            BaseAPITask task1 = (BaseAPITask) task;

            String response = "";

            APIResult result = task1.getAPIResult();
            if (result != null) {
                JSONObject responseObj = result.getResponseContent();
                if (responseObj != null) {
                    response = responseObj.toString();
                }
            }
            // Missing result content gives an empty response, so the page sees betPointCallback()
            // called with no argument.
            final String betPointCallBack = "javascript:window.wellatro.betPointCallback(" + response + ");void(0);";
            try {
                webView.loadUrl(betPointCallBack);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * This method launches a simple theme channel
     */
    @JavascriptInterface
    public void launchSimpleChannel(String channelId, String channelName, String backgroundChannelJson) {
        // JSON that cannot be read leaves a default SimpleThemeHeadInfo, and the channel still
        // opens with the given id and name.
        if (!checkAccessRight("launchSimpleChannel")) {
            return;
        }
        Channel channel = new Channel();
        channel.id = channelId;
        channel.fromId = channelId;
        channel.name = channelName;
        SimpleThemeHeadInfo headInfo = new SimpleThemeHeadInfo();
        try {
            headInfo = SimpleThemeHeadInfo.getHeadInfoFromJS(new JSONObject(backgroundChannelJson));
        } catch (Exception e) {
            LogUtils.e(TAG, "Cannot convert to json");
        }
        channel.fromId = channelId;
        SimpleThemeChannelActivity.launch(mWebViewContext.activity, channel, headInfo);
    }

    /**
     * Openning an video immersion of the specified card
     */
    @JavascriptInterface
    public void openImmersionVideo(String cardJson) {
        Card card;
        try {
            // JSON that cannot be parsed falls back to an empty Card, and the immersive video page
            // still opens.
            card = CardHelper.parseCard(new JSONObject(cardJson));
        } catch (Exception e) {
            LogUtils.e(TAG, "Cannot convert to json");
            card = new Card();
        }
        Intent intent = new Intent(mWebViewContext.activity, VideoImmerseActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("pageType", Card.PageType.Video);
        intent.putExtra("video_live", true);
        mWebViewContext.activity.startActivity(intent);
        mWebViewContext.activity.overridePendingTransition(2130772094, 2130772107);
    }

    @JavascriptInterface
    public void launchImmerseVideo(String channelId, String cardJsonString, String channelTitle, String
            channelTheme) {
        if (!checkAccessRight("launchImmerseVideo")) {
            return;
        }
        Card card;
        try {
            card = CardHelper.parseCard(new JSONObject(cardJsonString));
        } catch (Exception e) {
            LogUtils.e(TAG, "Cannot convert to json");
            card = new Card();
        }
        // A "video" theme opens VideoImmerseActivity with the card and channel extras, and
        // "shortvideo" opens the theme landing page. Any other theme goes through VineNavigator
        // with route 2, from the theme.
        if ("video".equalsIgnoreCase(channelTheme)) {
            Intent intent = new Intent(mWebViewContext.activity, VideoImmerseActivity.class);
            intent.putExtra("card", card);
            intent.putExtra("pageType", Card.PageType.Video);
            intent.putExtra("fromhot", false);
            intent.putExtra("source_type", 0);
            intent.putExtra("channelid", channelId);
            intent.putExtra("video_live", true);
            intent.putExtra("scroll_to_comment", false);
            intent.putExtra("impid", card.impId);
            intent.putExtra("logmeta", card.log_meta);
            intent.putExtra("immerse_data_source", 2);
            intent.putExtra("immerse_title", channelTitle);
            intent.putExtra("from_id", channelId);
            intent.putExtra("immerse_from_type", 2);
            mWebViewContext.activity.startActivity(intent);
            mWebViewContext.activity.overridePendingTransition(2130772094, 2130772107);
        } else if ("shortvideo".equalsIgnoreCase(channelTheme)) {
            Channel channel = new Channel();
            channel.id = channelId;
            channel.fromId = channelId;
            KuaishouThemeLandingPageActivity.launch(mWebViewContext.activity, channel);
        } else {
            new VineNavigator(mWebViewContext.activity, 2)
                    .setChannelFromId(channelId)
                    .fromTheme()
                    .navigate(mWebViewContext.activity);
        }
    }

    /**
     * Open world cup result page
     */
    @JavascriptInterface
    public void openWorldCupResult() {
        if (!checkAccessRight("openWorldCupResult")) {
            return;
        }
        // CLEAR_TOP reuses an existing HipuWebViewActivity in the task for the fixed result URL
        // instead of stacking another.
        Intent intent = new Intent(mWebViewContext.activity, HipuWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String url = "http://m.newsapp.example/hybrid/main/world_cup_result";
        intent.putExtra("url", url);
        mWebViewContext.activity.startActivity(intent);
        mWebViewContext.activity.overridePendingTransition(2130772094, 2130772107);
    }

    /**
     * 进入搜索结果的频道落地页
     */
    @JavascriptInterface
    public void openSearchResultPage(String query) {
        // Builds a channel with only a name set, so ChannelRouter searches by the query text.
        final Channel channel = new Channel();
        channel.name = query;
        ChannelRouter.searchChannel(mWebViewContext.activity, channel);
    }

    /**
     * Sends a coin update of the given type when the opened page is trusted.
     */
    @JavascriptInterface
    public void updateCoinByType(int type) {
        // Repeats allowUserData's URL checks, but without its global isAccessJs switch, and with a
        // different test-UI host prefix.
        boolean allowed = false;
        String openedUrl = mWebViewContext.webView.getOpenedUrl();
        if (!TextUtils.isEmpty(openedUrl)) {
            allowed = openedUrl.startsWith("file:///") || WebAppManager.getInstance().getThirdPartyManager().matchWhiteListURL(openedUrl);
            if (CommonBusinessModule.getInstance().isTestUIEnabled()) {
                allowed |= openedUrl.startsWith("http://venus.newsapp.example:5556");
            }
        }
        if (allowed) {
            WebView webView = mWebViewContext.webView;
            // Without a WebView no listener is attached, so the coin update is still sent but
            // nothing is called back.
            BaseTaskListener listener1 = webView == null ? null : new UpdateCoinByTypeListener(webView);
            CoinUpdateApi task = new CoinUpdateApi(listener1);
            task.setType(type);
            task.dispatch();
        }
    }

    /**
     * Launch edit profile page
     */
    @JavascriptInterface
    public void launchEditProfile() {
        if (!checkAccessRight("launchEditProfile")) {
            return;
        }
        // Opens the edit-profile screen from this activity.
        EditProfilePageActivity.launch(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void setWebViewContentHeight(int height) {
        // Passes the page-reported content height to the ObservableWebView; a missing WebView
        // drops the call.
        ObservableWebView webView = mWebViewContext.webView;
        if (webView != null) {
            webView.setWebViewContentHeight(height);
        }
    }

    @JavascriptInterface
    public void setWebViewContentScrollY(int scrollY) {
        // Passes the page-reported scroll offset to the ObservableWebView; a missing WebView drops
        // the call.
        ObservableWebView webView = mWebViewContext.webView;
        if (webView != null) {
            webView.setWebViewContentScrollY(scrollY);
        }
    }

    @JavascriptInterface
    public void setSwipeCloseDirection(final boolean isCanSwipeToClose, final boolean isCanSwipeBottomClose) {
        // Acts only for a NewsActivity host that is not finishing; the swipe flags are applied on
        // the UI thread.
        if (mWebViewContext.activity instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            if (!activity.isFinishing()) {
                ThreadUtils.post2UI(() -> activity.setSwipeFromRecommendedGallery(isCanSwipeToClose, isCanSwipeBottomClose));
            }
        }
    }

    @JavascriptInterface
    public void showRelatedRecommendationToolbarTitle() {
        // Acts only for a NewsActivity host that is not finishing; the recommended toolbar is
        // shown on the UI thread.
        if (mWebViewContext.activity instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            if (!activity.isFinishing()) {
                ThreadUtils.post2UI(activity::showRecommendedToolbar);
            }
        }
    }

    @JavascriptInterface
    public void showBottomBarAndToolbar(final boolean isShow) {
        // Acts only for a NewsActivity host that is not finishing; the bars are shown or hidden on
        // the UI thread.
        if (mWebViewContext.activity instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            if (!activity.isFinishing()) {
                ThreadUtils.post2UI(() -> activity.showBottomBarAndToolbar(isShow));
            }
        }
    }

    @JavascriptInterface
    public void setCurrentBrightness(final float percent) {
        // The change is applied on the UI thread using the activity's current window attributes.
        ThreadUtils.post2UI(() -> {
            Activity activity = mWebViewContext.activity;
            DisplayUtils.changeLight(activity, percent, activity.getWindow().getAttributes());
        });
    }

    @JavascriptInterface
    public void getCurrentBrightness(String cbkName) {
        // The name must be an identifier because it is spliced into the script. For callback
        // "onLight" at level 128 the script is window.wellatro.onLight(0, 128); the level is
        // truncated to an int and the first argument is always 0.
        if (!isCallbackName(cbkName)) {
            return;
        }
        final String browserUrl = "javascript:window.wellatro." + cbkName + "(0, " + String.valueOf((int) DisplayUtils.getCurrentLight()) + ");void(0);";
        ThreadUtils.post2UI(() -> mWebViewContext.webView.loadUrl(browserUrl));
    }

    @JavascriptInterface
    public void getCurrentVolume(String cbkName) {
        // Same shape as getCurrentBrightness, but reports the current volume truncated to an int.
        if (!isCallbackName(cbkName)) {
            return;
        }
        final String browserUrl = "javascript:window.wellatro." + cbkName + "(0, " + String.valueOf((int) DisplayUtils.getCurrentVolume()) + ");void(0);";
        ThreadUtils.post2UI(() -> mWebViewContext.webView.loadUrl(browserUrl));
    }

    @JavascriptInterface
    public void setCurrentVolume(final float percent) {
        // The volume change runs on the UI thread.
        ThreadUtils.post2UI(() -> DisplayUtils.changeVolume(mWebViewContext.activity, percent));
    }

    /**
     * Accepts only non-empty names whose first character can start a Java identifier and whose
     * every character is an identifier part that is not ignorable. For example, "cb_1" and "$cb"
     * pass, while "1cb", "cb.x" and "a(b)" fail.
     */
    private static boolean isCallbackName(String name) {
        if (TextUtils.isEmpty(name) || !Character.isJavaIdentifierStart(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
                return false;
            }
        }
        return true;
    }

    @JavascriptInterface
    public void openSingleVine(String vine) {
        if (!checkAccessRight("openSingleVine")) {
            return;
        }
        VideoLiveCard card;
        try {
            // Opens one vine card through route 3; invalid JSON is logged and nothing opens.
            card = VideoLiveCard.fromJSON(new JSONObject(vine));
            new VineNavigator(mWebViewContext.activity, 3)
                    .setSingleCard(card)
                    .navigate(mWebViewContext.activity);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void openVine(String encodedUrl) {
        if (TextUtils.isEmpty(encodedUrl)) {
            return;
        }
        Uri uri = Uri.parse(encodedUrl);
        Set<String> names = uri.getQueryParameterNames();
        String type = null;
        String docData = null;
        String impId = null;
        String docId = null;
        // Reads type, docData, impid and docid from the URL's query. Both type and docData are
        // required.
        for (String name : names) {
            String value = uri.getQueryParameter(name);
            switch (name){
                case "type":
                    type = value;
                    break;
                case "docData":
                    docData = value;
                    break;
                case "impid":
                    impId = value;
                    break;
                case "docid":
                    docId = value;
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(docData)) {
            return;
        }

        VideoLiveCard card;
        try {
            card = VideoLiveCard.fromJSON(new JSONObject(docData));
            card.impId = impId;
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
            return;
        }

        // "hotevent" needs a docid and opens route 6, centred on that document and the card's id.
        // Other types copy the host's push meta onto the card.
        if ("hotevent".equalsIgnoreCase(type)) {
            if (docId == null) {
                return;
            }
            VineNavigator navigator = new VineNavigator(mWebViewContext.activity, 6)
                    .setActionDocid(docId)
                    .setPlayCardId(card.id)
                    .setPlayCardImpId(impId);
            navigator.navigate(mWebViewContext.activity);
            return;
        } else {
            if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                card.pushMeta = ((HipuWebViewActivity) mWebViewContext.activity).mPushMeta;
            }
        }

        // "direct" opens route 1, every other type the single vine route 3
        int routeType = 3;
        // "direct" opens route 1 and every other type route 3. For example,
        // ?type=direct&docData={...} takes route 1.
        switch (type) {
            case "direct":
                routeType = 1;
                break;
            case "single":
            default:
                routeType = 3;
                break;
        }

        VineNavigator navigator = new VineNavigator(mWebViewContext.activity, routeType)
                .setSingleCard(card)
                .setPlayCardImpId(impId);
        navigator.navigate(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void shareWithUrl(String urlParam) {

        if (!checkAccessRight("shareWithUrl")) {
            return;
        }

        if (TextUtils.isEmpty(urlParam)) {
            return;
        }

        Uri paramUri;
        try {
            // The whole parameter is URL-decoded once before parsing, and getQueryParameter then
            // decodes each value again.
            paramUri = Uri.parse(URLDecoder.decode(urlParam, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            return;
        }

        String title = null;
        String desc = null;
        String image = null;
        String url = null;
        String miniProgramPath = null;
        String miniProgramImage = null;
        final Set<String> queryKeys = paramUri.getQueryParameterNames();

        if (queryKeys.contains("image")) {
            image = paramUri.getQueryParameter("image");
        }

        if (queryKeys.contains("url")) {
            url = paramUri.getQueryParameter("url");
        }

        if (queryKeys.contains("title")) {
            title = paramUri.getQueryParameter("title");
        }

        if (queryKeys.contains("miniprogram_path")) {
            miniProgramPath = paramUri.getQueryParameter("miniprogram_path");
        }

        if (queryKeys.contains("desc")) {
            desc = paramUri.getQueryParameter("desc");
        }

        if (queryKeys.contains("miniprogram_image")) {
            miniProgramImage = paramUri.getQueryParameter("miniprogram_image");
        }

        final Activity activity = mWebViewContext.activity;
        final String finalTitle = title;
        final String finalDesc = desc;
        final String finalImage = image;
        final String finalUrl = url;
        final String finalMiniProgramPath = miniProgramPath;
        final String finalMiniProgramImage = miniProgramImage;
        // Only url is required; title, desc, image and the mini-program fields may be null. The
        // sheet opens on the UI thread when the activity is still alive.
        if (TextUtils.isEmpty(finalUrl)) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            UrlShareDataAdapter adapter = new UrlShareDataAdapter(finalTitle, finalDesc, finalUrl, finalImage,
                    finalMiniProgramPath, finalMiniProgramImage);
            ShareFragment shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                    .shareDataAdapter(adapter));
            shareFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        });
    }

    @JavascriptInterface
    public void openHoteventComments() {
        // Shows the comments of a HipuWebViewActivity host; other hosts ignore the call.
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) mWebViewContext.activity).showComment();
        }
    }

    @JavascriptInterface
    public void inputHoteventComment(String callBack) {
        // The callback name is passed to the host's write-comment screen unchanged.
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) mWebViewContext.activity).showWriteComment(callBack);
        }
    }

    @JavascriptInterface
    public void hotCommentReply(String urlParam) {
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            if (!checkAccessRight("hotCommentReply")) {
                return;
            }

            if (TextUtils.isEmpty(urlParam)) {
                return;
            }

            Uri paramUri;
            try {
                // Decoded the same way as shareWithUrl. docid becomes both docid and id of the
                // stub News, and the reply completes through the callback named
                // hotCommentReplyCompletion.
                paramUri = Uri.parse(URLDecoder.decode(urlParam, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                return;
            }

            String commentIdStr = null;
            String docId = null;
            String nickName = null;
            final Set<String> queryKeys = paramUri.getQueryParameterNames();

            if (queryKeys.contains("comment_id")) {
                commentIdStr = paramUri.getQueryParameter("comment_id");
            }

            if (queryKeys.contains("docid")) {
                docId = paramUri.getQueryParameter("docid");
            }

            if (queryKeys.contains("nickname")) {
                nickName = paramUri.getQueryParameter("nickname");
            }

            News newsData = new News();
            newsData.docid = docId;
            newsData.id = docId;

            Comment comment = new Comment();
            comment.id = commentIdStr;
            comment.nickname = nickName;

            ((HipuWebViewActivity) mWebViewContext.activity).showReplyComment("hotCommentReplyCompletion", newsData, comment);
        }
    }

    @JavascriptInterface
    public void commentThumbUp(String docId, String commentId, boolean isCommentVoted) {

        // Persists the voted state per document and comment, so the page's toggle survives
        // reloads.
        if (isCommentVoted) {
            HipuDBUtil.saveCommentVoted(docId, commentId);
        } else {
            HipuDBUtil.removeCommentVoted(docId, commentId);
        }
    }

    @JavascriptInterface
    public String getWebSpValue(String key) {
        if (!checkAccessRight("getWebSpValue")) {
            return "";
        }
        // Page values live in their own preference file, web_sp_data, apart from other app
        // preferences. A missing key gives an empty string.
        return SPUtils.getString("web_sp_data", mWebViewContext.activity, key, "");
    }

    @JavascriptInterface
    public void showEncourageAlert(String alert) {
        if (TextUtils.isEmpty(alert)) {
            return;
        }

        List<JiLiAdCard.ToastEntity> jiLiAdToastList = new ArrayList<>();

        try {
            // alert has the form "time|message time|message ..."; each "|" becomes a space and the
            // pieces are read in pairs. For example, "3|Keep 10|Done" gives (3,"Keep") and
            // (10,"Done"). A message cannot contain a space, and an odd last piece is ignored.
            String[] split = alert.replace("|", " ").split(" ");
            for (int i = 0; i < split.length / 2; i++) {
                JiLiAdCard.ToastEntity toastEntity = new JiLiAdCard.ToastEntity();
                toastEntity.time = Integer.parseInt(split[i * 2]);
                toastEntity.message = split[i * 2 + 1];
                jiLiAdToastList.add(toastEntity);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        JiLiAdManager.getInstance().showToastList(jiLiAdToastList);
    }

    @JavascriptInterface
    public void putWebSpValue(String key, String value) {
        if (!checkAccessRight("putWebSpValue")) {
            return;
        }
        // Writes to the same web_sp_data file that getWebSpValue reads.
        SPUtils.put("web_sp_data", mWebViewContext.activity, key, value);
    }

    @JavascriptInterface
    public void setFoldingWebViewHeight(int clientAreaHeightInPx) {
        // Applies only when the context allows dynamic height changes, and only for a positive
        // height.
        if (!mWebViewContext.allowDynamicChangeHeight()) {
            return;
        }
        if (clientAreaHeightInPx <= 0) {
            return;
        }
        final WebView webView = mWebViewContext.getWebView();
        webContentHeight = Math.max(webView.getHeight(), webContentHeight);
        // The client height is treated as dp minus 2: (400 − 2) × 3.0 gives 1194 px. The host is
        // cast to NewsActivity, so it must be one.
        final int halfScreenHeight = (int) ((clientAreaHeightInPx - 2) * mWebViewContext.activity.getResources().getDisplayMetrics().density);

        NewsActivity activity = (NewsActivity) mWebViewContext.activity;
        if (activity.mContentView.getNewsContentView().getAdapter() == null) {
            return;
        }
        // allowDynamicChangeHeight is checked again inside the posted runnable because it can
        // change before the runnable runs. After resizing through the V2 path, comment fetching is
        // enabled and the list is refreshed.
        webView.post(() -> {
            if (!mWebViewContext.allowDynamicChangeHeight()) {
                return;
            }
            ((NewsActivity) mWebViewContext.activity).mContentView.getNewsContentView()
                    .changeSizeForWebViewContainerByDynamicV2(webContentHeight, halfScreenHeight);
            NewsContentListAdapter adapter = ((NewsActivity) mWebViewContext.activity).mContentView.getNewsContentView().getAdapter();
            if (adapter != null) {
                adapter.enableFetchComment();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @JavascriptInterface
    public void setWebViewHeight(int clientAreaHeightInPx) {
        if (!mWebViewContext.allowDynamicChangeHeight()) {
            return;
        }
        if (clientAreaHeightInPx <= 0) {
            return;
        }
        // Same flow as setFoldingWebViewHeight but resizing through
        // changeSizeForWebViewContainerByDynamic.
        final WebView webView = mWebViewContext.getWebView();
        webContentHeight = Math.max(webView.getHeight(), webContentHeight);
        final int halfScreenHeight = (int) ((clientAreaHeightInPx - 2) * mWebViewContext.activity.getResources().getDisplayMetrics().density);
        Log.d("getContentHeight", "clientAreaHeightInPx = " + webContentHeight + ", webViewHeight = " + clientAreaHeightInPx + " plus " + mWebViewContext.activity.getResources().getDisplayMetrics().density);

        NewsActivity activity = (NewsActivity) mWebViewContext.activity;
        if (activity.mContentView.getNewsContentView().getAdapter() == null) {
            return;
        }
        webView.post(() -> {
            if (!mWebViewContext.allowDynamicChangeHeight()) {
                return;
            }
            ((NewsActivity) mWebViewContext.activity).mContentView.getNewsContentView().changeSizeForWebViewContainerByDynamic(webContentHeight, halfScreenHeight);
            NewsContentListAdapter adapter = ((NewsActivity) mWebViewContext.activity).mContentView.getNewsContentView().getAdapter();
            if (adapter != null) {
                adapter.enableFetchComment();
                adapter.notifyDataSetChanged();
            }
        });
    }

    // ---- members joined from EnhancedJsInterface.6.java




    @JavascriptInterface
    public void getContentHeight(final int newHeight) {
        // Only shrinks the view. The new height is dp × density; for example, 900 at density 3.0
        // gives 2700 px, which is applied only when the view is currently taller than that.
        if(!mWebViewContext.allowDynamicChangeHeight()){
            return;
        }
        if (newHeight <= 0) {
            return;
        }

        final YdContentWebView ydContentWebView = mWebViewContext.getWebView();

        int oldHeight = ydContentWebView.getHeight();
        final int newHeightInPx = (int) (newHeight * mWebViewContext.activity.getResources().getDisplayMetrics().density);
        Log.d("getContentHeight", oldHeight + ", " + newHeight + " plus " + mWebViewContext.activity.getResources().getDisplayMetrics().density);



        if (newHeightInPx >= oldHeight) {
            // return if the new Height is >= the old Height.
            return;
        }

        NewsActivity activity = (NewsActivity) mWebViewContext.activity;
        NewsContentListAdapter adapter = activity.mContentView.getNewsContentView().getAdapter();
        if (adapter == null) {
            return;
        }

        // Inside the runnable the WebView is resized to screen width by the new height, then the
        // container is resized, comment fetching is enabled and the list is refreshed.
        ydContentWebView.post(new Runnable() {

            @Override
            public void run() {
                if(!mWebViewContext.allowDynamicChangeHeight()){
                    return;
                }
                ydContentWebView.setLayoutParams(
                        new FrameLayout.LayoutParams(mWebViewContext.activity.getResources()
                                .getDisplayMetrics().widthPixels, newHeightInPx));

                NewsActivity activity = (NewsActivity) mWebViewContext.activity;
                activity.mContentView.getNewsContentView().changeSizeForWebViewContainer(newHeightInPx);
                NewsContentListAdapter adapter = activity.mContentView.getNewsContentView().getAdapter();
                if (adapter != null) {
                    adapter.enableFetchComment();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @JavascriptInterface
    public void notification(String type, String key) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // An empty type is ignored; otherwise the type and key go out as an H5UpdateEvent.
        EventBus.getDefault().post(new H5UpdateEvent(type, key));
    }

    @JavascriptInterface
    public void insertCalendarEvent(String title, String description,
                                    String location, long beginTime, long endTime, String alarms) {
        // beginTime and endTime arrive in seconds and are converted to milliseconds, so 3600
        // becomes 3,600,000.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, TimeUnit.SECONDS.toMillis(beginTime))
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, TimeUnit.SECONDS.toMillis(endTime))
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        PackageManager pm = HipuApplication.getInstance().getApplication().getPackageManager();

        // An activity must both resolve and be exported before it is started. The insert intent is
        // tried first, then the edit intent with the event MIME type and plain extra keys, and a
        // prompt is shown when neither works.
        if (intent.resolveActivity(pm) != null && intent.resolveActivityInfo(pm, intent.getFlags()).exported) {
            mWebViewContext.activity.startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_EDIT)
                    .setType("vnd.android.cursor.item/event")
                    .putExtra("beginTime", TimeUnit.SECONDS.toMillis(beginTime))
                    .putExtra("endTime", TimeUnit.SECONDS.toMillis(endTime))
                    .putExtra("title", title)
                    .putExtra("description", description)
                    .putExtra("eventLocation", location);
            if (intent.resolveActivity(pm) != null && intent.resolveActivityInfo(pm, intent.getFlags()).exported) {
                mWebViewContext.activity.startActivity(intent);
            } else {
                CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131886314), false);
            }
        }
    }

    @JavascriptInterface
    public void setSaveImageEnabled(boolean enabled) {
        // Turns long-press image saving in the WebView on or off.
        mWebViewContext.webView.setLongPressImage(enabled);
    }

    @JavascriptInterface
    public void launchSelectInterest() {
        checkAccessRight("launchSelectInterest");
        // Opens the interest picker from this activity.
        CoinInterestActivity.launch(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void updateChapter(String action, String data) {
        Activity activity = mWebViewContext.activity;
        if (activity.isFinishing()) {
            return;
        }
        // Only a ComicWebReaderActivity host handles actions: next, previous and goto chapter,
        // callApp and goBack, with goBack closing the page. Any other action or host shows a
        // prompt naming the action.
        if (activity instanceof ComicWebReaderActivity) {
            ComicWebReaderActivity readerActivity = (ComicWebReaderActivity) activity;
            if ("nextChapter".equalsIgnoreCase(action)) {
                readerActivity.onIqiyiNextChapter(data);
                return;
            } else if ("prevChapter".equalsIgnoreCase(action)) {
                readerActivity.onIqiyiPreviousChapter(data);
                return;
            } else if ("gotoChapter".equalsIgnoreCase(action)) {
                readerActivity.onIqiyiGotoChapter(data);
                return;
            } else if ("callApp".equalsIgnoreCase(action)) {
                readerActivity.onIqiyiLaunchApp(data);
                return;
            } else if ("goBack".equalsIgnoreCase(action)) {
                close();
                return;
            }
        }
        CustomizedToastUtil.showPrompt("不能识别的操作" + action, false);
    }

    @JavascriptInterface
    public void playRewardVideo() {
        // Plays the reward video with page 0.
        playRewardVideo(0);
    }

    @JavascriptInterface
    public void playRewardVideo(int page) {
        LogUtils.d(TAG, "start play reward video");
        // Posts TouTiaoRewardAdEvent with 5 and the page number for the ad layer to handle.
        EventBus.getDefault().post(new TouTiaoRewardAdEvent(5, page));
    }

    @JavascriptInterface
    public void openBaoQuGameList() {
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                final Activity activity = mWebViewContext.activity;
                if (activity.isFinishing()) {
                    return;
                }

                // The current activity finishes on every path: when the platform is too old, when
                // the feature config or phone permission is missing (with a prompt), or after the
                // plugin launches.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CustomizedToastUtil.showPrompt("该版本暂不支持小游戏！", false);
                    activity.finish();
                    return;
                }

                if (!AdExperimentConfig.getInstance().isCheetahfunEnable() || TextUtils.isEmpty(AdExperimentConfig.getInstance().getTtAppId())
                        || TextUtils.isEmpty(AdExperimentConfig.getInstance().getCheetahfunRewardCode()) || !PermissionUtil.hasReadPhonePermission()) {
                    CustomizedToastUtil.showPrompt("暂不支持小游戏！", false);
                    activity.finish();
                    return;
                }

                // An installed plugin opens at once. Otherwise it is downloaded first, and the
                // launch in onFinish runs only when the activity is not already finishing.
                if (RePlugin.isPluginInstalled("baoqugameplug")) {
                    Intent intent = RePlugin.createIntent("baoqugameplug", "com.wellatro.news.baoqugameplug.MainActivity");
                    RePlugin.startActivity(activity, intent);
                    activity.finish();
                } else {
                    DownloadDialogMgr.startLoadPlugin(activity, "baoqugameplug", new DownloadDialogMgr.FinishDownloadCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (!activity.isFinishing()) {
                                Intent intent = RePlugin.createIntent("baoqugameplug", "com.wellatro.news.baoqugameplug.MainActivity");
                                RePlugin.startActivity(activity, intent);
                                activity.finish();
                            }
                        }

                        @Override
                        public void onDownloadFinish(boolean success) {

                        }
                    });
                }
            }
        });
    }

    @JavascriptInterface
    public void openFeedbackMessageActivity() {
        // Opens the feedback message screen from this activity.
        FeedbackMessageActivity.launch(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void generalAction(String action, String params) {
        if (!checkAccessRight("generalAction")) {
            return;
        }

        try {
            // A RefreshData is stored under the current time in milliseconds as its key, and the
            // key goes into params as refreshdata so the handler can fetch it. params must be a
            // JSON object.
            String key = String.valueOf(System.currentTimeMillis());
            RefreshData refreshData = RefreshData.fromWeb(12);
            RefreshDataProvider.getInstance().put(key, refreshData);

            JSONObject jsonObject = new JSONObject(params);
            jsonObject.put("refreshdata", key);
            hybridAdapter.dispatchCallForResult("generalAction", action, jsonObject, new JSONObject());
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void goToWebViewWithToolbarType(String url, String toolbarType) {
        // Opens the URL in HipuWebViewActivity with the transparent toolbar type.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity).url(url)
                .toolbarType("transparent").build());
    }

    @JavascriptInterface
    public void goToWebViewWithThemeColor(String titleBackgroundColor, String titleLineColor) {
        if (mWebViewContext != null) {
            // The host is cast to HipuWebViewActivity, so it must be one.
            HipuWebViewActivity webActivity = (HipuWebViewActivity) mWebViewContext.activity;
            webActivity.setThemeColor(titleBackgroundColor, titleLineColor);
        }
    }

    @JavascriptInterface
    public void setTopBarStyle(String backgroundColor, String titleColor, String statusColor) {
        // backgroundColor is used for both the theme and the title, and statusColor fills
        // setThemeColor's second slot. Every exception, including one from a different host type,
        // is swallowed.
        try {
            if (mWebViewContext != null) {
                HipuWebViewActivity webActivity = (HipuWebViewActivity) mWebViewContext.activity;
                webActivity.setThemeColor(backgroundColor, statusColor);
                webActivity.setTitleColor(backgroundColor, titleColor);
            }
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void openBottomTab(String tab, String fromId) {
        if (!checkAccessRight("openBottomTab")) {
            return;
        }
        try {
            // The tab and from-id are sent through hybridAdapter as the generalAction bottom_tab
            // action.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tab", tab);
            jsonObject.put("from_id", fromId);
            hybridAdapter.dispatchCallForResult("generalAction", "bottom_tab", jsonObject, new JSONObject());
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void downloadOrActiveApp(final String talkId, final String talkName) {
        ThreadUtils.post2UI(new Runnable() {

            @Override
            public void run() {

            }
        });
    }

    @JavascriptInterface
    public void isAppInstalled(String packageName, final String callback) {
        // The answer is 1 when the package is installed and 0 otherwise, delivered as
        // window.wellatro.<callback>(1) after the name passes isCallbackName.
        if (!checkAccessRight("isAppInstalled") || !isCallbackName(callback)) {
            return;
        }
        // call the js function in h5, you should call javascript:window.wellatro.$callbackName($result)
        final String h5function = "javascript:window.wellatro." + callback + "(" + (ScanAppUtil.isPackageInstalled(packageName) ? 1 : 0) + ");void(0);";
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                mWebViewContext.webView.loadUrl(h5function);
            }
        });
    }

    @JavascriptInterface
    public void setTextZoom(final int textZoom) {
        mWebViewContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // WebSettings text zoom is a percentage, so 100 is normal size and 150 is half
                // again larger.
                mWebViewContext.getWebView().getSettings().setTextZoom(textZoom);
            }
        });
    }

    @JavascriptInterface
    public void dispatchCall(String moduleName, String actionName, String actionParams, String optionParams) {
        if (!checkAccessRight("dispatchCall")) {
            return;
        }

        JSONObject jsonActionParams = null;
        JSONObject jsonOptionParams = null;
        // If actionParams is invalid, both objects stay null and the call stops here. If only
        // optionParams is invalid, the dispatch goes ahead with null options.
        try {
            jsonActionParams = new JSONObject(actionParams);
            jsonOptionParams = new JSONObject(optionParams);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        if (jsonActionParams == null) {
            return;
        }
        hybridAdapter.dispatchCallForResult(moduleName, actionName, jsonActionParams, jsonOptionParams);
    }

    @JavascriptInterface
    public void shareToWX(String url) {
        Uri uri = Uri.parse(url);
        final News news = new News();
        news.id = Uri.decode(uri.getQueryParameter("id"));
        news.title = Uri.decode(uri.getQueryParameter("title"));
        news.image = Uri.decode(uri.getQueryParameter("image"));
        news.summary = Uri.decode(uri.getQueryParameter("desc"));
        news.url = Uri.decode(uri.getQueryParameter("url"));
        String shareEvent = Uri.decode(uri.getQueryParameter("event"));
        if (TextUtils.isEmpty(shareEvent)){
            shareEvent = "common";
        }
        // A non-empty pengyouquan parameter selects PENGYOUQUAN as the target; otherwise WEIXIN.
        String pengyouquan = Uri.decode(uri.getQueryParameter("pengyouquan"));
        final YdSocialMedia socialMedia;
        if (!TextUtils.isEmpty(pengyouquan)) {
            socialMedia = YdSocialMedia.PENGYOUQUAN;
        } else {
            socialMedia = YdSocialMedia.WEIXIN;
        }
        // An empty event means "common". jili_doc disables the mini program, appends
        // invitation_code to the shared doc URL and reports the share; jili_url goes through
        // JiliUtil; any other event shows a prompt.
        switch (shareEvent) {
            case "common":
                final BaseCardShareDataAdapter adapter = BaseCardShareDataAdapter.create(news,  null);
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        YdShare.getInstance().share(mWebViewContext.activity,

                                adapter.getWeiXinShareData(socialMedia),
                                socialMedia, new DefaultShareListener(mWebViewContext.activity,
                                        adapter, socialMedia, false));
                    }
                });
                break;
            case "jili_doc":
                final BaseCardShareDataAdapter adapterDoc = BaseCardShareDataAdapter.create(news,  null);
                adapterDoc.setForbitMiniProgram(true);
                adapterDoc.setShareDataInterceptor(new IShareDataInterceptor() {
                    @Override
                    public String getDocUrl(String url) {
                        Uri uri = Uri.parse(url);
                        uri = uri.buildUpon().appendQueryParameter("invitation_code", JiliUtil.getInviteCode()).build();
                        return uri.toString();
                    }
                });
                new Report.Builder(2502).page(34).card(6505).submit();
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        YdShare.getInstance().share(mWebViewContext.activity,
                                adapterDoc.getWeiXinShareData(socialMedia),
                                socialMedia, new DefaultShareListener(mWebViewContext.activity,
                                        adapterDoc, socialMedia, false));
                    }
                });
                break;
            case "jili_url":
                JiliUtil.shareInvitePage(mWebViewContext.activity, news, socialMedia);
                break;
            default:
                ToastUtils.showShort(mWebViewContext.activity, "未知的分享事件");
        }
    }

    @JavascriptInterface
    public void reportAntiSpam(String eventId, double amount) {
        // Passes the event id and amount to the online anti-spam report.
        YdReportHelper.reportOnlineAntiSpam(eventId, amount);
    }

    @JavascriptInterface
    public void login() {
        // Runs through ThreadUtils.post2Logic. A successful light login calls the page's
        // HB_Login_Finish; cancel sends nothing.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                LightLoginActivity.launchActivityWithListener(mWebViewContext.activity,
                        new OnLoginStateListener() {
                            @Override
                            public void onLoginSuccess(Intent intent) {
                                mWebViewContext.webView.loadUrl("javascript:window.wellatro.HB_Login_Finish();void(0);");
                            }

                            @Override
                            public void onLoginCancel() {

                            }
                        }, 113, NormalLoginPosition.JS_LOGIN);
            }
        });
    }

    @JavascriptInterface
    public void lightBindMobile(final String callback) {
        // On a successful bind a 3231 report is sent and the page's callback receives the whole
        // getClientInfo JSON, which runs its own access check.
        ApiServiceManager.get(AccountApiService.class).launchLightMobileBindActivity(mWebViewContext.activity, NormalLoginPosition.UNKNOW,
                new OnBindStateListener() {

                    @Override
                    public void onBindSuccess() {
                        new Report.Builder(3231).submit();
                        ThreadUtils.post2UIIfNeed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebViewContext != null) {
                                    mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro." + callback + "(" + getClientInfo()
                                            + ");void(0);");
                                }
                            }
                        });
                    }

                    @Override
                    public void onBindCancel() {

                    }
                });
    }

    @JavascriptInterface
    public void jverifyLogin() {
        // The JVerify login request is built on the UI thread; success calls HB_Login_Finish and
        // cancel sends nothing.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                JVerifyLaunchLoginRequest request = new JVerifyLaunchLoginRequest.Builder(mWebViewContext.activity, NormalLoginPosition.JS_LOGIN)
                        .loginStateListener(new OnLoginStateListener() {
                            @Override
                            public void onLoginSuccess(Intent intent) {
                                mWebViewContext.webView.loadUrl("javascript:window.wellatro.HB_Login_Finish();void(0);");
                            }

                            @Override
                            public void onLoginCancel() {
                            }
                        }).usingMobileLogin(false).build();
                ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(request);
            }
        });
    }

    // authType: 0 = authorize WeChat, 1 = bind WeChat, 2 = change WeChat binding
    @JavascriptInterface
    public void wechatAuthorize(final String callback, final int authType, final String thirdPartyToken){
        // Handles WeChat authorization and binding for the page, and answers through the page's
        // callback.
        if(!checkAccessRight("wechatAuthorize")){
            return;
        }
        if(mWebViewContext == null){
            return;
        }
        ThreadUtils.post2UIIfNeed(new Runnable() {
            @Override
            public void run() {
                // Any authType other than 0, 1 or 2 does nothing. Types 1 and 2 report success to
                // the callback through getBindStateListener.
                if (authType == 0) {
                    doWeChatAuthor(callback);
                } else if (authType == 1) {
                    BindWechatActivity.launch(mWebViewContext.activity, NormalLoginPosition.WEB_REQUEST, getBindStateListener(callback));
                } else if (authType == 2) {
                    BindThirdPartyUtils.showChangeWechatBindDialog(mWebViewContext.activity, parseThirdPartyToken(thirdPartyToken), getBindStateListener(callback));
                }
            }
        });
    }

    public final void doWeChatAuthor(final String callback){
        if(mWebViewContext == null){
            return;
        }
        BindThirdPartyUtils.showWechatAuthorDialog(mWebViewContext.activity, new BindMobileUtils.OnConfirmBindMobile() {
            @Override
            public void onConfirmBindMobile() {
                WeChatAccountUtil.onWechatauthorization(new OnAuthListenerWrapper() {
                    @Override
                    public void onSuccess(@NonNull final WechatAuthToken wechatAuthToken, @NonNull WechatUser userInfo) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("access_token", wechatAuthToken.getAccessToken());
                            // expires_in is turned into an absolute time in milliseconds: a
                            // 7200-second token issued now gives now + 7,200,000.
                            jsonObject.put("expires_in", wechatAuthToken.getExpiresIn()*1000L + System.currentTimeMillis());
                            jsonObject.put("openid", wechatAuthToken.getOpenId());
                            jsonObject.put("unionid", userInfo.getUnionId());
                            final String mapfunction = "javascript:window.wellatro." + callback + "(" + jsonObject.toString() + ");void(0);";
                            ThreadUtils.post2UIIfNeed(new Runnable() {
                                @Override
                                public void run() {
                                    if(mWebViewContext == null){
                                        return;
                                    }
                                    mWebViewContext.webView.runJavaScriptAfterPageLoaded(mapfunction);
                                }
                            });
                        } catch (Exception e) {
                            LogUtils.printStackTrace(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * On bind success the callback is called with no arguments, once the page has loaded; nothing
     * is sent on cancel.
     */
    public final OnBindStateListener getBindStateListener(final String callback) {
        return new BindThirdPartyUtils.OnBindStateListenerWrapper() {
            @Override
            public void onBindSuccess() {
                final String mapfunction = "javascript:window.wellatro." + callback + "();void(0);";
                ThreadUtils.post2UIIfNeed(new Runnable() {
                    @Override
                    public void run() {
                        if(mWebViewContext == null){
                            return;
                        }
                        mWebViewContext.webView.runJavaScriptAfterPageLoaded(mapfunction);
                    }
                });
            }
        };
    }

    // ---- members joined from EnhancedJsInterface.7.java


    @Nullable
    public HipuAccount.ThirdPartyToken parseThirdPartyToken(String jsonStr) {
        // Returns null for empty input or a parse failure. The JSON's unionid is stored in the
        // token's sid field.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        HipuAccount.ThirdPartyToken token = null;
        try {
            HipuAccount.ThirdPartyToken parsedToken = new HipuAccount.ThirdPartyToken();
            JSONObject jsonObject = new JSONObject(jsonStr);
            parsedToken.access_token = jsonObject.optString("access_token");
            parsedToken.expires_in = jsonObject.optString("expires_in");
            parsedToken.openid = jsonObject.optString("openid");
            parsedToken.sid = jsonObject.optString("unionid");
            token = parsedToken;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return token;
    }

    @JavascriptInterface
    public void setBindInviteCode() {
        // Marks the invite code as bound, which later shows as is_binding_invite_code in
        // getClientInfo.
        JiliUtil.setBindInviteCode(true);
    }

    @JavascriptInterface
    public void getPrePhone() {
        // Clears the pre-login cache before asking, then returns without a callback when the
        // helper reports it cannot run. The result JSON goes to onGetPrePhone.
        JVerificationInterface.clearPreLoginCache(mWebViewContext.activity);
        if (!JVerificationLoginHelper.newInstance().isValid(mWebViewContext.activity)) {
            return;
        }
        JVerificationLoginHelper.newInstance().preLogin(mWebViewContext.activity, new PreLoginListener() {
            @Override
            public void onResult(int code, String content, String operator, String securityNum, JSONObject jSONObject) {
                if (mWebViewContext != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", code);
                        jsonObject.put("content", content);
                        jsonObject.put("securityNum", securityNum);
                        jsonObject.put("operator", operator);
                        final String function = "javascript:window.wellatro.onGetPrePhone(" + jsonObject.toString() + ");void(0);";
                        ThreadUtils.post2UIIfNeed(new Runnable() {
                            @Override
                            public void run() {
                                WebViewContext webViewContext = mWebViewContext;
                                if (webViewContext != null) {
                                    webViewContext.webView.runJavaScriptAfterPageLoaded(function);
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
                LogUtils.d(TAG, "preLogin onResult: code:" + code + ", content:" + content + ", securityNum:" + securityNum + ", operator:" + operator);
            }
        });
    }

    @JavascriptInterface
    public void getRealPhone() {
        if (!JVerificationLoginHelper.newInstance().isValid(mWebViewContext.activity)) {
            return;
        }
        JVerificationLoginHelper.newInstance().authGetRealPhone(mWebViewContext.activity, new JVerificationLoginHelper.RealPhoneListener() {
            @Override
            public void obtainRealPhone(String loginRes) {
                LogUtils.d(TAG, "obtainRealPhone:" + loginRes);
                // loginRes is spliced in raw, so it must already be a JS literal; for example, a
                // JSON object becomes onGetRealPhone({...}).
                final String function = "javascript:window.wellatro.onGetRealPhone(" + loginRes + ");void(0);";
                ThreadUtils.post2UIIfNeed(new Runnable() {
                    @Override
                    public void run() {
                        WebViewContext webViewContext = mWebViewContext;
                        if (webViewContext != null) {
                            webViewContext.webView.runJavaScriptAfterPageLoaded(function);
                        }
                    }
                });
            }
        });
    }

    //打赏活动-爱心值前端脱离webView实现跳转
    @JavascriptInterface
    public void onHideWebPage() {
        // LoveRewardJsToNativeEvent codes: 1 comes from this method, 2 from gotoWebPage with its
        // URL, and 3 from onLoadWebPage with its height.
        EventBus.getDefault().post(new LoveRewardJsToNativeEvent(1));
    }

    //更新当前tacit
    @JavascriptInterface
    public void updateCurrentTacit(int tacit) {
        // Stores the page's tacit value in LoveActivityInfoUtil.
        LoveActivityInfoUtil.updateCurrentTacit(tacit);
    }

    /**
     * js设置排行榜标题
     */
    @JavascriptInterface
    public void setHotRankingTitle(String title) {
        // Only a HipuWebViewActivity host takes the title, and it is set on the UI thread.
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            mWebViewContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((HipuWebViewActivity) mWebViewContext.activity).setHotRankingTitle(title);
                }
            });
        }
    }

    /**
     * js设置排行榜背景
     */
    @JavascriptInterface
    public void setHotRankingBg(String imageUrl) {
        // Only a HipuWebViewActivity host takes the background image URL, and it is set on the UI
        // thread.
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            mWebViewContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((HipuWebViewActivity) mWebViewContext.activity).setHotRankingBg(imageUrl);
                }
            });
        }
    }

    //进入前端页面，向前端发送请求
    @JavascriptInterface
    public void gotoWebPage(String url) {
        // Carries the URL in an event with code 2; the listener does the navigation.
        EventBus.getDefault().post(new LoveRewardJsToNativeEvent(2, url));
    }

    //加载完前端页面后，传给android页面高度
    @JavascriptInterface
    public void onLoadWebPage(double height) {
        // Carries the page height in an event with code 3.
        EventBus.getDefault().post(new LoveRewardJsToNativeEvent(3, height));

    }


    @JavascriptInterface
    public void webShareImage(String url) {
        // The loading dialog stays up through the hand-offs to done and consume, and consume
        // dismisses it.
        dialog = new YdLoadingDialog(mWebViewContext.activity);
        dialog.setText("图片生成...");
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        LogUtils.e("图片生成...", "url = " + url);
        mWebViewContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The share layout is inflated and its image view filled on the UI thread.
                // BitmapUtil.stringToBitmap turns the url text into the bitmap that the layout
                // then captures.
                shareView = LoadBitmapFromViewUtil.loadView(mWebViewContext.activity, 2131560485);
                ydNetworkImageView = shareView.findViewById(2131364287);//iv分享图片
                StorageUtil.getCacheFileName(url, 0, null);
                try {
                    ydNetworkImageView.setImageBitmap(BitmapUtil.stringToBitmap(url));
                    done(url, mWebViewContext.activity, shareView);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        });
    }

    /**
     * Renders the view to a bitmap and caches it on a worker thread in provide, then passes the
     * adapter to consume. The dialog field is read when consume runs.
     */
    public void done(@NotNull String url, Context context, View shareView) {
        ThreadUtils.exec(new ThreadUtils.Provider<ImageShareDataAdapter>() {
            @SuppressLint("WrongThread")
            @Nullable
            @Override
            public ImageShareDataAdapter provide() {
                return getImageShareDataAdapterBitMap(url, shareView);
            }
        }, new ThreadUtils.Consumer<ImageShareDataAdapter>() {
            @Override
            public void consume(ImageShareDataAdapter data) {
                EnhancedJsInterface.this.consume(data, context, dialog);
            }
        });
    }

    @NotNull
    public ImageShareDataAdapter getImageShareDataAdapterBitMap(String url, View shareView) {
        // ShareUtil.cacheShareImage's path becomes the adapter's image path, which consume checks
        // for emptiness.
        Bitmap bitmap = LoadBitmapFromViewUtil.loadBitmap(shareView);
        return new ImageShareDataAdapter("", ShareUtil.cacheShareImage(bitmap), url, new Card());
    }

    public void consume(ImageShareDataAdapter data, Context context, YdLoadingDialog dialog) {
        if (data != null) {
            // An empty image path or a host that is not a FragmentActivity shows a failure prompt.
            // The dialog is dismissed in every case, including a null adapter.
            if (TextUtils.isEmpty(data.getImagePath())) {
                CustomizedToastUtil.showPrompt(context.getString(2131887901), false);
            } else {
                final BaseBottomSheetDialogFragment fragment = ShareFragment.newInstance((new ShareFragment.ArgumentBuilder().shareDataAdapter(data).actionSrc("select_text").scenario(11)), new OnShareListener() {
                    @Override
                    public void onStart(YdSocialMedia socialMedia) {

                    }

                    @Override
                    public void onSuccess(YdSocialMedia socialMedia, @Nullable String defaultSuccessMsg) {

                    }

                    @Override
                    public void onError(YdSocialMedia socialMedia, int errorCode, @Nullable String defaultErrorMsg) {

                    }

                    @Override
                    public void onCancel(YdSocialMedia socialMedia) {

                    }
                });
                if (context instanceof FragmentActivity) {
                    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);
                } else {
                    CustomizedToastUtil.showPrompt("分享失败", true);
                }
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //向JS暴露的方法，用于发布器打开发布入口弹窗时调用
    @JavascriptInterface
    public void callPublisher(String map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            // entranceOptions is a bit set. Bits 5, 4, 3, 1 and 0 add the draft box, short
            // content, atlas, video and article items in that order, while bits 2 and 6 add
            // nothing. For example, 0x31 gives draft box, short content and article.
            int menu = jsonObject.optInt("entranceOptions");
            String activityInfo = jsonObject.optString("activityInfo");
            JSONObject activityObject = new JSONObject(activityInfo);
            int pageId = activityObject.optInt("pageId");
            String id = activityObject.optString("id");
            List<PublishItemData> itemDataList = new ArrayList<>();
            if ((menu & ((0x1) << 5)) == ((0x1) << 5)) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131886581), "draft_box"));
            }
            if ((menu & ((0x1) << 4)) == ((0x1) << 4)) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131887547), "publish_short_content"));
            }
            if ((menu & ((0x1) << 3)) == ((0x1) << 3)) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131887544), "publish_atlas"));
            }
            if ((menu & ((0x1) << 1)) == ((0x1) << 1)) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131887551), "publish_video"));
            }
            if ((menu & (0x1)) == 0x1) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131887543), "publish_article"));
            }
            PublishItemDataManager.getInstance().setPublishItemDataList(itemDataList, true, id);
            mWebViewContext.activity.runOnUiThread(() -> {
                NavigatePublishDialogActionHelper.showMenuWindow(mWebViewContext.activity, mWebViewContext.webView, true, pageId);
            });
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void editImage(String imageData) {
        try {
            JSONObject jsonObject = new JSONObject(imageData);
            String imgHead = jsonObject.optString("image");
            int length = imgHead.length();
            // Keeps only what follows the 23-character JPEG data-URL prefix, so
            // "data:image/jpeg;base64,AAAA" becomes "AAAA".
            imgHead = imgHead.substring(imgHead.indexOf("data:image/jpeg;base64,") + 23, length);
            EventBus.getDefault().post(new H5KeyBoardEvent(4, imgHead));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void editStateChange(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // The event type is 1. Keys such as "blod" must match the page's spelling exactly; any
            // missing key reads as false.
            boolean enableImage = jsonObject.optBoolean("enable");
            boolean enableBold = jsonObject.optBoolean("blod");
            boolean enableItalics = jsonObject.optBoolean("italic");
            boolean enableBig = jsonObject.optBoolean("H1");
            boolean enableQuote = jsonObject.optBoolean("blockQuote");
            EventBus.getDefault().post(new H5KeyBoardEvent(1, enableImage, enableBold, enableItalics, enableBig, enableQuote));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void initKeyboard(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // Event type 0 carries whether the keyboard toolbar shows. select_image uses type 3
            // and editImage type 4.
            boolean isShowBar = jsonObject.optBoolean("showToolBar");
            EventBus.getDefault().post(new H5KeyBoardEvent(0, isShowBar));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void select_image(int type) {
        // Event type 3 carries the page's image type.
        EventBus.getDefault().post(new H5KeyBoardEvent(3, type));
    }

    /**
     * 忽略返回键
     *
     * @param isIgnore true 忽略
     */
    @JavascriptInterface
    public void ignoreGoBack(boolean isIgnore) {
        // The flag takes effect only when the host is a HipuWebViewActivity.
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) mWebViewContext.activity).setIgnoreGoBack(isIgnore);
        }
    }

    @JavascriptInterface
    public void openDailySubjectHomePage(String data) {
        // The JSON is handed to the daily_theme template action on the UI thread; parse errors are
        // ignored.
        mWebViewContext.activity.runOnUiThread(() -> {
            try {
                JSONObject dailyObj = new JSONObject(data);
                new TemplateProcessor().actionProcessor("daily_theme").dataParser(null, dailyObj).updateContext(mWebViewContext.activity).processAction();
            } catch (JSONException e) {

            }
        });
    }

    /**
     * 日刊专题前端H5更新订阅状态
     * 更新订阅列表
     */
    @JavascriptInterface
    public void updateDailySubscribeStatus(String json) {
        // A null result from Gson, as with empty input, is skipped. Otherwise the subscribed list
        // is updated with the theme id, title and state.
        Gson gson = new Gson();
        DailyThemeInfoBean dailyThemeInfoBean = gson.fromJson(json, new TypeToken<DailyThemeInfoBean>() {
        }.getType());
        if (null != dailyThemeInfoBean) {
            SubscriptionManager.Companion.getInstance().updateSubscribedList(dailyThemeInfoBean.getDaily_theme_id(), dailyThemeInfoBean.getDaily_theme_title(), dailyThemeInfoBean.is_subscribed());
        }
    }

    /**
     * 富文本阅读器中的分享文本只是分享至微信
     */
    @JavascriptInterface
    public void shareToWeChatOnlyText(String text) {
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(ContextUtil.getContext(), YdShare.getInstance().getConfiguration().getWechatAppId(), true);
        // 将该app注册到微信
        try {
            // If registration throws, the method returns without feedback. If the app is missing,
            // a prompt is shown instead.
            wxAPI.registerApp(YdShare.getInstance().getConfiguration().getWechatAppId());
        } catch (Exception e) {
            return;
        }
        if (!wxAPI.isWXAppInstalled()) {
            ToastUtils.show(ContextUtil.getContext(), 2131886834, 1000);
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        try {
            // Sends the text to a chat session, records whether the send was accepted, and copies
            // the same text to the clipboard.
            boolean result = wxAPI.sendReq(req);
            ExcitationFlags.getInstances().setShareSuccess(result);

            //获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) mWebViewContext.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个新的文本clip对象
            ClipData clip = ClipData.newPlainText("Label", text);

            //把clip对象放在剪贴板中
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
        }
    }

    /**
     * 获取用户绑定微信信息
     */
    @JavascriptInterface
    public void getWeChatUserInfo() {
        WeChatAccountUtil.onWechatauthorization(new OnAuthListener() {
            @Override
            public void onSuccess(@NonNull WechatAuthToken wechatAuthToken, @NonNull WechatUser wechatUser) {
                //wechatAuthToken 是解析过后的access_token，wechatUser 是解析过后的用户信息对象（头像，姓名，性别等信息）
                GlobalDataCache.getInstance().getActiveAccount().weChatUserInfo = wechatUser.getUserInfo();
                // The user info is saved on the active account before delivery. A
                // HipuWebViewActivity host gets it directly; other hosts get it through
                // BindWechatInfoFinishEvent.
                GlobalDataCache.getInstance().getActiveAccount().saveAccount();
                if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                    ((HipuWebViewActivity) mWebViewContext.activity).getWeChatInfoToH5(wechatUser.getUserInfo());
                } else {
                    BindWechatInfoFinishEvent event = new BindWechatInfoFinishEvent(wechatUser.getUserInfo());
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 设置摇一摇
     *
     * @param enable 是否开启摇一摇
     */
    @JavascriptInterface
    public void phoneShakeHandler(boolean enable) {
        // Turns shake handling on or off for a HipuWebViewActivity host; other hosts ignore the
        // call.
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) mWebViewContext.activity).phoneShakeHandler(enable);
        }
    }

    @JavascriptInterface
    public void loginAndBindPhoneToAccountForIncentivizeCash() {
        GetRealAccountUtils.checkAccount(mWebViewContext.activity, NormalLoginPosition.WEB_REQUEST, false, new OnLoginStateListener() {
            @Override
            public void onLoginSuccess(Intent intent) {
                // After login the page closes first. A stored ExcitationFlags result opens the
                // list URL with its share-code parameters (adding needSupport=false for codes
                // 1567–1569) and then clears the result. Any exception while building it returns
                // without opening anything.
                closePage();
                if (ExcitationFlags.getInstances().getResult() != null) {
                    FindMeExplainShareCodeResponse.Result result = ExcitationFlags.getInstances().getResult();
                    StringBuilder builder = new StringBuilder(UpdateFlagsUtil.getInstance().getRpListUrl(true));
                    try {
                        builder.append("&name=").append(result.from_user_list.nickname);
                        builder.append("&avator=").append(result.from_user_list.profile);
                        builder.append("&userId=").append(result.userid);
                        builder.append("&activityId=").append(result.activity_id);
                        builder.append("&isNew=").append(result.is_news);
                        builder.append("&playCode=").append(result.play_code);
                        builder.append("&word=").append(result.word);
                        if (result.code == 1567 ||
                                result.code == 1568 ||
                                result.code == 1569) {
                            builder.append("&needSupport=false");
                        }
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity).url(builder.toString()).toolbarType("excitation").fullScreenBackBtnGone(true).title(""));
                        ExcitationFlags.getInstances().setResult(null);
                        return;
                    } catch (Exception e) {
                        return;
                    }

                }
                // Without a stored result, findMeMain is asked, and the list opens only when the
                // reply's is_allow is true.
                ApiGenerator.createApi(JiliApi.class).findMeMain()
                        .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiListenerWrapper<MainEntry>() {
                            @Override
                            public void onSuccess(MainEntry data) {
                                if (data == null) {
                                    return;
                                }
                                if (data.result != null && data.result.is_allow) {
                                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                                            .url(UpdateFlagsUtil.getInstance().getRpListUrl(mWebViewContext.activity instanceof HipuWebViewActivity && ExcitationFlags.getInstances().isFromAssistance()))
                                            .toolbarType("excitation")
                                            .fullScreenBackBtnGone(true).title(""));
                                }

                            }

                            @Override
                            public void onFail(Throwable e) {
                            }
                        });
            }

            @Override
            public void onLoginCancel() {
                // Cancelling clears any stored result, so a later login does not reuse it.
                ExcitationFlags.getInstances().setResult(null);
            }
        });
    }

    // ---- members joined from EnhancedJsInterface.8.java


    @JavascriptInterface
    public void bindPhoneToAccount(final String from) {
        // Starts mobile binding, with follow-up steps that depend on which kind of activity hosts
        // the page.
        Activity activity = mWebViewContext.activity;
        if (activity == null) {
            return;
        }
        MobileBindActivity.launchWithListener(activity, true, new OnBindStateListener() {
            @Override
            public void onBindSuccess() {
                Activity activity = mWebViewContext.activity;
                if (activity instanceof HipuWebViewActivity) {
                    // User info is refreshed before the host's completion runs. For "withdraw" the
                    // flow stops after that refresh.
                    APIExecutor.Get_User_Info(new APIExecutor.Callback() {
                        @Override
                        public void onSuccess(int event) {
                            ((HipuWebViewActivity) mWebViewContext.activity).bindPhoneToAccountSuccessCompletion();
                        }

                        @Override
                        public void onFailure(int errorCode) {

                        }
                    });

                    if ("withdraw".equals(from)) {
                        return;
                    }

                    closePage();

                    FindMeExplainShareCodeResponse.Result resut = ExcitationFlags.getInstances().getResult();
                    StringBuilder urlBuilder = new StringBuilder(UpdateFlagsUtil.getInstance().getRpListUrl(ExcitationFlags.getInstances().isFromAssistance()));
                    // Any exception while appending, for example when no result is stored, leaves
                    // the list unopened and the result not cleared.
                    try {
                        urlBuilder.append("&name=").append(resut.from_user_list.nickname)
                                .append("&avator=").append(resut.from_user_list.profile)
                                .append("&userId=").append(resut.userid)
                                .append("&activityId=").append(resut.activity_id)
                                .append("&isNew=").append(resut.is_news)
                                .append("&playCode=").append(resut.play_code)
                                .append("&word=").append(resut.word);
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                                .url(urlBuilder.toString())
                                .toolbarType("excitation")
                                .fullScreenBackBtnGone(true)
                                .title(""));
                        ExcitationFlags.getInstances().setResult(null);
                    } catch (Exception ignored) {
                    }
                } else if (activity instanceof NavibarHomeActivity) {
                    ((NavibarHomeActivity) activity).closeDialog();
                    ((NavibarHomeActivity) mWebViewContext.activity).bindPhoneToAccountSuccessCompletion();
                    // A NavibarHomeActivity host closes its dialog, runs its completion and opens
                    // the list URL with false.
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                            .url(UpdateFlagsUtil.getInstance().getRpListUrl(false))
                            .toolbarType("excitation")
                            .fullScreenBackBtnGone(true)
                            .title(""));
                }
            }

            @Override
            public void onBindCancel() {
                // Cancelling clears any stored result.
                ExcitationFlags.getInstances().setResult(null);
            }
        });
    }

    @JavascriptInterface
    public void isShowingCloseButtonAroundTopRight(boolean show) {
        // Shows or hides the top-right close button of a HipuWebViewActivity host.
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) activity).setRRCloseBtnVisible(show);
        }
    }

    @JavascriptInterface
    public void previewImages(String[] images, int index, Object shareParams) {
        // A null or empty image array does nothing. Otherwise each URL becomes a PreviewData,
        // shown from index with an empty JikeCard and image_type 1.
        if (images == null || images.length == 0) {
            return;
        }
        mWebViewContext.activity.runOnUiThread(() -> {
            ArrayList<PreviewData> previewDataList = new ArrayList<>();
            for (String image : images) {
                previewDataList.add(new PreviewData(image, null));
            }
            JikeCard card = new JikeCard();
            Intent intent = new Intent(mWebViewContext.activity, SlideViewDuanneirongActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("previewDataList", previewDataList);
            bundle.putSerializable("card", card);
            bundle.putInt("position", index);
            bundle.putInt("image_type", 1);
            intent.putExtra("bundle", bundle);
            mWebViewContext.activity.startActivity(intent);
        });
    }

    @JavascriptInterface
    public void subscribePushTask() {
        // Starts CustomContentActivity for a result under request code 8.
        mWebViewContext.activity.runOnUiThread(() -> {
            Intent intent = new Intent(mWebViewContext.activity, CustomContentActivity.class);
            mWebViewContext.activity.startActivityForResult(intent, 8);
        });
    }

    @JavascriptInterface
    public void worldCupCountryFlag(int flag){
        // Passes the flag value to a HipuWebViewActivity host unchanged.
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) activity).setWorldCupFlag(flag);
        }
    }

    @JavascriptInterface
    public void getPushState() {
        // With push enabled, the page is told 1 straight away. Otherwise a dialog asks: opening
        // enables push in PushHelper and UserConfig and sends 1; closing sends 0. Both choices are
        // reported.
        if (PushHelper.getInstance().isPushEnabled()) {
            mWebViewContext.activity.runOnUiThread(() -> mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.getPopUpNotification(1);void(0);"));
        } else {
            mWebViewContext.activity.runOnUiThread(() ->
                    new PushOneDialog.PushOneDialogBuilder().setPushOneClickListener(new PushOneDialog.PushOneClickListener() {
                        @Override
                        public void onBtnOpenClick(PushOneDialog dialog) {
                            mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.getPopUpNotification(1);void(0);");
                            PushHelper.getInstance().setPushEnabled(true);
                            UserConfig.getInstance().setEnablePush(true);
                            PushHelper.getInstance().setPushNotification(true);

                            OnlineUserActionReport report = new OnlineReport.UserActionReportBuilder()
                                    .action(3)
                                    .widgetName("push_android_authority_2")
                                    .widgetChoose("open_push_authority")
                                    .build();
                            new OnlineReport.Builder(17).OnlineUserActionReport(report).submit();

                            dialog.dismiss();
                        }

                        @Override
                        public void onBtnCloseClick(PushOneDialog dialog) {
                            mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.getPopUpNotification(0);void(0);");
                            OnlineUserActionReport report = new OnlineReport.UserActionReportBuilder()
                                    .action(3)
                                    .widgetName("push_android_authority_2")
                                    .widgetChoose("close")
                                    .build();
                            new OnlineReport.Builder(17).OnlineUserActionReport(report).submit();
                            dialog.dismiss();
                        }
                    })
                            .setPushOpenTitle1(mWebViewContext.activity.getResources().getString(2131887346))
                            .createDialog(mWebViewContext.activity).show()
            );
        }
    }


    @JavascriptInterface
    public void changeSystemStatusbarColor(final boolean needChange) {
        if (mWebViewContext.activity != null) {
            try {
                mWebViewContext.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // true switches the status bar text to white and false to black.
                        if (needChange) {
                            SystemBarUtils.setStatusBarTextColorWhite(mWebViewContext.activity);
                        } else {
                            SystemBarUtils.setStatusBarTextColorBlack(mWebViewContext.activity);
                        }
                    }
                });

            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    @JavascriptInterface
    public void insightSubscribe(final int suc, final int id) {

        InsightChannelManager.INSTANCE.getSubscribe(String.valueOf(id),suc,"detail_page")
                .subscribe(new ApiListenerWrapper<Boolean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        // Only a true result updates the page and posts InsightSubscribeEvent(1);
                        // false does nothing. A failure shows the error message, or a default text
                        // when there is none.
                        if(data) {
                            mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_SetSubscribeState(1);void(0);");
                            EventBus.getDefault().post(new InsightSubscribeEvent(1, id));
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        String msg = "操作失败";
                        if(error != null && !TextUtils.isEmpty(error.getMessage())){
                            msg = error.getMessage();
                        }
                        CustomizedToastUtil.showPromptWithoutImage(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    @JavascriptInterface
    public void openDongxiTip() {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity && !activity.isFinishing()) {
            mWebViewContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The popup type is the card's cType, or empty when the context has no card.
                    final String type = mWebViewContext.card == null ? "" : mWebViewContext.card.cType;
                    try {
                        InsightPopupWindowManager.Companion.getInsightPopupWindowManager().show(mWebViewContext.activity,
                                mWebViewContext.activity.getWindow().getDecorView(), type, 6091);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void downloadMediaFiles(String urlData) {
        if (!checkAccessRight("downloadMediaFiles")){
            return;
        }

        if(TextUtils.isEmpty(urlData)){
            return;
        }
        mWebViewContext.activity.runOnUiThread(() ->
                ((HipuBaseAppCompatActivity) mWebViewContext.activity).requestPermissionWithSimpleTipV4((HipuBaseAppCompatActivity) mWebViewContext.activity, "存储权限弹窗说明",
                        ((HipuBaseAppCompatActivity) mWebViewContext.activity).getPicNecessaryPermissionTip(),
                        getReadPermission(), new PermissionListenerAdapter() {
                            @Override
                            public void onGranted() {
                                // Only http and https URLs are downloaded; other text does nothing
                                // after permission is granted.
                                if (urlData.startsWith("https://") || urlData.startsWith("http://")) {
                                    ThreadUtils.post2Logic(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The suffix from the last '.' is kept only when it is
                                            // at most 4 characters including the dot. For example,
                                            // ".png" stays, while ".jpeg" or a URL with no dot
                                            // gives "" and the file type is detected after
                                            // download.
                                            int point = urlData.lastIndexOf('.');
                                            // 可能不要后缀，这里会带来fbd4这样的后缀
                                            final String ext = urlData.length() - point > 4 ? ""
                                                    : urlData.substring(point);
                                            YDDownloadManager.Companion.getInstance().addTask(new DownloadEntityBuilder()
                                                    .setUrl(urlData)
                                                    .setName(FileUtil.getSaveName(ext))
                                                    .absolutePath(true)
                                                    .build(), new YDDownloadSimpleListener() {
                                                @Override
                                                public void onFinish(@NonNull String url, @NotNull File file) {
                                                    if (TextUtils.isEmpty(ext)) {
                                                        try {
                                                            // 尝试对后缀修正
                                                            File newPath = new File(file.getPath() + "." +
                                                                    FileUtil.getFileType(file.getPath()));
                                                            // When the suffix was dropped, the file is renamed
                                                            // with the detected type. A media scanner broadcast
                                                            // follows so the file shows up in the gallery.
                                                            if (file.renameTo(newPath)) {
                                                                file = newPath;
                                                            }
                                                        } catch (IOException e) {
                                                            LogUtils.printStackTrace(e);
                                                        }
                                                    }
                                                    CustomizedToastUtil.showPrompt(mWebViewContext.activity.getString(2131887682, file.getPath()), true);
                                                    mWebViewContext.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                                }

                                                @Override
                                                public void onError(@NonNull String url, @Nullable String message) {
                                                    CustomizedToastUtil.showPrompt(2131887681, false);
                                                }
                                            });
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                CustomizedToastUtil.showPrompt(2131888262, false);
                            }
                        }));
    }

    @JavascriptInterface
    public void getCameraPermissions() {
        if (!checkAccessRight("getCameraPermissions")) {
            return;
        }
        mWebViewContext.activity.runOnUiThread(() ->
                ((HipuBaseAppCompatActivity) mWebViewContext.activity).requestPermissionWithSimpleTipV4((HipuBaseAppCompatActivity) mWebViewContext.activity, "相机权限弹窗说明",
                        ((HipuBaseAppCompatActivity) mWebViewContext.activity).getVideoNecessaryPermissionTip(),
                        getCameraPermission(), new PermissionListenerAdapter() {
                            @Override
                            public void onGranted() {
                                // The page is told true on grant and false on denial.
                                mWebViewContext.webView.loadUrl("javascript:window.wellatro.HB_cameraPermissionsCallBack(true)");
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                mWebViewContext.webView.loadUrl("javascript:window.wellatro.HB_cameraPermissionsCallBack(false)");
                                // When the denial includes storage but not camera, the storage
                                // prompt is shown; otherwise the camera prompt.
                                if(permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    && !permissions.contains(Manifest.permission.CAMERA)){
                                    CustomizedToastUtil.showPrompt(2131888262, false);
                                }else{
                                    CustomizedToastUtil.showPrompt(2131888261, false);
                                }
                            }
                        }));
    }

    /**
     * 请求的相机权限
     */
    public String[] getCameraPermission() {
        // Camera, INTERNET and external storage write, requested together before the camera is
        // used.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions.toArray(new String[permissions.size()]);
    }

    @JavascriptInterface
    public void selectAndTakePhoto(int width, int height, int limitSize) {
        if (!checkAccessRight("selectAndTakePhoto")) {
            return;
        }
        mWebViewContext.activity.runOnUiThread(() ->
                ((HipuBaseAppCompatActivity) mWebViewContext.activity).requestPermissionWithSimpleTipV4((HipuBaseAppCompatActivity) mWebViewContext.activity, "存储权限弹窗说明",
                        ((HipuBaseAppCompatActivity) mWebViewContext.activity).getPicNecessaryPermissionTip(),
                        getReadPermission(), new PermissionListenerAdapter() {
                            @Override
                            public void onGranted() {
                                // limitSize is in MB and is cast to long before multiplying so
                                // large values do not overflow int; 5 gives 5,242,880 bytes. It
                                // only lowers the host's threshold, never raises it.
                                if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                                    ((HipuWebViewActivity) mWebViewContext.activity).PIC_JS_WIDTH_THRESHOLD = width;
                                    ((HipuWebViewActivity) mWebViewContext.activity).PIC_JS_HEIGHT_THRESHOLD = height;
                                    if ((long) limitSize * 1024 * 1024 < ((HipuWebViewActivity) mWebViewContext.activity).PIC_JS_DEFAULT_SIZE_THRESHOLD) {
                                        ((HipuWebViewActivity) mWebViewContext.activity).PIC_JS_DEFAULT_SIZE_THRESHOLD = (long) limitSize * 1024 * 1024;
                                    }
                                }
                                // The gallery wall opens with request code 257, even when the host
                                // is not a HipuWebViewActivity.
                                GalleryWallActivity.launchGalleryWall(mWebViewContext.activity, 1, 257);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                CustomizedToastUtil.showPrompt(2131888262, false);
                            }
                        }));
    }

    @JavascriptInterface
    public void broadCastHeight(final int postMessagelHeight, final int anchorElement) {
        if (mWebViewContext == null) {
            return;
        }
        if (mWebViewContext.activity == null || mWebViewContext.activity.isFinishing()) {
            return;
        }
        if (mWebViewContext.webView == null) {
            return;
        }
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("audioplay", mWebViewContext.activity.getClass().getSimpleName() + " aotoScroll topHeight = " + postMessagelHeight);
                // A NewsActivity host scrolls to the height only when it is positive. Other hosts
                // subtract a 40 dp margin when the height is above 40, so 100 scrolls to 60 dp and
                // 30 stays at 30.
                if (mWebViewContext.activity instanceof NewsActivity) {
                    if (postMessagelHeight > 0) {
                        mWebViewContext.webView.aotoScroll(DensityUtil.dp2px(postMessagelHeight));
                    }
                } else if (postMessagelHeight >= 0) {
                    int deltaTop = 40;
                    int scrollTo = postMessagelHeight > deltaTop ? postMessagelHeight - deltaTop : postMessagelHeight;
                    mWebViewContext.webView.aotoScroll(DensityUtil.dp2px(scrollTo));
                }
            }
        });
    }


    /**
     * Integer.MIN_VALUE is the marker for a timing the page could not measure.
     */
    public final boolean isNotValid(int result) {
        return result == Integer.MIN_VALUE;
    }


    // 接受响应然后回调

}
