/*
 * Holds a login response read from JSON: a status code, a reason, and the user fields from the
 * nested result object when it is present.
 */
package unnamed;

import org.json.JSONObject;

public class UserLoginInfo {
    public int code = -1;
    public String reason;
    public boolean bindWechat;
    public String username;
    public String nickname;
    public String profile;

    /**
     * Returns a new object rather than filling this one; null input gives null.
     */
    public UserLoginInfo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        // optInt falls back to 0, so a response without code replaces the -1 default with 0;
        // without a result object, bindWechat stays false and the user strings stay null.
        userLoginInfo.code = json.optInt("code");
        userLoginInfo.reason = json.optString("reason");
        JSONObject result = json.optJSONObject("result");
        if (result != null) {
            userLoginInfo.bindWechat = result.optBoolean("isbindwechat", false);
            userLoginInfo.username = result.optString("username");
            userLoginInfo.nickname = result.optString("nickname");
            userLoginInfo.profile = result.optString("profile");
        }
        return userLoginInfo;
    }
}
