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

public class EnhancedJsInterface extends JsBasedInterface {
    public final int WEB_PHOTO_TEXT = 0x000001;
    public final int WEB_VIDEO = 0x000002;
    public final int WEB_SMALL_VIDEO = 0x000004;
    public final int WEB_PHOTOS = 0x000008;
    public final int WEB_SHORT_CONTENT = 0x000010;
    public final int WEB_DRAFT_BOX = 0x000020;
    public final int WEB_MORE_TASK = 0x000040;
    public final int WEB_MASK = 0x00007f;

    public String mExitScript;

    public final Map<BaseAPITask, String> callbackMap = new HashMap<>();
    public final BaseTaskListener listener = new WebAPITaskListener(this);

    public YdNetworkImageView ydNetworkImageView;
    public int webContentHeight;
    public YdLoadingDialog dialog;
    public View shareView;
    public boolean shaking = false;
    public String TAG = EnhancedJsInterface.class.getSimpleName();
    public final HybridAdapter hybridAdapter;

    public EnhancedJsInterface(@NonNull WebViewContext webViewContext) {
        this.mWebViewContext = webViewContext;
        hybridAdapter = new HybridAdapter(mWebViewContext.webView, mWebViewContext.activity);
    }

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

    @JavascriptInterface
    public void scrollToEnd() {
        if (!checkAccessRight("scrollToEnd")) {
            return;
        }

        final YdContentWebView webview = mWebViewContext.webView;
        webview.post(new Runnable() {
            @Override
            public void run() {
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
        InsightChannelSubDataManager.INSTANCE.subThemeId(parentThemeId, isSubscribed);
        EventBus.getDefault().post(new InsightSubscribeEvent(operate, parentThemeId));
    }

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

        if (TextUtils.isEmpty(url) || mWebViewContext == null) {
            return;
        }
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
            if (TextUtils.isEmpty(card.channelFromId)) {
                card.channelFromId = "e2959951";
            }
            sHelper.goToInsightDetail(activity, card, url, 25, card.channelFromId, "insightListView");
        }
    }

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
        if (sid != null && sid.startsWith("JSESSIONID=")) {
            sid = sid.substring("JSESSIONID=".length());
        }

        return sid;
    }

    @JavascriptInterface
    public String getClientInfo() {
        if (!checkAccessRight("getClientInfo")) {
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("net_type", NetworkUtil.getNetworkConnectionType());
            jsonObject.put("version", ReportVersionUtil.getAppVersion());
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
            Group g = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(bundles.currentGroupId);
            if (g != null) {
                jsonObject.put("app_type", g.grouptype);
                jsonObject.put("group_id", g.id);
                jsonObject.put("group_from_id", g.fromId);
                jsonObject.put("app_doc_bookable", g.docBookable);
            }
            try {
                float fontScale = mWebViewContext.activity.getResources().getConfiguration().fontScale;
                jsonObject.put("font_scale", fontScale);
            } catch (Exception ignored) {
            }
            if (allowUserData()) {
                jsonObject.put("user_info", getUserInfoObject(false));
            }
            jsonObject.put("invitation_code", JiliUtil.getInviteCode());
            jsonObject.put("is_binding_invite_code", JiliUtil.isBindInviteCode());
            jsonObject.put("has_jili_entrance", JiliUtil.isJiliEnabled());
            jsonObject.put("ad_client_info", CommonBusinessModule.getInstance().getClientInfoJsonString());
            jsonObject.put("statusBarHeight", getStatusBarHeight());
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        return jsonObject.toString();
    }

    public final int getStatusBarHeight() {
        int pxHight = 0;
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            pxHight = SystemBarUtils.getStatusBarHeight();
        }
        return (int) (pxHight / DensityUtil.getDensity());
    }

    @JavascriptInterface
    public String getClientEnv() {
        return YdCurrentApiServer.getInstance().getApiServer();
    }

    @JavascriptInterface
    public void setTaskRemind() {
        LoveCommentUtil.openPush(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void showProgressNode(final int tacitNodeInfoId, final int tacitNodeStatus, final
    boolean needCheckInterval, final float amount) {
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

        final FragmentActivity context = (FragmentActivity) mWebViewContext.activity;
        if (context instanceof IPaikeUploadEnhance) {
            ((IPaikeUploadEnhance) context).onCompletionOfPaiKePageLoading();
        }
    }

    @JavascriptInterface
    public void showProgressNode() {
        EventBus.getDefault().post(new TacitUpdateEvent(true));
    }

    public static class WebAPITaskListener implements BaseTaskListener {
        public final WeakReference<EnhancedJsInterface> jsInterfaceWeakReference;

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
                    String strDate = webViewAPITask.getResponse();
                    myself.sendResponse(webViewAPITask, strDate);
                }
            }
        }
    }
}
