/*
 * Requests the daily theme list and parses it into a theme info bean plus cards. Construction may
 * attach temporary-account credentials, loadUrl sets up a secure, cacheable POST to the given URL
 * and registers the default response fields, dispatch adds search-tracking parameters before
 * sending, and writeRequestBody supplies a gzip-compressed client-info body. parseResponse stores
 * the raw JSON, hands any register info to the account manager, then reads the result code, theme
 * info, card list and offset in that order. onPostRun leaves result2 non-null by substituting an
 * error response.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;

import java.io.OutputStream;

import org.json.JSONObject;

public class DailyThemeRequest extends NewsListRequest {

    /**
     * Holds up to 20 field names; addField2 writes at fieldCount, so a 21st field throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] fieldNames = new String[20];
    public int fieldCount;
    public String password2;
    public String secret2;
    public String userName;
    public int resultCode = 0;
    public DailyThemeInfoBean dailyThemeInfo;
    /**
     * Stays -1 until a response is parsed; readOffset then sets it, to 0 when the offset key is
     * missing.
     */
    public int offset2 = -1;
    public int pageIndex;
    public JSONObject responseJson2;


    /**
     * Instantiates a new daily theme request.
     *
     * @param callback the callback
     */
    public DailyThemeRequest(TaskCallback callback) {
        super(callback);
        this.apiRequest = new RequestBuilder(null);
        // Only without the account feature are credentials built from a temporary account: its
        // name, a password and a secret derived with ExtraKeyParser, and a token computed from the
        // secret, all sent as request parameters.
        if (!DataCacheManager.getInstance().hasAccountFeature()) {
            HipuAccount account = AccountUtil.createTempAccount();
            userName = account.g;
            password2 = ExtraKeyParser.encode(userName.toLowerCase(), account.g);
            secret2 = ExtraKeyParser.encode(account.g.toLowerCase(), "SECRET_KEY_PLACEHOLDER");
            apiRequest.addParam("username", userName);
            apiRequest.addParam("password", password2);
            apiRequest.addParam("secret", secret2);
            String tok = ExtraKeyParser.computeToken(secret2);
            apiRequest.addParam("tok", tok);
        }
    }

    private void readOffset(JSONObject json) {
        offset2 = json.optInt("offset");
    }

    private void readRegisterInfo(JSONObject json) {
        // Register info is optional; when present it is passed along with userName, which stays
        // null if the constructor built no temporary account.
        JSONObject regJson = json.optJSONObject("register_info");
        if (regJson != null) {
            ServiceLocator.get(AccountManager.class).handleUserInfo(regJson, userName);
        }
    }

    /**
     * Adds 11 fields, so the 20-slot array allows this only once per instance, and loadUrl calls
     * it on each invocation.
     */
    private void addDefaultFields2() {
        addField2("docid");
        addField2("date");
        addField2("image");
        addField2("image_urls");
        addField2("like");
        addField2("source");
        addField2("title");
        addField2("url");
        addField2("comment_count");
        addField2("up");
        addField2("down");
    }

    private void addField2(String field) {
        // Each call rebuilds the whole list joined by '&fields=' and adds it again as the fields
        // parameter; e.g. after docid and date the value is 'docid&fields=date'.
        fieldNames[fieldCount++] = field;

        StringBuilder sb = new StringBuilder();
        sb.append(fieldNames[0]);

        int i;
        for (i = 1; i < fieldCount; ++i) {
            sb.append('&');
            sb.append("fields=");
            sb.append(fieldNames[i]);
        }

        this.apiRequest.addParam("fields", sb.toString());
    }

    @Override
    public void dispatch() {
        // Event id and search entry are read when dispatching, so they reflect the tracker's state
        // at send time.
        apiRequest.addParam("eventid", SearchEventTracker.getInstance().getCurEventId());
        apiRequest.addParam("searchentry", SearchEventTracker.getInstance().getCurSearchEntry());
        super.dispatch();
    }

    @Override
    public void loadUrl(String url) {
        this.apiRequest.setUrl(url);
        this.apiName = url;
        this.apiRequest.setMethod("POST");
        this.apiRequest.setSecure(true);
        this.apiRequest.setCacheable(true);
        this.silent = true;
        this.addDefaultFields2();
    }

    @Override
    public void parseResponse(JSONObject res) {
        if (res == null) {
            return;
        }
        // Runs in fixed order: the raw JSON is kept for getResponseJson, then register info,
        // result and offset are read.
        this.responseJson2 = res;
        this.readRegisterInfo(res);
        this.parseResult(res);
        this.readOffset(res);
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public DailyThemeInfoBean getDailyThemeInfo() {
        return this.dailyThemeInfo;
    }


    public final void parseResult(JSONObject json) {
        JSONObject xml = json.optJSONObject("result");
        // The code comes from the top level rather than from result and defaults to 0 when absent.
        resultCode = json.optInt("code");
        if (xml != null) {
            JSONObject dailyThemeInfoJson = xml.optJSONObject("daily_theme_info");
            if (dailyThemeInfoJson != null) {
                // Gson maps daily_theme_info onto DailyThemeInfoBean; without that key
                // dailyThemeInfo keeps its earlier value, null on a first parse.
                dailyThemeInfo = new Gson().fromJson(dailyThemeInfoJson.toString(), new TypeToken<DailyThemeInfoBean>() {
                }.getType());
            }
            // Cards come from daily_list inside result; nothing is parsed when result is missing.
            parseCards(xml.optJSONArray("daily_list"), "");
        }
    }


    @Override
    public boolean hasCards() {
        return super.hasCards();
    }

    @Override
    public JSONObject getResponseJson() {
        return this.responseJson2;
    }

    @Override
    public int writeRequestBody(OutputStream os) {
        String title = AudioPlaybackState.getCategory();
        String summary = GlobalPrefs.getInstance().getDefaultChannelPresetId();
        String CInfo;
        // A pending category or a default channel preset switches to a client-info string built
        // with them as title and summary, and the category is then cleared so it goes into one
        // request body only.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(summary)) {
            CInfo = CommonModule.getInstance().getClientInfoString();
        } else {
            ResultInfo resultInfo = new ResultInfo().setTitle(title).setSummary(summary);
            CInfo = CommonModule.getInstance().buildClientInfoString(resultInfo);
            AudioPlaybackState.setCategory(null);
        }
        // The body is the client-info string's bytes in the platform default charset,
        // gzip-compressed, and the return value comes from writeGzip.
        return this.writeGzip(os, CInfo.getBytes());
    }

    @Override
    public int getOffset() {
        return offset2;
    }

    @Override
    public int getFreshCount() {
        return pageIndex;
    }

    @Override
    public void addIntParam(String key, int value) {
        apiRequest.putInt(key, value);
    }

    @Override
    public void addStringParam(String key, String value) {
        // Empty or null values are dropped rather than sent.
        if (!TextUtils.isEmpty(value))
            apiRequest.addParam(key, value);
    }

    @Override
    public void onPostRun() {
        // A missing result becomes an ApiResponse with code -9999, so callers always find a result
        // object after the run.
        if (this.result2 == null) {
            this.result2 = new ApiResponse(-9999, null, null, 0);
        }
    }
}
