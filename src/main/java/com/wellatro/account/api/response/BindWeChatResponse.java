/*
 * Parses a bind-WeChat reply into code and reason. When a result object exists, it also reads the
 * bind flag, user name, nickname and profile image.
 */
package com.wellatro.account.api.response;

import org.json.JSONObject;

public class BindWeChatResponse {
    /**
     * -1 remains only on instances not produced by parseFromJson, because a parsed reply with no
     * code gets 0 from optInt.
     */
    public int code = -1;
    public String reason;

    public boolean isbindwechat;

    public String userName;
    public String nickName;
    public String profileImage;

    public BindWeChatResponse() {
    }

    /**
     * Returns a new instance instead of filling this one, or null when json is null. Missing
     * string fields become empty strings through optString.
     */
    public BindWeChatResponse parseFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        BindWeChatResponse basicBean = new BindWeChatResponse();
        basicBean.code = json.optInt("code");
        basicBean.reason = json.optString("reason");
        JSONObject result = json.optJSONObject("result");
        if (result != null) {
            basicBean.isbindwechat = result.optBoolean("isbindwechat", false);
            basicBean.userName = result.optString("username");
            basicBean.nickName = result.optString("nickname");
            basicBean.profileImage = result.optString("profile");
        }
        return basicBean;
    }
}
