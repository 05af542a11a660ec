/*
 * Turns the "following" array of a response into UserFriend objects appended to a public list that
 * getUserFriends returns, and sets the inherited request's op parameter to create. A null response
 * or a missing array adds nothing.
 */
package unnamed;

import com.wellatro.news.follow.data.api.BaseUserFriendApi;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowingListApi extends BaseUserFriendApi {
    public List<UserFriend> userFriends = new ArrayList<>();

    public FollowingListApi(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
    }

    @Override
    public void setOperation() {
        mApiRequest.addPara("op", "create");
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONArray followingArray = jsonObject.optJSONArray("following");
        if (followingArray != null) {
            int size = followingArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject followingObject = followingArray.optJSONObject(i);
                UserFriend userFriend = UserFriend.fromJson(followingObject, 1);
                // The list is never cleared, so parsing a second response appends to the entries
                // from the first.
                userFriends.add(userFriend);
            }
        }
    }

    public List<UserFriend> getUserFriends() {
        return userFriends;
    }

}
