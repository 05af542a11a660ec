/*
 * Supplies sample video cards and related-video lists for a test video screen. Three embedded JSON
 * samples are parsed in turn into video cards, and the main and intercut cards are each cached
 * after their first successful parse. Related videos are requested with the main card's ids, and
 * each recommended entry is parsed into a card off the main thread. The whole list is then
 * delivered to a registered listener on the main thread. getCard must have produced a card before
 * fetchRelatedVideos is called, because the request reads fields of the cached main card.
 */
package com.wellatro.news.test.video;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestVideoDataModel {

    /**
     * Log tag used when a sample card fails to parse in generateCard.
     */
    public final String TAG = TestVideoDataModel.class.getSimpleName();
    /**
     * Three sample card payloads, read in array order by generateCard; each is a complete JSON
     * object whose ctype is video_live, so VideoLiveCard.fromJSON can parse it on its own.
     */
    public final String[] cardJson = {"{\n" +
            "\"date\": \"2018-03-21 17:11:26\",\n" +
            "\"docid\": \"V_01Vfar7S\",\n" +
            "\"meta\": \"170806765_1521623886107_9762\",\n" +
            "\"title\": \"[user2video]受阅士兵冲上看台用枪狂扫 内阁大员全部报销 总司令被打成筛子\",\n" +
            "\"debug\": \"user2video\\t170806765 {\\\"predictId\\\":\\\"207874-170806765-1521623884221\\\",\\\"videoLength\\\":\\\"177.0\\\",\\\"vfactor\\\":\\\"video-modelselect\\\",\\\"allPoint\\\":\\\"170806765 \\\",\\\"mashtype\\\":\\\"ch-rel\\\",\\\"userType\\\":\\\"LW\\\",\\\"factor\\\":\\\"video\\\",\\\"demand\\\":\\\"p13n\\\",\\\"point\\\":\\\"\\\",\\\"federation_mash_type\\\":\\\"video_profile\\\",\\\"document_item_mash_type\\\":\\\"video_profile\\\",\\\"dedup_level\\\":\\\"2\\\",\\\"dedup_type\\\":\\\"channel\\\"}\",\n" +
            "\"ctype\": \"video_live\",\n" +
            "\"dtype\": 21,\n" +
            "\"impid\": \"170806765_1521623886107_9762\",\n" +
            "\"pageid\": \"CF_g184_t24661\",\n" +
            "\"itemid\": \"V_01Vfar7S\",\n" +
            "\"display_flag\": 0,\n" +
            "\"feedback_forbidden\": false,\n" +
            "\"wemedia_id\": 655304,\n" +
            "\"display_mode\": \"inline\",\n" +
            "\"dislike_reasons\": [\"埃及\", \"军史\", \"军事视频\", \"旧闻、重复\", \"内容质量差\"],\n" +
            "\"dislike_fromids\": [\"u902\", \"u8570\", \"v25352\", \"\", \"\"],\n" +
            "\"tags\": [],\n" +
            "\"keywords\": [\"以色列\", \"埃及\"],\n" +
            "\"image_urls\": [\"http:\\/\\/img.example\\/get-image\\/0LTb13mNSwS\"],\n" +
            "\"source\": \"演示频道甲\",\n" +
            "\"duration\": 177,\n" +
            "\"video_url\": \"http:\\/\\/video.example\\/video\\/get-url?key=user_upload\\/1520895109287d7a5515adff2848a9d02bfa446089334.mp4\",\n" +
            "\"vsct\": [\"vsct\\/\\/军事\\/军事历史\"],\n" +
            "\"summary\": \"受阅士兵冲上看台用枪狂扫 内阁大员全部报销 总司令被打成筛子\",\n" +
            "\"wm_copyright\": \"原创\",\n" +
            "\"upload_images\": [\"http:\\/\\/img.example\\/get-image\\/0LTb13mNSwS\"],\n" +
            "\"url\": \"http:\\/\\/site.example\\/mp\\/content?id=51406471\",\n" +
            "\"b_native\": true,\n" +
            "\"video_urls\": [{\n" +
            "\"default\": false,\n" +
            "\"size\": 7903757,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/1520895109287d7a5515adff2848a9d02bfa446089334.mp4_sd.mp4\",\n" +
            "\"quality\": 0\n" +
            "}, {\n" +
            "\"default\": true,\n" +
            "\"size\": 11259071,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/1520895109287d7a5515adff2848a9d02bfa446089334.mp4_bd.mp4\",\n" +
            "\"quality\": 1\n" +
            "}, {\n" +
            "\"default\": false,\n" +
            "\"size\": 22662625,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/1520895109287d7a5515adff2848a9d02bfa446089334.mp4_hd.mp4\",\n" +
            "\"quality\": 2\n" +
            "}],\n" +
            "\"category\": \"军事\",\n" +
            "\"like\": 956,\n" +
            "\"up\": 390,\n" +
            "\"down\": 51,\n" +
            "\"comment_count\": 74,\n" +
            "\"auth\": true,\n" +
            "\"is_gov\": false,\n" +
            "\"content_type\": \"video\",\n" +
            "\"b_political\": false,\n" +
            "\"title_sn\": 0,\n" +
            "\"image\": \"http:\\/\\/img.example\\/get-image\\/0LTb13mNSwS\",\n" +
            "\"wemedia_info\": {\n" +
            "\"image\": \"http:\\/\\/img.example\\/get-image\\/0IFSR1KfcdU\",\n" +
            "\"name\": \"演示频道甲\",\n" +
            "\"channel_id\": \"m655304\",\n" +
            "\"summary\": \"纵观天下之兵，洞察环球志略\",\n" +
            "\"media_domain\": \"军事\",\n" +
            "\"source_type\": 1,\n" +
            "\"plus_v\": 0,\n" +
            "\"authentication\": \"\",\n" +
            "\"rank\": 5,\n" +
            "\"fromId\": \"m655304\",\n" +
            "\"type\": \"media\"\n" +
            "},\n" +
            "\"vsct_show\": [\"军事历史\"],\n" +
            "\"play_position\": 1,\n" +
            "\"finish_play\": \"base\"\n" +
            "\t}", "{\n" +
            "\"date\": \"2018-03-21 17:04:46\",\n" +
            "\"docid\": \"V_01VOKccE\",\n" +
            "\"meta\": \"170806765_1521623886107_9762\",\n" +
            "\"title\": \"[user2video]网友：“小米6，想要爱你真的好难”！\",\n" +
            "\"debug\": \"user2video\\t170806765 {\\\"predictId\\\":\\\"207874-170806765-1521623884221\\\",\\\"videoLength\\\":\\\"155.0\\\",\\\"vfactor\\\":\\\"video-model2newscf\\\",\\\"allPoint\\\":\\\"170806765 \\\",\\\"mashtype\\\":\\\"ch-rel\\\",\\\"userType\\\":\\\"LW\\\",\\\"factor\\\":\\\"video\\\",\\\"demand\\\":\\\"p13n\\\",\\\"point\\\":\\\"\\\",\\\"federation_mash_type\\\":\\\"video_profile\\\",\\\"document_item_mash_type\\\":\\\"video_profile\\\",\\\"dedup_level\\\":\\\"2\\\",\\\"dedup_type\\\":\\\"channel\\\"}\",\n" +
            "\"ctype\": \"video_live\",\n" +
            "\"dtype\": 21,\n" +
            "\"impid\": \"170806765_1521623886107_9762\",\n" +
            "\"pageid\": \"CF_g184_t24661\",\n" +
            "\"itemid\": \"V_01VOKccE\",\n" +
            "\"display_flag\": 0,\n" +
            "\"feedback_forbidden\": false,\n" +
            "\"wemedia_id\": 328308,\n" +
            "\"display_mode\": \"inline\",\n" +
            "\"dislike_reasons\": [\"小米6\", \"科技\", \"科技视频\", \"旧闻、重复\", \"内容质量差\"],\n" +
            "\"dislike_fromids\": [\"t30411\", \"c6\", \"v25338\", \"\", \"\"],\n" +
            "\"tags\": [],\n" +
            "\"keywords\": [\"小米手机\"],\n" +
            "\"image_urls\": [\"http:\\/\\/img.example\\/get-image\\/0LNOXxL1VuC\"],\n" +
            "\"source\": \"演示频道乙\",\n" +
            "\"duration\": 155,\n" +
            "\"video_url\": \"http:\\/\\/video.example\\/video\\/get-url?key=user_upload\\/1520567839265e8c48434741c08a7ed50304570e4c5ea.mp4\",\n" +
            "\"vsct\": [\"vsct\\/\\/科技\\/手机\"],\n" +
            "\"summary\": \"小米6手机无疑在去年的中端旗舰手机市场是比较出色的，一方面是因为这款手机的配置，6GB+64GB上市价格仅2499元的价位，一度成为最为便宜的骁龙835机型，可以说也是无论是性能还是性价比方面都颇为出色！\",\n" +
            "\"wm_copyright\": \"原创\",\n" +
            "\"upload_images\": [\"http:\\/\\/img.example\\/get-image\\/0LNOXxL1VuC\"],\n" +
            "\"url\": \"http:\\/\\/site.example\\/mp\\/content?id=51092785\",\n" +
            "\"b_native\": true,\n" +
            "\"video_urls\": [{\n" +
            "\"default\": false,\n" +
            "\"size\": 5061573,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/1520567839265e8c48434741c08a7ed50304570e4c5ea.mp4_sd.mp4\",\n" +
            "\"quality\": 0\n" +
            "}, {\n" +
            "\"default\": true,\n" +
            "\"size\": 6966213,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/1520567839265e8c48434741c08a7ed50304570e4c5ea.mp4_bd.mp4\",\n" +
            "\"quality\": 1\n" +
            "}, {\n" +
            "\"default\": false,\n" +
            "\"size\": 13999575,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/1520567839265e8c48434741c08a7ed50304570e4c5ea.mp4_hd.mp4\",\n" +
            "\"quality\": 2\n" +
            "}],\n" +
            "\"category\": \"科技\",\n" +
            "\"like\": 14,\n" +
            "\"comment_count\": 7,\n" +
            "\"up\": 1,\n" +
            "\"auth\": true,\n" +
            "\"is_gov\": false,\n" +
            "\"content_type\": \"video\",\n" +
            "\"b_political\": false,\n" +
            "\"title_sn\": 0,\n" +
            "\"image\": \"http:\\/\\/img.example\\/get-image\\/0LNOXxL1VuC\",\n" +
            "\"wemedia_info\": {\n" +
            "\"image\": \"http:\\/\\/img.example\\/get-image\\/0CXTrOotN0y\",\n" +
            "\"name\": \"演示频道乙\",\n" +
            "\"channel_id\": \"m328308\",\n" +
            "\"summary\": \"最好看的科技视频，就在演示频道乙！\",\n" +
            "\"media_domain\": \"科技\",\n" +
            "\"source_type\": 1,\n" +
            "\"plus_v\": 0,\n" +
            "\"authentication\": \"\",\n" +
            "\"rank\": 3,\n" +
            "\"fromId\": \"m328308\",\n" +
            "\"type\": \"media\"\n" +
            "},\n" +
            "\"vsct_show\": [\"手机\"],\n" +
            "\"play_position\": 1,\n" +
            "\"finish_play\": \"base\"\n" +
            "\t}", "{\n" +
            "\"date\": \"2018-03-21 16:58:06\",\n" +
            "\"docid\": \"V_01WKgKdl\",\n" +
            "\"meta\": \"170806765_1521623886107_9762\",\n" +
            "\"title\": \"[推广]日本男子发明重口味神器，获得国家专利，已有一千万人使用\",\n" +
            "\"debug\": \"推广\\t {\\\"fid\\\":\\\"t24661\\\",\\\"feedback_forbidden\\\":\\\"false\\\",\\\"federation_mash_type\\\":\\\"stickie\\\",\\\"dedup_type\\\":\\\"channel\\\",\\\"document_item_mash_type\\\":\\\"stickie\\\",\\\"mashtype\\\":\\\"ch-rel\\\",\\\"factor\\\":\\\"stickie-video\\\",\\\"dedup_level\\\":\\\"2\\\"}\",\n" +
            "\"ctype\": \"video_live\",\n" +
            "\"dtype\": 21,\n" +
            "\"impid\": \"170806765_1521623886107_9762\",\n" +
            "\"pageid\": \"CF_g184_t24661\",\n" +
            "\"itemid\": \"V_01WKgKdl\",\n" +
            "\"display_flag\": 0,\n" +
            "\"feedback_forbidden\": false,\n" +
            "\"wemedia_id\": 616890,\n" +
            "\"display_mode\": \"inline\",\n" +
            "\"dislike_reasons\": [\"发明\", \"科技视频\", \"日本\", \"旧闻、重复\", \"重口味\"],\n" +
            "\"dislike_fromids\": [\"e73018\", \"v25338\", \"u771\", \"\", \"\"],\n" +
            "\"tags\": [],\n" +
            "\"keywords\": [\"日本\"],\n" +
            "\"image_urls\": [\"http:\\/\\/img.example\\/get-image\\/0LfaOTBkL0C\"],\n" +
            "\"source\": \"演示频道丙\",\n" +
            "\"duration\": 85,\n" +
            "\"video_url\": \"http:\\/\\/video.example\\/video\\/get-url?key=user_upload\\/152151916857125fe8346da76c60516988eb809bb9434.mp4\",\n" +
            "\"vsct\": \"科技\\/其他\",\n" +
            "\"summary\": \"“山田太郎”发明神器叫做“Haitemitara”，使用的方法简单，将包装打开，然后像穿鞋子一样，把脚放进封严，坐在椅子上，玩上两个小时后，你就可以非常舒爽的开始拔脚了，只不过这画面太美，太过刺激，让我有些反胃。\",\n" +
            "\"wm_copyright\": \"原创\",\n" +
            "\"upload_images\": [\"http:\\/\\/img.example\\/get-image\\/0LfaOTBkL0C\"],\n" +
            "\"url\": \"http:\\/\\/site.example\\/mp\\/content?id=52123015\",\n" +
            "\"b_native\": true,\n" +
            "\"video_urls\": [{\n" +
            "\"default\": false,\n" +
            "\"size\": 3962050,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/152151916857125fe8346da76c60516988eb809bb9434.mp4_sd.mp4\",\n" +
            "\"quality\": 0\n" +
            "}, {\n" +
            "\"default\": true,\n" +
            "\"size\": 5694717,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/152151916857125fe8346da76c60516988eb809bb9434.mp4_bd.mp4\",\n" +
            "\"quality\": 1\n" +
            "}, {\n" +
            "\"default\": false,\n" +
            "\"size\": 11234528,\n" +
            "\"url\": \"http:\\/\\/cdn.example\\/user_upload\\/152151916857125fe8346da76c60516988eb809bb9434.mp4_hd.mp4\",\n" +
            "\"quality\": 2\n" +
            "}],\n" +
            "\"category\": \"科技\",\n" +
            "\"up\": 32,\n" +
            "\"like\": 62,\n" +
            "\"down\": 3,\n" +
            "\"comment_count\": 17,\n" +
            "\"auth\": true,\n" +
            "\"is_gov\": false,\n" +
            "\"content_type\": \"video\",\n" +
            "\"b_political\": false,\n" +
            "\"title_sn\": 0,\n" +
            "\"image\": \"http:\\/\\/img.example\\/get-image\\/0LfaOTBkL0C\",\n" +
            "\"wemedia_info\": {\n" +
            "\"image\": \"http:\\/\\/img.example\\/get-image\\/0HIrUNjVGuu\",\n" +
            "\"name\": \"演示频道丙\",\n" +
            "\"channel_id\": \"m616890\",\n" +
            "\"summary\": \"两分钟带您看遍 世界大创意\",\n" +
            "\"media_domain\": \"科技\",\n" +
            "\"source_type\": 1,\n" +
            "\"plus_v\": 0,\n" +
            "\"authentication\": \"\",\n" +
            "\"rank\": 2,\n" +
            "\"fromId\": \"m616890\",\n" +
            "\"type\": \"media\"\n" +
            "},\n" +
            "\"play_position\": 1,\n" +
            "\"finish_play\": \"base\"\n" +
            "\t}"};
    /**
     * Index of the next sample that generateCard will parse; it stays within 0 to cardJson.length
     * - 1 as long as only generateCard changes it.
     */
    public int cardIndex;

    /**
     * Main card, created lazily by getCard and reused afterwards; fetchRelatedVideos reads its
     * ids.
     */
    public VideoLiveCard mCard;
    /**
     * Card for the intercut clip, created lazily by getInterCard from the same rotating sample
     * sequence as mCard.
     */
    public VideoLiveCard mInterCard;

    /**
     * Receives decoded related-video lists; it is read when results arrive, so setting it or
     * clearing it to null before then changes who is told.
     */
    public FetchRelatedListener fetchRelatedListener;

    // Parses the next sample card, cycling back to the first after the last one.
    public final VideoLiveCard generateCard() {
        // Any parse exception is caught, so a bad sample yields null instead of crashing. The
        // index is advanced only after a successful parse, so a failing entry is retried on the
        // next call.
        try {
            // Guards the array read; a cardIndex set from outside to a value of length or more
            // skips parsing and returns null, while a negative one makes the array read throw
            // inside the try, which is logged and also returns null.
            if (cardIndex < cardJson.length) {
                VideoLiveCard card = VideoLiveCard.fromJSON(new JSONObject(cardJson[cardIndex]));
                cardIndex++;
                // Wraps around so the samples repeat: with three samples, parsing index 2 moves
                // cardIndex to 3, which resets it to 0.
                if (cardIndex >= cardJson.length) {
                    cardIndex = 0;
                }
                return card;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Returns the cached main card, parsing one on first use; a null from generateCard is not
     * cached, so the next call tries again with the same index.
     */
    public VideoLiveCard getCard() {
        if (mCard == null) {
            mCard = generateCard();
        }
        return mCard;
    }

    /**
     * Same lazy caching as getCard but in a separate field. Because both draw from one counter,
     * call order decides the samples: getCard first takes sample 0 and getInterCard then takes
     * sample 1.
     */
    public VideoLiveCard getInterCard() {
        if (mInterCard == null) {
            mInterCard = generateCard();
        }
        return mInterCard;
    }

    /**
     * Requests videos related to the cached main card; mCard must be non-null or this throws
     * before any request is sent.
     */
    public void fetchRelatedVideos() {
        APIExecutor.Fetch_More_Video(mCard.srcDocId, mCard.id, mCard.isFromHot, new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int status, JSONObject jsonObject) {
                // optJSONArray gives null when recommend_video is missing or not an array, and
                // decodeRecommendVideos then does nothing, so the listener gets no callback.
                decodeRecommendVideos(jsonObject.optJSONArray("recommend_video"));
            }

            @Override
            public void onFailure(int status, String info) {
            }
        }, "");
    }

    public void setFetchRelatedListener(FetchRelatedListener fetchRelatedListener) {
        this.fetchRelatedListener = fetchRelatedListener;
    }

    /**
     * Turns a JSON array of recommended entries into cards and reports them once as a whole list.
     * A null or empty array produces no callback at all.
     */
    public final void decodeRecommendVideos(final JSONArray videoJson) {
        if (videoJson != null && videoJson.length() > 0) {
            // Emits the indices 0 to length - 1; for a three-element array that is 0, 1, 2, and
            // each index is looked up in the array by map.
            Flowable.range(0, videoJson.length())
                    .map(new Function<Integer, Card>() {

                        @Override
                        public Card apply(Integer integer) throws Exception {
                            // getJSONObject throws if an element is not an object. The error ends
                            // the stream, so the listener gets onFailure and none of the cards
                            // parsed so far.
                            JSONObject json = videoJson.getJSONObject(integer);
                            // In RxJava 2 a map function may not return null, so a null from
                            // parseCard also ends the stream with an error and reaches onFailure.
                            return CardHelper.parseCard(json);
                        }
                    })
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Card>>() {
                        @Override
                        public void accept(List<Card> cards) throws Exception {
                            // Checked when the result arrives, because the listener may have been
                            // cleared after the request started.
                            if (fetchRelatedListener != null) {
                                fetchRelatedListener.onSuccess(cards);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (fetchRelatedListener != null) {
                                fetchRelatedListener.onFailure(throwable);
                            }
                        }
                    });
        }
    }

    /**
     * Callback for decodeRecommendVideos. It is invoked on the main thread with either the full
     * parsed list or the first error.
     */
    public interface FetchRelatedListener {
        void onSuccess(List<Card> cardList);

        void onFailure(Throwable throwable);
    }
}
