/*
 * Keeps the loaded favorite cards in memory and serves the refresh-list contract on top of the
 * remote data source. fetchItemList loads the first 30 cards and replaces localList. fetchNextPage
 * appends the next page, starting from localList.size(), so a refresh should come before paging
 * for that offset to mean anything. getItemList returns the cached list without a network call,
 * and deleteComicFavorite forwards deletions to the remote source without changing localList.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class MiguFavoriteRepository implements IRefreshListRepository<Card, MiguFavoriteRequest, MiguFavoriteResponse> {

    /**
     * Shared by all three list methods; its size is the start of the next page, and responses are
     * built from this same list object.
     */
    public List<Card> localList = new ArrayList<>();
    public MiguFavoriteRemoteDataSource remoteDataSource;

    @Inject
    public MiguFavoriteRepository(MiguFavoriteRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<MiguFavoriteResponse> fetchItemList(MiguFavoriteRequest request) {
        return remoteDataSource.fetchFromServer(request)
                .flatMap(new Function<List<Card>, ObservableSource<MiguFavoriteResponse>>() {
                    @Override
                    public ObservableSource<MiguFavoriteResponse> apply(List<Card> cards) {
                        // An empty first page is reported as NullDataException instead of an empty
                        // response, and localList keeps its earlier contents.
                        if (cards.isEmpty()) {
                            return Observable.error(new NullDataException("Can't get card list !"));
                        } else {
                            localList.clear();
                            localList.addAll(cards);
                            // The flag is true only when a full page came back: 30 cards gives
                            // true, 12 gives false.
                            return Observable.just(new MiguFavoriteResponse(localList, cards.size() == 30));
                        }
                    }
                });
    }

    @Override
    public Observable<MiguFavoriteResponse> fetchNextPage(MiguFavoriteRequest request) {
        // After a refresh that returned 30 cards, this asks for cstart 30 and cend 60.
        return  remoteDataSource.fetchFromServer(request, localList.size(), 30)
                .flatMap(new Function<List<Card>, ObservableSource<MiguFavoriteResponse>>() {
                    @Override
                    public ObservableSource<MiguFavoriteResponse> apply(List<Card> cards) {
                        localList.addAll(cards);
                        // Here the flag is true whenever any card arrived, so an empty page sets
                        // it to false and leaves localList unchanged.
                        return Observable.just(new MiguFavoriteResponse(localList, !cards.isEmpty()));
                    }
                });
    }

    @Override
    public Observable<MiguFavoriteResponse> getItemList(MiguFavoriteRequest request) {
        // Returns the cache as it is, possibly empty, with the flag always true.
        return Observable.just(new MiguFavoriteResponse(localList, true));
    }

    public Observable<DislikeNewsBean> deleteComicFavorite(final MiguDeleteFavoriteRequest request) {
        return remoteDataSource.deleteFavorite(request);
    }
}
