/*
 * Requests a daily-theme news list by POST and parses the reply into a theme bean, list cards, a
 * status code and a paging offset. queryGenericNews sets the path and builds the fields parameter.
 * dispatch adds search-trace parameters before the parent runs, and writePostContent supplies the
 * zipped client-info body. With no stored account, the constructor attaches newly prepared
 * registration credentials, and parseUserInfo hands any register_info in the reply to the account
 * service with the same temporary user name. Parsed values stay in public fields that the getters
 * read.
 */
package com.wellatro.news.api.newslist;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.ClientInfoParam;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.HipuAccountUtil;

import java.io.OutputStream;

import org.json.JSONObject;

public class DailyThemeApi extends NewsListApi {
    /**
     * Stays null when the reply has no result.daily_theme_info object.
     */
    public DailyThemeInfoBean dailyThemeInfo;
    /**
     * Top-level "code" of the reply. It is 0 before parsing and when the key is absent, since
     * optInt defaults to 0.
     */
    public int code = 0;
    /**
     * -1 until a reply is parsed. After that it holds the reply's "offset", or 0 if that key is
     * absent.
     */
    public int offset = -1;
    public JSONObject jsonObj;
    public int mRefreshCount;

    public String mSecret;

    /**
     * These three are set only when the constructor runs without a stored account, and stay null
     * otherwise. mTempUserName is also passed to the account service in parseUserInfo.
     */
    public String mTempUserName;

    public String mTempCredits;

    public DailyThemeApi(BaseTaskListener listener) {
        super(listener);
        // The path is null here; queryGenericNews sets it later.
        mApiRequest = new APIRequest(null);
        // Without an account, the request carries credentials built from a newly prepared
        // account's user name. The password comes from the lowercased name and the name itself,
        // the secret from the lowercased name and a fixed string, and tok is a login signature of
        // that secret.
        if (!GlobalDataCache.getInstance().hasAccount()) {
            HipuAccount newAccount = HipuAccountUtil.prepareRegisterAccount();
            mTempUserName = newAccount.username;
            mTempCredits = EncryptUtil.encryptCredits(mTempUserName.toLowerCase(), newAccount.username);
            mSecret = EncryptUtil.encryptCredits(newAccount.username.toLowerCase(), "wellatro");
            mApiRequest.addPara("username", mTempUserName);
            mApiRequest.addPara("password", mTempCredits);
            mApiRequest.addPara("secret", mSecret);
            mApiRequest.addPara("tok", EncryptUtil.loginSign(mSecret));
        }
    }

    @Override
    public void dispatch() {
        // Trace ids are read when dispatch is called, not at construction, so they reflect the
        // search state at that moment.
        mApiRequest.addPara("eventid", SearchActionTraceUtil.getInstance().getCurEventId());
        mApiRequest.addPara("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry());
        super.dispatch();
    }

    @Override
    public int getRefreshCount() {
        return mRefreshCount;
    }

    public DailyThemeInfoBean getDailyThemeInfo() {
        return dailyThemeInfo;
    }
    public int getCode(){return code;}


    public final String[] mQueryFields = new String[20];
    public int mFieldsCount;

    @Override
    public void addParam(String key, String val) {
        // Null or empty values are dropped, so no blank parameter is added; the int overload
        // always adds.
        if (!TextUtils.isEmpty(val)) {
            mApiRequest.addPara(key, val);
        }
    }

    @Override
    public void addParam(String key, int val) {
        mApiRequest.addPara(key, val);
    }

    @Override
    public void queryGenericNews(String subNewsPath) {
        mApiRequest.setRequestPath(subNewsPath);
        mApiName = subNewsPath;

        // Content is posted zipped, so writePostContent builds the body through postZippedContent.
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiRequest.setNeedAdVersion(true);
        mHasContentToPost = true;
        addAllQueryField();
    }

    private void addAllQueryField() {
        addQueryField("docid");
        addQueryField("date");
        addQueryField("image");
        addQueryField("image_urls");
        addQueryField("like");
        addQueryField("source");
        addQueryField("title");
        addQueryField("url");
        addQueryField("comment_count");
        addQueryField("up");
        addQueryField("down");
    }

    // Rebuilds the whole "fields" parameter each time a field is added
    private void addQueryField(String fieldKey) {
        // Example: after "docid" and then "date", the value is "docid&fields=date". The first name
        // has no prefix and each later one gets "&fields=", so the last call's value lists all
        // eleven names.
        mQueryFields[mFieldsCount] = fieldKey;
        mFieldsCount++;
        StringBuilder sb = new StringBuilder();
        sb.append(mQueryFields[0]);
        for (int i = 1; i < mFieldsCount; i++) {
            sb.append('&');
            sb.append("fields=");
            sb.append(mQueryFields[i]);
        }
        mApiRequest.addPara("fields", sb.toString());
    }

    @Override
    public void parseResponseContent(JSONObject jsonObj) {
        // A null reply leaves every parsed field at its previous value.
        if (jsonObj == null) {
            return;
        }
        this.jsonObj = jsonObj;
        // Each of the three steps reads a different key of the same reply.
        parseUserInfo(jsonObj);
        parseDailyThemeInfo(jsonObj);
        parseDailyInfo(jsonObj);
    }

    private void parseDailyInfo(JSONObject jsonObj) {
        offset = jsonObj.optInt("offset");
    }
    @Override
    public boolean hasMore(){return super.hasMore();}
    private void parseUserInfo(JSONObject jsonObj) {
        JSONObject registerJson = jsonObj.optJSONObject("register_info");
        if (registerJson != null) {
            ApiServiceManager.get(AccountApiService.class)
                    .parseAndHandleRegisterInfoInHipuAccountUtil(registerJson, mTempUserName);
        }
    }

    public final void parseDailyThemeInfo(JSONObject jsonObj) {
        JSONObject resultJsonObj = jsonObj.optJSONObject("result");
        // code is read even when result is missing, so a reply without result still reports its
        // status.
        code = jsonObj.optInt("code");
        if (resultJsonObj != null) {
            JSONObject themeJson = resultJsonObj.optJSONObject("daily_theme_info");
            if(themeJson != null){
                Gson gson = new Gson();
                // Gson maps the JSON text onto DailyThemeInfoBean fields by name.
                dailyThemeInfo = gson.fromJson(themeJson.toString(),new TypeToken<DailyThemeInfoBean>(){}.getType());
            }
            // daily_list items go through the inherited parseListItem with an empty second
            // argument; a missing array is passed on as null.
            parseListItem((resultJsonObj.optJSONArray("daily_list")), "");
        }
    }
    @Override
    public int getOffset(){
        return offset;
    }
    @Override
    public JSONObject getJsonObj(){
        return jsonObj;
    }

    @Override
    public void postProcessBeforeUIThread() {
        // The UI thread always gets a non-null result: when none was produced, a placeholder with
        // code -9999 is set.
        if (mApiResult == null) {
            mApiResult = new APIResult(-9999, null, null, 0);
        }
    }


    @Override
    public int writePostContent(OutputStream postContent) {
        // If refresh parameters or a preset channel id are present, they are folded into the
        // client info. The stored refresh parameters are then cleared, so they go out with only
        // this request.
        String parameters = CacheUtil.getRefreshParameters();
        String riseCS = GlobalConfig.getInstance().getChannelPresetId();
        String clientInfoStr = null;
        if (TextUtils.isEmpty(parameters) && TextUtils.isEmpty(riseCS)) {
            clientInfoStr = CommonBusinessModule.getInstance().getClientInfoJsonString();
        } else {
            ClientInfoParam clientInfoParam = new ClientInfoParam().setRefreshParam(parameters).setUserRiseCS(riseCS);
            clientInfoStr = CommonBusinessModule.getInstance().getClientInfoJsonString(clientInfoParam);
            CacheUtil.setRefreshParameters(null);
        }
        // The client-info JSON is turned into bytes with the default charset and zipped into the
        // body. The return value comes from postZippedContent.
        return postZippedContent(postContent, clientInfoStr.getBytes());
    }

}
