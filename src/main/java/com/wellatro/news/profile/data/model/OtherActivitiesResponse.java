package com.wellatro.news.profile.data.model;

import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities of a user's friends, with the time stamp to go on from and the count of followed
 * users; or, for an update check, only the count of new activities.
 */
public class OtherActivitiesResponse extends RefreshResponse<IProfileInfo> {
    public final long lastTimeStamp;
    public final int followingCount;
    public final int updateCount;

    public OtherActivitiesResponse(List<IProfileInfo> itemList, boolean hasMore, long lastTimeStamp, int followingCount) {
        super(itemList, hasMore);
        this.lastTimeStamp = lastTimeStamp;
        this.followingCount = followingCount;
        this.updateCount = 0;
    }

    public OtherActivitiesResponse(int updateCount, int followingCount) {
        super(new ArrayList<IProfileInfo>(), false);
        this.lastTimeStamp = 0;
        this.followingCount = followingCount;
        this.updateCount = updateCount;
    }
}
