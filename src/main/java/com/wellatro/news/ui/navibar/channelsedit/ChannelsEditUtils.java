/*
 * Fetches recommended channels for the "navigator" position of a given group. It keeps only those
 * that are bookable and not yet booked, may mark one as preselected, and wraps the outcome in a
 * RecommendChannelsAPIResult. The request is composed with
 * applyObserveOnMainThreadWithDefaultRetry. Parsing and filtering happen in flatMap, any error is
 * turned into an error result, and singleOrError turns the single emission into a Single.
 */
package com.wellatro.news.ui.navibar.channelsedit;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.request.RecommendChannelQueryRequest;
import com.wellatro.apidatasource.api.channel.response.RecommendChannelResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.CacheUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.LinkedList;

import org.json.JSONObject;

public class ChannelsEditUtils {

    /**
     * The code is 0 with a null list when the response has no channels, 0 with an empty list when
     * none survive filtering, and 0 with the filtered list otherwise. Any failure yields
     * ERROR_CODE_API with a null list.
     */
    public static Single<GroupChannelListEditActivity.RecommendChannelsAPIResult> getRecommendChannelList(final HipuBaseAppCompatActivity activity, final String currentGroupId, final String currentGroupFromId) {

        return ApiGenerator.createApi(ChannelApi.class).getRecommendChannel(
                RecommendChannelQueryRequest.newInstance()
                        .position("navigator")
                        .group_id(currentGroupId)
                        .group_fromid(currentGroupFromId)
        )
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(activity))
                .flatMap(new Function<JSONObject, ObservableSource<GroupChannelListEditActivity.RecommendChannelsAPIResult>>() {
                    @Override
                    public ObservableSource<GroupChannelListEditActivity.RecommendChannelsAPIResult> apply(JSONObject response) throws Exception {
                        RecommendChannelResponse recommendChannelResponse = new RecommendChannelResponse().parseFromJson_2(response);
                        // The channels are copied into a new LinkedList, so draining it with
                        // removeFirst leaves the response's own list untouched.
                        LinkedList<Channel> recommendChannels = new LinkedList<>(recommendChannelResponse.channels);
                        if (!recommendChannels.isEmpty()) {
                            /**
                             * keep only bookable recommend channels
                             * which are not booked yet
                             */
                            LinkedList<Channel> bookableChannelList = new LinkedList<>();
                            Channel recommendChannel;
                            while (!recommendChannels.isEmpty()) {
                                recommendChannel = recommendChannels.removeFirst();

                                // A channel is kept only if it is not booked and its mIsBookable
                                // is nonzero.
                                if (!GroupDataManager.getInstance().isChannelBooked(recommendChannel) && recommendChannel.mIsBookable != 0) {
                                    bookableChannelList.add(recommendChannel);
                                }
                            }

                            if (!bookableChannelList.isEmpty()) {
                                // 如果最近更新的频道仍被订阅，随机预选一个推荐频道
                                int needRecommendIndex = -1;
                                if (CacheUtil.hasNewUpdatedChannel()) {
                                    String channelID = UpdateFlagsUtil.getInstance().getLastUpdatedChannelId();
                                    Channel updatedChannel = GroupDataManager.getInstance().getUserChannel(channelID);
                                    if (updatedChannel != null &&
                                            GroupDataManager.getInstance().isChannelBooked(updatedChannel)) {
                                        // Math.random() is in [0,1), so 1 + random × 5 truncates
                                        // to a value from 1 to 5.
                                        needRecommendIndex = (int) (1 + Math.random() * 5);
                                    }
                                }

                                // The index must be less than size − 1, so the last entry is never
                                // picked here. For example, an index of 3 needs at least 5
                                // entries.
                                if (needRecommendIndex > 0 && bookableChannelList.size() > needRecommendIndex + 1) {
                                    bookableChannelList.get(needRecommendIndex).bSelected = true;
                                }

                                // If the first pass marked nothing, one channel is still
                                // preselected. For example, a value of 4 with 3 channels gives
                                // index 4 % 3 = 1, and a single channel always gives index 0. The
                                // update flag is cleared only on this path.
                                if (CacheUtil.hasNewUpdatedChannel()) {
                                    boolean bSelected = false;
                                    for (Channel channel : bookableChannelList) {
                                        if (channel.bSelected) {
                                            bSelected = true;
                                            break;
                                        }
                                    }

                                    if (!bSelected) {
                                        int randomIndex = ((int) (1 + Math.random() * 5)) % bookableChannelList.size();
                                        bookableChannelList.get(randomIndex).bSelected = true;
                                        CacheUtil.setHasNewUpdatedChannel(false);
                                    }
                                }

                                return Observable.just(new GroupChannelListEditActivity.RecommendChannelsAPIResult(
                                        0,
                                        bookableChannelList));
                            } else {
                                return Observable.just(new GroupChannelListEditActivity.RecommendChannelsAPIResult(
                                        0,
                                        new LinkedList<Channel>()));
                            }

                        } else {
                            return Observable.just(new GroupChannelListEditActivity.RecommendChannelsAPIResult(
                                    0,
                                    null));
                        }

                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends GroupChannelListEditActivity.RecommendChannelsAPIResult>>() {
                    // A failure in the request, its retries or the parsing in flatMap becomes a
                    // normal error result, so subscribers receive a value instead of an error.
                    @Override
                    public ObservableSource<? extends GroupChannelListEditActivity.RecommendChannelsAPIResult> apply(Throwable throwable) throws Exception {
                        return Observable.just(new GroupChannelListEditActivity.RecommendChannelsAPIResult(
                                GroupChannelListEditActivity.RecommendChannelsAPIResult.ERROR_CODE_API,
                                null)
                        );
                    }
                })
                .singleOrError();
    }

}
