/*
 * Builds the daily channel's news-list requests as RxJava Observables around a NewsListApi task,
 * and copies extra fields of its response into the Channel and ExtraInfo. Two cursors,
 * subscribed_cstart and recommend_cstart, go out with every request. fetchFromServer resets both
 * to 0 and setDailyStarts loads them from a response, so a caller must call setDailyStarts after
 * each page for the next one to continue from there. Both fetch methods share
 * _sendRequestToServer, which also starts a feed ad prefetch.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.ad.thirdad.mediation.ZennovikGroupFeedAdDataManager;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class DailyChannelRemoteDataSource extends NormalChannelRemoteDataSource {
    /**
     * Public, and shared by every request from this instance; they are read when the Observable is
     * subscribed, not when it is created.
     */
    public int subscribed_cstart = 0;
    public int recommend_cstart = 0;

    @Inject
    public DailyChannelRemoteDataSource() {
    }

    @Override
    public Observable<NewsListApi> fetchNextPage(NormalChannelRequest channelRequest, int start, int end) {
        return _sendRequestToServer(channelRequest, start, end);
    }

    @Override
    public Observable<NewsListApi> fetchFromServer(NormalChannelRequest channelRequest) {
        // A first-page fetch restarts both cursors and asks for items 0 to 30.
        subscribed_cstart = 0;
        recommend_cstart = 0;
        return _sendRequestToServer(channelRequest, 0, 30);
    }

    /**
     * The ad prefetch runs as soon as this method is called, even if nothing subscribes. The
     * request itself is only built and dispatched on subscribe, once per subscriber.
     */
    private Observable<NewsListApi> _sendRequestToServer(final NormalChannelRequest channelRequest, final int start, final int size) {
        // 预先请求广告数据
        ZennovikGroupFeedAdDataManager.getInstance().requestFeedAd();
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> emitter) {
                // On finish, the task itself is the single emitted item. A cancelled task
                // completes with no item, and onError is never called here, so subscribers must
                // handle an empty stream.
                final NewsListApi task = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext((NewsListApi) task);
                            emitter.onComplete();
                        }
                    }

                    public void onCancel() {
                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    }
                });
                // An empty apiUrl falls back to the default news-list path.
                String path = TextUtils.isEmpty(channelRequest.channel.apiUrl) ? "channel/news-list-for-channel" : channelRequest.channel.apiUrl;
                task.addParam("subscribed_cstart", subscribed_cstart);
                task.addParam("recommend_cstart", recommend_cstart);
                task.addParam("cstart", String.valueOf(start));
                // cend is start plus the third argument: start 30 with 30 gives cend 60.
                task.addParam("cend", String.valueOf(start + size));
                task.addParam("infinite", "true");
                task.addParam("refresh", String.valueOf(channelRequest.refreshType));
                // The channel id falls back to fromId when id is empty.
                task.addParam("channel_id", TextUtils.isEmpty(channelRequest.channel.id) ? channelRequest.channel.fromId : channelRequest.channel.id);
                task.addParam("group_fromid", channelRequest.groupFromId);
                task.addParam("ranker", channelRequest.ranker);
                task.addParam("switch_local", String.valueOf(channelRequest.isLocationSwitch));
                task.addParam("force_docid", channelRequest.forceDocId);
                task.addParam("cursor_doc", channelRequest.lastDocId);
                // before and theme_type are only sent when non-empty; the other fields are sent as
                // they are.
                if (!android.text.TextUtils.isEmpty(channelRequest.lastDocTime)) {
                    task.addParam("before", channelRequest.lastDocTime);
                }
                task.addParam("last_docid", channelRequest.lastReadDocId);
                task.addParam("channel_fake", channelRequest.channelFake);

                if (!android.text.TextUtils.isEmpty(channelRequest.themeType)) {
                    task.addParam("theme_type", channelRequest.themeType);
                }
                task.addParam("every_day_history", String.valueOf(channelRequest.isRequestHistory));

                // 资源包版本
                task.addParam("cpv", ResourceManager.getInstance().getCurrentVersion());
                task.addParam("apiv", "036700");

                task.queryGenericNews(path);
                task.dispatch();
            }
        });
    }

    @Override
    public void fillExtraChannelInfo(INewsListResponse<Card> response, Channel channel) {
        if (response == null) {
            return;
        }
        // The cast requires a NewsListApi response; any other INewsListResponse throws
        // ClassCastException.
        NewsListApi newsListApi = (NewsListApi) response;
        if (channel != null) {
            // These four fields are overwritten with whatever the response holds, while type and
            // name below change only when the response has a non-empty value.
            channel.image = newsListApi.getKeywordChannelImage();
            channel.wemediaHeaderBgImg = newsListApi.getWemediaHeaderBgImage();
            channel.wemediaHeaderBgColor = newsListApi.getWemediaHeaderBgColor();
            channel.disableSubscribe = newsListApi.getmDisableSubscribe();
            String channelType = newsListApi.getChannelType();
            if (!TextUtils.isEmpty(channelType)) {
                channel.type = channelType;
            }
            String tagName = newsListApi.getKeywordChannelName();
            if (!TextUtils.isEmpty(tagName)) {
                if (!TextUtils.equals(channel.name, tagName)) {
                    channel.name = tagName;
                }
            }
        }
    }

    @Override
    public void fillExtraResult(INewsListResponse<Card> response,
                                Channel newData, ChannelResponse.ExtraInfo extraInfo) {
        if (response == null) {
            return;
        }
        NewsListApi repsonse = (NewsListApi) response;
        if (extraInfo != null) {
            extraInfo.switchedLocation = repsonse.getLocationSwitchLocation();
            extraInfo.switchedFomId = repsonse.getLocationSwitchFromId();

            // ChannelInfo bundles the response's owner and theme info with the given channel.
            FetchNewsListResponse.ChannelInfo.Builder builder = new FetchNewsListResponse.ChannelInfo.Builder();
            builder.channelOwnerInfo(repsonse.getThemeOwerInfo());
            builder.channel(newData);
            builder.channelThemeInfo(repsonse.getChannelThemeInfo());
            extraInfo.channelInfo = builder.build();

            extraInfo.switchRealEstateName = repsonse.getSwitchRealEstateName();
            extraInfo.switchRealEstateFromId = repsonse.getSwitchRealEstateFromId();
        }
    }

    /**
     * Call this after each page arrives; a null response leaves both cursors unchanged.
     */
    public void setDailyStarts(INewsListResponse<Card> response) {
        if (response == null) {
            return;
        }
        NewsListApi repsonse = (NewsListApi) response;
        subscribed_cstart = repsonse.getSubscribedCStart();
        recommend_cstart = repsonse.getRecommendCStart();
    }
}
