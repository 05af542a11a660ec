/*
 * Requests a timeline of activity items and parses the response either as a count of new updates
 * or as a page of profile cards. setParams must run before the request: it adds the last_ts and
 * only_num parameters and records which of the two response shapes parseResponseContent should
 * expect. In full mode the parser sorts result items by ctype into four card types and appends
 * them to mFeedItemList, which the INewsListApi methods expose along with has_more. In count mode
 * only update_num is kept.
 */
package com.wellatro.news.profile.data.api;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.news.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFriendActivitiesTimeLineApi extends BaseAPITask implements INewsListApi<IProfileInfo> {
    /**
     * Collects the parsed cards. It is never cleared here, so a second parse on the same instance
     * appends to the first.
     */
    public final List<IProfileInfo> mFeedItemList = new ArrayList();
    public int mFollowingCount;
    public boolean mHasMore;
    public long mLastTimeStamp;
    /**
     * Set by setParams; decides which response fields parseResponseContent reads.
     */
    public boolean mRequestUpdateCountOnly;
    public long mTs;
    public int mUpdateCount;

    public GetFriendActivitiesTimeLineApi(BaseTaskListener baseTaskListener) {
        super(baseTaskListener);
        this.mApiRequest = new APIRequest("user/time-line");
        this.mApiName = "time-line";
    }

    public void setParams(long lastTS, boolean updateOnly) {
        this.mRequestUpdateCountOnly = updateOnly;
        this.mApiRequest.addPara("last_ts", lastTS);
        this.mApiRequest.addPara("only_num", updateOnly);
        // Stores the current server-adjusted time in whole seconds; for example, 123456789 ms
        // becomes 123456. The value is kept on the task and is not added to the request.
        this.mLastTimeStamp = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()) / 1000;
    }

    @Override // com.wellatro.news.api.BaseAPITask
    public void parseResponseContent(JSONObject obj) {
        if (obj != null) {
            // Read in both modes, with 0 as the default.
            this.mFollowingCount = obj.optInt("following_count", 0);
            // In count-only mode the list, mHasMore and mTs keep whatever values they already had.
            if (!this.mRequestUpdateCountOnly) {
                this.mHasMore = obj.optBoolean("has_more", false);
                this.mTs = obj.optLong("ts", 0);
                JSONArray resultArray = obj.optJSONArray("result");
                if (resultArray != null) {
                    int length = resultArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = resultArray.optJSONObject(i);
                        // Items whose ctype matches none of the four branches are dropped
                        // silently, as are items whose parser returns null.
                        String ctype = jsonObject.optString("ctype");
                        if ("joke".equals(ctype)) {
                            ProfileJokeCard jokeCard = ProfileJokeCard.fromJsonPreBCUnion(jsonObject);
                            if (jokeCard != null) {
                                this.mFeedItemList.add(jokeCard);
                            }
                        } else if ("duanneirong".equals(ctype)) {
                            ProfileJikeCard jikeCard = ProfileJikeCard.fromJsonPreBCUnion(jsonObject);
                            if (jikeCard != null) {
                                this.mFeedItemList.add(jikeCard);
                            }
                        } else if ("video_live".equals(ctype)) {
                            ProfileVideoLiveCard videoLiveCard = ProfileVideoLiveCard.fromJsonPreBCUnion(jsonObject);
                            if (videoLiveCard != null) {
                                this.mFeedItemList.add(videoLiveCard);
                            }
                        } else if ("comment".equals(ctype)) {
                            ProfileComment profileComment = ProfileComment.fromJSON(jsonObject);
                            if (profileComment != null) {
                                this.mFeedItemList.add(profileComment);
                            }
                        }
                    }
                }
            } else {
                // Defaults to 0 when the server omits update_num.
                this.mUpdateCount = obj.optInt("update_num", 0);
            }
        }
    }

    public int getFollowingCount() {
        return this.mFollowingCount;
    }

    public int getUpdateCount() {
        return this.mUpdateCount;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public List<IProfileInfo> getResultList() {
        return this.mFeedItemList;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    /**
     * Counts the items kept after filtering, not a figure from the server, so dropped ctypes are
     * not counted.
     */
    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public int getRefreshCount() {
        return this.mFeedItemList.size();
    }

    /**
     * Paging here goes through last_ts and ts instead, so the offset is always 0.
     */
    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public int getOffset() {
        return 0;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public boolean hasMore() {
        return this.mHasMore;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public int getChannelRefreshType() {
        return 0;
    }

    /**
     * Returns the server's ts from the last full-mode parse, or 0 if it was absent; this is not
     * mLastTimeStamp.
     */
    public long getTimeStamp() {
        return this.mTs;
    }
}
