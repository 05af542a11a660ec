/*
 * Builds the query for comic data and turns the ComicApi response into an album page or a chapter
 * list. Each load method clears the shared requestParams map, refills it through the setters,
 * passes it to ComicApi.fetchComicData, applies the dispatcher's error handlers with retry, and
 * flat-maps the response through a transformer. Values set through the setters before a load are
 * cleared by it, so only the parameters the load method sets itself are sent.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.RefreshResponse;

@ActivityScope
public class ComicDataLoader {
    /**
     * Holds the parameters of the request being built; after any load it holds exactly docid,
     * track_order, start and count.
     */
    public Map<String, String> requestParams = new HashMap<>();

    @Inject
    public ComicDataLoader() {
    }

    public final void setTrackOrder(boolean isTrackOrder) {
        // Maps true to "1" and false to "-1", never "0".
        requestParams.put("track_order", String.valueOf(isTrackOrder ? 1 : -1));
    }

    public final void setDocId(String docId) {
        requestParams.put("docid", docId);
    }

    public final void setCount(int count) {
        requestParams.put("count", String.valueOf(count));
    }

    public final void setStart(int start) {
        requestParams.put("start", String.valueOf(start));
    }

    /**
     * Always sends track_order 1, start 1 and count 0; for example loadAlbums("abc") sends
     * docid=abc, track_order=1, start=1, count=0.
     */
    public Observable<RefreshResponse<ComicAlbum>> loadAlbums(String docId) {
        requestParams.clear();
        setDocId(docId);
        setTrackOrder(true);
        setStart(1);
        setCount(0);
        // The error handlers are composed before flatMap, so they wrap only the fetch; an error
        // thrown while transforming the response does not pass through them.
        return ServiceCache.getService(ComicApi.class)
                .fetchComicData(requestParams)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(albumResultTransformer());
    }

    /**
     * loadChapters and loadMoreChapters build the same request and pipeline; each sets the emitted
     * list's loaded flag to isTrackOrder, so a request with track_order -1 yields loaded false.
     */
    public Observable<ComicChapterList> loadChapters(String docId, int start, int count, final boolean isTrackOrder) {
        requestParams.clear();
        setDocId(docId);
        setTrackOrder(isTrackOrder);
        setStart(start);
        setCount(count);
        return ServiceCache.getService(ComicApi.class)
                .fetchComicData(requestParams)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(chapterResultTransformer())
                .doOnNext(new Consumer<ComicChapterList>() {
                    // Runs after the transform, so loaded is set on each list before any
                    // subscriber receives it.
                    @Override
                    public void accept(ComicChapterList comicChapterList) throws Exception {
                        comicChapterList.loaded = isTrackOrder;
                    }
                });
    }

    public Observable<ComicChapterList> loadMoreChapters(String docId, int start, int count, final boolean isTrackOrder) {
        requestParams.clear();
        setDocId(docId);
        setTrackOrder(isTrackOrder);
        setStart(start);
        setCount(count);
        return ServiceCache.getService(ComicApi.class)
                .fetchComicData(requestParams)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(chapterResultTransformer())
                .doOnNext(new Consumer<ComicChapterList>() {
                    @Override
                    public void accept(ComicChapterList comicChapterList) throws Exception {
                        comicChapterList.loaded = isTrackOrder;
                    }
                });
    }

    /**
     * A new transformer is built on each call, configured with "result" as its second argument and
     * empty strings for the others; its listener wraps the albums, total count and has-more flag
     * in a RefreshResponse.
     */
    public final ComicAlbumRequest<RefreshResponse<ComicAlbum>> albumResultTransformer() {
        return new ComicAlbumRequest<>("", "result", "", new ComicRequestListener<ComicAlbum, RefreshResponse<ComicAlbum>>() {
            @Override
            public RefreshResponse<ComicAlbum> createResult(List<ComicAlbum> list, int totalCount, boolean hasMore) {
                return new RefreshResponse<>(list, totalCount, hasMore);
            }
        });
    }

    /**
     * Configured with "result", "chapters" and "load_more"; its listener packs the chapters, total
     * count and has-more flag into a ComicChapterList.
     */
    public final ComicChapterRequest<ComicChapterList> chapterResultTransformer() {
        return new ComicChapterRequest<>("result", "chapters", "load_more", new ComicRequestListener<ComicChapter, ComicChapterList>() {
            @Override
            public ComicChapterList createResult(List<ComicChapter> list, int totalCount, boolean hasMore) {
                return new ComicChapterList(list, totalCount, hasMore);
            }
        });
    }
}
