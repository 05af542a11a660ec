package com.wellatro.news.api.pay;

import androidx.annotation.NonNull;

import com.wellatro.news.HipuConstants;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class WxPrePayApi extends BaseAPITask {
    public String url;

    public String appId;
    public String nonceStr;
    public String packageName;
    public String partnerId;
    public String prepayId;
    public String sign;
    public String timeStamp;

    /**
     * The bare url is kept so buildPayUrl can rebuild the query from it. The request starts as a
     * GET to that url.
     */
    public WxPrePayApi(String url, BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("");
        mApiRequest.setFullPath(url);
        this.url = url;
        mApiName = "wx-pre-pay";
        mApiRequest.setMethod("GET");
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject dataJson = jsonObject.optJSONObject("data");
            if (dataJson != null) {
                appId = dataJson.optString("appId");
                nonceStr = dataJson.optString("nonceStr");
                packageName = dataJson.optString("package");
                partnerId = dataJson.optString("partnerId");
                prepayId = dataJson.optString("prepayId");
                sign = dataJson.optString("sign");
                timeStamp = dataJson.optString("timeStamp");
            }
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Replaces the request url on every call. The url field keeps the base, so repeated calls do
     * not stack query strings. app is 2 when ZIXUN_VERSION is set, otherwise 1.
     */
    public void buildPayUrl(long uid, long mediaId, @NonNull String docId, @NonNull String docTitle, int fee, String payName, int isAnonymous, String dateStr){
        StringBuilder stringBuilder = new StringBuilder(url).append("?pay_uid=")
                .append(uid)
                .append("&media_id=")
                .append(mediaId)
                .append("&doc_id=")
                .append(docId)
                .append("&title=")
                .append(docTitle)
                .append("&fee=")
                .append(fee)
                .append("&pay_name=")
                .append(payName)
                .append("&app=")
                .append(HipuConstants.ZIXUN_VERSION ? 2 : 1)
                .append("&is_anonymous=")
                .append(isAnonymous)
                .append("&date=")
                .append(dateStr);
        mApiRequest.setFullPath(stringBuilder.toString());
    }
}
