/*
 * Sends a "create" op to the user/friend endpoint to follow a user. It then reads the server's
 * "following" array into UserFriend objects, built with flag 1, in mFollowingList. A missing array
 * or a null result leaves the list empty.
 */
package com.wellatro.news.follow.data.api;

import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateFollowingApi extends BaseUserFriendApi {
    public List<UserFriend> mFollowingList = new ArrayList<>();

    public CreateFollowingApi(BaseTaskListener listener) {
        super(listener);
    }

    @Override
    public void parseResponseContent(JSONObject result) {
        if (result == null) {
            return;
        }
        JSONArray array = result.optJSONArray("following");
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.optJSONObject(i);
                // Entries are appended, so the list collects results across every parse on this
                // instance.
                mFollowingList.add(UserFriend.fromJson(object, 1));
            }
        }

    }

    @Override
    public void setOperation() {
        mApiRequest.addPara("op", "create");
    }

    public List<UserFriend> getFollowingList() {
        return mFollowingList;
    }
}
