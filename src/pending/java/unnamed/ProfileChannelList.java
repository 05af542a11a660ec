/*
 * Fetches profile data through a ProfileDataSource and keeps the paged item list for a profile
 * screen. fetchChannels and fetchProfile check both result objects of each response and turn a
 * failure into an ApiException; fetchProfile also rejects deleted accounts and copies name,
 * profile and intro onto the matching active account. fetchItemList requests from offset 0 and
 * fetchNextPage from pageNum, each passing items through a transformer, setting group info on the
 * cards and recomputing pageNum. getItemList serves the held items without a request.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.profile.data.model.BaseUserRequest;

import android.text.TextUtils;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.data.exception.AccountDeletedException;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.IgnoreException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;

@RefreshScope
public class ProfileChannelList extends ListUpdateTracker implements ProfileDataRepository,
        IRefreshListRepository<ProfileInfoProvider, StringPair, ProfileListResult> {
    public ProfileDataSource dataSource;
    /**
     * Start offset for fetchNextPage; fetchItemList and fetchNextPage each recompute it after a
     * response.
     */
    public int pageNum;
    /**
     * Passed to the list transformers and to every ProfileListResult built here.
     */
    public List<ProfileInfoProvider> items;

    @Inject
    public ProfileChannelList(ProfileDataSource dataSource) {
        this.dataSource = dataSource;
        this.items = new ArrayList<>();
    }

    @Override
    public Observable<GetChannelsTask.DataItem> fetchChannels(GetChannelsTask.Params channelsParams) {
        // Runs the API check first, so later stages only see successful responses.
        return dataSource.fetchRecommendChannels(channelsParams.getParameter())
                .doOnNext(new Consumer<RecommendWeMediaChannelsRequest>() {
                    @Override
                    public void accept(RecommendWeMediaChannelsRequest request) throws Exception {
                        // The code comes from getResult2, and from getResult when that gives 8,
                        // which codeFromI also returns for a null getResult2.
                        if (!request.getResult().isSuccessful() || !request.getResult2().isOk()) {
                            int code = codeFromI(request);
                            code = code == 8 ? codeFromS(request) : code;
                            throw new ApiException(code);
                        }
                    }
                })
                .flatMap(new Function<RecommendWeMediaChannelsRequest, ObservableSource<List<Channel>>>() {
                    @Override
                    public ObservableSource<List<Channel>> apply(RecommendWeMediaChannelsRequest request)
                            throws Exception {
                        // Unwraps the response to its channel list, which then goes through the
                        // helper's filter and limiter before being wrapped.
                        return Observable.just(request.getChannels());
                    }
                })
                .doOnNext(new ChannelListHelper.ChannelFilterConsumer())
                .flatMap(new ChannelListHelper.ChannelListLimiter(false))
                .flatMap(new Function<List<Channel>, ObservableSource<GetChannelsTask.DataItem>>() {
                    @Override
                    public ObservableSource<GetChannelsTask.DataItem> apply(List<Channel> channels) {
                        return Observable.just(
                                new GetChannelsTask.DataItem(channels)
                        );
                    }
                });
    }


    @Override
    public Observable<GetUserInfoTask.Result> fetchProfile(BaseUserRequest params) {
        // Steps run in order: API check, deleted-account check, wrapping into a Result, then the
        // active-account update.
        return dataSource.fetchUserInfo(params.id)
                .doOnNext(new Consumer<ProfileUserInfoRequest>() {
                    @Override
                    public void accept(ProfileUserInfoRequest response) throws Exception {
                        if (!response.getResult().isSuccessful() || !response.getResult2().isOk()) {
                            int code = codeFromI(response);
                            code = code == 8 ? codeFromS(response) : code;
                            throw new ApiException(code);
                        }
                        // Runs only after both results pass, so a deleted account surfaces as
                        // AccountDeletedException, not an ApiException.
                        if (response.getUserItem() != null && response.getUserItem().normalUserInfo != null
                                && response.getUserItem().normalUserInfo.isDeleted) {
                            throw new AccountDeletedException();
                        }
                    }
                })
                .flatMap(new Function<ProfileUserInfoRequest, ObservableSource<GetUserInfoTask.Result>>() {
                    @Override
                    public ObservableSource<GetUserInfoTask.Result> apply(ProfileUserInfoRequest response) {
                        return Observable.just(new GetUserInfoTask.Result(
                                response.getUserItem(),
                                response.getExtraInfo(),
                                response.getExtraData()));
                    }
                }).doOnNext(new Consumer<GetUserInfoTask.Result>() {
                    @Override
                    public void accept(GetUserInfoTask.Result response) {
                        ProfileUserItem userItem = response.userItem;
                        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                        // current account
                        if (account != null && !TextUtils.isEmpty(account.utk) && userItem != null
                                && userItem.normalUserInfo != null && account.utk.equals(userItem.normalUserInfo.utk)) {
                            // Reached only when the active account's utk is non-empty and equals
                            // the fetched user's utk.
                            account.name = userItem.normalUserInfo.name;
                            account.profile = userItem.normalUserInfo.profile;
                            account.intro = userItem.normalUserInfo.intro;
                            account.save();
                        }
                    }
                });
    }

    @Override
    public Observable<ProfileListResult> fetchItemList(StringPair from) {
        // Requests offset 0 with a page size of 30, using the pair's key and value.
        return dataSource.fetchNewsList(0, 30, from.key, from.value)
                .compose(new NewsListTransformer<>(items))
                .flatMap(new Function<ProfileNewsListRequest2, ObservableSource<ProfileListResult>>() {
                    @Override
                    public ObservableSource<ProfileListResult> apply(ProfileNewsListRequest2 request) {
                        // Group info is set on every card in items before the result is built.
                        applyGroupInfo(ProfileChannelList.this, items);
                        ProfileListResult result = new ProfileListResult(items, request.hasItems());
                        // An offset of -1 sets pageNum to the item count; otherwise a refresh,
                        // which starts at 0, takes the offset itself.
                        pageNum = request.getOffset() == -1 ? items.size() : request.getOffset();
                        return Observable.just(result);
                    }
                });
    }

    @Override
    public Observable<ProfileListResult> fetchNextPage(StringPair from) {
        // Asks for the page starting at pageNum with the same page size of 30.
        return dataSource.fetchNewsList(pageNum,
                30, from.key, from.value)
                .compose(new NewsListAppendTransformer<>(items))
                .flatMap(new Function<ProfileNewsListRequest2, ObservableSource<ProfileListResult>>() {
                    @Override
                    public ObservableSource<ProfileListResult> apply(ProfileNewsListRequest2 request) {
                        applyGroupInfo(ProfileChannelList.this, items);
                        ProfileListResult result = new ProfileListResult(items, request.hasItems());
                        // A non-refresh offset is added to the current pageNum, e.g. pageNum 30
                        // with offset 30 gives 60; -1 sets it to items.size().
                        pageNum = request.getOffset() == -1 ? items.size() :
                                getPageNum(ProfileChannelList.this) + request.getOffset();
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Only Card items are changed; both ids are read from the CommonModule singleton at call time
     * and overwrite any earlier values.
     */
    public final void fillGroupInfo(List<ProfileInfoProvider> items) {
        for (ProfileInfoProvider item : items) {
            if (item instanceof Card) {
                Card card = (Card) item;
                card.groupId = CommonModule.getInstance().fromSource;
                card.groupFromId = CommonModule.getInstance().channelId;
            }
        }
    }

    @Override
    public Observable<ProfileListResult> getItemList(StringPair request) {
        // An empty list gives an IgnoreException error instead of an empty result; otherwise the
        // current items with true as the second argument.
        return items.isEmpty() ?
                Observable.error(new IgnoreException("")) :
                Observable.just(new ProfileListResult(items, true));
    }

    /**
     * applyGroupInfo and getPageNum are used by the anonymous callbacks above to reach this
     * instance.
     */
    public static void applyGroupInfo(ProfileChannelList target, List items) {
        target.fillGroupInfo(items);
    }

    public static int getPageNum(ProfileChannelList channelList) {
        return channelList.pageNum;
    }

    /**
     * Returns the value it assigned.
     */
    public static int setPageNum(ProfileChannelList channelList, int value) {
        channelList.pageNum = value;
        return value;
    }

    public static int resolveCodeI(ProfileChannelList channelList, ApiRequestTask task) {
        return channelList.codeFromI(task);
    }

    public static int resolveCodeS(ProfileChannelList channelList, ApiRequestTask task) {
        return channelList.codeFromS(task);
    }

    /**
     * Code from getResult2, or 8 when it is null.
     */
    public final int codeFromI(ApiRequestTask task) {
        return task.getResult2() != null ? task.getResult2().getCode() : 8;
    }

    /**
     * Code from getResult, or 8 when it is null.
     */
    public final int codeFromS(ApiRequestTask task) {
        return task.getResult() != null ? task.getResult().getCode() : 8;
    }

}
