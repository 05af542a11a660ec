/*
 * Fetches a page of a normal channel's news through the callback-based NewsListApi task, wrapped
 * in an Observable. Building the Observable triggers a feed ad request. Each subscription creates
 * a task, fills its parameters, lets subclasses add more through setOtherParamters, chooses the
 * endpoint and dispatches it. The task's listener then emits the finished task and completes. The
 * fill helpers cast the response back to NewsListApi and copy its values onto a Channel and a
 * ChannelResponse.ExtraInfo.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.ad.thirdad.mediation.ZennovikGroupFeedAdDataManager;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@UserScope
public class NormalChannelRemoteDataSource {

    @Inject
    public NormalChannelRemoteDataSource() {

    }

    public Observable<NewsListApi> fetchNextPage(NormalChannelRequest request, int currentCount, int pageSize) {
        return _sendRequestToServer(request, currentCount, pageSize);
    }

    public Observable<NewsListApi> fetchFromServer(NormalChannelRequest request) {
        int pageSize = 30;
        int currentCount = 0;
        return _sendRequestToServer(request, currentCount, pageSize);
    }

    private Observable<NewsListApi> _sendRequestToServer(final NormalChannelRequest request, final int currentCount, final int pageSize) {
        // This runs once per call, when the Observable is built rather than when it is subscribed.
        ZennovikGroupFeedAdDataManager.getInstance().requestFeedAd();
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> e) {

                // The listener is the only link to the emitter: onAllFinish emits the finished
                // task and completes, onCancel completes with no item, and both do nothing once
                // the subscriber has disposed.
                NewsListApi api = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask base) {
                        if (!e.isDisposed()) {
                            e.onNext((NewsListApi) base);
                            e.onComplete();
                        }
                    }

                    public void onCancel() {
                        if (!e.isDisposed()) {
                            e.onComplete();
                        }
                    }
                });

                // A channel apiUrl wins; without one, the boiling-video group gets the video
                // endpoint and every other group the generic one, and groupFromId must be non-null
                // for this check.
                String url = request.channel.apiUrl;
                if (TextUtils.isEmpty(url)) {
                    if (request.groupFromId.equals(Group.FROMID_BOIL_VIDEO)) {
                        url = "channel/news-list-for-video-news";
                    } else {
                        url = "channel/news-list-for-channel";
                    }
                }
                if (!TextUtils.isEmpty(request.sourceFrom)) {
                    api.addParam("sourceFrom", request.sourceFrom);
                }
                if (!TextUtils.isEmpty(request.videoSourceFrom)) {
                    api.addParam("video_source_from", request.videoSourceFrom);
                }

                //热点频道独自使用接口
                if (request.groupFromId != null && request.groupFromId.equals("g247")
                        && request.channel.fromId.equals("e2702359")) {
                    api.addParam("is_show_hot", request.getShowHot() ? "true" : "false");
                    url = "channel/news-list-for-hotspot";
                }

                // Video groups always request 5 items regardless of pageSize, e.g. currentCount 10
                // gives cend 15, while other groups get currentCount plus pageSize.
                api.addParam("cstart", String.valueOf(currentCount));
                if (request.groupFromId.equals(Group.FROMID_NEW_VIDEO) ||
                        request.groupFromId.equals(Group.FROMID_BOIL_VIDEO)) {
                    //视频流每次只请求5条
                    api.addParam("cend", String.valueOf(currentCount + 5));
                } else {
                    api.addParam("cend", String.valueOf(currentCount + pageSize));
                }
                api.addParam("infinite", String.valueOf(true));
                api.addParam("refresh", String.valueOf(request.refreshType));
                api.addParam("channel_id", TextUtils.isEmpty(request.channel.id) ? request.channel.fromId : request.channel.id);
                api.addParam("group_fromid", request.groupFromId);
                api.addParam("ranker", request.ranker);
                api.addParam("switch_local", String.valueOf(request.isLocationSwitch));
                api.addParam("force_docid", request.forceDocId);
                api.addParam("cursor_doc", request.lastDocId);
                // A known last-doc time is sent under both last_doc_time and before.
                if (!android.text.TextUtils.isEmpty(request.lastDocTime)) {
                    api.addParam("last_doc_time", request.lastDocTime);
                    api.addParam("before", request.lastDocTime);
                }
                api.addParam("last_docid", request.lastReadDocId);
                api.addParam("channel_fake", request.channelFake);
                if (!android.text.TextUtils.isEmpty(request.themeType)) {
                    api.addParam("theme_type", request.themeType);
                }
                api.addParam("every_day_history", String.valueOf(request.isRequestHistory));
                api.addParam("cpv", ResourceManager.getInstance().getCurrentVersion());
                api.addParam("apiv", "036700");
                // The hook runs after all default parameters are added, then the url is set and
                // dispatch starts the task, whose result reaches the emitter only through the
                // listener above.
                setOtherParamters(api, request);
                api.queryGenericNews(url);
                api.dispatch();
            }
        });
    }

    /**
     * Called once per request, just before the endpoint is set and the task is dispatched.
     */
    public void setOtherParamters(NewsListApi api, NormalChannelRequest request) {
        //子类可在此追加请求参数
    }

    /**
     * The cast means this works only with responses produced by this source; unlike
     * NewNormalChannelRemoteDataSource it keeps the channel's existing type when the response type
     * is empty.
     */
    public void fillExtraChannelInfo(INewsListResponse<Card> api, Channel channel) {
        if (api == null) return;
        NewsListApi newsListApi = (NewsListApi) api;
        if (channel != null) {
            channel.image = newsListApi.getKeywordChannelImage();
            channel.wemediaHeaderBgImg = newsListApi.getWemediaHeaderBgImage();
            channel.wemediaHeaderBgColor = newsListApi.getWemediaHeaderBgColor();
            channel.disableSubscribe = newsListApi.getmDisableSubscribe();

            String channelType = newsListApi.getChannelType();
            if (!TextUtils.isEmpty(channelType)) {
                channel.type = channelType;
            }

            String realChannelName = newsListApi.getKeywordChannelName();
            if (!TextUtils.isEmpty(realChannelName) && !TextUtils.equals(channel.name, realChannelName)) {
                channel.name = realChannelName;
            }
        }
    }

    /**
     * Besides location and channel info, this also copies the real-estate switch name and fromId
     * and the subscribed flag, using the same NewsListApi cast as above.
     */
    public void fillExtraResult(INewsListResponse<Card> apis, Channel channel, ChannelResponse.ExtraInfo extraInfo) {
        if (apis == null) return;
        NewsListApi newsListApi = (NewsListApi) apis;
        if (extraInfo != null) {
            extraInfo.switchedLocation = newsListApi.getLocationSwitchLocation();
            extraInfo.switchedFomId = newsListApi.getLocationSwitchFromId();

            FetchNewsListResponse.ChannelInfo.Builder builder = new FetchNewsListResponse.ChannelInfo.Builder();
            builder.channelOwnerInfo(newsListApi.getThemeOwerInfo());
            builder.channel(channel);
            builder.channelThemeInfo(newsListApi.getChannelThemeInfo());

            extraInfo.channelInfo = builder.build();
            extraInfo.switchRealEstateName = newsListApi.getSwitchRealEstateName();
            extraInfo.switchRealEstateFromId = newsListApi.getSwitchRealEstateFromId();
            extraInfo.haSubscribed = newsListApi.hasSubscribe();
        }
    }
}
