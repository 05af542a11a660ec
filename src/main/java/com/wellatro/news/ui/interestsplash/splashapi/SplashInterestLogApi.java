/*
 * Uploads one interest-choice record. The constructor has initApi fill an envelope of app, user,
 * network, version and time fields, then nests the caller's JSON under data, and the whole object
 * is posted zipped. The reply is read into a CoinItem exposed through getCoinItem. When the base
 * task marks a retry, savePendingOperation stores the request for later.
 */
package com.wellatro.news.ui.interestsplash.splashapi;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ReportVersionUtil;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 兴趣选择的上报任务.
 */
public class SplashInterestLogApi extends BaseAPITask {
    public JSONObject requestObj = new JSONObject();
    /**
     * Starts as EMPTY_ITEM, so a caller asking before a reply is parsed gets that item rather than
     * null.
     */
    public CoinItem coinItem = CoinItem.EMPTY_ITEM;

    public SplashInterestLogApi(JSONObject itemObj, BaseTaskListener listener) {
        super(listener);
        // Field initialisers have already created requestObj, so initApi can fill it before data
        // is added.
        initApi();
        try {
            // If itemObj is null, org.json's put removes the mapping, so no data key is sent.
            requestObj.put("data", itemObj);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public final void initApi() {
        mApiRequest = new APIRequest("proxy/splash-interest-log-new");
        mApiName = "splash-interest-log-new";
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        // An active account is required, because its userid is read without a null check.
        HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();

        try {
            requestObj.put("appid", "wellatro");
            requestObj.put("userid", String.valueOf(hipuAccount.userid));
            requestObj.put("task", "realtimelog");
            requestObj.put("net", NewNetworkUtil.getNetworkConnectionType());
            requestObj.put("bundle_version", ReportVersionUtil.getAppVersion());
            String cHName = ReportVersionUtil.getChannelName();
            // Falls back to "wellatro" when no channel name is available.
            if (TextUtils.isEmpty(cHName)) {
                cHName = "wellatro";
            }
            requestObj.put("distribution", cHName);
            requestObj.put("client_type", "app");
            requestObj.put("version", "036700");
            // The platform is sent as the string "1", not as a number.
            requestObj.put("platform", String.valueOf(1));
            // The date comes from getDate in GMT+8, unlike the GMT stamp used by
            // SplashInterestLog.getDefault.
            requestObj.put("date", getDate());
            requestObj.put("is_super_account", 0);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void parseResponseContent(final JSONObject root) {
        String status = "status" + root.optString("status");
        String code = "code" + root.optInt("code");
        // The coin result is read from the whole root object.
        coinItem = CoinItem.fromJSON(root);
    }

    public CoinItem getCoinItem() {
        return coinItem;
    }

    @Override
    public void savePendingOperation() {
        // The request path and full URL are stored only when the base task has flagged a retry;
        // the body argument is passed as null.
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation(mApiRequest.getRequestPath(),
                    mApiRequest.getFullUrl(), null, true);
        }
    }

    @Override
    public int writePostContent(OutputStream os) throws TaskExecuteException {
        // The body is the envelope's JSON text, encoded in the platform default charset and handed
        // to the base class's zipped writer.
        return postZippedContent(os, requestObj.toString().getBytes());
    }

    /**
     * A fresh formatter is built on every call, so calls never share SimpleDateFormat state, which
     * is not thread-safe.
     */
    public final String getDate() {

        //设置格式化格式类型，H--24小时制 h--12小时制
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //设置时区
        sdf2.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date now = new Date(System.currentTimeMillis());

        //返回当前的基于中国上海时区的格式化日期和时间
        return sdf2.format(now);
    }
}
