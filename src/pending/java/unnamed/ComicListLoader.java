/*
 * Keeps a running list of comic albums across pages loaded from ComicAlbumRepository.
 * fetchItemList resets the list to the first page. fetchNextPage prepends the held albums to each
 * new page and keeps the combined list, and getItemList emits nothing. The updates run in
 * doOnNext, so they happen only when the returned Observable is subscribed and emits.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicTipBean;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class ComicListLoader implements IRefreshListRepository<ComicAlbum, ComicListRequest, ComicListResult> {
    public ComicAlbumRepository comicAlbumRepository;
    public List<ComicAlbum> albums = new ArrayList<>();

    @Inject
    public ComicListLoader(ComicAlbumRepository comicAlbumRepository) {
        this.comicAlbumRepository = comicAlbumRepository;
    }

    @Override
    public Observable<ComicListResult> fetchItemList(ComicListRequest comicListRequest) {
        return comicAlbumRepository.fetchFirstPage(comicListRequest)
                .doOnNext(new Consumer<ComicListResult>() {
                    @Override
                    public void accept(ComicListResult comicListResult) throws Exception {
                        // Clearing first means a repeated first-page fetch replaces the list
                        // instead of growing it.
                        albums.clear();
                        albums.addAll(comicListResult.itemList);
                    }
                });
    }

    @Override
    public Observable<ComicListResult> fetchNextPage(ComicListRequest comicListRequest) {
        return comicAlbumRepository.fetchNextPage(comicListRequest)
                .doOnNext(new Consumer<ComicListResult>() {
                    @Override
                    public void accept(ComicListResult comicListResult) throws Exception {
                        // With fewer than three held albums, tip beans are removed first;
                        // iterating backwards keeps unvisited indices valid after each removal.
                        // For example, held [A, tip] and a page [C, D] give [A, C, D].
                        if (albums.size() < 3) {
                            for (int i = albums.size() - 1; i >= 0; i--) {
                                if (albums.get(i) instanceof ComicTipBean) {
                                    albums.remove(i);
                                }
                            }
                        }
                        comicListResult.itemList.addAll(0, albums);
                        // The field now refers to the same list as the emitted result, so later
                        // changes to albums also change that result.
                        albums = comicListResult.itemList;
                    }
                });
    }

    @Override
    public Observable<ComicListResult> getItemList(ComicListRequest comicListRequest) {
        return Observable.empty();
    }
}
