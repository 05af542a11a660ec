package com.wellatro.news.follow.data.entity;

import com.wellatro.news.ui.follow.UserFriend;

import java.util.List;

/**
 * One page of a user's followers and whether more follow.
 */
public class UserFollowerListEntity {
    public final List<UserFriend> mFansList;
    public final boolean mHasMore;

    public UserFollowerListEntity(List<UserFriend> fansList, boolean hasMore) {
        mFansList = fansList;
        mHasMore = hasMore;
    }
}
