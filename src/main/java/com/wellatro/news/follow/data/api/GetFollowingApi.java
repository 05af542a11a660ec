/*
 * Fetches the users someone follows with op "following", in one request capped at 200 entries.
 * Each "following" entry becomes a UserFriend built with flag 1. No paging state is kept, so
 * followings past the first 200 are not fetched.
 */
package com.wellatro.news.follow.data.api;

import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFollowingApi extends BaseUserFriendApi {
    public List<UserFriend> mFollowingList = new ArrayList<>();

    public GetFollowingApi(BaseTaskListener listener) {
        super(listener);

        // Request up to 200 followings from the start of the list.
        mApiRequest.addPara("skip", 0);
        // These values are set in the constructor, before any setter adds the op or identity
        // parameters.
        mApiRequest.addPara("limit", 200);
    }

    @Override
    public void setOperation() {
        mApiRequest.addPara("op", "following");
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
                mFollowingList.add(UserFriend.fromJson(object, 1));
            }
        }

    }

    public List<UserFriend> getFollowingList() {
        return mFollowingList;
    }
}
