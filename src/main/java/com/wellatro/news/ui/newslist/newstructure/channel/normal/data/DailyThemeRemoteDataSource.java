/*
 * Builds daily-theme news-list requests as RxJava Observables around a DailyThemeApi task, and
 * copies the theme info and result code of its response into ExtraInfo. It sends the daily channel
 * source's request parameters plus daily_theme_id, but without the subscribed and recommend
 * cursors or an ad prefetch. The emitted DailyThemeApi is typed as NewsListApi, so callers receive
 * it through that type.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.news.api.newslist.DailyThemeApi;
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

import javax.inject.Inject;

@RefreshScope
public class DailyThemeRemoteDataSource extends NormalChannelRemoteDataSource {

    @Inject
    public DailyThemeRemoteDataSource() {
    }

    @Override
    public Observable<NewsListApi> fetchNextPage(NormalChannelRequest channelRequest, int start, int end) {
        // The third argument is passed on as the page size, so cend is start plus that value.
        return _sendRequestToServer(channelRequest, start, end);
    }

    @Override
    public Observable<NewsListApi> fetchFromServer(NormalChannelRequest channelRequest) {
        // A first-page fetch asks for items 0 to 30.
        return _sendRequestToServer(channelRequest, 0, 30);
    }

    private Observable<NewsListApi> _sendRequestToServer(final NormalChannelRequest channelRequest, final int start, final int size) {
        // Nothing is built or sent until subscription, and each subscriber dispatches its own
        // task. Finishing emits the task and completes, a cancel completes with no item, and
        // onError is not called here.
        return Observable.create((ObservableEmitter<NewsListApi> emitter) -> {
            final DailyThemeApi task = new DailyThemeApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext((DailyThemeApi) task);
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
            // daily_theme_id is channel.id as it stands, while channel_id below falls back to
            // fromId when id is empty.
            task.addParam("daily_theme_id", channelRequest.channel.id);
            task.addParam("cstart", String.valueOf(start));
            task.addParam("cend", String.valueOf(start + size));
            task.addParam("infinite", "true");
            task.addParam("refresh", String.valueOf(channelRequest.refreshType));
            task.addParam("channel_id", TextUtils.isEmpty(channelRequest.channel.id) ? channelRequest.channel.fromId : channelRequest.channel.id);
            task.addParam("group_fromid", channelRequest.groupFromId);
            task.addParam("ranker", channelRequest.ranker);
            task.addParam("switch_local", String.valueOf(channelRequest.isLocationSwitch));
            task.addParam("force_docid", channelRequest.forceDocId);
            task.addParam("cursor_doc", channelRequest.lastDocId);
            // before and theme_type are only added when non-empty.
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
        });
    }

    @Override
    public void fillExtraResult(INewsListResponse<Card> response,
                                Channel newData, ChannelResponse.ExtraInfo extraInfo) {
        if (response == null) {
            return;
        }
        // The cast requires a DailyThemeApi response; a null response or a null extraInfo leaves
        // extraInfo unchanged.
        DailyThemeApi repsonse = (DailyThemeApi) response;
        if (extraInfo != null) {
            extraInfo.dailyThemeInfo = repsonse.getDailyThemeInfo();
            extraInfo.code = repsonse.getCode();
        }
    }
}
