/*
 * Builds request URLs for the news API from a path, an optional full path and a map of parameters,
 * with getFullUrl serializing them into a query string. The base URL comes from static server
 * settings shared by all requests. They are tried in order: an explicit full path, the ad server
 * when requested, the configured server, then the default. getFullUrl adds device, channel and OS
 * parameters, guest credentials when no account exists, and the common appid, cv, platform, reqid
 * and version values, plus a signature when the base URL contains a listed path.
 * appendFullPathSign applies the same signing to a full URL supplied by the caller.
 */
package com.wellatro.news.api;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.sign.SignUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class APIRequest {
    public final static String TAG = "APIRequest";
    /**
     * Shared by every request. setApiServer also derives sHostName from it.
     */
    public static String sApiServer;

    /**
     * Empty until setApiServer parses a valid URL. A malformed URL leaves the previous host in
     * place.
     */
    public static String sHostName = "";

    public static String sDefaultApiServer;

    public static String sAdApiServer;

    public static String sAdAPIVersion;

    /**
     * A list handles the signature
     */
    public final static String[] apiSignLists = {"/Website/channel/news-list-for-best-channel", "/Website/channel/news-list-for-theme",
            "/Website/channel/news-list-for-keyword", "/Website/channel/news-list-for-hot-channel",
            "/Website/channel/news-list-for-vertical", "/Website/channel/news-list-for-widget",
            "/Website/channel/news-list-for-entity", "/Website/channel/news-list-for-fallback",
            "/Website/channel/news-list-for-channel", "/Website/channel/news-list-for-topic",
            "/Website/channel/news-list-for-discover", "/Website/channel/news-list-for-topic",
            "/Website/channel/news-list-for-discover-list", "/Website/channel/news-list-for-profile",
            "/Website/channel/news-list-for-flash", "/Website/channel/news-list-for-olympic",
            "/Website/channel/news-list-for-video-news","/website_v2/content/ai_dialogue"
    };
    /**
     * When false, getFullUrl leaves out yd_device_id and, for proxy paths, the macid suffix.
     */
    public boolean isSendSensitiveInfo = true;
    /**
     * Checked only when mParams has no androidId yet, so an androidId the caller supplied is kept
     * either way.
     */
    public boolean showSendAndroidId = true;
    /**
     * Not rebuilt per call: getFullUrl writes into it, so guest credentials and signing values
     * added by one call remain in the map for the next.
     */
    public ContentValues mParams = new ContentValues();
    public String mMethod = "GET";
    public boolean mContentZipped;
    /**
     * When true, appendSign leaves appid out of both the parameters and the signed string, so any
     * appid must come from addPara.
     */
    public boolean mCustomizedAppId;
    public boolean mNeedAdVersion;
    public String mRequestPath;
    public String mFullRequestPath;
    /**
     * appendSign fills this with the first reqid it generates unless the field was set beforehand.
     * getRid reports unknown_rid while it is empty.
     */
    public String mRid;
    /**
     * Fixed at construction. The ad server is used only if sAdApiServer is also non-empty.
     */
    public final boolean mUseAdServer;
    public boolean mUsingHttpsServer;
    public int mRetryCount = 1;

    public static String getApiServer() {
        return sApiServer;
    }

    public static void setApiServer(String apiServer) {
        sApiServer = apiServer;
        try {
            URL url = new URL(sApiServer);
            sHostName = url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public static String getDefaultApiServer() {
        return sDefaultApiServer;
    }


    public static String getApiHostName() {
        return sHostName;
    }

    /**
     * Also makes the default the current server, replacing any value set earlier with
     * setApiServer.
     */
    public static void setDefaultApiServer(String apiServer) {
        sDefaultApiServer = apiServer;
        setApiServer(sDefaultApiServer);
    }

    public static void setAdApiServer(String adServer) {
        sAdApiServer = adServer;
    }

    public static void setAdApiVersion(String version) {
        sAdAPIVersion = version;
    }

    /**
     * @param isNeedSend is true default,otherwise it will not send the sensitive information,	for example device id etc.
     */
    public void setSendSensitiveInfo(boolean isNeedSend) {
        isSendSensitiveInfo = isNeedSend;
    }

    public void showSendAndroidId(boolean isNeedSend) {
        showSendAndroidId = isNeedSend;
    }

    public APIRequest(String requestPath) {
        mRequestPath = requestPath;
        mUseAdServer = false;
    }

    public APIRequest(String requestPath, boolean useAdServer) {
        mRequestPath = requestPath;
        mUseAdServer = useAdServer;
    }

    public String getRequestPath() {
        return mRequestPath;
    }

    public void setRequestPath(String requestPath) {
        mRequestPath = requestPath;
    }

    /**
     * Signs the path right away, using the appid and account state at this moment. getFullUrl then
     * returns it as is and ignores mParams.
     */
    public void setFullPath(String fullPath) {
        mFullRequestPath = appendFullPathSign(fullPath);
    }

    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    /**
     * put replaces any earlier value stored under the same name.
     */
    public void addPara(String name, String value) {
        mParams.put(name, value);
    }

    public void addPara(String name, int value) {
        String sval = String.valueOf(value);
        mParams.put(name, sval);
    }

    public void addPara(String name, long value) {
        String sval = String.valueOf(value);
        mParams.put(name, sval);
    }

    public void addPara(String name, boolean value) {
        if (value) {
            mParams.put(name, "true");
        } else {
            mParams.put(name, "false");
        }
    }

    public String getPara(String name) {
        return mParams.getAsString(name);
    }

    /**
     * Every branch ends with '?', so getFullUrl can append key=value pairs directly.
     */
    public final String getRequestUrl() {
        String requestUrl;
        if (!TextUtils.isEmpty(mFullRequestPath)) {
            requestUrl = mFullRequestPath + "?";
        } else if (mUseAdServer && !TextUtils.isEmpty(sAdApiServer)) {
            requestUrl = append(sAdApiServer, mRequestPath) + "?";
        } else if (!TextUtils.isEmpty(sApiServer)) {
            // These four paths live outside the /Website/ prefix, so that segment is removed from
            // the server before joining. For example, a server ending in host/Website/ becomes
            // host, and append then gives host/website_v2/... because only one side carries the
            // slash.
            if (mRequestPath.equals("/website_v2/content/doc_to_speech") || mRequestPath.equals("/website_v2/content/ai_recommend_prompt") || mRequestPath.equals("/website_v2/content/ai_recommend_docs") || mRequestPath.equals("/website_v2/content/ai_dialogue_c")) {
                requestUrl = append(sApiServer.replace("/Website/", ""), mRequestPath) + "?";
            } else {
                requestUrl = append(sApiServer, mRequestPath) + "?";
            }
        } else {
            // Fallback when there is no full path, the ad server does not apply, and sApiServer is
            // empty.
            requestUrl = append(sDefaultApiServer, mRequestPath) + "?";
        }
        if (mUsingHttpsServer || "a1.api.example".equalsIgnoreCase(Uri.parse(requestUrl).getHost())) {
            requestUrl = requestUrl.replaceFirst("http://", "https://");
        }
        return requestUrl;
    }

    /**
     * Joins two segments without doubling the slash. 'a/' + '/b' gives 'a/b', while 'a' + 'b'
     * stays 'ab' because no slash is inserted.
     */
    public final String append(String s1, String s2) {
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            if (s1.endsWith("/") && s2.startsWith("/"))
                return s1 + s2.substring(1);
        }
        return s1 + s2;
    }

    /**
     * With a full path set, returns it unchanged: no trailing '?' and no parameters from mParams.
     */
    public String getFullUrl() {
        if (!TextUtils.isEmpty(mFullRequestPath)) {
            return mFullRequestPath;
        } else {
            String baseUrl = getRequestUrl();
            StringBuilder sb = new StringBuilder("");
            sb.append(baseUrl);

            if (mParams == null) {
                mParams = new ContentValues();
            }

            if (isSendSensitiveInfo) {
                mParams.put("yd_device_id", DeviceInfoUtil.getDeviceFinger());
            }
            // The channel falls back to sampleapp when the build reports none.
            String distributionChannel = ReportVersionUtil.getChannelName();
            if (TextUtils.isEmpty(distributionChannel)) {
                distributionChannel = "sampleapp";
            }
            mParams.put("distribution", distributionChannel);
            mParams.put("apk_meta_channel", ReportVersionUtil.getApkMetaChannelName());
            mParams.put("os", String.valueOf(Build.VERSION.SDK_INT));
            mParams.put("brand", String.valueOf(Build.BRAND));
            mParams.put("personalRec", String.valueOf(GlobalConfig.getInstance().getPersonalRecommendationAllowedOrNot()));
            if (mNeedAdVersion) {
                mParams.put("ad_version", sAdAPIVersion);
            }
            if (!mParams.containsKey("androidId") && showSendAndroidId) {
                mParams.put("androidId", DeviceInfoUtil.getMD5AndroidId());
            }
            GlobalDataCache gDataCache = GlobalDataCache.getInstance();
            // if mParams has username or password,then don't need to create guest account
            if (!gDataCache.hasAccount() && !mParams.containsKey("username") && !mParams.containsKey("password")) {
                // pwd and secret both derive from the lowercased guest name, and tok is derived
                // from secret, so it must be computed after it. Any exception, such as a null
                // name, is only printed, and the request goes out without credentials.
                try {
                    AccountApiService accountApiService = ApiServiceManager.get(AccountApiService.class);
                    String nickname = accountApiService.getGuestName();
                    String pwd = EncryptUtil.encryptCredits(nickname.toLowerCase(), nickname);
                    String secret = EncryptUtil.encryptCredits(nickname.toLowerCase(), CommonBusinessModule.getInstance().getOEMAppId());

                    mParams.put("username", nickname);
                    mParams.put("password", pwd);
                    mParams.put("secret", secret);
                    mParams.put("tok", EncryptUtil.loginSign(secret));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (LogUtils.isDebug()) {
                    LogUtils.d(TAG, "api request before create account = " + baseUrl);
                }
            }
            // Runs after the credentials are added, so appid, cv, platform, reqid, version and any
            // signature it puts into mParams are serialized below. It matches baseUrl, not the
            // final URL, against apiSignLists.
            appendSign(baseUrl);
            String p;
            if (mParams != null) {
                // Null or empty values are skipped. Every pair written ends with '&', which the
                // net parameter below relies on as its separator.
                for (Map.Entry<String, Object> e : mParams.valueSet()) {
                    p = (String) e.getValue();
                    if (p != null && p.length() >= 1) {
                        p = e.getValue().toString();
                        sb.append(e.getKey());
                        sb.append('=');
                        sb.append(p);
                        sb.append('&');
                    }
                }
            }

            // net closes the list of mParams pairs, so the URL never ends with a dangling '&'.
            sb.append("net=");
            sb.append(NetworkUtil.getNetworkConnectionType());

            String origin = CommonBusinessModule.getInstance().getOrigin();
            if (!TextUtils.isEmpty(origin)) {
                sb.append("&origin=");
                sb.append(origin);
            }
            // Proxy paths get extra identifiers appended outside mParams, and macid again depends
            // on isSendSensitiveInfo.
            if (!TextUtils.isEmpty(mRequestPath) && mRequestPath.contains("proxy/")) {
                String md5AndroidId = CommonBusinessModule.getInstance().getMd5AndroidId();
                if (!TextUtils.isEmpty(md5AndroidId)) {
                    sb.append("&androidid=");
                    sb.append(md5AndroidId);
                }
                if (isSendSensitiveInfo) {
                    String md5MacId = CommonBusinessModule.getInstance().getMd5MacId();
                    if (!TextUtils.isEmpty(md5MacId)) {
                        sb.append("&macid=");
                        sb.append(md5MacId);
                    }
                }
            }

            String url = sb.toString();
            return url;
        }
    }

    /**
     * Get the path with signature -- signature
     *
     * @param fullPath The full path of the api
     */
    public static String appendFullPathSign(String fullPath) {
        // A URL that already carries a signature is returned unchanged, so signing twice does
        // nothing.
        if (TextUtils.isEmpty(fullPath) || fullPath.contains("&signature=")) {
            return fullPath;
        }
        boolean isSign = false;
        for (String s : apiSignLists) {
            if (fullPath.contains(s)) {
                isSign = true;
                break;
            }
        }
        if (!isSign) {
            return fullPath;
        }
        try {
            Uri uri = Uri.parse(fullPath);
            if (uri == null) {
                return fullPath;
            }
            // TreeMap sorts the keys alphabetically (appid, cv, platform, reqid, version), which
            // fixes the order in which their values are joined for signing.
            Map<String, String> signParaMap = new TreeMap<>();
            // A value already in the query wins over the default, so the signature covers what the
            // URL actually sends.
            String appid = getParameterValue(uri.getQueryParameter("appid"), CommonBusinessModule.getInstance().getOEMAppId());
            signParaMap.put("appid", appid);
            String cv = getParameterValue(uri.getQueryParameter("cv"), ReportVersionUtil.getAppVersion());
            signParaMap.put("cv", cv);
            String platform = getParameterValue(uri.getQueryParameter("platform"), String.valueOf(1));
            signParaMap.put("platform", platform);
            StringBuilder builderReqId = new StringBuilder();
            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            if (account != null && !TextUtils.isEmpty(account.utk)) {
                builderReqId.append(account.utk).append('_');
            }
            // reqid is utk_millis_threadId, or millis_threadId without an account token. For
            // example, utk abc at 1000 ms on thread 7 gives abc_1000_7.
            builderReqId.append(System.currentTimeMillis()).append('_').append(Thread.currentThread().getId());
            String reqId = getParameterValue(uri.getQueryParameter("reqid"), builderReqId.toString());
            signParaMap.put("reqid", reqId);
            String version = getParameterValue(uri.getQueryParameter("version"), "036700");
            signParaMap.put("version", version);

            StringBuilder signResource = new StringBuilder();
            for (Map.Entry<String, String> entry : signParaMap.entrySet()) {
                signResource.append(entry.getValue());
                String queryParameter = uri.getQueryParameter(entry.getKey());
                // if queryParameter is not empty,then don't append
                if (TextUtils.isEmpty(queryParameter)) {
                    // Missing keys are added with '&', so the full path must already contain a
                    // query part that starts with '?'.
                    fullPath += "&" + entry.getKey() + "=" + entry.getValue();
                }
            }
            try {
                // If signing throws, a placeholder value is used instead, so the URL is still
                // returned.
                String sign = SignUtil.sign(ContextUtil.getContext(), signResource.toString());
                fullPath += "&signature=" + sign;
            } catch (Throwable t) {
                // fall back to a fake signature when signing fails
                fullPath += "&signature=fake_signature";
            }
        } catch (Exception e) {
            // Any other exception returns the path as built so far, which may hold some added
            // parameters but no signature.
            e.printStackTrace();
        }
        return fullPath;
    }

    public static String getParameterValue(String parameter, String defaultValue) {
        if (TextUtils.isEmpty(parameter)) {
            return defaultValue;
        }
        return parameter;
    }

    /**
     * Unlike appendFullPathSign, always generates fresh values and overwrites parameters of the
     * same name that a caller added, except appid when mCustomizedAppId is set.
     */
    public final void appendSign(String url) {
        Map<String, String> signParaMap = new TreeMap<>();
        if (!mCustomizedAppId) {
            signParaMap.put("appid", CommonBusinessModule.getInstance().getOEMAppId());
        }
        signParaMap.put("cv", ReportVersionUtil.getAppVersion());
        signParaMap.put("platform", String.valueOf(1));
        StringBuilder builderReqId = new StringBuilder();
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account != null && !TextUtils.isEmpty(account.utk)) {
            builderReqId.append(account.utk).append('_');
        }
        builderReqId.append(System.currentTimeMillis()).append('_').append(Thread.currentThread().getId());
        String reqId = builderReqId.toString();
        signParaMap.put("reqid", reqId);
        // Only the first reqid is kept as mRid, so repeated getFullUrl calls keep reporting the
        // original id.
        if (TextUtils.isEmpty(mRid)) {
            mRid = reqId;
        }
        signParaMap.put("version", "036700");

        StringBuilder signResource = new StringBuilder();
        for (Map.Entry<String, String> e : signParaMap.entrySet()) {
            mParams.put(e.getKey(), e.getValue());
            signResource.append(e.getValue());
        }
        appendSign(url, signResource.toString());
    }

    /**
     * Adds a signature only when the URL contains a listed path, and the break stops after the
     * first match so it is added once.
     */
    public final void appendSign(String url, String signResource) {
        for (String str : apiSignLists) {
            if (url.contains(str)) {
                try {
                    String sign = SignUtil.sign(ContextUtil.getContext(), signResource);
                    mParams.put("signature", sign);
                } catch (Throwable t) {
                    // fall back to a fake signature when signing fails
                    mParams.put("signature", "fake_signature");
                    t.printStackTrace();
                }
                break;
            }
        }
    }

    public boolean isContentZipped() {
        return mContentZipped;
    }

    public void setContentZipped(boolean zipped) {
        mContentZipped = zipped;
    }

    public void setNeedAdVersion(boolean needAdVersion) {
        mNeedAdVersion = needAdVersion;
    }

    public void setRid(String rid) {
        mRid = rid;
    }

    /**
     * Never returns empty: unknown_rid stands in until appendSign or setRid supplies an id.
     */
    public String getRid() {
        return TextUtils.isEmpty(mRid) ? "unknown_rid" : mRid;
    }
}
