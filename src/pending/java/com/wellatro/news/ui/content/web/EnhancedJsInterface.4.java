package com.wellatro.news.ui.content.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.WebViewAPITask;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.channel.DeferredRefreshEventForWenda;
import com.wellatro.news.event.ui.ToggleNewsActivityThemeToolbarEvent;
import com.wellatro.news.event.ui.ToggleNewsActivityWemediaToolbarEvent;
import com.wellatro.news.plugin.TvlivePlugin;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.stock.StockThirdPartyInfoActivity;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ReflectUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.news.webapp.data.RequestCacheEntry;
import com.wellatro.report.PluginStatistics;
import com.wellatro.report.Report;
import java.net.URL;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript bridge exposed to the content web views.
 */
public class EnhancedJsInterface extends JsBasedInterface {
    public String mExitScript;
    public View shareView;
    public final Map<BaseAPITask, String> callbackMap;
    public final BaseTaskListener listener;
    public String TAG;

    public interface JsListener {
        void onAfterExecution();
    }

    @JavascriptInterface
    public float getSystemFontScale() {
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
        _makeHTTPRequest(0, callback, url, null, timeout);
    }

    @JavascriptInterface
    public void post(String callback, String url, String postBody, long timeout) {
        if(!checkAccessRight("post")) {
            return;
        }
        _makeHTTPRequest(1, callback, url, postBody, timeout);
    }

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
        callbackMap.put(apiTask, callback);

        if(WebAppManager.getInstance().getThirdPartyManager().matchWhiteListURL(url)) {
            apiTask.setEnableCookie(true);
        }

        apiTask.dispatch();
    }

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
        if(TextUtils.isEmpty(method)) {
            return;
        }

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

                if (listener != null) {
                    listener.onAfterExecution();
                }
            }
        });
    }

    public final void notifyJSAboutChannelBookOrUnBook(boolean bookOrUnBook,
                                                  final String fromId, boolean result) {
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

    public final String removeUndefined(String str) {
        if("undefined".equals(str)) {
            return null;
        }
        return str;
    }

    @JavascriptInterface
    public void closeWebviewWindow() {
        if(!checkAccessRight("closeWebviewWindow")) {
            return;
        }
        if (mWebViewContext.activity != null) {
            Log.d(TAG, "closeWebviewWindow");
            mExitScript = null;
            mWebViewContext.activity.finish();
        }
    }

    public void sendResponse(final WebViewAPITask task, final String result) {
        sendJavaScriptCallback(callbackMap.remove(task), result, false);
    }

    @JavascriptInterface
    public void refreshRecommendList(String refreshParams) {
        if(!checkAccessRight("refreshRecommendList")) {
            return;
        }
        String body = "refreshParams:" + refreshParams;
        EventBus.getDefault().post(new DeferredRefreshEventForWenda(refreshParams));
    }

    @JavascriptInterface
    public void setWebviewCloseCallback(String callbackName) {
        if(!checkAccessRight("setWebviewCloseCallback")) {
            return;
        }
        mExitScript = callbackName;
    }

    @JavascriptInterface
    public void jumpRanklist() {
        checkAccessRight("jumpRanklist");
    }

    @Override
    public void reset() {
        mExitScript = null;
    }

    @Override
    public boolean onBeforeCloseActivity() {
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
                    activity.contextMenuFavourite(jsonString);
                }
            });
        }
    }

    @JavascriptInterface
    public void launchPlugin(String pluginId, String intentParams) {
        if (TimeUtil.isFastClick(500L)) {
            return;
        }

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
            activity.setHasDisableSwipeBackArea(false);
        }
    }

    @SuppressLint("Reflect")
    @JavascriptInterface
    public void setGestureSlide(boolean enable) {
        Activity act = mWebViewContext.activity;
        if (act instanceof BaseActivity) {
            ReflectUtil.invokeMethod(act, "setSwipeBackEnable", new Class[]{boolean.class}, enable);
        }
    }

    @JavascriptInterface
    public void toggleWemediaHeader(boolean isShow) {
        Activity act = mWebViewContext.activity;
        if (act instanceof NewsActivity) {
            EventBus.getDefault().post(new ToggleNewsActivityWemediaToolbarEvent(
                    act.hashCode(), isShow, true));
        }
    }

    @JavascriptInterface
    public void toggleThemeHeader(boolean isShow) {
        Activity act = mWebViewContext.activity;
        if (act instanceof NewsActivity) {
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
            topicWebActivity.changeOrientation(isPortrait);
        }
    }

    @JavascriptInterface
    public void openHomeTab() {
        Activity activity = mWebViewContext.activity;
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
}
