/*
 * Fetches one page of a user's followers with op "follower", starting at the offset given to
 * setSkipCount. Each "follower" entry becomes a UserFriend built with flag 0 and is appended to
 * mFollowerList. has_more tells the caller whether to request another page.
 */
package com.wellatro.news.follow.data.api;

import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFollowerApi extends BaseUserFriendApi {
    public List<UserFriend> mFollowerList = new ArrayList<>();
    public boolean mHasMore;

    public GetFollowerApi(BaseTaskListener listener) {
        super(listener);
    }

    @Override
    public void setOperation() {
        mApiRequest.addPara("op", "follower");
    }

    public void setSkipCount(int skipCount) {
        // Page offset. For example, a caller that has already shown 20 followers passes 20 to get
        // the next page.
        mApiRequest.addPara("skip", skipCount);
    }

    @Override
    public void parseResponseContent(JSONObject result) {
        if (result == null) {
            return;
        }
        JSONArray array = result.optJSONArray("follower");
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.optJSONObject(i);
                mFollowerList.add(UserFriend.fromJson(object, 0));
            }
        }

        // Still read when the "follower" array is missing. It defaults to false, so a reply
        // without the flag stops paging.
        mHasMore = result.optBoolean("has_more", false);

    }

    public List<UserFriend> getFollowerList() {
        return mFollowerList;
    }

    public boolean hasMore() {
        return mHasMore;
    }
}
