/*
 * Talks to the server for comic favorites: it fetches a page of favorites and turns the JSON
 * result array into ComicFavoriteBean objects, and it sends delete, like and dislike requests.
 * Each network call goes through the shared error handler with its default retry. The
 * request-taking methods return an empty Observable when the request lacks the data they need, so
 * subscribers complete without receiving any item. The class keeps no state of its own.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.data;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.comic.ComicApi;
import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.doc.reponse.LikeDocBean;
import com.wellatro.apidatasource.api.interact.InteractApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicRequest;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@UserScope
public class ComicFavoriteRemoteDataSource {

    @Inject
    public ComicFavoriteRemoteDataSource() {
    }

    /**
     * The server gets offset as the start and offset + count as the second bound, so offset 30
     * with count 30 asks for 30 and 60.
     */
    public Observable<List<ComicFavoriteBean>> fetchFromServer(ComicFavoriteRequest request, int offset, int count) {
        return ApiGenerator.createApi(ComicApi.class)
                .getComicFavoriteList("comic", offset, offset + count)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<ComicFavoriteBean>>() {
                    @Override
                    public List<ComicFavoriteBean> apply(JSONObject json) throws Exception {
                        List<ComicFavoriteBean> result = new ArrayList<>();
                        JSONArray array = json.optJSONArray("result");

                        // A missing or empty "result" array yields an empty list rather than an
                        // error, and the repository reads an empty page as the end of paging.
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject favoriteJson = array.optJSONObject(i);
                                // Entries that are not objects, or that parseJson rejects, are
                                // skipped, so the list can be shorter than the number of entries
                                // the server sent.
                                if (favoriteJson == null) {
                                    continue;
                                }
                                ComicFavoriteBean updateBean = ComicFavoriteBean.parseJson(favoriteJson);
                                if (updateBean == null) {
                                    continue;
                                }
                                result.add(updateBean);
                            }
                        }
                        return result;
                    }
                });
    }

    /**
     * Deletes several favorites in one call by sending their favorite ids as a single joined
     * string.
     */
    public Observable<DislikeNewsBean> deleteFavorite(DeleteComicFavoritesRequest request) {
        // A null request or a null or empty list completes without emitting, so the repository's
        // cache cleanup in doOnNext never runs for it.
        if (request == null
                || request.getDeletedComicFavoriteList() == null
                || request.getDeletedComicFavoriteList().isEmpty()) {
            return Observable.empty();
        }

        List<ComicFavoriteBean> deleteList = request.getDeletedComicFavoriteList();
        // Seeding the builder with the first id and putting ';' before each later id avoids a
        // trailing separator: ids a, b and c become "a;b;c".
        StringBuilder docIdsBuilder = new StringBuilder(deleteList.get(0).mFavoriteId);
        for (int i = 1; i < deleteList.size(); i++) {
            docIdsBuilder.append(';');
            docIdsBuilder.append(deleteList.get(i).mFavoriteId);
        }

        return ApiGenerator.createApi(InteractApi.class)
                .dislikeNews(docIdsBuilder.toString())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry());
    }

    public Observable<LikeDocBean> likeComic(LikeComicRequest likeComicRequest) {
        // A null request or an empty doc id sends nothing and completes empty.
        if (likeComicRequest == null || TextUtils.isEmpty(likeComicRequest.getDocId())) {
            return Observable.empty();
        }
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("type", likeComicRequest.getType());
        queryMap.putSafety("docid", likeComicRequest.getDocId());

        return ApiGenerator.createApi(DocApi.class)
                .likeDoc(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry());
    }

    public Observable<DislikeNewsBean> dislikeComic(DislikeComicRequest dislikeComicRequest) {
        // Unlike likeComic, only the doc id is sent here; no type parameter goes with it.
        if (dislikeComicRequest == null || TextUtils.isEmpty(dislikeComicRequest.getDocId())) {
            return Observable.empty();
        }
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("docid", dislikeComicRequest.getDocId());

        return ApiGenerator.createApi(InteractApi.class)
                .dislikeNews(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry());
    }
}
