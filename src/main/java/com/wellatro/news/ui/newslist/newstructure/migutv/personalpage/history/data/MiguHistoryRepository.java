/*
 * Holds the last history list loaded from MiguHistoryRemoteDataSource and serves it through the
 * refresh-list repository contract. fetchItemList reloads from the data source and replaces the
 * cached list. getItemList returns the cache without reloading. fetchNextPage yields nothing,
 * since all of the history arrives in one load. deleteMiguFavorite passes deletions straight to
 * the data source.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryResponse;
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
public class MiguHistoryRepository implements IRefreshListRepository<Card, MiguHistoryRequest, MiguHistoryResponse> {

    public MiguHistoryRemoteDataSource remoteDataSource;
    /**
     * Every response wraps this same list object, so a later successful fetch also changes lists
     * that were handed out earlier.
     */
    public List<Card> localList;

    @Inject
    public MiguHistoryRepository(MiguHistoryRemoteDataSource remoteDataSource) {
        this.localList = new ArrayList<>();
        this.remoteDataSource = remoteDataSource;
    }


    @Override
    public Observable<MiguHistoryResponse> fetchItemList(MiguHistoryRequest request) {
        return remoteDataSource.fetchFromServer(request).flatMap(new Function<List<Card>, ObservableSource<MiguHistoryResponse>>() {
            @Override
            public ObservableSource<MiguHistoryResponse> apply(List<Card> cards) {
                // An empty history becomes a NullDataException error, and the cache keeps its
                // previous contents.
                if (cards.isEmpty()) {
                    return Observable.error(new NullDataException("Can't get card list !"));
                } else {
                    // The list is cleared first so that entries from the previous load do not
                    // remain.
                    localList.clear();
                    localList.addAll(cards);
                    return Observable.just(new MiguHistoryResponse(localList, false));
                }
            }
        });
    }

    @Override
    public Observable<MiguHistoryResponse> fetchNextPage(MiguHistoryRequest request) {
        // Completes at once with no item.
        return Observable.empty();
    }


    @Override
    public Observable<MiguHistoryResponse> getItemList(MiguHistoryRequest request) {
        // Before the first successful fetch, this wraps an empty list.
        return Observable.just(new MiguHistoryResponse(localList, false));
    }


    public Observable<Void> deleteMiguFavorite(MiguDeleteHistoryRequest request) {
        // Deletion leaves localList untouched; the cache changes only on the next successful
        // fetchItemList.
        return remoteDataSource.deleteHistory(request);
    }

}
