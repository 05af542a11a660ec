/*
 * The follow-related reads and writes, each returned as an RxJava Observable. Callers subscribe to
 * start the work and receive the result or the error there.
 */
package com.wellatro.news.follow.data.source;

import com.wellatro.news.follow.data.entity.UserFollowerListEntity;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;

import java.util.List;

public interface UserDataSource {

    Observable<List<UserFriend>> getUserFollowings(String utk);

    Observable<UserFollowerListEntity> getUserFollowers(boolean isUseUserName, int skipCount, String... param);

    Observable<List<UserFriend>> createNewFollowing(String utk);

    Observable<List<UserFriend>> deleteOldFollowing(String utk);

    Observable<Boolean> accuseUser(String utk, String content);

}
