/*
 * Drives the feed of followed users' activities, paged by timestamp. Refresh and load-more pass
 * the fetched task through OnRefreshComplete or OnLoadMoreComplete, which are handed the shared
 * localList. They record the server's following count, reconcile it with the local
 * following-friends cache, and wrap localList with hasMore, the server timestamp and that count;
 * refresh alone also saves the request timestamp. getItemList replays the cached list with the
 * saved timestamp and count. getActivitiesUpdateCount asks only for the number of new items, turns
 * a failed task or API result into ApiException, and pairs that number with the locally cached
 * following count.
 */
package com.wellatro.news.profile.data.source;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.profile.data.api.GetFriendActivitiesTimeLineApi;
import com.wellatro.news.profile.data.consumer.OnLoadMoreComplete;
import com.wellatro.news.profile.data.consumer.OnRefreshComplete;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.domain.repository.IActivitiesUpdateCount;
import com.wellatro.news.ui.newslist.newstructure.common.BaseRepository;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance per refresh scope; localList, followingCount and lastTimeStamp persist across its
 * calls, and getItemList returns only what the last refresh or load-more left there.
 */
@RefreshScope
public class OthersProfileFeedRepository extends BaseRepository implements IActivitiesUpdateCount,
        IRefreshListRepository<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> {
    public OtherActivitiesFeedDataSource dataSource;
    public List<IProfileInfo> localList;
    public int followingCount;
    /**
     * Holds the timestamp the last refresh asked with, not the one the server returned in its
     * response.
     */
    public long lastTimeStamp;

    @Inject
    public OthersProfileFeedRepository(OtherActivitiesFeedDataSource dataSource) {
        this.dataSource = dataSource;
        localList = new ArrayList<IProfileInfo>();
    }

    @Override
    public Observable<OtherActivitiesResponse> fetchItemList(final OtherActivitiesRequest request) {
        return dataSource.getFriendActivities(request.lastTimeStamp)
                .compose(new OnRefreshComplete<>(localList))
                .flatMap(new Function<GetFriendActivitiesTimeLineApi, ObservableSource<OtherActivitiesResponse>>() {
                    @Override
                    public ObservableSource<OtherActivitiesResponse> apply(GetFriendActivitiesTimeLineApi getUserActivitiesTimeLineApi) {
                        // Saves the request's timestamp, not getTimeStamp() from the finished
                        // task.
                        saveLastTimestamp(request.lastTimeStamp);
                        checkFollowingDataValidation(getUserActivitiesTimeLineApi.getFollowingCount());
                        OtherActivitiesResponse response = new OtherActivitiesResponse(localList, getUserActivitiesTimeLineApi.hasMore(),
                                getUserActivitiesTimeLineApi.getTimeStamp(), getUserActivitiesTimeLineApi.getFollowingCount());
                        return Observable.just(response);
                    }
                });
    }

    @Override
    public Observable<OtherActivitiesResponse> fetchNextPage(OtherActivitiesRequest request) {
        // Load-more uses the caller's timestamp and, unlike refresh, does not save it.
        return dataSource.getFriendActivities(request.lastTimeStamp)
                .compose(new OnLoadMoreComplete<>(localList))
                .flatMap(new Function<GetFriendActivitiesTimeLineApi, ObservableSource<OtherActivitiesResponse>>() {
                    @Override
                    public ObservableSource<OtherActivitiesResponse> apply(GetFriendActivitiesTimeLineApi getUserActivitiesTimeLineApi) {
                        checkFollowingDataValidation(getUserActivitiesTimeLineApi.getFollowingCount());
                        OtherActivitiesResponse response = new OtherActivitiesResponse(localList, getUserActivitiesTimeLineApi.hasMore(),
                                getUserActivitiesTimeLineApi.getTimeStamp(), getUserActivitiesTimeLineApi.getFollowingCount());
                        return Observable.just(response);
                    }
                });
    }

    @Override
    public Observable<OtherActivitiesResponse> getItemList(OtherActivitiesRequest request) {
        if (localList.isEmpty()) {
            // An empty cache emits IgnoreException with an empty message; a cached reply always
            // reports hasMore as true.
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(new OtherActivitiesResponse(localList, true, lastTimeStamp, followingCount));
    }

    @Override
    public Observable<OtherActivitiesResponse> getActivitiesUpdateCount(OtherActivitiesRequest request) {
        return dataSource.getFriendActivitiesUpdateCount(request.lastTimeStamp)
                .doOnNext(new Consumer<GetFriendActivitiesTimeLineApi>() {
                    @Override
                    public void accept(GetFriendActivitiesTimeLineApi getUserActivitiesTimeLineApi) throws Exception {
                        // The API result's code is tried first, and a code of 8 switches to the
                        // task result's code.
                        if (!getUserActivitiesTimeLineApi.getResult().isSuccessful() || !getUserActivitiesTimeLineApi.getAPIResult().isSuccessful()) {
                            int errorCode = getApiErrorCode(getUserActivitiesTimeLineApi);
                            if (errorCode == 8) {
                                errorCode = getTaskErrorCode(getUserActivitiesTimeLineApi);
                            }
                            throw new ApiException(errorCode);
                        }
                    }
                })
                .flatMap(new Function<GetFriendActivitiesTimeLineApi, ObservableSource<OtherActivitiesResponse>>() {
                    @Override
                    public ObservableSource<OtherActivitiesResponse> apply(GetFriendActivitiesTimeLineApi getUserActivitiesTimeLineApi) {
                        // The count comes from the local following-friends cache, 0 when none is
                        // loaded, not from the server.
                        int followingCount = GlobalDataCache.getInstance().mFollowingFriends == null ? 0 :
                                GlobalDataCache.getInstance().mFollowingFriends.size();
                        OtherActivitiesResponse response = new OtherActivitiesResponse(getUserActivitiesTimeLineApi.getUpdateCount(), followingCount);
                        return Observable.just(response);
                    }
                });
    }

    /**
     * Returns the task result's code, or 8 when the task has no result; getApiErrorCode does the
     * same for the API result.
     */
    public final int getTaskErrorCode(BaseAPITask apiTask) {
        return apiTask.getResult() != null ? apiTask.getResult().getErrorCode() : 8;
    }

    public final int getApiErrorCode(BaseAPITask apiTask) {
        return apiTask.getAPIResult() != null ? apiTask.getAPIResult().getErrorCode() : 8;
    }

    /**
     * Persists the timestamp through CacheUtil and keeps it here for getItemList.
     */
    public final void saveLastTimestamp(long lastTimeStamp) {
        CacheUtil.setUserActivitiesTimelineLastRequestTime(lastTimeStamp);
        this.lastTimeStamp = lastTimeStamp;
    }

    /**
     * Stores the server count, then resets the REFRESH_USER_FOLLOWING timestamp only when
     * checkNeedUpdate says no update is due, the local list exists and its size differs; e.g. 10
     * cached friends against a server count of 12 resets it, while a null list or equal sizes
     * leave it alone.
     */
    public final void checkFollowingDataValidation(int followingCount) {
        this.followingCount = followingCount;
        RefreshControlUtil.OPERATION operation = RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING;
        if (!RefreshControlUtil.checkNeedUpdate(operation, true) && GlobalDataCache.getInstance().mFollowingFriends != null
                && GlobalDataCache.getInstance().mFollowingFriends.size() != followingCount) {
            RefreshControlUtil.resetOperationTimeStamp(operation);
        }
    }
}
