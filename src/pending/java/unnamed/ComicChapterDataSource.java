/*
 * Pages comic chapters for one album, keeps every chapter loaded so far in the chapters list and
 * returns that whole list with each response. fetchItemList starts a listing, clearing the list on
 * refresh, and prepends the loaded items; fetchNextPage continues from the last cached chapter and
 * appends. After each load the response's itemList is replaced by the full cached list, and
 * updateFlags sets its reversed and cached flags by comparing the list ends with order 1 and with
 * the album's newest chapter. loadAlbum replaces the dummy album with a fetched one and skips the
 * network once a non-dummy album is held.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@ActivityScope
public class ComicChapterDataSource implements IRefreshListRepository<ComicChapter, ComicChapterRequest, ComicChapterList> {
    /**
     * Page size: sent to the loader as the item count and used to step start order numbers in
     * computeStartOrder.
     */
    private static final int MAX_ITEMS_COUNT = 10;
    public List<ComicChapter> chapters = new ArrayList<>();
    public ComicDataLoader api;
    public ComicAlbum album = ComicAlbum.getDummy();

    @Inject
    public ComicChapterDataSource(ComicDataLoader api) {
        this.api = api;
    }

    private static void applyState(ComicChapterDataSource source, ComicChapterList newData) {
        source.updateFlags(newData);
    }

    public final void updateFlags(ComicChapterList newData) {
        // With nothing cached, both flags are false regardless of the response.
        if (this.chapters.isEmpty()) {
            newData.reversed = false;
            newData.cached = false;
            return;
        }
        // Here reversed is true when the first cached order is above 1, and cached is true when
        // the last cached order is below the album's newest chapter order; with no album, hasMore
        // is copied into cached. The other branch swaps which end of the list is compared with
        // which bound.
        if (newData.loaded) {
            int size = this.chapters.size();
            newData.reversed = this.chapters.get(0).orderNum > 1;
            if (this.album != null) {
                newData.cached = this.chapters.get(size - 1).orderNum < this.album.newestChapter.orderNum;
            } else {
                newData.cached = newData.hasMore;
            }
        } else {
            int size = this.chapters.size();
            if (this.album != null) {
                newData.reversed = this.chapters.get(0).orderNum < this.album.newestChapter.orderNum;
            } else {
                newData.reversed = newData.hasMore;
            }
            newData.cached = this.chapters.get(size - 1).orderNum > 1;
        }
    }

    public final int nextOrderNum(boolean forward) {
        // Requires a non-empty chapters list because it reads the last element; for example, a
        // last order of 12 gives 13 forward and 11 backward.
        int last = chapters.get(chapters.size() - 1).orderNum;
        return forward ? last + 1 : last - 1;
    }

    public final int computeStartOrder(boolean forward, int start) {
        // With an empty list and a positive start, a forward start near the newest chapter is
        // pulled back to a full page. For example, with newest 25, start 20 exceeds 15 and becomes
        // 16, clamped to at least 1 (newest 5 gives 1). A backward start below 10 is raised to 10.
        if (this.chapters.isEmpty()) {
            if (start > 0) {
                if (forward && album != null && album.newestChapter != null && start > album.newestChapter.orderNum - MAX_ITEMS_COUNT) {
                    return album.newestChapter.orderNum - MAX_ITEMS_COUNT + 1 >= 1 ? album.newestChapter.orderNum - MAX_ITEMS_COUNT + 1 : 1;
                } else if (!forward && start < MAX_ITEMS_COUNT) {
                    return MAX_ITEMS_COUNT;
                }
                return start;
            }
            // no start given: 0 going forward, otherwise the newest chapter
            return forward ? 0 : (album != null && album.newestChapter != null ? album.newestChapter.orderNum : Integer.MAX_VALUE);
        } else {
            // With cached chapters the start is measured from the first one: a first order of 30
            // gives 20 forward (never below 1) and 40 backward.
            int first = this.chapters.get(0).orderNum;
            return forward ? Math.max(first - MAX_ITEMS_COUNT, 1) : first + MAX_ITEMS_COUNT;
        }
    }

    @Override
    public Observable<ComicChapterList> fetchItemList(final ComicChapterRequest request) {
        if (request.refresh) {
            // A refresh drops all cached chapters before the start is computed, so
            // computeStartOrder takes its empty-list branch.
            this.chapters.clear();
        }

        int startOrderNum = computeStartOrder(request.forward, request.start);
        // AlbumConsumer is given the album object held when this method runs, not the field
        // itself.
        return this.api.loadChapters(request.albumId, startOrderNum, MAX_ITEMS_COUNT, request.forward)
                .doOnNext(new ChaptersConsumer(chapters))
                .doOnNext(new AlbumConsumer(album))
                .doOnNext(new Consumer<ComicChapterList>() {
                    @Override
                    public void accept(ComicChapterList newData) throws Exception {
                        if (!newData.itemList.isEmpty()) {
                            // New items go in front of the cached ones, and the response then
                            // carries the whole cached list rather than only the new page.
                            chapters.addAll(0, newData.itemList);
                        }
                        newData.album = album;
                        newData.itemList.clear();
                        newData.itemList.addAll(chapters);

                        applyState(ComicChapterDataSource.this, newData);
                    }
                });
    }


    @Override
    public Observable<ComicChapterList> fetchNextPage(final ComicChapterRequest request) {
        // Continues from the last cached chapter, so this call must follow a fetch that left
        // chapters non-empty.
        int startOrderNum = nextOrderNum(request.forward);

        return this.api
                .loadMoreChapters(request.albumId, startOrderNum, MAX_ITEMS_COUNT, request.forward)
                .doOnNext(new ChaptersConsumer(this.chapters))
                .doOnNext(new AlbumConsumer(this.album))
                .doOnNext(new Consumer<ComicChapterList>() {
                    @Override
                    public void accept(ComicChapterList newData) {
                        if (!newData.itemList.isEmpty()) {
                            // Unlike fetchItemList, the next page is appended after the cached
                            // chapters.
                            chapters.addAll(newData.itemList);
                        }
                        newData.album = album;
                        newData.itemList.clear();
                        newData.itemList.addAll(chapters);

                        applyState(ComicChapterDataSource.this, newData);
                    }
                });
    }

    public Observable<ComicAlbum> loadAlbum(String albumDocid) {
        if (!album.isDummy()) {
            return Observable.just(album);
        }

        return api.loadAlbums(albumDocid)
                .flatMap(new Function<RefreshResponse<ComicAlbum>, ObservableSource<ComicAlbum>>() {
                    @Override
                    public ObservableSource<ComicAlbum> apply(RefreshResponse<ComicAlbum> result) {
                        // Only the first album in the response is used; an empty response yields a
                        // dummy, so the next call loads again.
                        if (result.itemList.size() > 0) {
                            return Observable.just(result.itemList.get(0));
                        }
                        return Observable.just(ComicAlbum.getDummy());
                    }
                }).doOnNext(new Consumer<ComicAlbum>() {
                    @Override
                    public void accept(ComicAlbum comicAlbum) {
                        album = comicAlbum;
                    }
                });
    }

    @Override
    public Observable<ComicChapterList> getItemList(ComicChapterRequest request) {
        // Serves the current cache without any request, with the flags computed the same way as
        // after a load.
        ComicChapterList items = new ComicChapterList(this.chapters, 0, false);
        updateFlags(items);
        return Observable.just(items);
    }
}
