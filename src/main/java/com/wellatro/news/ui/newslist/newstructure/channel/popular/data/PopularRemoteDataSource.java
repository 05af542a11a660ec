/*
 * Wraps the callback-based NewsListApi task in an Observable. Each call starts a feed-ad request
 * at once, and for group "g181" also starts a timing event, both before anyone subscribes. The
 * request parameters are filled and the task is dispatched only on subscription. When the task
 * finishes, the listener emits it and completes; on cancel it only completes. The two public
 * methods differ only in the cstart/cend window.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import android.text.TextUtils;

import com.wellatro.ad.thirdad.mediation.ZennovikGroupFeedAdDataManager;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@UserScope
public class PopularRemoteDataSource {
    @Inject
    public PopularRemoteDataSource() {
    }

    /**
     * pageSize is a window length: cend = cstart + pageSize.
     */
    public Observable<NewsListApi> fetchNextPage(final PopularChannelRequest request, int cstart, int pageSize) {
        return _sendRequestToServer(request, cstart, pageSize);
    }

    /**
     * First page: cstart 0, cend 30.
     */
    public Observable<NewsListApi> fetchFromServer(PopularChannelRequest request) {
        return _sendRequestToServer(request, 0, 30);
    }

    public Observable<NewsListApi> _sendRequestToServer(final PopularChannelRequest request, final int queryStart, final int queryEnd){
        // Runs on every call, even if the returned Observable is never subscribed.
        ZennovikGroupFeedAdDataManager.getInstance().requestFeedAd();
        if(TextUtils.equals("g181", request.groupFromId)){
            TimeCountUtil.startEvent("OnlineAction.DROPDOWN_DATA");
        }

        // Each subscription builds and dispatches its own NewsListApi, so subscribing twice sends
        // two requests.
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> e) {
                NewsListApi newsListApi = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(/** {@code NewsListApi} **/BaseTask newsListApi) {
                        // Results that arrive after disposal are dropped.
                        if (!e.isDisposed()) {
                            e.onNext((NewsListApi) newsListApi);
                            e.onComplete();
                        }
                    }

                    // A cancelled task completes without an item, so downstream doOnNext and
                    // flatMap steps never run for it.
                    public void onCancel() {
                        if (!e.isDisposed()) {
                            e.onComplete();
                        }
                    }
                });

                newsListApi.addParam("is_new", String.valueOf(request.firstRequest));
                newsListApi.addParam("group_fromid", request.groupFromId);
                newsListApi.addParam("cstart", String.valueOf(queryStart));
                newsListApi.addParam("cend", String.valueOf(queryStart + queryEnd));
                newsListApi.addParam("infinite", "true");
                newsListApi.addParam("refresh", String.valueOf(request.refreshType));
                newsListApi.addParam("deep_data", request.deepMessage);
                newsListApi.addParam("push_refresh", com.wellatro.thor.util.TextUtils.isEmpty(request.pushDocId) ? "0" : "1");
                newsListApi.addParam("pushDocid", com.wellatro.thor.util.TextUtils.isEmpty(request.pushDocId) ? "" : request.pushDocId);
                newsListApi.addParam("collection_num", String.valueOf(request.collectionNum));
                newsListApi.addParam("docids", request.readDocInfo);
                newsListApi.addParam("force_docid", request.forceDocId);
                newsListApi.addParam("amazing_comments", "true");
                newsListApi.addParam("last_docid", request.lastReadDocId);
                newsListApi.addParam("every_day_history", String.valueOf(request.isRequestHistory));
                newsListApi.addParam("cpv", ResourceManager.getInstance().getCurrentVersion());
                newsListApi.addParam("apiv", "036700");
                newsListApi.addParam("app_video_mode", request.appVideoMode);
                // "LAUNCHSHOW" is sent once, then the flag is cleared, so later requests send an
                // empty access value.
                if (GlobalConfig.getInstance().isFirstToSport()) {
                    newsListApi.addParam("access", "LAUNCHSHOW");
                    GlobalConfig.getInstance().setFirstToSport(false);
                } else {
                    newsListApi.addParam("access", "");
                }
                // refresh_count is sent only for queryType 0 and is taken from the application's
                // counter.
                if (request.queryType == 0) {
                    newsListApi.addParam("refresh_count", String.valueOf(HipuApplication.getInstance().getRefreshCount()));
                }
                // from_lockscreen is sent only when it is non-zero.
                if (request.fromLockScreen != 0) {
                    newsListApi.addParam("from_lockscreen", request.fromLockScreen);
                }
                // The query is aimed at the channel's apiUrl before dispatch starts the task; the
                // listener above receives the outcome.
                newsListApi.queryGenericNews(request.channel.apiUrl);
                newsListApi.dispatch();
            }
        });
    }
}
