/*
 * Fetches the user's favorite Migu items from the server as pages of cards, and removes favorites
 * by id. fetchFromServer builds a query for the window from start to start + count and sends it
 * through MiguApi.getLike. It maps the "result" array into channel cards when the request type is
 * "tvstation" (any case) and into movie cards otherwise, and marks each card as a favorite.
 * deleteFavorite joins the request's ids into one string and sends it through
 * InteractApi.dislikeNews. Neither method keeps state between calls.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.interact.InteractApi;
import com.wellatro.apidatasource.api.migu.MiguApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class MiguFavoriteRemoteDataSource {

    /**
     * Takes no dependencies, so MiguFavoriteRemoteDataSource_Factory can build it with a plain
     * constructor call.
     */
    @Inject
    public MiguFavoriteRemoteDataSource() {
    }

    /**
     * First page: start 0 with 30 items, so the query carries cstart 0 and cend 30.
     */
    public Observable<List<Card>> fetchFromServer(MiguFavoriteRequest request) {
        return fetchFromServer(request, 0, 30);
    }

    public Observable<List<Card>> fetchFromServer(final MiguFavoriteRequest request, int start, int count) {
        // cend is start + count, so start 30 with count 30 sends cstart 30 and cend 60.
        QueryMap queryMap = QueryMap.newInstance()
                .putSafety("fields", "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url")
                .putSafety("cstart", start)
                .putSafety("cend", start + count)
                .putSafety("orderby", "updateTime")
                .putSafety("ctype", request.type);
        // Request errors go through ApiDispatcher's shared handlers before the map step parses the
        // JSON.
        return ApiGenerator.createApi(MiguApi.class).getLike(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<Card>>() {
                    @Override
                    public List<Card> apply(JSONObject jsonObject) throws Exception {
                        // A missing or non-array "result" gives an empty list rather than an
                        // error, and the repository decides what an empty list means.
                        JSONArray array = jsonObject.optJSONArray("result");
                        List<Card> cardList;
                        if (array == null) {
                            cardList = new ArrayList<>();
                        } else {
                            cardList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                // Entries that are not JSON objects are skipped, so the card list
                                // can be shorter than the array.
                                JSONObject cur = array.optJSONObject(i);
                                if (cur != null) {
                                    // The type is checked for each entry; a null request.type
                                    // fails equalsIgnoreCase, so those entries become movie cards.
                                    if ("tvstation".equalsIgnoreCase(request.type)) {
                                        MiguChannelCard item = (MiguChannelCard) MiguChannelCard.parentCard(cur);
                                        // Channel cards get display info built from the entry:
                                        // tv_channel_id as the action, title and image for the
                                        // header, the url, and actionType, which falls back to
                                        // "h5" when the entry has none.
                                        CardDisplayInfo info = new CardDisplayInfo();
                                        info.action = cur.optString("tv_channel_id");
                                        info.headerName = cur.optString("title");
                                        info.headerImage = cur.optString("image");
                                        info.url = cur.optString("url");
                                        info.actionType = cur.optString("actionType", "h5");

                                        item.mDisplayInfo = info;
                                        // Every entry comes from the favorites query, so each card
                                        // is marked as a favorite.
                                        item.isFavorite = true;
                                        cardList.add(item);
                                    } else {
                                        MiGuMovieCard item = (MiGuMovieCard) MiGuMovieCard.parentCard(cur);
                                        item.isFavorite = true;
                                        cardList.add(item);
                                    }
                                }
                            }
                        }
                        return cardList;
                    }
                });
    }

    public Observable<DislikeNewsBean> deleteFavorite(MiguDeleteFavoriteRequest request) {
        // Item ids are sent as a single ';'-separated string
        StringBuilder itemIds = null;
        // A null request, a null list or an empty list leaves itemIds null, so the method returns
        // Observable.empty() and makes no network call.
        if (request != null && request.list != null && !request.list.isEmpty()) {
            List<String> list = request.list;
            // The first id is written without a separator, so ids ["a", "b", "c"] become "a;b;c"
            // and a single id is sent alone.
            itemIds = new StringBuilder(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                itemIds.append(';');
                itemIds.append(list.get(i));
            }
        }
        return itemIds == null? Observable.empty(): ApiGenerator.createApi(InteractApi.class).dislikeNews(itemIds.toString())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry());
    }
}
