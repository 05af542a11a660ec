/*
 * Loads a user's following list from the API response, turning each entry into a UserFriend added
 * to the friends list.
 */
package unnamed;

import com.wellatro.news.follow.data.api.BaseUserFriendApi;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsed friends accumulate in this list across parseResponseContent calls; nothing here clears it.
 */
public class UserFriendListApi extends BaseUserFriendApi {
    public List<UserFriend> friends = new ArrayList<>();

    public UserFriendListApi(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
    }

    @Override
    public void parseResponseContent(JSONObject response) {
        if (response == null) {
            return;
        }
        // A missing or non-array "following" key leaves the list unchanged.
        JSONArray followArray = response.optJSONArray("following");
        if (followArray != null) {
            int count = followArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject object = followArray.optJSONObject(i);
                // Entries that are not objects reach fromJson as null; each entry is passed with
                // the fixed argument 1.
                friends.add(UserFriend.fromJson(object, 1));
            }
        }
    }

    @Override
    public void setOperation() {
        // Adds op=delete to the request that the base class sends.
        mApiRequest.addPara("op", "delete");
    }

    public List<UserFriend> getFriends() {
        return friends;
    }
}
