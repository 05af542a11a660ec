/*
 * Represents one user account (guest, own account or third-party login) together with its bound
 * third-party tokens. Server JSON is turned into an account by fromJSON or fromGuestJSON, which
 * also push the session cookie to the account API service and pass the session to
 * AccountPersistenceManager. saveAccount writes the account as one JSON string under key "account"
 * in the "hipu_account" preferences and mirrors it to AccountPersistenceManager. readAccount reads
 * that string back through fromLocalJSON. The local format uses its own keys (such as "3rdUid",
 * "accountType" and "tokens"), so saveAccount and fromLocalJSON must be changed together.
 */
package com.wellatro.news.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.persistence.AccountPersistenceHelper;
import com.wellatro.news.data.persistence.AccountPersistenceManager;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HipuAccount {

    public final static String TAG =  HipuAccount.class.getSimpleName();

    /**
     * Marks "no user": saveAccount skips any id below 1, and isValidAccount requires an id above
     * 0.
     */
    private final static long DEFAULT_USERID = -1;

    /**
     * fromJSON derives accountType from the server "usertype" field and the username prefix, while
     * fromLocalJSON reads the stored int directly.
     */
    public final static int ACCOUNT_TYPE_GUEST = 0;
    public final static int ACCOUNT_TYPE_HIPU = 1;
    public final static int ACCOUNT_TYPE_THIRDPARTY = 2;

    /**
     * fromGuestJSON stamps this into accountVersion. readAccount treats a stored version of 0 as a
     * record written before versions existed.
     */
    public final static int CURRENT_ACCOUNT_SDK_VERSION = 2;

    public int accountVersion = 2;
    public long userid = DEFAULT_USERID;
    public String username;
    public String nickname;
    public String credits;
    public String profileImage;
    public int accountType = ACCOUNT_TYPE_GUEST;
    /**
     * Stays -1 unless a third-party login is detected. fromJSON maps username prefixes to 0
     * (WEIBO_), 6 (XIAOMI_), 8 (WECHAT_) and 10 (OPPO_).
     */
    public int thirdPartyType = -1;
    public String utk;
    public String datiToken = "";
    public String thirdPartyUid;
    public String thirdPartyOpenid;
    public String thirdPartyToken;
    public String thirdPartyExpire;
    public String thirdPartyExtraInfo;
    public boolean isbindmobile;
    public String maskmobile;
    public String introduction;
    public String gender = "";
    public String birthday = "";
    public String location = "";
    public String trdaccountinfo;
    public boolean needrealname;
    public String currentCity = "";
    public String currentFromId = "";
    public boolean isWemediaAccount;
    public boolean isGoveWemedia;
    public boolean isBindWechat;
    public boolean openSafe;
    public String weChatUserInfo;
    public String userType;
    public String wemediaChannelFromId;
    /**
     * A value of 0 together with userid 385806 makes isValidAccount return false and makes
     * fromGuestJSON replace the username.
     */
    public int registerStatus = 1;
    public static long mNewUserCreatedTimeMillis = -1;

    //用户收藏统计
    public int collectionNum;

    /**
     * Holds at most one entry per thirdPartyId as long as entries are added only through
     * addThirdPartyToken. setThirdPartyTokenList refills this same list object instead of
     * replacing it.
     */
    public List<ThirdPartyToken> thirdPartyTokenList = new LinkedList<>();

    /**
     * Returns a fresh guest account (userid -1) when nothing is stored or parsing throws, so
     * callers always get a non-null account.
     */
    public static HipuAccount readAccount() {
        HipuAccount account;
        SharedPreferences sp = ContextUtil.getContext().getSharedPreferences("hipu_account", Context.MODE_PRIVATE);
        String json = sp.getString("account", null);
        if (TextUtils.isEmpty(json)) {
            if (TextUtils.isEmpty(json)) {
                return new HipuAccount();
            }
            AccountPersistenceHelper.reportReadAccountSuccess();
            AccountPersistenceManager.getInstance().saveAccount2SP(json);
        }
        try {
            JSONObject jo = new JSONObject(json);
            account = fromLocalJSON(jo);
            // Overrides the -1 default used by fromLocalJSON: a record without "version" reads
            // back as 0, which the check below relies on.
            account.accountVersion = jo.optInt("version", 0);
            // Version 0 with a third-party type gets thirdPartyType 0, the same value fromJSON
            // gives to usernames starting with "WEIBO_".
            if (account.accountVersion == 0 && account.accountType == ACCOUNT_TYPE_THIRDPARTY) {
                //老版本的account没有"version",字段，但是只有微博第三方登陆的用户才会在老版本上正常登陆。
                account.thirdPartyType = 0;
            }
        } catch (Exception e) {
            Log.d(TAG, "Read account info from shared preference failed");
            account = new HipuAccount();
        }
        return account;
    }

    /**
     * Starts from fromJSON, which has already set the cookie and saved the session once. It then
     * forces the guest type and the current version and may swap in fakeUserName. It sets the
     * cookie and saves the session again, so the second save sees the final username. The nickname
     * fallback runs only after that save.
     */
    public static HipuAccount fromGuestJSON(JSONObject jo, String fakeUserName) {
        HipuAccount account = HipuAccount.fromJSON(jo);
        account.accountType = ACCOUNT_TYPE_GUEST;
        account.accountVersion = CURRENT_ACCOUNT_SDK_VERSION;
        account.userid = jo.optLong("userid", DEFAULT_USERID);
        account.utk = jo.optString("utk");
        account.registerStatus = jo.optInt("register_status", 1);
        // Example: an empty username or one such as "abc" fails guestUserNameValid and is
        // replaced, while a username such as "HG_1234" (7 chars) is kept.
        if ((account.registerStatus == 0 && account.userid == 385806) || !guestUserNameValid(account.username)) {
            //废弃的碰撞用户或用户名无效时，也需要更新用户名
            account.username = fakeUserName;
        }

        String cookie = jo.optString("cookie");
        // A missing cookie (optString gives "") or the constant session value is never pushed to
        // the API service.
        if (!TextUtils.isEmpty(cookie) &&
            !"JSESSIONID=constant-session-1".equals(cookie)) {
            //设置cookie
            ApiServiceManager.get(AccountApiService.class).setCookie(cookie);
        }

        AccountPersistenceManager.getInstance().saveSessionFromGuest(account, cookie);

        if (TextUtils.isEmpty(account.nickname)) {
            account.nickname = fakeUserName;
        }
        return account;
    }

    /**
     * Needs more than 6 characters: "abcdef" gives false and "abcdefg" gives true.
     */
    public static boolean guestUserNameValid(String userName) {
        if (!TextUtils.isEmpty(userName) && userName.length() > 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any exception is logged, and the partly filled account is still returned. Missing string
     * keys become "" because of optString, so username is never null here and the startsWith
     * checks below cannot throw.
     */
    public static HipuAccount fromJSON(JSONObject jo) {
        HipuAccount account = new HipuAccount();
        try {
            account.userid = jo.optLong("userid", DEFAULT_USERID);
            account.username = jo.optString("username");
            account.nickname = jo.optString("nickname");
            account.isbindmobile = jo.optBoolean("isbindmobile");
            account.profileImage = jo.optString("profile_url");
            account.datiToken = jo.optString("million_winner_token");
            account.userType = jo.optString("usertype");
            account.utk = jo.optString("utk");
            account.registerStatus = jo.optInt("register_status", 1);
            account.weChatUserInfo = jo.optString("weChatUserInfo");


            // Only "guest", "login" and "wemedia" change accountType. Any other non-empty usertype
            // leaves the guest default.
            if(!TextUtils.isEmpty(account.userType)){
                /*
                    判断依据从字段 usertype 中读取，guest/login/wemedia。其中 wemedia 时候即为自媒体
                 */
                if ("guest".equalsIgnoreCase(account.userType)) {
                    //guest类型
                    account.accountType = ACCOUNT_TYPE_GUEST;
                } else if ("login".equalsIgnoreCase(account.userType) || "wemedia".equalsIgnoreCase(account.userType)) {
                    //login类型或者自媒体都当做正常登录
                    if (account.username.startsWith("WEIBO_")) {
                        account.accountType = ACCOUNT_TYPE_THIRDPARTY;
                        account.thirdPartyType = 0;
                    } else if (account.username.startsWith("XIAOMI_")) {
                        account.accountType = ACCOUNT_TYPE_THIRDPARTY;
                        account.thirdPartyType = 6;
                    } else if(account.username.startsWith("WECHAT_")){
                        account.accountType = ACCOUNT_TYPE_THIRDPARTY;
                        account.thirdPartyType = 8;
                    }else if (account.username.startsWith("OPPO_")) {
                        account.accountType = ACCOUNT_TYPE_THIRDPARTY;
                        account.thirdPartyType = 10;
                    } else {
                        // it is hipu account
                        account.accountType = ACCOUNT_TYPE_HIPU;
                    }
                }

                // Wemedia accounts are also normal logins above. Here they additionally get the
                // flag and their "fromid", which defaults to "".
                if("wemedia".equalsIgnoreCase(account.userType)){
                    account.isWemediaAccount = true;
                    account.wemediaChannelFromId = jo.optString("fromid", "");
                }
            }else{
                //guest帐户的username是HG_开头的，没有三方uid的这类三方帐户视为guest
                if(account.accountType == HipuAccount.ACCOUNT_TYPE_THIRDPARTY && account.username.startsWith("HG_")
                        && TextUtils.isEmpty(account.thirdPartyUid))
                    account.accountType = HipuAccount.ACCOUNT_TYPE_GUEST;
            }

            // "is_gov" is read only for wemedia accounts, so for all others isGoveWemedia stays
            // false.
            if(account.isWemediaAccount){   //is gover
                account.isGoveWemedia = jo.optBoolean("is_gov");
            }
            account.isBindWechat = jo.optBoolean("isbindwechat",false);

            // Server JSON does not supply a count here. Only fromLocalJSON restores it from
            // "collection_num".
            account.collectionNum = 0;

            String cookie = jo.optString("cookie");
            if (!TextUtils.isEmpty(cookie) &&
                    !"JSESSIONID=constant-session-1".equals(cookie)) {
                //设置cookie
                ApiServiceManager.get(AccountApiService.class).setCookie(cookie);
            }

            AccountPersistenceManager.getInstance().saveSessionFromGuest(account, cookie);
        } catch (Exception e) {
            Log.w(TAG, "read data from account failed");
        }
        return account;
    }

    /**
     * Reads the keys written by saveAccount. A missing "version" becomes -1, "accountType"
     * defaults to guest (0), and "3rdPartyType" defaults to -1. Like fromJSON, it swallows
     * exceptions and returns whatever was filled.
     */
    public static HipuAccount fromLocalJSON(JSONObject jo) {
        HipuAccount account = new HipuAccount();
        try {
            account.accountVersion = jo.optInt("version", -1);
            account.userid = jo.optLong("userid", DEFAULT_USERID);
            account.username = jo.optString("username");
            account.nickname = jo.optString("nickname");
            account.credits = jo.optString("credits");
            account.profileImage = jo.optString("profile_url");
            account.thirdPartyToken = jo.optString("token");
            account.thirdPartyUid = jo.optString("3rdUid");
            account.thirdPartyOpenid = jo.optString("3rdOpenid");
            account.userType = jo.optString("userType");
            account.accountType = jo.optInt("accountType", 0);
            account.thirdPartyType = jo.optInt("3rdPartyType", -1);
            account.thirdPartyExpire = jo.optString("3rdExpire");
            account.thirdPartyExtraInfo = jo.optString("3rdPartyExtra");

            account.utk = jo.optString("utk");

            account.registerStatus = jo.optInt("register_status", 1);

            account.isWemediaAccount = jo.optBoolean("wemedia", false);

            account.isGoveWemedia = jo.optBoolean("is_gov", false);

            account.collectionNum = jo.optInt("collection_num", 0);

            // A missing "tokens" array, which saveAccount omits when the list is empty, yields an
            // empty list.
            account.thirdPartyTokenList = getThirdPartyTokenList(jo.optJSONArray("tokens"));

            account.needrealname = jo.optBoolean("needrealname");

            account.isbindmobile = jo.optBoolean("isbindmobile");

            account.maskmobile = jo.optString("maskmobile");

            account.trdaccountinfo = jo.optString("trdaccountinfo");

            account.introduction = jo.optString("introduction");

            account.birthday = jo.optString("birthday");

            account.gender = jo.optString("gender");

            account.location = jo.optString("location");


            account.wemediaChannelFromId = jo.optString("fromid", "");

            account.isBindWechat = jo.optBoolean("isbindwechat", false);

            account.weChatUserInfo = jo.optString("weChatUserInfo");

        } catch (Exception e) {
            Log.w(TAG, "read data from account failed");
        }
        return account;
    }

    /**
     * A null array gives an empty list. Each element becomes one token, and a missing "token_from"
     * gives thirdPartyId -1.
     */
    public static List<ThirdPartyToken> getThirdPartyTokenList(JSONArray jsonArray) {
        List<ThirdPartyToken> list = new LinkedList<>();
        if (jsonArray == null) {
            return list;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            ThirdPartyToken token = new ThirdPartyToken();
            token.sid = item.optString("sid");
            token.thirdPartyId = item.optInt("token_from", -1);
            token.access_token = item.optString("access_token");
            token.expires_in = item.optString("expires_in");
            token.name = item.optString("username");
            token.openid = item.optString("openid");
            list.add(token);
        }
        return list;
    }

    /**
     * Removes every key in the "hipu_account" preferences and writes synchronously with commit,
     * unlike saveAccount, which uses apply.
     */
    public static void clearAccountFile() {
        SharedPreferences prefs = ContextUtil.getContext().getSharedPreferences("hipu_account", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    @Override
    public HipuAccount clone() {
        // The token list is a new list holding the same ThirdPartyToken objects, so in-place
        // updates from addThirdPartyToken show in both accounts. accountVersion, datiToken,
        // currentCity, currentFromId and openSafe are not copied and keep their defaults.
        HipuAccount result = new HipuAccount();
        result.userid = this.userid;
        result.username = this.username;
        result.nickname = this.nickname;
        result.credits = this.credits;

        result.thirdPartyExpire = this.thirdPartyExpire;
        result.thirdPartyToken = this.thirdPartyToken;
        result.thirdPartyUid = this.thirdPartyUid;
        result.thirdPartyOpenid = this.thirdPartyOpenid;

        result.thirdPartyTokenList.addAll(this.thirdPartyTokenList);

        result.accountType = this.accountType;
        result.profileImage = this.profileImage;
        result.thirdPartyType = this.thirdPartyType;
        result.thirdPartyExtraInfo = this.thirdPartyExtraInfo;
        result.isWemediaAccount = this.isWemediaAccount;
        result.isGoveWemedia = this.isGoveWemedia;
        result.utk = this.utk;
        result.registerStatus = this.registerStatus;
        result.userType = this.userType;
        result.collectionNum = this.collectionNum;

        result.isbindmobile = this.isbindmobile;
        result.trdaccountinfo = this.trdaccountinfo;
        result.needrealname = this.needrealname;
        result.maskmobile = this.maskmobile;
        result.introduction = this.introduction;
        result.birthday = this.birthday;
        result.location = this.location;
        result.gender = this.gender;
        result.wemediaChannelFromId = this.wemediaChannelFromId;

        result.isBindWechat = this.isBindWechat;
        result.weChatUserInfo = this.weChatUserInfo;
        return result;
    }

    @Override
    public String toString() {
        // Prints one field per line. The token list is not included.
        return "version=" + accountVersion + '\n'
                + "userid=" + userid + '\n'
                + " username=" + username + '\n'
                + " nickname=" + nickname + '\n'
                + " credits=" + credits + '\n'
                + " prifleImage=" + profileImage + '\n'
                + " accountType=" + accountType + '\n'
                + " 3rdUid=" + thirdPartyUid + '\n'
                + " 3rdOpenid=" + thirdPartyOpenid + '\n'
                + " 3rdToken=" + thirdPartyToken + '\n'
                + " 3rdExpire=" + thirdPartyExpire + '\n'
                + " 3rdPartType=" + thirdPartyType + '\n'
                + " 3rdExtraInfo=" + thirdPartyExtraInfo + '\n'
                + " wemediaAccount=" + isWemediaAccount + '\n'
                + " wemediaChannelFromid =" + wemediaChannelFromId + '\n'
                + " isGoveWemedia=" + isGoveWemedia + '\n'
                + " utk=" + utk + '\n'
                + " collection_num=" + collectionNum + '\n'
                + " needrealname=" + needrealname + '\n' + " isbindmobile="
                + isbindmobile + '\n' + " maskmobile=" + maskmobile + '\n'
                + " trdaccountinfo=" + trdaccountinfo + '\n'
                + " introduction=" + introduction + '\n'
                + " birthday=" + birthday + '\n'
                + " location=" + location + '\n'
                + " gender=" + gender + '\n'
                + " gender=" + weChatUserInfo + '\n'
                + " isbinWechat" + isBindWechat;
    }

    /**
     * Matches on thirdPartyId and overwrites the fields of every matching entry in place. The item
     * itself is appended only when nothing matched. Example: with ids [0, 8], adding a token with
     * id 8 updates the second entry, and adding one with id 6 grows the list to three.
     */
    public void addThirdPartyToken(ThirdPartyToken item) {
        if (item == null) {
            return;
        }

        boolean found = false;
        for (ThirdPartyToken thirdPartyToken : this.thirdPartyTokenList) {
            if (thirdPartyToken.thirdPartyId == item.thirdPartyId) {
                found = true;
                thirdPartyToken.access_token = item.access_token;
                thirdPartyToken.expires_in = item.expires_in;
                thirdPartyToken.sid = item.sid;
                thirdPartyToken.name = item.name;
                thirdPartyToken.openid = item.openid;
            }
        }

        if (!found) {
            this.thirdPartyTokenList.add(item);
        }
    }

    /**
     * Removes only the first entry with that id and then stops.
     */
    public void removeThirdPartyToken(int thirdPartyId) {
        if (this.thirdPartyTokenList == null) {
            return;
        }

        for (int i = 0; i < this.thirdPartyTokenList.size(); i++) {
            if (this.thirdPartyTokenList.get(i).thirdPartyId == thirdPartyId) {
                this.thirdPartyTokenList.remove(i);
                return;
            }
        }
    }

    /**
     * Returns the first entry with that id, or null when none matches.
     */
    @Nullable
    public ThirdPartyToken getThirdPartyToken(int thirdPartyId) {
        if (this.thirdPartyTokenList == null) {
            return null;
        }

        for (ThirdPartyToken token : this.thirdPartyTokenList) {
            if (token.thirdPartyId == thirdPartyId) {
                return token;
            }
        }

        return null;
    }

    /**
     * True when any stored token has the given id.
     */
    public boolean isThirdPartyBinded(int thirdParty) {
        if (this.thirdPartyTokenList == null) {
            return false;
        }

        for (ThirdPartyToken token : this.thirdPartyTokenList) {
            if (token.thirdPartyId == thirdParty) {
                return true;
            }
        }
        return false;
    }


    /**
     * Accounts with userid below 1, such as the default -1, are not stored. The keys written here
     * must match those read by fromLocalJSON. The preferences write uses apply, so it finishes in
     * the background.
     */
    public void saveAccount() {
        if (userid < 1l) {
            //帐号不需要存储
            return;
        }
        Context context = ContextUtil.getContext();
        SharedPreferences prefs = context.getSharedPreferences("hipu_account", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        String json = null;
        JSONObject jo = new JSONObject();
        try {
            jo.put("version", this.accountVersion);
            jo.put("userid", this.userid);
            jo.put("username", this.username);
            jo.put("nickname", this.nickname);
            jo.put("credits", this.credits);
            jo.put("profile_url", this.profileImage);

            jo.put("token", this.thirdPartyToken);
            jo.put("3rdUid", this.thirdPartyUid);
            jo.put("3rdOpenid", this.thirdPartyOpenid);

            jo.put("accountType", this.accountType);
            jo.put("userType",this.userType);
            jo.put("wemedia", this.isWemediaAccount);
            jo.put("is_gov", this.isGoveWemedia);
            jo.put("3rdExpire", this.thirdPartyExpire);
            jo.put("3rdPartyType", this.thirdPartyType);
            jo.put("3rdPartyExtra", this.thirdPartyExtraInfo);

            jo.put("utk", utk);
            jo.put("register_status", registerStatus);
            jo.put("collection_num", collectionNum);
            jo.put("needrealname", needrealname);
            jo.put("isbindmobile", isbindmobile);
            jo.put("maskmobile", maskmobile);
            jo.put("trdaccountinfo", trdaccountinfo);
            jo.put("introduction", introduction);
            jo.put("gender", gender);
            jo.put("location", location);
            jo.put("birthday", birthday);
            jo.put("fromid", wemediaChannelFromId);

            jo.put("isbindwechat", isBindWechat);
            jo.put("weChatUserInfo", weChatUserInfo);

            // "tokens" is written only when the list is non-empty. fromLocalJSON reads a missing
            // array back as an empty list.
            if (!this.thirdPartyTokenList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (ThirdPartyToken token : this.thirdPartyTokenList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sid", token.sid);
                    jsonObject.put("access_token", token.access_token);
                    jsonObject.put("expires_in", token.expires_in);
                    jsonObject.put("token_from", token.thirdPartyId);
                    jsonObject.put("username", token.name);
                    jsonObject.put("openid", token.openid);
                    jsonArray.put(jsonObject);
                }
                jo.put("tokens", jsonArray);
            }

            json = jo.toString();
            String msg = "account json:" + '\n' + json;

        } catch (Exception e) {
            Log.d(TAG, "generate account json object failed.");
        }

        edt.putString("account", json);
        edt.apply();
        AccountPersistenceManager.getInstance().saveAccount2Persistence(json);
    }


    /**
     * Any type counts as guest when the username is empty or starts with "HG_" or "hg_". Example:
     * an ACCOUNT_TYPE_HIPU account named "HG_abc" is still a guest.
     */
    public boolean isGuestAccount() {
        if (this.accountType == HipuAccount.ACCOUNT_TYPE_GUEST) {
            return true;
        } else {
            return (TextUtils.isEmpty(username) || username.startsWith("HG_") || username.startsWith("hg_"));
        }
    }

    public List<ThirdPartyToken> getThirdPartyTokenList() {
        return thirdPartyTokenList;
    }

    /**
     * Clears this account's list and then copies into it. Passing the list from
     * getThirdPartyTokenList empties it, because that list is cleared before the copy.
     */
    public void setThirdPartyTokenList(List<ThirdPartyToken> list) {
        this.thirdPartyTokenList.clear();
        this.thirdPartyTokenList.addAll(list);
    }

    public boolean isWeMedia(){
        return isWemediaAccount;
    }

    public String getWemediaChannelFromId(){
        return wemediaChannelFromId;
    }

    public boolean isGoveWemedia() {
        return isGoveWemedia;
    }

    public int getCollectionNum() {
        return collectionNum;
    }
    /**
     * Stops at Integer.MAX_VALUE instead of wrapping to a negative count.
     */
    public void addCollectionNum() {
        if (collectionNum >=  Integer.MAX_VALUE) {
            collectionNum = Integer.MAX_VALUE;
        } else {
            this.collectionNum += 1;
        }
    }

    /**
     * Requires a positive id and rejects the single combination of register status 0 with userid
     * 385806.
     */
    public boolean isValidAccount() {
        return userid > 0 && (registerStatus != 0 || userid != 385806);//排除所有碰撞用户
    }


    /**
     * One bound third-party login. In the stored account JSON its fields use the keys "sid",
     * "access_token", "expires_in", "token_from", "username" and "openid".
     */
    public static class ThirdPartyToken implements Serializable {
        private static final long serialVersionUID = 2L;
        public String sid;

        public String expires_in;

        /**
         * Key used by the add, remove, get and bound checks. It is read from "token_from" and is
         * -1 when that key is missing.
         */
        public int thirdPartyId = -1;

        public String access_token;

        public String name;

        public String openid;
    }

}
