/*
 * Loads one page of the comic classification list from ComicApi and shapes it into a
 * ComicClassifyResponse. fetch rebuilds the shared queryMap from the request, calls the API
 * through the default error handling and retry, and hands the JSON to ComicClassifyParser, which
 * parses albums and category contexts. On a first-page load the parser adds an empty tip when no
 * albums arrive and puts a filter bean at the head of the list. When a first-page load that
 * carries a filter bean fails, an error tip is emitted after that bean in place of the error.
 * fetchNextPage and fetchFromServer differ only in the next flag they pass through.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.data;

import com.jalrelia.wellatro.R;
import com.wellatro.apidatasource.api.comic.ComicApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.comic.CategoryContext;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicClassify;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicTipBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicParser;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class ComicClassifyRemoteDataSource {
    /**
     * Reused across calls and cleared by updateQuery, so it holds only the query of the most
     * recent fetch.
     */
    public Map<String, String> queryMap = new HashMap<>();

    @Inject
    public ComicClassifyRemoteDataSource() {
    }

    public Observable<ComicClassifyResponse> fetchNextPage(ComicClassifyRequest request) {
        return fetch(request, true);
    }

    public Observable<ComicClassifyResponse> fetchFromServer(ComicClassifyRequest request) {
        return fetch(request, false);
    }

    public final Observable<ComicClassifyResponse> fetch(final ComicClassifyRequest request, final boolean next) {
        // Must run before the API call, which reads queryMap.
        updateQuery(request);
        return ApiGenerator.createApi(ComicApi.class)
                .getComicClassify(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(new ComicClassifyParser(request.filterBean, next))
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ComicClassifyResponse>>() {
                    @Override
                    public ObservableSource<? extends ComicClassifyResponse> apply(Throwable throwable) throws Exception {
                        // Only a first-page load that already has a filter bean is recovered: the
                        // filter row stays, a network error tip follows it, and the response has
                        // count 0 and no further pages. Any other failure, including every
                        // next-page failure, reaches the subscriber.
                        if (request.filterBean != null && !next) {
                            ComicClassify comicClassify = new ComicClassify();
                            comicClassify.contentList = new ArrayList<>();
                            comicClassify.contentList.add(0, request.filterBean);
                            comicClassify.contentList.add(new ComicTipBean.ComicErrorTipBean(ContextUtil.getContext().getString(R.string.network_error)));
                            return Observable.just(new ComicClassifyResponse(comicClassify, 0, false));
                        }
                        return Observable.error(throwable);
                    }
                });
    }

    public final void updateQuery(ComicClassifyRequest request) {
        queryMap.clear();
        queryMap.put("ctype", request.ctype);
        queryMap.put("page", String.valueOf(request.page));
        queryMap.put("count", String.valueOf(request.count));
        // With extra params, each of the three fixed keys takes its value from requestParams when
        // present and falls back to the request field otherwise. Example: params album_order=hot
        // and lang=en with albumTags x give album_tags=x, album_order=hot and lang=en.
        if (!request.requestParams.isEmpty()) {
            queryMap.put("album_tags", getQueryValue(request, "album_tags", request.albumTags));
            queryMap.put("is_finished", getQueryValue(request, "is_finished", request.isFinished));
            queryMap.put("album_order", getQueryValue(request, "album_order", request.albumOrder));

            for (Map.Entry<String, String> next : request.requestParams.entrySet()) {
                String key = next.getKey();
                // The three fixed keys, matched case-insensitively, are skipped here because they
                // were already written above.
                if (key.equalsIgnoreCase("album_tags") || key.equalsIgnoreCase("is_finished") || key.equalsIgnoreCase("album_order")) {
                    continue;
                }
                queryMap.put(key, next.getValue());
            }
        } else {
            queryMap.put("album_tags", request.albumTags);
            queryMap.put("is_finished", request.isFinished);
            queryMap.put("album_order", request.albumOrder);
        }
    }

    /**
     * Exact-case lookup; a key that is present with a null value yields null rather than the
     * default.
     */
    public final String getQueryValue(ComicClassifyRequest request, String key, String defaultValue) {
        if (request.requestParams.containsKey(key)) {
            return request.requestParams.get(key);
        }
        return defaultValue;
    }

    /**
     * Converts one API JSON object into a response; filterBean and next decide what is added
     * around the parsed albums.
     */
    public static class ComicClassifyParser extends ComicParser<ComicAlbum, ComicClassifyResponse> {
        public ComicAlbumFilterBean filterBean;
        public boolean next;

        public ComicClassifyParser(ComicAlbumFilterBean bean, boolean next) {
            super(null, null, null, null);
            this.next = next;
            this.filterBean = bean;
        }

        @Override
        public ObservableSource<ComicClassifyResponse> apply(JSONObject jsonObject) throws Exception {
            ComicClassify comicClassify = new ComicClassify();

            // Accepts a payload wrapped under result as well as a bare one.
            JSONObject inner = jsonObject.optJSONObject("result");
            if (inner != null) {
                jsonObject = inner;
            }
            // A missing load_more reads as false, which ends paging.
            boolean loadMore = jsonObject.optBoolean("load_more", false);

            JSONArray contentArray = jsonObject.optJSONArray("albums");
            ArrayList<ComicAlbum> contentList = new ArrayList<>();
            if (contentArray != null) {
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject albumObject = contentArray.optJSONObject(i);
                    contentList.add(parse(albumObject));
                }
            }
            comicClassify.contentList = contentList;

            JSONArray contextArray = jsonObject.optJSONArray("context");
            ArrayList<CategoryContext> categoryContexts = new ArrayList<>();
            if (contextArray != null) {
                for (int i = 0; i < contextArray.length(); i++) {
                    CategoryContext categoryContext = new CategoryContext().createFrom(contextArray.optJSONObject(i));
                    categoryContexts.add(categoryContext);
                }
            }
            comicClassify.categoryList = categoryContexts;

            // The tip and the filter bean are added only for the first page, so appended pages
            // carry albums alone. A filterBean from the request is reused, keeping its rows and
            // selections; otherwise one is built from the parsed categories, and none is added
            // when there are no categories.
            if (!next) {
                if (comicClassify.contentList.isEmpty()) {
                    comicClassify.contentList.add(new ComicTipBean.ComicEmptyTipBean());
                }
                if (filterBean != null) {
                    comicClassify.contentList.add(0, filterBean);
                } else if (!comicClassify.categoryList.isEmpty()) {
                    comicClassify.contentList.add(0, new ComicAlbumFilterBean(comicClassify.categoryList));
                }
            }
            // contentList and comicClassify.contentList are the same list, so the count includes
            // any tip and filter bean added above; a first page with no albums but some categories
            // gives a count of 2.
            return Observable.just(new ComicClassifyResponse(comicClassify, contentList.size(), loadMore));
        }

        @Override
        public ComicAlbum parse(JSONObject jsonObject) {
            return ComicAlbum.fromJSON(jsonObject);
        }
    }
}
