/*
 * Serves a comic album list from the board API and keeps a cache of the albums loaded so far. A
 * full fetch replaces the cache and a next-page fetch appends to it, so the next page should
 * follow a full fetch. getItemList answers from the cache with no network call.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class ComicComplexListRepository implements IRefreshListRepository<ComicComplexListAlbum, ListPageItem, ComicAlbumList> {
    public ComicBoardApi dataSource;

    public List<ComicComplexListAlbum> albums = new ArrayList<>();

    @Inject
    public ComicComplexListRepository(ComicBoardApi dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<ComicAlbumList> fetchItemList(ListPageItem request) {
        // The cache changes inside doOnNext, so only when a subscriber receives the response, on
        // the thread that emits it.
        return dataSource.fetchItemList(request).doOnNext(new Consumer<ComicAlbumList>() {
            @Override
            public void accept(ComicAlbumList response) throws Exception {
                albums.clear();
                albums.addAll(response.itemList);
            }
        });
    }

    @Override
    public Observable<ComicAlbumList> fetchNextPage(ListPageItem request) {
        return dataSource.fetchNextPage(request).doOnNext(new Consumer<ComicAlbumList>() {
            @Override
            public void accept(ComicAlbumList response) throws Exception {
                albums.addAll(response.itemList);
            }
        });
    }

    @Override
    public Observable<ComicAlbumList> getItemList(ListPageItem request) {
        // The size is read at call time and the returned Observable emits this one cached list.
        return Observable.just(new ComicAlbumList(albums, albums == null ? 0 : albums.size(), true));
    }
}
