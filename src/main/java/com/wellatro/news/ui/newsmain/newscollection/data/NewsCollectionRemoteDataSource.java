/*
 * Turns the two video-collection endpoints of DocApi into NewsCollectionResponse streams. Each
 * fetch method builds the API call from the caller's QueryMap, applies the shared error handlers
 * with default retry, and then maps the JSON body into a card list plus paging flags.
 * fetchFromInsightServer reads a "collection" header and a flat "result" array, and it infers
 * paging from episode numbers. fetchFromServer reads a "result" object holding "sub_videos", and
 * it takes paging from the server's "has_more". No state is kept between calls; the repository
 * supplies the query and owns the accumulated list.
 */
package com.wellatro.news.ui.newsmain.newscollection.data;

import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频合辑数据源
 */
@RefreshScope
public class NewsCollectionRemoteDataSource {

    /**
     * No-argument injectable constructor; the generated factory calls it directly.
     */
    @Inject
    public NewsCollectionRemoteDataSource() {
    }

    /**
     * The caller builds the query, so the endpoint's paging direction and page size are set by the
     * QueryMap passed in here.
     */
    public Observable<NewsCollectionResponse> fetchFromInsightServer(
            NewsCollectionRequest request, QueryMap map) {
        return ApiGenerator.createApi(DocApi.class)
                .getInsightCollection(map)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, NewsCollectionResponse>() {
                    @Override
                    public NewsCollectionResponse apply(JSONObject jsonObject) throws Exception {
                        // A missing "collection" object leaves count at 0 and title empty, and
                        // then hasMore stays false for any episode of 0 or more, because current <
                        // 0 fails.
                        JSONObject collectionObject = jsonObject.optJSONObject("collection");
                        int totalCount = 0;
                        String title = "";
                        if (collectionObject != null) {
                            totalCount = collectionObject.optInt("count");
                            title = collectionObject.optString("title");
                        }
                        JSONArray jsonArray = jsonObject.optJSONArray("result");
                        // With no "result" array, the response has an empty list but flags more
                        // pages in both directions, so the caller may still try to page.
                        if (jsonArray == null) {
                            NewsCollectionResponse response = new NewsCollectionResponse(new ArrayList<>(), true);
                            response.beforeHasMore = true;
                            return response;
                        }
                        List<Card> itemList = new ArrayList<>();
                        // Null or non-object entries are skipped, and cards that parse to anything
                        // other than VideoLiveCard are dropped, so itemList holds only
                        // VideoLiveCard instances. Each card gets the same literal that the
                        // repository sends as channel_id, plus the collection title and count.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject videoObject = jsonArray.optJSONObject(i);
                            if (videoObject != null) {
                                Card card = CardHelper.parseCard(videoObject);
                                if (card instanceof VideoLiveCard) {
                                    card.setCardGroupChannelIdAndFromId("",
                                            "", "e2959951", "e2959951");
                                    ((VideoLiveCard) card).setVideoCollectionTitle(title);
                                    ((VideoLiveCard) card).setVideoCollectionCount(totalCount);
                                    itemList.add((VideoLiveCard) card);
                                }
                            }
                        }
                        int before = 0;
                        boolean hasMore = false;
                        boolean beforeHasMore = false;
                        if (!itemList.isEmpty()) {
                            int last = itemList.size() - 1;
                            // Paging comes from the episode numbers of the first and last cards.
                            // Example: episodes 3 to 8 with count 10 give hasMore true (8 < 10)
                            // and beforeHasMore true (3 > 1). Episodes 1 to 6 with count 6 give
                            // both flags false.
                            if (itemList.get(last) instanceof VideoLiveCard && itemList.get(0) instanceof VideoLiveCard) {
                                try {
                                    int current = Integer.parseInt(((VideoLiveCard) itemList.get(last)).episode);
                                    before = Integer.parseInt(((VideoLiveCard) itemList.get(0)).episode);
                                    hasMore = current < totalCount;
                                    beforeHasMore = before > 1;
                                } catch (Exception ignore) {
                                    // episode not numeric: no paging in either direction
                                }
                            }
                        }
                        // Title and count ride on the response so callers can show the collection
                        // header without reading a card.
                        NewsCollectionResponse response = new NewsCollectionResponse(itemList, hasMore);
                        response.beforeHasMore = beforeHasMore;
                        response.title = title;
                        response.totalCount = totalCount;
                        return response;
                    }
                });
    }

    /**
     * Unlike the insight path, this method keeps every parsed card, and only VideoLiveCard ones
     * receive the collection title, count and watermark.
     */
    public Observable<NewsCollectionResponse> fetchFromServer(
            NewsCollectionRequest request, QueryMap map) {
        return ApiGenerator.createApi(DocApi.class)
                .getVideoCollection(map)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, NewsCollectionResponse>() {
                    @Override
                    public NewsCollectionResponse apply(JSONObject jsonObject) throws Exception {
                        // A missing "result" object gives an empty list with hasMore true; title,
                        // count and catalogue stay at their defaults.
                        JSONObject resultObject = jsonObject.optJSONObject("result");
                        if (resultObject == null) {
                            return new NewsCollectionResponse(new ArrayList<>(), true);
                        }
                        JSONArray jsonArray = resultObject.optJSONArray("sub_videos");
                        List<Card> itemList;
                        if (jsonArray == null) {
                            itemList = new ArrayList<>();
                        } else {
                            // The capacity of 50 only presizes the list; it does not limit how
                            // many cards are kept.
                            itemList = new ArrayList<>(50);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject videoObject = jsonArray.optJSONObject(i);
                                if (videoObject != null) {
                                    Card card = CardHelper.parseCard(videoObject);
                                    if (card instanceof VideoLiveCard) {
                                        ((VideoLiveCard) card).setVideoCollectionTitle(resultObject.optString("title"));
                                        ((VideoLiveCard) card).setVideoCollectionCount(resultObject.optInt("c_vc_doc_ids"));
                                        // 合辑水印
                                        JSONObject videoSetting = resultObject.optJSONObject("video_collection_info");
                                        // The watermark is set only when "video_collection_info"
                                        // exists and contains "vc_watermark"; otherwise the card
                                        // keeps whatever it parsed with.
                                        if (videoSetting != null) {
                                            if (videoSetting.has("vc_watermark")) {
                                                ((VideoLiveCard) card).setVcWatermark(videoSetting.getString("vc_watermark"));
                                            }
                                        }
                                    }
                                    itemList.add(card);
                                }
                            }
                        }

                        // optBoolean returns false when "has_more" is absent, which ends paging.
                        boolean hasMore = jsonObject.optBoolean("has_more");
                        NewsCollectionResponse response = new NewsCollectionResponse(itemList, hasMore);
                        response.title = resultObject.optString("title");
                        // The count is read as an int from "c_vc_doc_ids", the same key used for
                        // each card. The catalogue comes from the request, not from the response
                        // body.
                        response.totalCount = resultObject.optInt("c_vc_doc_ids");
                        response.catalogue = request.getCatalogue();
                        return response;
                    }
                });

    }
}
