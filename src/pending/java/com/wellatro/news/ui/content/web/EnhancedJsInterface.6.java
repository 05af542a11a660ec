package com.wellatro.news.ui.content.web;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import com.qihoo360.replugin.RePlugin;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.ui.event.TouTiaoRewardAdEvent;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.card.News;
import com.wellatro.news.event.H5UpdateEvent;
import com.wellatro.news.plugin.DownloadDialogMgr;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.LightLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.guide.WeChatAccountUtil;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.interestsplash.CoinInterestActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.common.RefreshDataProvider;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.settings.FeedbackMessageActivity;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind.BindThirdPartyUtils;
import com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind.BindWechatActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.IShareDataInterceptor;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.protocal.hybrid.HybridAdapter;
import com.wellatro.report.Report;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.auth.wechat.OnAuthListenerWrapper;
import com.wellatro.share2.auth.wechat.WechatAuthToken;
import com.wellatro.share2.auth.wechat.WechatUser;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EnhancedJsInterface extends JsBasedInterface {

    public final HybridAdapter hybridAdapter;

    public String TAG;

    @JavascriptInterface
    public void getContentHeight(final int newHeight) {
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
        EventBus.getDefault().post(new H5UpdateEvent(type, key));
    }

    @JavascriptInterface
    public void insertCalendarEvent(String title, String description,
                                    String location, long beginTime, long endTime, String alarms) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, TimeUnit.SECONDS.toMillis(beginTime))
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, TimeUnit.SECONDS.toMillis(endTime))
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        PackageManager pm = HipuApplication.getInstance().getApplication().getPackageManager();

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
        mWebViewContext.webView.setLongPressImage(enabled);
    }

    @JavascriptInterface
    public void launchSelectInterest() {
        checkAccessRight("launchSelectInterest");
        CoinInterestActivity.launch(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void updateChapter(String action, String data) {
        Activity activity = mWebViewContext.activity;
        if (activity.isFinishing()) {
            return;
        }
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
        playRewardVideo(0);
    }

    @JavascriptInterface
    public void playRewardVideo(int page) {
        LogUtils.d(TAG, "start play reward video");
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

                if (Build.VERSION.SDK_INT < 21) {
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
        FeedbackMessageActivity.launch(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void generalAction(String action, String params) {
        if (!checkAccessRight("generalAction")) {
            return;
        }

        try {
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
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity).url(url)
                .toolbarType("transparent").build());
    }

    @JavascriptInterface
    public void goToWebViewWithThemeColor(String titleBackgroundColor, String titleLineColor) {
        if (mWebViewContext != null) {
            HipuWebViewActivity webActivity = (HipuWebViewActivity) mWebViewContext.activity;
            webActivity.setThemeColor(titleBackgroundColor, titleLineColor);
        }
    }

    @JavascriptInterface
    public void setTopBarStyle(String backgroundColor, String titleColor, String statusColor) {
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
        String pengyouquan = Uri.decode(uri.getQueryParameter("pengyouquan"));
        final YdSocialMedia socialMedia;
        if (!TextUtils.isEmpty(pengyouquan)) {
            socialMedia = YdSocialMedia.PENGYOUQUAN;
        } else {
            socialMedia = YdSocialMedia.WEIXIN;
        }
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
        YdReportHelper.reportOnlineAntiSpam(eventId, amount);
    }

    @JavascriptInterface
    public void login() {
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
        if(!checkAccessRight("wechatAuthorize")){
            return;
        }
        if(mWebViewContext == null){
            return;
        }
        ThreadUtils.post2UIIfNeed(new Runnable() {
            @Override
            public void run() {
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

}
