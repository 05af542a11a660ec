/*
 * Fetches a user's following list as one request with skip 0 and limit 200, and turns each entry
 * of the "following" array into a UserFriend.
 */
package unnamed;

import com.wellatro.news.follow.data.api.BaseUserFriendApi;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户关注列表接口
 */
public class FollowingListApi2 extends BaseUserFriendApi {
    public List<UserFriend> friends = new ArrayList<>();

    public FollowingListApi2(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        mApiRequest.addPara("skip", 0);
        mApiRequest.addPara("limit", 200);
    }

    @Override
    public void parseResponseContent(JSONObject data) {
        if (data == null) {
            return;
        }

        JSONArray array = data.optJSONArray("following");
        if (array != null) {
            for (int i = 0, size = array.length(); i < size; i++) {
                JSONObject obj = array.optJSONObject(i);
                friends.add(UserFriend.fromJson(obj, 1));
            }
        }
    }

    @Override
    public void setOperation() {
        mApiRequest.addPara("op", "following");
    }

    public List<UserFriend> getUserFriends() {
        return friends;
    }
}
