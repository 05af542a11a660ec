/*
 * Turns a JSON array of recommended items into a Card list and hands it to one registered
 * CardsCallback, and also supplies VideoLiveCard objects parsed from a fixed set of sample JSON
 * strings. fetchRecommendedVideos takes the primary card and sends its srcDocId, id and isFromHot
 * to NewsApi2.fetchRecommendVideos. On success it passes the response's "recommend_video" array to
 * loadCardsFrom, which parses on an io thread and reports on the Android main thread. The sample
 * strings are read in turn through a shared, wrapping cursor, and getPrimaryCard and
 * getSecondaryCard each cache the first non-null card they receive.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoLiveCardLoader {
    /**
     * Tag used with LogUtils when a sample fails to parse. It is the simple class name,
     * "VideoLiveCardLoader".
     */
    public final String logTag = VideoLiveCardLoader.class.getSimpleName();


    /**
     * This reads the primary card through getPrimaryCard, so a card not yet set is loaded lazily
     * before the request is made.
     */
    public void fetchRecommendedVideos() {
        // This card must be non-null, since the next line reads its fields directly.
        // getPrimaryCard yields null only when nothing is cached yet and the sample at cursor
        // fails to parse.
        VideoLiveCard card = getPrimaryCard();
        // The card's srcDocId, id and isFromHot are the request inputs, so whichever sample became
        // the primary card decides what is asked for.
        NewsApi2.fetchRecommendVideos(card.srcDocId, card.id, card.isFromHot, new NewsApi2.JsonCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // optJSONArray gives null when the key is missing or is not an array, and
                // loadCardsFrom then returns at once, so neither listener method runs.
                JSONArray jsonArray = response.optJSONArray("recommend_video");
                loadCardsFrom(jsonArray);
            }

            @Override
            public void onFailure(int statusCode, String description) {

            }
        }, "");
    }

    /**
     * Parses every element of array into a Card and delivers the whole list once through listener.
     * The parameter is final so the anonymous Function below can capture it.
     */
    public final void loadCardsFrom(final JSONArray array) {
        // A null or empty array returns before anything is scheduled, so the listener hears
        // nothing, not even an empty list.
        if (array == null || array.length() <= 0) {
            return;
        }
        // range(0, n) emits indices 0 to n-1 in order. A three-element array therefore yields
        // indices 0, 1 and 2 and, after toList, a three-card list in the same order as the array.
        Flowable.range(0, array.length())
                .map(new Function<Integer, Card>() {
                    @Override
                    public Card apply(Integer index) throws Exception {
                        // getJSONObject throws JSONException when an element is not an object, and
                        // RxJava 2 refuses a null returned by parseCard. Either case ends the
                        // stream, sends the error to the second consumer and discards cards
                        // already parsed.
                        return CardHelper.parseCard(array.getJSONObject(index));
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Card>>() {
                    // Because of observeOn, both this consumer and the error consumer run on the
                    // Android main thread, while subscribeOn keeps the parsing on an io thread.
                    @Override
                    public void accept(List<Card> cards) {
                        // listener is read at delivery time, not when loadCardsFrom was called, so
                        // a listener set or cleared in between decides who gets the list. A null
                        // listener drops it.
                        if (listener != null) {
                            listener.onCardsLoaded(cards);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // toList makes the stream end in a single result, so each call that passes
                        // the guard reaches at most one of onCardsLoaded or onCardsError, and
                        // neither when listener is null.
                        if (listener != null) {
                            listener.onCardsError(throwable);
                        }
                    }
                });
    }

    /**
     * Index into sampleJsonCards of the next sample to parse. It starts at 0 and the wrap in
     * nextSampleCard keeps it in 0 to length-1, though as a public field it can be set outside
     * that range.
     */
    public int cursor;
    /**
     * Three fixed JSON object strings that nextSampleCard parses into VideoLiveCard objects in
     * turn. A string that is not a valid JSON object makes the read for its slot return null.
     */
    public final String sampleJsonCards[] = new String[] {
            "{\n" +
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
                    "\"source\": \"环球军情站\",\n" +
                    "\"duration\": 177,\n" +
                    "\"video_url\": \"http:\\/\\/video.example\\/video\\/get-url?key=user_upload\\/1520895109287d7a5515adff2848a9d02bfa446089334.mp4\",\n" +
                    "\"vsct\": [\"vsct\\/\\/军事\\/军事历史\"],\n" +
                    "\"summary\": \"受阅士兵冲上看台用枪狂扫 内阁大员全部报销 总司令被打成筛子\",\n" +
                    "\"wm_copyright\": \"原创\",\n" +
                    "\"upload_images\": [\"http:\\/\\/img.example\\/get-image\\/0LTb13mNSwS\"],\n" +
                    "\"url\": \"http:\\/\\/news.example\\/mp\\/content?id=51406471\",\n" +
                    "\"b_native\": true,\n" +
                    "\"video_urls\": [{\n" +
                    "\"default\": false,\n" +
                    "\"size\": 7903757,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/1520895109287d7a5515adff2848a9d02bfa446089334.mp4_sd.mp4\",\n" +
                    "\"quality\": 0\n" +
                    "}, {\n" +
                    "\"default\": true,\n" +
                    "\"size\": 11259071,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/1520895109287d7a5515adff2848a9d02bfa446089334.mp4_bd.mp4\",\n" +
                    "\"quality\": 1\n" +
                    "}, {\n" +
                    "\"default\": false,\n" +
                    "\"size\": 22662625,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/1520895109287d7a5515adff2848a9d02bfa446089334.mp4_hd.mp4\",\n" +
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
                    "\"name\": \"环球军情站\",\n" +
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
                "\t}",
            "{\n" +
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
                    "\"source\": \"数码小站\",\n" +
                    "\"duration\": 155,\n" +
                    "\"video_url\": \"http:\\/\\/video.example\\/video\\/get-url?key=user_upload\\/1520567839265e8c48434741c08a7ed50304570e4c5ea.mp4\",\n" +
                    "\"vsct\": [\"vsct\\/\\/科技\\/手机\"],\n" +
                    "\"summary\": \"小米6手机无疑在去年的中端旗舰手机市场是比较出色的，一方面是因为这款手机的配置，6GB+64GB上市价格仅2499元的价位，一度成为最为便宜的骁龙835机型，可以说也是无论是性能还是性价比方面都颇为出色！\",\n" +
                    "\"wm_copyright\": \"原创\",\n" +
                    "\"upload_images\": [\"http:\\/\\/img.example\\/get-image\\/0LNOXxL1VuC\"],\n" +
                    "\"url\": \"http:\\/\\/news.example\\/mp\\/content?id=51092785\",\n" +
                    "\"b_native\": true,\n" +
                    "\"video_urls\": [{\n" +
                    "\"default\": false,\n" +
                    "\"size\": 5061573,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/1520567839265e8c48434741c08a7ed50304570e4c5ea.mp4_sd.mp4\",\n" +
                    "\"quality\": 0\n" +
                    "}, {\n" +
                    "\"default\": true,\n" +
                    "\"size\": 6966213,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/1520567839265e8c48434741c08a7ed50304570e4c5ea.mp4_bd.mp4\",\n" +
                    "\"quality\": 1\n" +
                    "}, {\n" +
                    "\"default\": false,\n" +
                    "\"size\": 13999575,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/1520567839265e8c48434741c08a7ed50304570e4c5ea.mp4_hd.mp4\",\n" +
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
                    "\"name\": \"数码小站\",\n" +
                    "\"channel_id\": \"m328308\",\n" +
                    "\"summary\": \"最好看的科技视频，就在数码小站！\",\n" +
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
                "\t}",
            "{\n" +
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
                    "\"source\": \"奇思妙想馆\",\n" +
                    "\"duration\": 85,\n" +
                    "\"video_url\": \"http:\\/\\/video.example\\/video\\/get-url?key=user_upload\\/152151916857125fe8346da76c60516988eb809bb9434.mp4\",\n" +
                    "\"vsct\": \"科技\\/其他\",\n" +
                    "\"summary\": \"“田中健”发明神器叫做“Haitemitara”，使用的方法简单，将包装打开，然后像穿鞋子一样，把脚放进封严，坐在椅子上，玩上两个小时后，你就可以非常舒爽的开始抠脚了，只不过这画面太美，太过刺激，让我有些反胃。\",\n" +
                    "\"wm_copyright\": \"原创\",\n" +
                    "\"upload_images\": [\"http:\\/\\/img.example\\/get-image\\/0LfaOTBkL0C\"],\n" +
                    "\"url\": \"http:\\/\\/news.example\\/mp\\/content?id=52123015\",\n" +
                    "\"b_native\": true,\n" +
                    "\"video_urls\": [{\n" +
                    "\"default\": false,\n" +
                    "\"size\": 3962050,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/152151916857125fe8346da76c60516988eb809bb9434.mp4_sd.mp4\",\n" +
                    "\"quality\": 0\n" +
                    "}, {\n" +
                    "\"default\": true,\n" +
                    "\"size\": 5694717,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/152151916857125fe8346da76c60516988eb809bb9434.mp4_bd.mp4\",\n" +
                    "\"quality\": 1\n" +
                    "}, {\n" +
                    "\"default\": false,\n" +
                    "\"size\": 11234528,\n" +
                    "\"url\": \"http:\\/\\/v1.media.example\\/user_upload\\/152151916857125fe8346da76c60516988eb809bb9434.mp4_hd.mp4\",\n" +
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
                    "\"name\": \"奇思妙想馆\",\n" +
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
                    "\t}"
    };

    /**
     * Parses the sample at cursor and advances cursor with wraparound. Trace with three samples:
     * cursor 0 gives sample 0 and moves cursor to 1, cursor 1 gives sample 1 and moves it to 2,
     * and cursor 2 gives sample 2 and moves it to 3, which resets to 0.
     */
    public final VideoLiveCard nextSampleCard() {
        try {
            // A cursor at or past the array length skips parsing and returns null without logging.
            // A negative cursor throws ArrayIndexOutOfBoundsException, which the catch logs before
            // returning null.
            if (cursor < sampleJsonCards.length) {
                VideoLiveCard card = VideoLiveCard.fromJSON(new JSONObject(sampleJsonCards[cursor]));
                // cursor moves only after the parse succeeds, so a sample that fails leaves cursor
                // in place and every later call retries the same string.
                cursor++;
                if (cursor >= sampleJsonCards.length) {
                    // Resetting after the read, not before it, keeps cursor a valid index between
                    // calls.
                    cursor = 0;
                }
                return card;
            }
        } catch (Exception e) {
            // Any exception from building the JSONObject or from fromJSON is logged under logTag
            // with its message and stack trace, and the method then falls through to return null.
            LogUtils.e(logTag, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Cached result of getPrimaryCard. It stays null until a sample parses, and as a public field
     * it can be replaced, or reset to null so the next read draws a new sample.
     */
    public VideoLiveCard primaryCard;
    public VideoLiveCard secondaryCard;
    /**
     * The single receiver of loadCardsFrom results, read on the main thread inside the consumers.
     * While it is null, results are dropped.
     */
    public CardsCallback listener;

    /**
     * Returns the cached primary card, filling it from nextSampleCard on first use. On a fresh
     * loader, calling this and then getSecondaryCard gives sample 0 and sample 1, because both
     * draw from the shared cursor.
     */
    public VideoLiveCard getPrimaryCard() {
        if (primaryCard == null) {
            // If parsing fails the field stays null, so the next call tries again rather than
            // caching the failure.
            primaryCard = nextSampleCard();
        }
        return primaryCard;
    }

    /**
     * Uses the same lazy fill as getPrimaryCard but keeps its own field, and whichever of the two
     * is read first takes the sample at cursor.
     */
    public VideoLiveCard getSecondaryCard() {
        if (secondaryCard == null) {
            secondaryCard = nextSampleCard();
        }
        return secondaryCard;
    }

    /**
     * Replaces any earlier listener. Passing null stops delivery of later results, including
     * results from parses already running.
     */
    public void setListener(CardsCallback listener) {
        this.listener = listener;
    }

    /**
     * The receiver for loadCardsFrom results. Both methods are invoked on the Android main thread.
     */
    public interface CardsCallback {
        /**
         * Receives every card parsed from one array, in array order, and is never called for a
         * null or empty array.
         */
        void onCardsLoaded(List<Card> recommended);

        /**
         * Receives the failure that stopped parsing, and cards parsed before it are not delivered.
         */
        void onCardsError(Throwable throwable);
    }
}
