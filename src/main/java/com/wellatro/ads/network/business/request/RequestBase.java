/*
 * Builds the request URL for the ad service. getURI joins the host, the subclass path and a fixed
 * query: app id, server-adjusted timestamp, nonce, signature, hashed device id, network type and
 * platform. It then appends each parameter added through setRequestParam. Subclasses supply the
 * path and may override getBody for POST content.
 */
package com.wellatro.ads.network.business.request;

import android.text.TextUtils;

import com.wellatro.ads.YDAdSdk;
import com.wellatro.ads.network.SDKContants;
import com.wellatro.ads.network.business.helper.SdkInitHelper;
import com.wellatro.ads.utils.EncryptUtil;
import com.wellatro.ads.utils.NetUtil;
import com.wellatro.ads.utils.SystemUtil;
import com.wellatro.ads.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class RequestBase {
    protected Map<String, String> map = new HashMap<>();

    protected abstract String getPath();

    protected String getHost() {
        if (TextUtils.isEmpty(SDKContants.URL_HOST)
            || TextUtils.equals("/", SDKContants.URL_HOST)) {
            // An empty or bare "/" host is replaced by the open path plus "/", and that value is
            // written back to the static field so later calls skip this branch.
            SDKContants.URL_HOST = SdkInitHelper.getOpenPath() + "/";
            return SdkInitHelper.getOpenPath() + "/";
        }
        return SDKContants.URL_HOST;
    }

    public String getURI() {
        StringBuilder sb = new StringBuilder();
        sb.append(getHost());
        sb.append(getPath());
        // Local time is shifted to server time before being cut to seconds, so the same value goes
        // into the query and into the signature.
        long currentTimeSeconds =
            TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()) / 1000;
        sb.append("?appid=" + YDAdSdk.getInstance().getAppId());

        sb.append("&timestamp=" + currentTimeSeconds);
        sb.append("&nonce=nTKhmm9ON");
        // The signature is SHA-1 of (MD5 of the app key + nonce + seconds), so the nonce and
        // timestamp here must match the ones sent in the query.
        sb.append("&secretkey=" +getSecretkey(currentTimeSeconds, "nTKhmm9ON"));

        sb.append("&3rd_userid=" + SystemUtil.getMd5Imei());
        sb.append("&net=" + NetUtil.getNetTypeString());
        sb.append("&platform=" + "android");
        sb.append("&cv=");

        // Extra parameters follow HashMap order, so their order in the URL is not fixed. A name
        // set twice keeps only its last value.
        for (String key : map.keySet()) {
            String value = map.get(key);
            sb.append("&").append(key).append("=").append(value);
        }
        return sb.toString();
    }

    protected String getSecretkey(long ts, String nonce) {
        return EncryptUtil.SHA1(
            EncryptUtil.getMD5_32(YDAdSdk.getInstance().getAppKey()) + nonce + ts);
    }

    public void setRequestParam(String name, int value) {
        setRequestParam(name, String.valueOf(value));
    }

    public void setRequestParam(String name, String value) {
        // A null name or value is stored as an empty string, giving "&=" or "&key=" in the URL.
        if (name == null) {
            name = "";
        }
        if (value == null) {
            value = "";
        }
        map.put(name, value);
    }

    /**
     * Null means no body. POST subclasses override this.
     */
    public String getBody() {
        return null;
    }
}
