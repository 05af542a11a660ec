/*
 * Builds JSON bodies for five kinds of mediation events (ad request, bidding, click, view and
 * bidding notice) and sends each one to its own path on one host through postWithRetry. Nothing is
 * sent until initialize has stored an application context. postWithRetry signs the body with
 * AesUtils and posts it through AppHttpClient. On error it resends up to three more times, then
 * hands the plain body to the shared BillingCacheHelper. retryCachedReports later reads that cache
 * back and feeds each entry through postWithRetry again. All state lives in static fields, so the
 * class is used without instances.
 */
package com.synovan.billing;

import android.content.Context;
import android.util.Log;

import com.synovan.interfaces.IhttpCallBack;
import com.synovan.sdkutils.AesUtils;
import com.synovan.sdkutils.AppHttpClient;
import com.synovan.start.ZennovikGroupMobiLogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 计费上报类（静态方法版，无需实例化）
 */
public abstract class BillingReporter {

    private static final String TAG = "BillingReporter";
    /**
     * Base address; postWithRetry appends each endpoint path to it to form the request URL.
     */
    private static final String GROUP_HOST = "https://billing.example";

    /** 上报接口：广告请求 */
    private static final String ENDPOINT_AD_REQUEST = "/mediation/ad_request";

    /** 上报接口：竞价相关 */
    private static final String ENDPOINT_BIDDING = "/mediation/bidding";

    /** 上报接口：广告点击 */
    private static final String ENDPOINT_CLICK = "/mediation/click";

    /** 上报接口：曝光 */
    private static final String ENDPOINT_VIEW = "/mediation/view";
    /** 上报接口：竞价回传通知 */
    private static final String ENDPOINT_PUB_BIDDING_NOTICE = "/mediation/pub_bidding_notice";

    /**
     * Set by initialize. postWithRetry checks both fields before sending, and it uses appContext
     * to create the cache helper when a report finally fails.
     */
    public static Context appContext;
    public static boolean initialized;

    /**
     * 上报广告请求
     *
     * @param requestId      请求 ID
     * @param appId          应用 id
     * @param slotId         广告位 id
     * @param adRequestArray 广告请求数组
     */
    public static void reportAdRequest(String requestId, String appId, String slotId, JSONArray adRequestArray) {
        ZennovikGroupMobiLogUtil.d(TAG, "reportAdRequest() called with: requestId = [" + requestId + "], appId = [" + appId + "], slotId = [" + slotId + "], adRequestArray = [" + adRequestArray + "]");
        // Any exception while building or sending is logged and swallowed, so callers never see a
        // failure. A null adRequestArray is left out of the body, because put with a null value
        // removes the key.
        try {
            JSONObject json = new JSONObject();
            json.put("request_id", requestId);
            json.put("app_id", appId);
            json.put("slot_id", slotId);
            json.put("ad_request", adRequestArray);
            postWithRetry(0, ENDPOINT_AD_REQUEST, json.toString());
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "reportAdRequest error " + Log.getStackTraceString(e));
        }
    }

    /**
     * 上报竞价结果
     *
     * @param pubBidPrice pub 竞价价格
     * @param winNotice   竞胜通知数组
     */
    public static void reportBidding(String requestId, String appId, String slotId, double pubBidPrice, JSONArray winNotice) {
        ZennovikGroupMobiLogUtil.d(TAG, "reportBidding() called with: requestId = [" + requestId + "], appId = [" + appId + "], slotId = [" + slotId + "], pubBidPrice = [" + pubBidPrice + "], winNoticeArray = [" + winNotice + "]");
        try {
            JSONObject json = new JSONObject();
            json.put("request_id", requestId);
            json.put("app_id", appId);
            json.put("slot_id", slotId);
            // The cast truncates toward zero, so a price of 12.9 is sent as 12 and -0.5 as 0.
            json.put("pub_bid_price", (long) (pubBidPrice));
            json.put("win_notice", winNotice);

            postWithRetry(0, ENDPOINT_BIDDING, json.toString());
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "reportBidding error " + Log.getStackTraceString(e));
        }
    }

    /**
     * 上报广告点击
     *
     * @param requestId        请求ID
     * @param networkRequestId 网络请求ID
     * @param appId            应用 id
     * @param slotId           广告位 id
     * @param adSourceId       广告源 id
     * @param adPlatformId     广告平台 id
     * @param tagId            外部广告id
     */
    public static void reportClick(String requestId, String networkRequestId, String appId, String slotId, long adSourceId,
                                   String adPlatformId, String tagId) {
        ZennovikGroupMobiLogUtil.d(TAG, "reportClick() called with: requestId = [" + requestId + "], networkRequestId = [" + networkRequestId + "], appId = [" + appId + "], slotId = [" + slotId + "], adSourceId = [" + adSourceId + "], adPlatformId = [" + adPlatformId + "], tagId = [" + tagId + "]");
        try {
            JSONObject json = new JSONObject();
            json.put("request_id", requestId);
            json.put("network_request_id", networkRequestId);
            json.put("app_id", appId);
            json.put("slot_id", slotId);
            // adSourceId goes into the body as a JSON number, while every other id in this body is
            // a string.
            json.put("ad_source_id", adSourceId);
            json.put("ad_platform_id", adPlatformId);
            json.put("tag_id", tagId);

            postWithRetry(0, ENDPOINT_CLICK, json.toString());
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "reportClick error " + Log.getStackTraceString(e));
        }
    }

    /**
     * 上报曝光事件
     *
     * @param requestId        本次广告请求 ID
     * @param networkRequestId 网络请求 ID
     * @param appId            应用 id
     * @param slotId           广告位 id
     * @param adSourceId       广告源 id
     * @param adPlatformId     广告平台 id
     * @param tagId            外部 id
     * @param sdkWinPrice      sdk 竞胜价格
     * @param pubWinPrice      pub 竞胜价格
     */
    public static void reportView(String requestId, String networkRequestId, String appId, String slotId,
                                  long adSourceId, String adPlatformId, String tagId, double sdkWinPrice, double pubWinPrice) {
        ZennovikGroupMobiLogUtil.d(TAG, "reportView() called with: requestId = [" + requestId + "], networkRequestId = [" + networkRequestId + "], appId = [" + appId + "], slotId = [" + slotId + "], adSourceId = [" + adSourceId + "], adPlatformId = [" + adPlatformId + "], tagId = [" + tagId + "], sdkWinPrice = [" + sdkWinPrice + "], pubWinPrice = [" + pubWinPrice + "]");
        try {
            JSONObject json = new JSONObject();
            json.put("request_id", requestId);
            json.put("network_request_id", networkRequestId);
            json.put("app_id", appId);
            json.put("slot_id", slotId);
            json.put("ad_source_id", adSourceId);
            json.put("ad_platform_id", adPlatformId);
            json.put("tag_id", tagId);
            // Both prices are truncated to whole numbers in the same way as pub_bid_price in
            // reportBidding, so 7.99 is sent as 7.
            json.put("sdk_win_price", (long) (sdkWinPrice));
            json.put("pub_win_price", (long) (pubWinPrice));

            postWithRetry(0, ENDPOINT_VIEW, json.toString());
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "reportView error " + Log.getStackTraceString(e));
        }
    }

    /**
     * 上报竞价回传通知
     *
     * @param requestId        请求 ID
     * @param networkRequestId 网络请求 ID
     * @param bidResult        竞价结果
     * @param appId            应用 id
     * @param slotId           广告位 id
     * @param pubWinPrice      pub 竞胜价格
     * @param pubLossReason    竞价失败原因，可为空
     */
    public static void reportPubBiddingNotice(String requestId, String networkRequestId, int bidResult,
                                             String appId, String slotId, double pubWinPrice, String pubLossReason) {
        ZennovikGroupMobiLogUtil.d(TAG, "reportPubBiddingNotice() called with: requestId = [" + requestId + "], networkRequestId = [" + networkRequestId + "], bidResult = [" + bidResult + "], appId = [" + appId + "], slotId = [" + slotId + "], pubWinPrice = [" + pubWinPrice + "], pubLossReason = [" + pubLossReason + "]");
        try {
            JSONObject json = new JSONObject();
            json.put("request_id", requestId);
            json.put("network_request_id", networkRequestId);
            json.put("bid_result", bidResult);
            json.put("app_id", appId);
            json.put("slot_id", slotId);
            // Unlike the view and bidding reports, this price is sent as a double without
            // truncation, so 7.99 stays 7.99.
            json.put("pub_win_price", pubWinPrice);
            // An empty string replaces null so the pub_loss_reason key stays in the body, since
            // put with a null value would remove it.
            json.put("pub_loss_reason", pubLossReason != null ? pubLossReason : "");

            postWithRetry(0, ENDPOINT_PUB_BIDDING_NOTICE, json.toString());
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "reportPubBiddingNotice error " + Log.getStackTraceString(e));
        }
    }

    // ==================== 发送与重传 ====================

    /** 开始上报：此后 postWithRetry 才真正发送 */
    public static void initialize(Context context) {
        // The application context is stored rather than the caller's context, so the static field
        // refers to the process-wide context.
        appContext = context.getApplicationContext();
        // This must run before any report or retryCachedReports call. Until then postWithRetry
        // returns without sending or caching, so those bodies are dropped.
        initialized = true;
    }

    /**
     * 重新上报之前缓存的失败计费信息。缓存先清空，再逐条发送；仍失败的条目由 postWithRetry 重新缓存。
     */
    public static void retryCachedReports(Context context) {
        BillingCacheHelper helper;
        // The helper is created lazily under the BillingCacheHelper class lock. The two failure
        // paths in postWithRetry use the same lock and null check, so these paths create a single
        // shared instance.
        synchronized (BillingCacheHelper.class) {
            if (BillingCacheHelper.instance == null) {
                BillingCacheHelper.instance = new BillingCacheHelper(context);
            }
            helper = BillingCacheHelper.instance;
        }
        java.util.List<BillingCacheHelper.BillingCacheItem> items = helper.getCachedReports();
        // With nothing cached, the stored entry is left alone and no request is made.
        if (items.isEmpty()) {
            return;
        }
        // The cache is cleared before sending. Entries that fail again are then appended to an
        // empty list instead of being stored next to their old copies.
        helper.clearCache();
        ZennovikGroupMobiLogUtil.d(TAG, "retryCachedReports: count=" + items.size());
        for (BillingCacheHelper.BillingCacheItem item : items) {
            // Each entry restarts at retry 0, so it gets the full four attempts again.
            postWithRetry(0, item.endpoint, item.body);
        }
    }

    /**
     * retry counts the sends already made for this body, and outside callers pass 0. A body gets
     * four sends in total: a failure at 0 resends with 1, then 2, then 3, and a failure at 3
     * caches the plain body. Requires initialize to have run first.
     */
    public static void postWithRetry(int retry, final String endpoint, final String plainBody) {
        if (!initialized || appContext == null) {
            ZennovikGroupMobiLogUtil.d(TAG, "post: BillingReporter not initialized");
            return;
        }
        final String url = GROUP_HOST + endpoint;
        ZennovikGroupMobiLogUtil.d(TAG, "post: " + url + " 明文body=" + plainBody);

        // The signed form is what goes over the wire. The plain body is kept for retries and
        // caching, so each retry signs it again and cached entries stay unsigned.
        final String signedBody = AesUtils.sign(plainBody);
        ZennovikGroupMobiLogUtil.d(TAG, "post: " + url + " encryptedBody=" + signedBody);

        try {
            IhttpCallBack callBack = new IhttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    ZennovikGroupMobiLogUtil.d(TAG, "post: 上报成功 endpoint=" + endpoint);
                    // A null response skips unsigning. The unsigned response is only logged, so
                    // success never depends on its content.
                    if (response != null) {
                        String jsonStr = AesUtils.unSign(response.toString());
                        ZennovikGroupMobiLogUtil.d(TAG, "post: 解密响应 endpoint=" + endpoint + " response=" + jsonStr);
                    }
                }

                @Override
                public void onError(String err) {
                    ZennovikGroupMobiLogUtil.d(TAG, "post: 上报失败 endpoint=" + endpoint + " err=" + err);
                    // retry is the value this call received, so the failure at retry 3 (the fourth
                    // send) goes to the cache instead of another send.
                    if (retry < 3) {
                        ZennovikGroupMobiLogUtil.d(TAG, "post: 重试 " + (retry + 1) + "/3");
                        postWithRetry(retry + 1, endpoint, plainBody);
                    } else {
                        ZennovikGroupMobiLogUtil.d(TAG, "post: 已重试3次，缓存起来");
                        Context context = appContext;
                        BillingCacheHelper helper;
                        synchronized (BillingCacheHelper.class) {
                            if (BillingCacheHelper.instance == null) {
                                BillingCacheHelper.instance = new BillingCacheHelper(context);
                            }
                            helper = BillingCacheHelper.instance;
                        }
                        // The plain body is stored, so retryCachedReports can pass it back through
                        // postWithRetry, which signs it again.
                        helper.cacheFailedReport(endpoint, plainBody);
                    }
                }
            };
            // sendPost reports results through the callback. The catch below handles only
            // exceptions thrown while the call is being issued.
            AppHttpClient.sendPost(url, signedBody, callBack);
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "post error " + Log.getStackTraceString(e));
            // Same limit as the callback path, but here the resend happens at once on the current
            // thread.
            if (retry < 3) {
                postWithRetry(retry + 1, endpoint, plainBody);
            } else {
                Context context = appContext;
                BillingCacheHelper helper;
                synchronized (BillingCacheHelper.class) {
                    if (BillingCacheHelper.instance == null) {
                        BillingCacheHelper.instance = new BillingCacheHelper(context);
                    }
                    helper = BillingCacheHelper.instance;
                }
                helper.cacheFailedReport(endpoint, plainBody);
            }
        }
    }

}
