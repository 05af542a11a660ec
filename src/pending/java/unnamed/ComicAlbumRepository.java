/*
 * Loads pages of comic albums. fillParams turns a ComicListRequest into the query map, and the API
 * response passes through the default transformer and then AlbumPageParser. The parser builds a
 * ComicClassify holding the albums and category contexts and, on a first page, a filter header or
 * an empty tip. If a first page that already has a filter bean fails, the failure is replaced by a
 * result holding the filter and an error tip.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.news.data.comic.CategoryContext;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicClassify;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicTipBean;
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
import com.wellatro.news.util.ContextUtil;

/**
 * The repository of comic albums.
 */
@RefreshScope
public class ComicAlbumRepository {

    public Map<String, String> params = new HashMap<>();

    @Inject
    public ComicAlbumRepository() {
    }

    /**
     * loadMore separates a next-page request (true) from a first page (false); params must be
     * refilled before getAlbums reads them.
     */
    public final Observable<ComicListResult> fetchAlbums(final ComicListRequest request, final boolean loadMore) {

        fillParams(request);

        return ApiClient.getService(ComicApi.class)
                .getAlbums(params)
                .compose(ResponseTransformers.defaultTransformer())
                .flatMap(new AlbumPageParser(request.filterBean, loadMore))
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ComicListResult>>() {
                    @Override
                    public ObservableSource<? extends ComicListResult> apply(Throwable throwable) throws Exception {
                        // The fallback applies only to a first page with an existing filter. It
                        // reports count 0 and no more pages. Any other failure, including every
                        // next-page failure, is passed on as an error.
                        if (request.filterBean != null && !loadMore) {
                            ComicClassify classify = new ComicClassify();
                            classify.contentList = new ArrayList<>();
                            // The filter bean goes first, so the header stays above the error tip.
                            classify.contentList.add(0, request.filterBean);
                            classify.contentList.add(new ComicTipBean.ComicErrorTipBean(ContextUtil.getContext().getString(R.string.comic_list_load_failed)));
                            return Observable.just(new ComicListResult(classify, 0, false));
                        }

                        return Observable.error(throwable);
                    }
                });
    }

    /**
     * Get the first page of comic albums.
     *
     * @param request Comic list request.
     * @return Comic list result.
     */
    public Observable<ComicListResult> fetchFirstPage(final ComicListRequest request) {
        return fetchAlbums(request, false);
    }

    /**
     * Get next page of comic albums.
     *
     * @param request Comic list request.
     * @return Comic list result.
     */
    public Observable<ComicListResult> fetchNextPage(final ComicListRequest request) {
        return fetchAlbums(request, true);
    }

    public static class AlbumPageParser extends ComicRequestBase<ComicAlbum, ComicListResult> {

        public boolean loadMore;

        public ComicAlbumFilterBean filterBean;

        public AlbumPageParser(ComicAlbumFilterBean filterBean, boolean loadMore) {
            super(null, null, null, null);
            this.loadMore = loadMore;
            this.filterBean = filterBean;
        }

        @Override
        public ComicAlbum parseAlbum(JSONObject json) {
            return ComicAlbum.fromJSON(json);
        }

        @Override
        public ObservableSource<ComicListResult> apply(JSONObject json) throws Exception {

            ComicClassify classify = new ComicClassify();

            // The payload may be wrapped under "result". When it is, that object is parsed;
            // otherwise the top-level object is parsed.
            JSONObject resultJson = json.optJSONObject("result");
            if (resultJson != null) {
                json = resultJson;
            }

            // This local is the server's "load_more" value, false when absent. It is separate from
            // the field this.loadMore, which says whether this request was a next page.
            boolean loadMore = json.optBoolean("load_more", false);

            // album list
            JSONArray albumsJson = json.optJSONArray("albums");
            ArrayList<ComicAlbum> list = new ArrayList<>();
            if (albumsJson != null) {
                for (int i = 0; i < albumsJson.length(); ++i) {
                    list.add(parseAlbum(albumsJson.optJSONObject(i)));
                }

            }
            classify.contentList = list;

            // contexts
            JSONArray contextsJson = json.optJSONArray("context");
            ArrayList<CategoryContext> contexts = new ArrayList<>();
            if (contextsJson != null) {
                for (int j = 0; j < contextsJson.length(); ++j) {
                    contexts.add(new CategoryContext().createFrom(contextsJson.optJSONObject(j)));
                }

            }
            classify.categoryList = contexts;
            // First page only: an empty tip is added when there are no albums, then a header is
            // put at index 0. The header is the given filter bean, or else a new one built from
            // the contexts if any exist. Example: no albums, no filter bean and two contexts give
            // [new filter bean, empty tip].
            if (!this.loadMore) {
                //if no albums return
                if (classify.contentList.isEmpty()) {
                    classify.contentList.add(new ComicTipBean.ComicEmptyTipBean());
                }

                //if need bind an existing filter bean
                if (filterBean != null) {
                    classify.contentList.add(0, filterBean);
                    //if need create new filter bean
                } else if (!classify.categoryList.isEmpty()) {
                    classify.contentList.add(0, new ComicAlbumFilterBean(classify.categoryList));
                }

            }
            // list is the same object as classify.contentList, so the count includes any header
            // and tip added above. A first page with a filter bean and no albums reports 2.
            return Observable.just(new ComicListResult(classify, list.size(), loadMore));
        }
    }

    public final String getParamOrDefault(final ComicListRequest request, String key, String defaultVal) {
        // Checks containsKey rather than null, so a key present with a null value returns null,
        // not the default.
        return request.params.containsKey(key) ? request.params.get(key) : defaultVal;
    }

    /**
     * The map is cleared and refilled on every fetch. When request.params has entries, the three
     * filter keys take their values from it if present (exact key match) or from the request
     * fields. All other entries are then copied, except those three names in any case, and may
     * override ctype, page or count. Example: {"page":"3","ALBUM_TAGS":"x"} sends page "3",
     * ignores "x" and uses request.albumTags.
     */
    public final void fillParams(final ComicListRequest request) {
        params.clear();
        params.put("ctype", request.ctype);
        params.put("page", String.valueOf(request.page));
        params.put("count", String.valueOf(request.count));
        if (!request.params.isEmpty()) {
            params.put("album_tags", getParamOrDefault(request, "album_tags", request.albumTags));
            params.put("is_finished", getParamOrDefault(request, "is_finished", request.isFinished));
            params.put("album_order", getParamOrDefault(request, "album_order", request.albumOrder));
            for (Map.Entry<String, String> entry : request.params.entrySet()) {
                String key = entry.getKey();
                if (!key.equalsIgnoreCase("album_tags") &&
                        !key.equalsIgnoreCase("is_finished") &&
                        !key.equalsIgnoreCase("album_order")) {
                    params.put(key, entry.getValue());
                }
            }
        } else {
            params.put("album_tags", request.albumTags);
            params.put("is_finished", request.isFinished);
            params.put("album_order", request.albumOrder);
        }
    }

}
