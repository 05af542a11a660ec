/*
 * Parses a JSON user-info response into a union id, a nickname and a second JSON string that
 * renames the fields to avatar, openId, nickname and unionId. parse returns null for empty or
 * malformed input; missing keys become empty strings through optString.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public final class WeChatUserInfo {

    public String unionId;
    public String nickname;
    public String userJson;

    @Nullable
    public static WeChatUserInfo parse(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        JSONObject data;
        try {
            data = new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }

        WeChatUserInfo info = new WeChatUserInfo();

        info.unionId = data.optString("unionid");
        info.nickname = data.optString("nickname");

        JSONObject json = new JSONObject();
        try {
            json.put("avatar", data.optString("headimgurl"));
            json.put("openId", data.optString("openid"));
            json.put("nickname", info.nickname);
            json.put("unionId", info.unionId);
            // If building the JSON fails, userJson stays null while unionId and nickname are still
            // set.
            info.userJson = json.toString();
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return info;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserJson() {
        return userJson;
    }
}
