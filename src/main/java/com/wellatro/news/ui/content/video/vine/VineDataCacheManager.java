/*
 * Prefetches one card from each of two server channel lists, stores them in public lists and
 * starts caching their video. requestNewsDataAndCache fetches the first list; once that card's
 * video has downloaded, or at once when the card is not a VideoLiveCard, it chains
 * requestVideoDataAndCache, which fetches from the second list and caches vine videos on the logic
 * thread. Cards build up in newsCards and videoCards until the clear methods run. The single
 * instance is created lazily with double-checked locking.
 */
package com.wellatro.news.ui.content.video.vine;

import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.video.model.IVideoData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VineDataCacheManager {

    /**
     * Filled by the request callbacks, one card per successful request, with no check for
     * duplicates.
     */
    public List<Card> newsCards = new ArrayList<>();
    public List<Card> videoCards = new ArrayList<>();
    public static volatile VineDataCacheManager instance;
    public static String TAG = "VineDataCache";

    public static VineDataCacheManager getInstance() {
        if (instance == null) {
            synchronized (VineDataCacheManager.class) {
                if (instance == null) {
                    instance = new VineDataCacheManager();
                }
            }
        }
        return instance;
    }

    public void requestNewsDataAndCache() {
        // The callback acts only when both the task result and the API result are successful, and
        // then uses only the first returned card, stamping its channelFromId before storing it.
        NewsListApi api = new NewsListApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof NewsListApi) {
                    NewsListApi api = (NewsListApi) task;
                    if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                        List<Card> cards = api.getResultList();
                        if (cards != null && !cards.isEmpty()) {
                            Card card = cards.get(0);
                            card.channelFromId = "e3170009";
                            newsCards.add(card);

                            if (card instanceof VideoLiveCard){
                                // When no video data can be built the card stays stored, but the
                                // download and the chained video request are skipped.
                                IVideoData data = VideoDataFactory.createVideoData(card, IVideoData.VideoType.VINE,false);
                                if (data != null) {
                                    // The second request starts only from onFinish, after the
                                    // download completes; the download itself runs on the logic
                                    // thread.
                                    ThreadUtils.post2Logic(() -> VideoUtil.doCacheVideo(data.getVideoUrl(), new OnDownloadListenerWrapper() {
                                        @Override
                                        public void onFinish(String url, File file) {
                                            LogUtils.d(TAG, "requestNewsDataAndCache doCacheVideo success");
                                            requestVideoDataAndCache();
                                        }
                                    }));
                                }
                            }else {
                                requestVideoDataAndCache();
                            }

                            LogUtils.d(TAG, "requestNewsDataAndCache success card = " + card.docid + " " + card.title);
                        }
                    } else {
                        LogUtils.d(TAG, "requestNewsDataAndCache fail");
                    }
                }
            }
        });
        // The range parameters run from 0 to 1; either way the callback reads only the first card
        // of the result.
        api.addParam("cstart", 0);
        api.addParam("cend", 1);
        api.addParam("infinite", "true");
        api.addParam("refresh", 1);
        api.addParam("channel_id", "308866552089");
        api.addParam("group_fromid", "g248");
        api.addParam("cpv", ResourceManager.getInstance().getCurrentVersion());
        api.addParam("apiv", "036700");
        // The query path must be set before dispatch sends the request.
        api.queryGenericNews("channel/news-list-for-video-news");
        api.dispatch();
    }

    public final void requestVideoDataAndCache(){
        // Same flow as the news request, but against another channel and endpoint, and with
        // nothing chained after it.
        NewsListApi api = new NewsListApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof NewsListApi) {
                    NewsListApi api = (NewsListApi) task;
                    if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                        List<Card> cards = api.getResultList();
                        if (cards != null && !cards.isEmpty()) {
                            Card card = cards.get(0);
                            card.channelFromId = "e3170008";
                            videoCards.add(card);

                            // Only VideoLiveCard cards have their videos cached; other cards are
                            // just stored.
                            if (card instanceof VideoLiveCard){
                                ThreadUtils.post2Logic(() -> {
                                    VideoUtil.cacheVineVideos(card);
                                });
                            }

                            LogUtils.d(TAG, "requestVideoDataAndCache success card = " + card.docid + " " + card.title);
                        }
                    } else {
                        LogUtils.d(TAG, "requestVideoDataAndCache fail");
                    }
                }
            }
        });
        api.addParam("cstart", 0);
        api.addParam("cend", 1);
        api.addParam("infinite", "true");
        api.addParam("refresh", 1);
        api.addParam("channel_id", "308866552105");
        api.addParam("group_fromid", "g249");
        api.addParam("cpv", ResourceManager.getInstance().getCurrentVersion());
        api.addParam("apiv", "036700");
        api.queryGenericNews("channel/news-list-for-channel");
        api.dispatch();
    }

    /**
     * Returns the live list rather than a copy, so callers see later additions and clears.
     */
    public List<Card> getNewsCards() {
        return newsCards;
    }

    public List<Card> getVideoCards() {
        return videoCards;
    }

    public void clearNewsCards(){
        newsCards.clear();
    }

    public void clearVideoCards(){
        videoCards.clear();
    }
}
