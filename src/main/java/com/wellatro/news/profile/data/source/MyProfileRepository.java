/*
 * Serves the signed-in user's profile screen through RxJava streams built on MyProfileDataSource:
 * a paged activity list, the profile header with its tabs, and recommended media accounts. Refresh
 * and load-more both run the fetched page through OnRefreshComplete or OnLoadMoreComplete, which
 * are handed the shared localList. They then stamp group ids on its cards, put that same list in
 * the response and move endPos for the next page. getItemList replays localList without a request.
 * The header and recommendation calls turn a failed task or API result into ApiException before
 * mapping, and the header call also copies name, image and intro onto the active account when the
 * profile is its own.
 */
package com.wellatro.news.profile.data.source;

import android.text.TextUtils;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.data.NormalUserInfo;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.data.api.GetRecommendedWemediaApi;
import com.wellatro.news.profile.data.api.GetUserCActivityApi;
import com.wellatro.news.profile.data.api.NaviProfileApi;
import com.wellatro.news.profile.data.consumer.OnLoadMoreComplete;
import com.wellatro.news.profile.data.consumer.OnRefreshComplete;
import com.wellatro.news.profile.data.exception.AccountDeletedException;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;
import com.wellatro.news.profile.domain.repository.IUserProfileInfo;
import com.wellatro.news.ui.newslist.newstructure.common.BaseRepository;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.yidianhao.recommend.RecommendWeMediaConstants;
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
 * One instance per refresh scope holds the paging state: localList and endPos carry over between
 * fetchItemList, fetchNextPage and getItemList, so a next-page call relies on an earlier refresh
 * having set them.
 */
@RefreshScope
public class MyProfileRepository extends BaseRepository implements IUserProfileInfo,
        IRefreshListRepository<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> {
    /**
     * Number of items fetched so far; fetchNextPage asks for endPos onward.
     */
    public int endPos;
    public MyProfileDataSource dataSource;
    /**
     * Every response built here is given this same list object rather than a new one, and the list
     * lives as long as the repository.
     */
    public List<IProfileInfo> localList;

    @Inject
    public MyProfileRepository(MyProfileDataSource dataSource) {
        this.dataSource = dataSource;
        localList = new ArrayList<IProfileInfo>();
    }

    @Override
    public Observable<MyActivitiesResponse> fetchItemList(MyActivitiesRequest request) {
        // A refresh always asks from offset 0 for 30 items, passing the request's utk and type
        // through unchanged.
        return dataSource.getMyActivities(0, 30, request.utk, request.type)
                .compose(new OnRefreshComplete<>(localList))
                .flatMap(new Function<GetUserCActivityApi, ObservableSource<MyActivitiesResponse>>() {
                    @Override
                    public ObservableSource<MyActivitiesResponse> apply(GetUserCActivityApi getUserActivityApi) {
                        // Runs over the whole list, not just the new page, so every card takes the
                        // group that is current at this moment.
                        fillGroupInfo(localList);
                        MyActivitiesResponse response = new MyActivitiesResponse(localList, getUserActivityApi.hasMore());
                        // A server offset of -1 means none was given, so the list length is used;
                        // e.g. 30 items with offset -1 gives endPos 30, while offset 42 gives 42.
                        endPos = getUserActivityApi.getOffset() == -1 ? localList.size() : getUserActivityApi.getOffset();
                        return Observable.just(response);
                    }
                });
    }

    @Override
    public Observable<MyActivitiesResponse> fetchNextPage(MyActivitiesRequest request) {
        // Starts at the cursor, which is the offset of the first item not yet fetched.
        return dataSource.getMyActivities(endPos, 30, request.utk, request.type)
                .compose(new OnLoadMoreComplete<>(localList))
                .flatMap(new Function<GetUserCActivityApi, ObservableSource<MyActivitiesResponse>>() {
                    @Override
                    public ObservableSource<MyActivitiesResponse> apply(GetUserCActivityApi getUserActivityApi) {
                        fillGroupInfo(localList);
                        MyActivitiesResponse response = new MyActivitiesResponse(localList, getUserActivityApi.hasMore());
                        // Unlike a refresh, a given offset is added to the current endPos instead
                        // of replacing it; e.g. endPos 30 with offset 30 becomes 60, and offset -1
                        // with 45 items becomes 45.
                        endPos = getUserActivityApi.getOffset() == -1 ? localList.size() : endPos + getUserActivityApi.getOffset();
                        return Observable.just(response);
                    }
                });
    }

    @Override
    public Observable<MyActivitiesResponse> getItemList(MyActivitiesRequest request) {
        // With nothing cached, an IgnoreException with an empty message is emitted instead of an
        // empty response; a cached reply always says hasMore is true.
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(new MyActivitiesResponse(localList, true));
    }

    @Override
    public Observable<GetUserInfoTask.Response> getUserInfo(BaseUserRequest request) {
        return dataSource.getUserInfo(request.utk)
                .doOnNext(new Consumer<NaviProfileApi>() {
                    @Override
                    public void accept(NaviProfileApi api) throws Exception {
                        // Either a failed task result or a failed API result ends the stream with
                        // an ApiException, so nothing further down runs.
                        if (!api.getResult().isSuccessful() || !api.getAPIResult().isSuccessful()) {
                            // The API result's code is tried first; a code of 8, which
                            // getApiErrorCode also returns when there is no API result, switches
                            // to the task result's code, which itself defaults to 8.
                            int errorCode = getApiErrorCode(api);
                            if (errorCode == 8) {
                                errorCode = getTaskErrorCode(api);
                            }
                            throw new ApiException(errorCode);
                        }
                        // A deleted account is reported as AccountDeletedException before any
                        // response is built or the active account is touched.
                        if (api.getUserInfo() != null) {
                            NormalUserInfo normalUserInfo = api.getUserInfo().normalUserInfo;
                            if (normalUserInfo != null && normalUserInfo.isDeleted) {
                                throw new AccountDeletedException();
                            }
                        }
                    }
                })
                .flatMap(new Function<NaviProfileApi, ObservableSource<GetUserInfoTask.Response>>() {
                    @Override
                    public ObservableSource<GetUserInfoTask.Response> apply(NaviProfileApi api) {
                        // Wraps the header, the profile tabs and the initial tab position taken
                        // from the same task.
                        return Observable.just(new GetUserInfoTask.Response(api.getUserInfo(), api.getProfileTabs(),
                                api.getInitialPos()));
                    }
                })
                .doOnNext(new Consumer<GetUserInfoTask.Response>() {
                    @Override
                    public void accept(GetUserInfoTask.Response response) {
                        ProfileUserItem profileHeader = response.profileHeader;
                        GlobalDataCache dataCache = GlobalDataCache.getInstance();
                        HipuAccount account = dataCache.getActiveAccount();
                        // Only when the active account has a non-empty utk equal to the header's
                        // utk is the profile its own; then the name, image and intro are copied
                        // onto the account and saveAccount is called. Viewing anyone else's
                        // profile leaves the account alone.
                        if (account != null && !TextUtils.isEmpty(account.utk) &&
                                account.utk.equals(profileHeader.normalUserInfo.utk)) {
                            account.nickname = profileHeader.normalUserInfo.name;
                            account.profileImage = profileHeader.normalUserInfo.profile;
                            account.introduction = profileHeader.normalUserInfo.intro;
                            account.saveAccount();
                        }
                    }
                });
    }

    @Override
    public Observable<GetRecommendedWemediaTask.Response> getRecommendedWemedia(GetRecommendedWemediaTask.Request request) {
        return dataSource.getRecommendedWemedia(request.getFromId())
                .doOnNext(new Consumer<GetRecommendedWemediaApi>() {
                    @Override
                    public void accept(GetRecommendedWemediaApi getRecommendedWemediaApi) throws Exception {
                        // Same failure rule as getUserInfo: API result code first, task result
                        // code when that gives 8.
                        if (!getRecommendedWemediaApi.getResult().isSuccessful() || !getRecommendedWemediaApi.getAPIResult().isSuccessful()) {
                            int errorCode = getApiErrorCode(getRecommendedWemediaApi);
                            if (errorCode == 8) {
                                errorCode = getTaskErrorCode(getRecommendedWemediaApi);
                            }
                            throw new ApiException(errorCode);
                        }
                    }
                })
                .flatMap(new Function<GetRecommendedWemediaApi, ObservableSource<List<Channel>>>() {
                    @Override
                    public ObservableSource<List<Channel>> apply(GetRecommendedWemediaApi getRecommendedWemediaApi) throws Exception {
                        return Observable.just(getRecommendedWemediaApi.getRecommendedWemedia());
                    }
                })
                .doOnNext(new RecommendWeMediaConstants.RemoveFollowedWemedia())
                .flatMap(new RecommendWeMediaConstants.RemoveRedundantCacheWemedia(false))
                .flatMap(new Function<List<Channel>, ObservableSource<GetRecommendedWemediaTask.Response>>() {
                    @Override
                    public ObservableSource<GetRecommendedWemediaTask.Response> apply(List<Channel> channels) {
                        return Observable.just(new GetRecommendedWemediaTask.Response(channels));
                    }
                });
    }

    /**
     * Returns the task result's error code, or 8 when the task has no result.
     */
    public final int getTaskErrorCode(BaseAPITask apiTask) {
        return apiTask.getResult() != null ? apiTask.getResult().getErrorCode() : 8;
    }

    /**
     * Returns the API result's error code, or 8 when there is no API result.
     */
    public final int getApiErrorCode(BaseAPITask apiTask) {
        return apiTask.getAPIResult() != null ? apiTask.getAPIResult().getErrorCode() : 8;
    }

    /**
     * Only Card entries are changed; each gets the group id and group source id that
     * CommonBusinessModule holds at call time, and other entries are left as they are.
     */
    public final void fillGroupInfo(List<IProfileInfo> profileInfoList) {
        for (IProfileInfo profileInfo : profileInfoList) {
            if (profileInfo instanceof Card) {
                Card card = (Card) profileInfo;
                card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            }
        }
    }
}
