/*
 * Follows and unfollows channels through GroupDataManager, keeping the followed channels in group
 * "g181". subScribeChannel and unSubscribeChannel wrap GroupDataManager's callback calls in
 * Singles that emit true only for errno 0. They emit false instead of failing when the network is
 * down or the group is missing. No work starts until a Single is subscribed. isChannelSubscribed
 * and queryUserChannelByFromId read local state directly, and getRecommendList fetches recommended
 * channels and filters them.
 */
package com.wellatro.news.ui.widgets.video.infrastructure;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.profile.data.api.GetRecommendedWemediaApi;
import com.wellatro.news.profile.data.source.MyProfileDataSource;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.yidianhao.recommend.RecommendWeMediaConstants;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class ChannelSubscribeImplement implements ChannelSubscribeInterface {

    @Override
    public boolean isChannelSubscribed(Channel channel) {
        return GroupDataManager.getInstance().isChannelBooked(channel);
    }

    @Override
    public Single<Boolean> subScribeChannel(final Channel channel) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> e) {
                // Checking the network first shows a prompt and gives false without asking
                // GroupDataManager to do anything.
                if (!NetworkUtil.isNetworkAvailable()) {
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.network_unavailablel),false);
                    e.onSuccess(false);
                    return;
                }

                // The target group comes from the default user data; if it is absent the Single
                // emits false and no channel is created.
                Group group_wemedia = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
                if (group_wemedia == null) {
                    e.onSuccess(false);
                    return;
                }
                // The channel is inserted at the position GroupDataManager picks for this group
                // and tagged "wemediaEntrance"; the callback maps errno 0 to true and any other
                // value to false.
                GroupDataManager.getInstance().createChannel(group_wemedia.id, channel, "wemediaEntrance", GroupDataManager.getInstance().getChannelInsertPosition(group_wemedia.id), new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int errno, Channel channel) {
                        if(errno == 0){
                            e.onSuccess(true);
                        }else{
                            e.onSuccess(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public Single<Boolean> unSubscribeChannel(final Channel channel) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> e) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.network_unavailablel),false);
                    e.onSuccess(false);
                    return;
                }
                // Deletion has no group lookup; only the network check comes before the delete
                // call, and its errno is mapped the same way.
                GroupDataManager.getInstance().deleteChannel(channel, new GroupDataManager.OnChannelDeleteListener() {
                    @Override
                    public void onChannelDelete(int errno) {
                        if(errno == 0){
                            e.onSuccess(true);
                        }else{
                            e.onSuccess(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public Channel queryUserChannelByFromId(String channelFromId) {
        // A null or empty id returns null without a query, which the view treats as not followed
        // and as a failed unsubscribe.
        if(TextUtils.isEmpty(channelFromId)){
            return null;
        }
        return GroupDataManager.getInstance().getUserChannel(
                channelFromId,
                "g181");
    }

    @Override
    public Observable<List<Channel>> getRecommendList(String channelFromId) {
        return new MyProfileDataSource().getRecommendedWemedia(channelFromId)
                .doOnNext(new Consumer<GetRecommendedWemediaApi>() {
                    @Override
                    public void accept(GetRecommendedWemediaApi getRecommendedWemediaApi) throws Exception {
                        // A response counts as good only if both result checks pass; otherwise the
                        // thrown RuntimeException ends the stream with an error before any list is
                        // emitted.
                        final boolean isSuccess = (getRecommendedWemediaApi.getResult().isSuccessful()) && (getRecommendedWemediaApi.getAPIResult().isSuccessful());
                        if (!isSuccess) {
                            throw new RuntimeException();
                        }
                    }
                })
                .flatMap(
                        new Function<GetRecommendedWemediaApi, ObservableSource<List<Channel>>>() {
                            @Override
                            public ObservableSource<List<Channel>> apply(GetRecommendedWemediaApi getRecommendedWemediaApi) throws Exception {
                                // Unwraps the response into its channel list, so the steps after
                                // this work on List<Channel>.
                                return Observable.just(getRecommendedWemediaApi.getRecommendedWemedia());
                            }
                        })
                .doOnNext(new RecommendWeMediaConstants.RemoveFollowedWemedia())
                .flatMap(new RecommendWeMediaConstants.RemoveRedundantCacheWemedia(true));
    }
}
