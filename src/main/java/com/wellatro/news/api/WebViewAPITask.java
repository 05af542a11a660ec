/*
 * Carries an HTTP request that starts in a web page and returns the raw response text instead of
 * parsed JSON. The constructor first appends guest login parameters when no account exists, then
 * fixes GET or POST; setEnableCookie can afterwards append tracking parameters to the same
 * mFullPath. readAndParseResponse reads the whole UTF-8 body into mResult, which getResponse
 * returns. It then calls parseUserInfo, which passes any register_info in the response to the
 * account service.
 */
package com.wellatro.news.api;

import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskConstants;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.ReportVersionUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

import org.json.JSONObject;

/**
 * 目前是web中发起的api请求调用
 */
public class WebViewAPITask extends BaseAPITask {
    public static final String TAG = WebViewAPITask.class.getSimpleName();

    /**
     * Responses from these paths may carry register_info; parseUserInfo matches them as substrings
     * of mFullPath.
     */
    public static final String[] apiLoginLists = new String[]{
            "/Website/rebot/discover-doc-list", "/Website/rebot/discover-home",
            "/Website/rebot/discover-landing"};
    /**
     * 0 means GET and 1 means POST; the constructor throws for any other value.
     */
    public int mMethod = -1;
    public final String mData;
    public final long mRequestTime;
    public String mResult;

    //持有登陆用用的账号名，密码，安全字段等信息。
    public String mTempCredits;
    /**
     * These guest fields are set only when appendUserLoginParam appends parameters; otherwise they
     * stay null, and parseUserInfo passes mTempUserName on as it is.
     */
    public String mTempUserName;
    public String mSecret;
    public String mFullPath;


    /**
     * WebViewAPI 构造函数。
     *
     * @param apiPath  ： 请求的完整url
     * @param postData ：post请求的字符串，POST的data，GET请求传入null
     * @param method   ：0为GET，1为POST
     * @param listener ：任务状态的改变的监听器，返回出错误信息等
     */
    public WebViewAPITask(String apiPath, String postData, int method, BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("");
        // Login parameters are appended before the path is handed to mApiRequest, so the request
        // URL includes them.
        mFullPath = appendUserLoginParam(apiPath);
        mApiRequest.setFullPath(mFullPath);
        //post请求的数据
        mData = postData;
        mMethod = method;
        mbNeedCookies = false;
        mRequestTime = System.currentTimeMillis();
        if (mMethod == 0) {
            mApiRequest.setMethod("GET");
        } else if (mMethod == 1) {
            mApiRequest.setMethod("POST");
            // POST bodies are sent compressed; writePostContent writes them through
            // postZippedContent to match this flag.
            mApiRequest.setContentZipped(true);
            mHasContentToPost = true;
        } else {
            throw new IllegalArgumentException("This method only accept WebViewAPITask.GET and WebViewAPITask.POST");
        }
    }

    /**
     * 未登录且url中没有账号信息时，为url附加游客账号的登录参数。
     *
     * @param apiPath
     * @return 正在请求的URL
     */
    public final String appendUserLoginParam(String apiPath) {
        // The path comes back unchanged when it is empty, when an account already exists, or when
        // it already carries username= or password=.
        if (TextUtils.isEmpty(apiPath)) {
            return apiPath;
        }

        if (GlobalDataCache.getInstance().hasAccount()) {
            return apiPath;
        }

        if (apiPath.contains("username=") || apiPath.contains("password=")) {
            return apiPath;
        }

        AccountApiService accountApiService = ApiServiceManager.get(AccountApiService.class);

        mTempUserName = accountApiService.getGuestName();
        // Both the credits and the secret are derived from the lowercased guest name; tok is then
        // signed from the secret.
        mTempCredits = EncryptUtil.encryptCredits(mTempUserName.toLowerCase(), mTempUserName);
        mSecret = EncryptUtil.encryptCredits(mTempUserName.toLowerCase(), "YOUR_APP_KEY");

        // For a guest name g: "h/p" becomes "h/p?username=g"; "h/p?" and "h/p?a=1&" get
        // "username=g" appended directly; "h/p?a=1" becomes "h/p?a=1&username=g". The password,
        // secret and tok parameters then always follow with "&".
        if (!apiPath.contains("?")) {
            apiPath += "?username=" + mTempUserName;
        } else {
            if (apiPath.endsWith("?") || apiPath.endsWith("&")) {
                apiPath = apiPath + "username=" + mTempUserName;
            } else {
                apiPath += "&username=" + mTempUserName;
            }
        }

        return apiPath + "&password=" + mTempCredits + "&secret=" + mSecret + "&tok=" + EncryptUtil.loginSign(mSecret);
    }

    /**
     * @param enable 是否在请求url中附加cookie参数
     */
    public void setEnableCookie(boolean enable) {
        // The flag is stored even when false. Disabling does not strip parameters that an earlier
        // call already appended, and each enabling call appends them again.
        mbNeedCookies = enable;
        if (enable) {
            StringBuilder cookieContent = new StringBuilder();
            cookieContent.append("appid=").append("YOUR_APP_ID").append("&version=")
                    .append("036700").append("&platform=")
                    .append(String.valueOf(1)).append("&cv=")
                    .append(ReportVersionUtil.getAppVersion());

            String channelName = ReportVersionUtil.getChannelName();
            // An empty channel name falls back to the same value used for appid.
            if (TextUtils.isEmpty(channelName)) {
                channelName = "YOUR_APP_ID";
            }
            cookieContent.append("&distribution=").append(channelName);
            // For example, "h/p?username=g..." gets "&appid=..." appended, while "h/p" gets
            // "?appid=...". An empty mFullPath is left as is, but setFullPath below still runs.
            if (!TextUtils.isEmpty(mFullPath)) {
                if (mFullPath.indexOf('?') != -1) {
                    mFullPath = mFullPath + "&" + cookieContent;
                } else {
                    mFullPath = mFullPath + "?" + cookieContent;
                }
            }

            mApiRequest.setFullPath(mFullPath);
        }
    }

    /**
     * 网络请求返回的结果
     *
     * @return
     */
    public String getResponse() {
        return mResult;
    }

    @Override
    public void readAndParseResponse(InputStream input) throws APIException {
        // The loop reads in 2048-char chunks until read returns -1; a read of 0 appends nothing
        // and the loop continues.
        StringBuilder sb = new StringBuilder(1024); // size 1K is enough
        try {
            Reader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
            char[] buffer = new char[2048];
            int rc = 0;
            do {
                rc = reader.read(buffer);
                if (rc > 0) {
                    sb.append(buffer, 0, rc);
                }
            } while (rc > -1);
            input.close();
        } catch (Throwable t) {
            Log.e(TAG, "readAll  threw an exception");
            throw new APIException(TaskConstants.API_READ_RESPONSE_FAILED);
        }
        apiEndTime = System.currentTimeMillis();
        String responseString = sb.toString();
        if (mApiRequest != null) {
            String resultString = "api:  " + mApiRequest.getRequestPath() + "  ++++"
                    + " api reponse:\n" + responseString;
        }

        // An empty body counts as a failure, and mResult keeps its previous value.
        if (TextUtils.isEmpty(responseString)) {
            Log.w(TAG, "empty response occur. API:\n" + mApiRequest.getFullUrl());
            throw new APIException(TaskConstants.API_READ_RESPONSE_FAILED);
        }
        // mResult must be set before parseUserInfo, which parses it.
        mResult = responseString;
        //最终结果给回调出，WEB自主去处理
        parseUserInfo();
    }

    /**
     * 当apiLoginLists里的任意一个api请求加载成功且当前未登录时，根据返回的mResult中的register_info
     * 生成用户登陆账号信息
     */
    public final void parseUserInfo() {
        // Registration data is handled only while no account exists and only for the paths in
        // apiLoginLists; every other response is returned untouched.
        if (TextUtils.isEmpty(mFullPath)) {
            return;
        }
        if (GlobalDataCache.getInstance().hasAccount()) {
            return;
        }
        boolean hasLogined = false;
        for (String api : apiLoginLists) {
            if (mFullPath.contains(api)) {
                hasLogined = true;
                break;
            }
        }
        if (!hasLogined) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(mResult)) {
                JSONObject rootObject = new JSONObject(mResult);
                // optJSONObject yields null when the key is absent or is not an object, so such
                // responses are skipped.
                JSONObject registerObject = rootObject.optJSONObject("register_info");
                if (registerObject != null) {
                    AccountApiService service = ApiServiceManager.get(AccountApiService.class);
                    service.parseAndHandleRegisterInfoInHipuAccountUtil(registerObject, mTempUserName);
                }
            }
        } catch (Exception e) {
            // A malformed JSON body is only logged; the raw response in mResult still stands.
            e.printStackTrace();
        }

    }

    /**
     * This task overrides readAndParseResponse and keeps raw text, so the JSON parsing path is not
     * supported and throws if called.
     */
    @Override
    public void parseResponseContent(JSONObject object) {
        //不设置读取响应头的实现类
        throw new RuntimeException("Not implemented");
    }

    @Override
    public int writePostContent(OutputStream output) {
        // With null data nothing is written and 0 is returned; otherwise the string's bytes are
        // zipped into the stream.
        if (mData != null) {
            return postZippedContent(output, mData.getBytes());
        }
        return 0;
    }
}
