/*
 * Sends a "delete" op to the user/friend endpoint to unfollow a user. The reply is parsed just as
 * a create reply is: each "following" entry becomes a UserFriend built with flag 1. A missing
 * array or a null result leaves mFollowingList empty.
 */
package com.wellatro.news.follow.data.api;

import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteFollowingApi extends BaseUserFriendApi {
    public List<UserFriend> mFollowingList = new ArrayList<>();

    public DeleteFollowingApi(BaseTaskListener listener) {
        super(listener);
    }

    @Override
    public void setOperation() {
        mApiRequest.addPara("op", "delete");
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
                // Entries are appended and never cleared, so each parse on this instance adds to
                // what is already there.
                mFollowingList.add(UserFriend.fromJson(object, 1));
            }
        }
    }

    public List<UserFriend> getFollowingList() {
        return mFollowingList;
    }
}
