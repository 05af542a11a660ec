/*
 * An OkHttp interceptor that rewrites each outgoing request's URL, adding app, device, network and
 * request query parameters before passing it down the chain. intercept gathers the parameters in a
 * map in a set order. appid, androidId, cv, platform, reqid and version go in first, because the
 * signature is computed from appid, cv, platform, reqid and version. The signature and the
 * remaining parameters follow, and guest credentials come last when no account exists. Entries
 * whose value is null are not added to the URL.
 */
package com.wellatro.news.api.network;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.intercepter.NormalInterceptor;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ReportVersionUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the User-Agent header and the common query parameters to every request.
 */
public class AddHeaderAndQueryParamsInterceptor implements NormalInterceptor {

    @Inject
    public AddHeaderAndQueryParamsInterceptor() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        String userAgent = System.getProperty("http.agent");
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }

        // Add common request query parameters
        HttpUrl originalHttpUrl = originalRequest.url();
        Map<String, String> requestParams = new HashMap<>();
        // appid is added only when the URL has none, so an appid the caller set is kept and not
        // repeated.
        if (originalHttpUrl.queryParameter("appid") == null) {
            requestParams.put("appid", optString(CommonBusinessModule.getInstance().getOEMAppId()));
        }
        requestParams.put("androidId", DeviceInfoUtil.getMD5AndroidId());
        requestParams.put("cv", optString(ReportVersionUtil.getAppVersion()));
        requestParams.put("platform", optString(String.valueOf(1)));
        requestParams.put("reqid", optString(getRequestId()));
        requestParams.put("version", optString("036700"));
        // This call must come after those five values are in the map, since createSignature reads
        // exactly them; parameters put after this line do not affect the signature.
        requestParams.put("signature",
                ApiSignatureCreater.createSignature(originalHttpUrl.url().toString(), requestParams));
        requestParams.put("distribution", getChannelName());
        requestParams.put("apk_meta_channel", ReportVersionUtil.getApkMetaChannelName());
        requestParams.put("os", String.valueOf(Build.VERSION.SDK_INT));
        requestParams.put("brand", String.valueOf(Build.BRAND));
        requestParams.put("net", NewNetworkUtil.getNetworkConnectionType());
        requestParams.put("origin", CommonBusinessModule.getInstance().getOrigin());
        requestParams.put("personalRec", String.valueOf(GlobalConfig.getInstance().getPersonalRecommendationAllowedOrNot()));
        requestParams.put("yd_device_id", DeviceInfoUtil.getDeviceFinger());
        addUserNameAndPasswordIfNeeded(originalHttpUrl, requestParams);
        HttpUrl.Builder originalHttpUrlBuilder = originalHttpUrl.newBuilder();
        for (Map.Entry<String, String> paramEntry : requestParams.entrySet()) {
            // Null values are dropped rather than added, for example a null androidId or net value
            // is simply not sent; fields wrapped in optString become empty strings instead, so
            // they are always sent.
            if (paramEntry.getValue() != null)
                originalHttpUrlBuilder.addQueryParameter(paramEntry.getKey(), paramEntry.getValue());
        }
        Request request = originalRequest.newBuilder()
                .url(originalHttpUrlBuilder.build())
                .build();
        return chain.proceed(request);
    }

    /**
     * Falls back to the fixed name wellatro when the reported channel name is null or empty.
     */
    public final String getChannelName() {
        String channelName = ReportVersionUtil.getChannelName();
        if (TextUtils.isEmpty(channelName)) {
            channelName = "wellatro";
        }
        return channelName;
    }

    /**
     * Builds an id of the form utk_millis_threadId, or millis_threadId when there is no active
     * account or its utk is empty, for example abc_1234_7.
     */
    public final String getRequestId() {
        StringBuilder reqid = new StringBuilder();
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account != null && !TextUtils.isEmpty(account.utk)) {
            reqid.append(account.utk).append('_');
        }
        reqid.append(System.currentTimeMillis())
                .append('_')
                .append(Thread.currentThread().getId());
        return reqid.toString();
    }

    /**
     * Adds username, password, secret and tok only when no account is stored and the URL carries
     * neither a username nor a password. password and secret are both derived from the lower-cased
     * guest name, and tok signs the secret. Any exception, such as one from a null guest name, is
     * logged and leaves the map holding whatever entries were put before it.
     */
    public final void addUserNameAndPasswordIfNeeded(HttpUrl originalHttpUrl, Map<String, String> requestParams) {
        if (!GlobalDataCache.getInstance().hasAccount()
                && TextUtils.isEmpty(originalHttpUrl.queryParameter("username"))
                && TextUtils.isEmpty(originalHttpUrl.queryParameter("password"))) {
            try {
                AccountApiService accountApiService = ApiServiceManager.get(AccountApiService.class);
                String username = accountApiService.getGuestName();
                String password = EncryptUtil.encryptCredits(username.toLowerCase(), username);
                String privateKey = EncryptUtil.encryptCredits(username.toLowerCase(), CommonBusinessModule.getInstance().getOEMAppId());
                requestParams.put("username", username);
                requestParams.put("password", password);
                requestParams.put("secret", privateKey);
                requestParams.put("tok", EncryptUtil.loginSign(privateKey));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public final String optString(String value) {
        return (value == null) ? "" : value;
    }
}
