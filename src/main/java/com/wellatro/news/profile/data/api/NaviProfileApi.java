/*
 * Requests a profile's navigation: its user info, its list of tabs and the index of the tab to
 * open first. When the device has no account yet, the constructor prepares a registration account
 * and adds a username, encrypted credentials, a secret and a signed token to the request.
 * parseResponseContent first hands any register_info to the account service along with that
 * prepared username, then parses profile_info and the tab columns. The getters expose the results.
 */
package com.wellatro.news.profile.data.api;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.HipuAccountUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NaviProfileApi extends BaseAPITask {
    /**
     * Stays -1 until a response carries profile_navigation; if that object has no default_tab_idx,
     * optInt yields 0.
     */
    public int initialPos = -1;
    public String mSecret;
    /**
     * Set only when no account exists. Otherwise mTempUserName stays null, and null is what
     * parseUserInfo passes on.
     */
    public String mTempCredits;
    public String mTempUserName;
    public final List<FullContentNaviItem> tabs = new ArrayList();
    /**
     * Starts as the shared empty item and is overwritten on every non-null parse.
     */
    public ProfileUserItem userInfo = ProfileUserItem.EMPTY_USER_ITEM;

    public NaviProfileApi(BaseTaskListener baseTaskListener) {
        super(baseTaskListener);
        this.mApiRequest = new APIRequest("channel/profile-navigation");
        this.mApiName = "profile-navigation";
        if (!GlobalDataCache.getInstance().hasAccount()) {
            HipuAccount account = HipuAccountUtil.prepareRegisterAccount();
            this.mTempUserName = account.username;
            // encryptCredits receives the lower-cased username and the username itself. The secret
            // below uses the lower-cased name with a fixed string, and tok is a login signature of
            // that secret.
            this.mTempCredits = EncryptUtil.encryptCredits(this.mTempUserName.toLowerCase(), account.username);
            this.mApiRequest.addPara("username", this.mTempUserName);
            this.mApiRequest.addPara("password", this.mTempCredits);
            this.mSecret = EncryptUtil.encryptCredits(account.username.toLowerCase(), "wellatro");
            this.mApiRequest.addPara("secret", this.mSecret);
            this.mApiRequest.addPara("tok", EncryptUtil.loginSign(this.mSecret));
        }
    }

    public void setParam(String profileId) {
        this.mApiRequest.addPara("profile_id", profileId);
    }

    @Override // com.wellatro.news.api.BaseAPITask
    public void parseResponseContent(JSONObject obj) {
        if (obj != null) {
            // Runs whether or not profile_info or profile_navigation are present.
            parseUserInfo(obj);
            // fromJSON receives null when profile_info is absent; getUserInfo falls back to the
            // empty item if the result is null.
            this.userInfo = ProfileUserItem.fromJSON(obj.optJSONObject("profile_info"));
            JSONObject navigation = obj.optJSONObject("profile_navigation");
            if (navigation != null) {
                JSONArray jsonArray = navigation.optJSONArray("columns");
                if (jsonArray != null && jsonArray.length() > 0) {
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        if (jsonObject != null) {
                            FullContentNaviItem contentItem = FullContentNaviItem.fromJson(jsonObject);
                            // Columns that are null, or that fromJson rejects, are skipped, so
                            // tabs can end up with fewer entries than columns.
                            if (contentItem != null) {
                                this.tabs.add(contentItem);
                            }
                        }
                    }
                }
                this.initialPos = navigation.optInt("default_tab_idx");
            }
        }
    }

    public ProfileUserItem getUserInfo() {
        ProfileUserItem profileUserItem = this.userInfo;
        return profileUserItem == null ? ProfileUserItem.EMPTY_USER_ITEM : profileUserItem;
    }

    public List<FullContentNaviItem> getProfileTabs() {
        return this.tabs;
    }

    public int getInitialPos() {
        return this.initialPos;
    }

    public final void parseUserInfo(JSONObject obj) {
        JSONObject userObj = obj.optJSONObject("register_info");
        if (userObj != null) {
            // The account service is looked up through ApiServiceManager and receives the
            // temporary username chosen in the constructor.
            ApiServiceManager.get(AccountApiService.class).parseAndHandleRegisterInfoInHipuAccountUtil(userObj, this.mTempUserName);
        }
    }
}
