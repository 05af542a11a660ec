/*
 * Loads pages of a vine topic channel's news list from the server as RxJava observables. Both
 * public fetch methods lead into _sendRequestToServer. On each subscription it builds a
 * NewsListApi, fills in paging and channel parameters, dispatches the request, and emits the
 * finished task followed by completion unless the subscriber has already disposed. The
 * force-doc-id cache is read and then cleared on every request, so a forced document is sent at
 * most once.
 */
package com.wellatro.news.ui.content.video.vine.data;

import android.text.TextUtils;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@UserScope
public class VineChannelDataSource {

    @Inject
    public VineChannelDataSource() {//no op
    }

    public Observable<NewsListApi> fetchNextPage(final VineTopicRequest request, final int startIndex, final int count) {
        return _sendRequestToServer(request, startIndex, count, false);
    }

    public Observable<NewsListApi> fetchFromServer(VineTopicRequest request, boolean isPreLoad) {
        // A fresh load always asks for the first 30 items, starting from index 0.
        return _sendRequestToServer(request, 0, 30, isPreLoad);
    }

    /**
     * Nothing is sent until subscription, and each subscriber triggers its own network request.
     */
    public final Observable<NewsListApi> _sendRequestToServer(final VineTopicRequest request, final int startIndex, final int count, final boolean isPreLoad) {
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> e){
                NewsListApi api = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext((NewsListApi) task);
                            e.onComplete();
                        }
                    }
                });
                // An empty channel apiUrl falls back to the generic channel news-list endpoint.
                String url = TextUtils.isEmpty(request.channel.apiUrl) ? "channel/news-list-for-channel" :
                        request.channel.apiUrl;
                api.addParam("cstart", String.valueOf(startIndex));
                // The end is start plus count: startIndex 30 with count 15 sends cstart=30 and
                // cend=45.
                api.addParam("cend", String.valueOf((startIndex + count)));
                api.addParam("infinite", "true");
                // refresh is 0 for a preload and 1 otherwise, so fetchNextPage always sends 1.
                api.addParam("refresh", String.valueOf(isPreLoad ? 0 : 1));
                api.addParam("channel_id", request.channel.id);
                api.addParam("group_fromid", request.groupFromId);
                api.addParam("last_docid", request.lastReadDocId);
                api.addParam("channel_fake", request.channelFake);

                addForceDocIdForChannel(api, request.channel.id);
                api.queryGenericNews(url);
                api.dispatch();
            }
        });
    }

    /**
     * The cached forced doc id is added only when it is non-empty and the request's channel equals
     * the cached channel id. Both cache entries are cleared either way, so a request for another
     * channel discards the forced id.
     */
    public static void addForceDocIdForChannel(NewsListApi api, String channelId) {
        if (!TextUtils.isEmpty(CacheUtil.getForceDocId()) && TextUtils.equals(channelId, CacheUtil.getForceDocIdInChannelId())) {
            api.addParam("force_docid", CacheUtil.getForceDocId());
        }
        CacheUtil.setForceDocId("");
        CacheUtil.setForceDocIdInChannelId("");
    }
}
