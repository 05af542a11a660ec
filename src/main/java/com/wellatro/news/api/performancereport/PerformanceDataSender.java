/*
 * Records per-doc timings in three maps (doc records, API send/receive times, user click/shown
 * times) and turns them into Report submissions when a doc is shown. A record is filled,
 * calculated and reported only if addDocInfo and addDocClickEvent ran for that docId before
 * addDocShownEvent; addApiInfo supplies optional prefetch timings. A separate WebView path
 * collects the local resource paths used per docId, then reports click-to-shown time and logs a
 * bucketed event on webViewOpenDocIdSuccess. clearData drops a docId from all four maps. Most
 * recording methods return at once when needPerformanceData is false.
 */
package com.wellatro.news.api.performancereport;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PerformanceDataSender {

    /**
     * When false, the doc, API and click methods do nothing, but the WebView methods still run.
     */
    public static boolean needPerformanceData = true;

    /**
     * Gates only the extra JSON post in webViewOpenDocIdSuccess; the Report submission and event
     * logging happen either way.
     */
    public static boolean needSendToPrivateServer = false;

    /**
     * One record per docId, created once by addDocInfo and removed by clearData after a report.
     */
    public final Map<String,/*docId*/ PerformanceRecord> mDataSetDocInfo = new HashMap<>();

    /**
     * Each array is [sendTime, receiveTime]; a later addApiInfo for the same docId replaces it.
     */
    public final Map<String,/*docId*/ long[]> mDataSetApiInfo = new HashMap<>();

    /**
     * Each array is [click timestamp, shown timestamp]; the shown slot stays 0 until
     * addDocShownEvent.
     */
    public final Map<String,/*docId*/ long[]> mDataSetUserActionInfo = new HashMap<>();

    public static PerformanceDataSender sInstance;

    /**
     * Lazily creates the shared instance, checking again inside the class lock so concurrent first
     * calls create only one.
     */
    public static PerformanceDataSender getInstance(){
        if (sInstance == null) {
            synchronized (PerformanceDataSender.class){
                if (sInstance == null) {
                    sInstance = new PerformanceDataSender();
                }
            }
        }
        return sInstance;
    }

    public void addApiInfo(String docId, long sendTime, long receiveTime) {
        if (!needPerformanceData) return;

        mDataSetApiInfo.remove(docId);
        long[] data = new long[2];
        /*               0: API请求的发送时间戳
                         1: api发送之后收到服务器返回的时间戳*/
        data[0] = sendTime;
        data[1] = receiveTime;
        mDataSetApiInfo.put(docId, data);
    }

    public void removeApiInfo(String docId) {
        if (!needPerformanceData) return;
        mDataSetApiInfo.remove(docId);
    }

    public void addDocClickEvent(String docId) {
        if (!needPerformanceData) return;

        mDataSetUserActionInfo.remove(docId);

        long[] data = new long[2];
        /*               0: 用户点击的时间戳
                         1: 用户滑动到该news-doc的时间戳*/
        data[0] = System.currentTimeMillis();
        // 0 marks the doc as not yet shown; addDocShownEvent fills it in.
        data[1] = 0;
        mDataSetUserActionInfo.put(docId, data);
    }

    public void addDocShownEvent(String docId) {
        if (!needPerformanceData) return;
        long ts = System.currentTimeMillis();
        // Without a prior click the method skips reporting and goes straight to clearing this
        // docId's data.
        if (mDataSetUserActionInfo.containsKey(docId)){
            long[] data = mDataSetUserActionInfo.get(docId);
            data[1] = ts;

            // If addDocInfo was never called for this docId, nothing is reported, but the data is
            // still cleared below.
            PerformanceRecord record = mDataSetDocInfo.get(docId);
            if (record != null) {
                record.clickTs = data[0];
                record.viewTs = data[1];

                long[] apiData = mDataSetApiInfo.get(docId);
                if (apiData != null) {
                    record.apiSendTs = apiData[0];
                    record.apiReceiveTs = apiData[1];
                } else {
                    // Zeroed API times make calculate choose Mode4 when click2View > 0, or Mode0
                    // otherwise; neither mode is reported or cleared here.
                    record.apiSendTs = 0;
                    record.apiReceiveTs = 0;
                }

                // E.g. click 1000, API send 800, receive 1200, shown 1500 gives click2View 500 and
                // Mode2, reported as isPreload.
                record.calculate();

                //report
                if (record.mode == PerformanceRecord.Mode1){
                    new Report.Builder(41)
                            .docId(record.docId)
                            .actionId("notPreload") //未进行预请求
                            .actionDuration((int)record.click2View)
                            .submit();
                } else if (record.mode  == PerformanceRecord.Mode2 || record.mode  == PerformanceRecord.Mode3) {
                    new Report.Builder(41)
                            .docId(record.docId)
                            .actionId("isPreload") //已进行预请求
                            .actionDuration((int)record.click2View)
                            .submit();
                } else {
                    // 其他模式不上报，也不清理数据
                    return;
                }

            }
        }

        // Reached after a Mode1, Mode2 or Mode3 report, or when the click or the record is
        // missing.
        clearData(docId);
    }

    public void removeDocEvent(String docId) {
        if (!needPerformanceData) return;
        mDataSetUserActionInfo.remove(docId);
    }

    public void removeDocInfo(String docId) {
        if (!needPerformanceData) return;
        mDataSetDocInfo.remove(docId);
    }

    //记录doc的信息到数据集中，已存在则不覆盖
    public void addDocInfo(String docId, String docTitle, String source, int mediaType, String ctype) {

        if (!needPerformanceData) return;
        if (mDataSetDocInfo.containsKey(docId)){
            return;
        }

        PerformanceRecord record = new PerformanceRecord();
        record.docId = docId;
        record.docTitle = docTitle;
        record.source = source;
        record.mediaType = mediaType;
        record.ctype = ctype;
        mDataSetDocInfo.put(docId, record);
    }

    /**
     * Has no flag check of its own, but three of the four removals do, so with needPerformanceData
     * false only the WebView resource info is removed.
     */
    public void clearData(String docId) {
        removeApiInfo(docId);
        removeDocInfo(docId);
        removeDocEvent(docId);

        removeWebViewResourceInfo(docId);
    }

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////WebView Performance///////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    public class WebViewPerformRecord implements Serializable {

        private static final long serialVersionUID = 0L;

        @SerializedName("docId")
        @Expose public String docId;

        @SerializedName("reportTime")
        @Expose public long reportTime;

        @SerializedName("userId")
        @Expose public long userId;

        @SerializedName("docTitle")
        @Expose public String docTitle;

        @SerializedName("click2Shown")
        @Expose public long click2Shown;

        @SerializedName("resourcesUsed")
        @Expose public String resourcesUsed;

        @SerializedName("abTestAllow")
        @Expose public boolean abTestAllow;

        /**
         * Non-static inner class, so each instance belongs to an outer sender; built only in
         * webViewOpenDocIdSuccess.
         */
        private WebViewPerformRecord() {}

        @Override
        public String toString(){
            return new Gson().toJson(this);
        }
    }

    /**
     * Semicolon-joined resource paths used for each docId, cleared by clearData.
     */
    public final Map<String,/*docId*/ String/*resources*/> mWebResourcesUsedInfo = new HashMap<>();

    /**
     * 刚刚开始使用本地WebView资源进行一个docId的网页加载时，会调用这一函数
     *     主要用于性能的统计
     */
    public void webViewUsingLocalResourceForDocId(String docId, String resourcePath){
        String currentResources = mWebResourcesUsedInfo.get(docId);
        StringBuilder builder;
        // The first path starts a fresh string; later paths are appended after a ';'.
        if (TextUtils.isEmpty(currentResources)){
            builder = new StringBuilder();
        } else {
            // The limit is checked before appending, so a stored string can exceed 1000 by one
            // path: 990 chars plus ";" plus a 40-char path gives 1031, after which further calls
            // return.
            if (currentResources.length() > 1000) { //如果记录的字符串太大（大于了 1000 字符），则不再更新
                return;
            }
            builder = new StringBuilder(currentResources);
            builder.append(";");
        }
        builder.append(resourcePath);

        mWebResourcesUsedInfo.put(docId, builder.toString());
    }

    /**
     * 首次点击一个docId的消息，并且在其中提供了Web-Page的链接，在这之后，app向用户展示出WebView，
     *    并且如果ab测试允许，则会尝使用上文所述的预加载的web资源。
     *  该函数主要用于统计以上WebView出现后的性能数据上传用
     *
     * @param docId
     * @param abTestAllowUsingLocalWebViewResource
     */
    public void webViewOpenDocIdSuccess(String docId, boolean abTestAllowUsingLocalWebViewResource, String docTitle){

        long now = System.currentTimeMillis();
        long clickTs = 0;
        // clickTs stays 0 when no click was recorded, so the check below also covers a missing
        // click.
        if (mDataSetUserActionInfo.containsKey(docId)){
            long[] data = mDataSetUserActionInfo.get(docId);
            clickTs = data[0];
        }

        // Returns without reporting or clearing anything.
        if (clickTs < 100) return; //防止很小的情况

        long click2shown= now - clickTs;
        String currentResources = mWebResourcesUsedInfo.get(docId);
        // A missing or empty entry means no local resources were used for this doc.
        boolean isUsingLocalResources = !TextUtils.isEmpty(currentResources);

        if (needSendToPrivateServer) {
            WebViewPerformRecord record = new WebViewPerformRecord();
            record.docId = docId;
            record.docTitle = docTitle;
            record.click2Shown = click2shown;
            // The literal string "null" stands for no resources in both the JSON record and the
            // report.
            record.resourcesUsed = isUsingLocalResources ? currentResources : "null";
            record.reportTime= System.currentTimeMillis();
            record.userId = GlobalDataCache.getInstance().getActiveAccount().userid;
            record.abTestAllow = abTestAllowUsingLocalWebViewResource;

            APIExecutor.Post_Content_For_3rd_Party("webviewdata",
                    "http://203.0.113.10:3003/perf/uploadperfdata4Webview",
                    record.toString(),
                    "application/json; charset=utf-8");
        }

        //直接提交点击到显示的时间
        Report.Builder builder = new Report.Builder(41)
                .docId(docId)
                .actionId(isUsingLocalResources ? "webViewIsPreload" : "webViewNotPreload")
                .actionDuration((int)click2shown);

        // Both extras go with the 41-type report along with the click-to-shown duration.
        builder.extraParams("preloadInfo", isUsingLocalResources ? currentResources : "null");
        builder.extraParams("allowPreload", abTestAllowUsingLocalWebViewResource);
        builder.submit();

        //统计使用本地资源时和不使用本地资源时的点击到显示的时间分布
        int standardClick2Shown = (int)click2shown / 100;
        // The cast happens before the division: 250 ms gives bucket 2, and 12,345 ms gives 123,
        // which is capped to 100.
        if (standardClick2Shown > 100){
            standardClick2Shown = 100; //把筛选条件统一归并到1表示100(ms)-199(ms)，以次类推
        }

        if (abTestAllowUsingLocalWebViewResource){ //利用本地资源的情况
            ContentValues values = new ContentValues();
            // Counts the stored paths, e.g. "a;b" gives 2; 0 when none were used.
            values.put("count", isUsingLocalResources ? currentResources.split(";").length : 0);

            ReportProxy.logEvent(ContextUtil.getContext(),"WebViewWithLocalR", String.valueOf(standardClick2Shown), values);

        } else { //不利用本地资源的情况
            ReportProxy.logEvent(ContextUtil.getContext(),"WebViewWithoutLocalR", String.valueOf(standardClick2Shown));
        }

    }

    /**
     * Also called by clearData; runs whether or not needPerformanceData is set.
     */
    public final void removeWebViewResourceInfo(String docId) {
        mWebResourcesUsedInfo.remove(docId);
    }

}
