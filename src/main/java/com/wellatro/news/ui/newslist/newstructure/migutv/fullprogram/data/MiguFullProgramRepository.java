/*
 * Backs the Migu full-program list with a single-page fetch. fetchItemList asks the remote data
 * source for items 0 to 30, checks the reply, replaces the inherited localList with the server
 * items and emits a response wrapping that same localList. getItemList re-emits localList without
 * any network call, and fetchNextPage emits nothing, so the list never grows past the first page.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.ReplaceLocalListWithServerList;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@RefreshScope
public class MiguFullProgramRepository extends BaseCardRepository implements
        IRefreshListRepository<Card, MiguFullProgramRequest, MiguFullProgramResponse> {

    public final MiguFullProgramRemoteDataSource dataSource;

    @Inject
    public MiguFullProgramRepository(
            MiguFullProgramRemoteDataSource dataSource,
            GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<MiguFullProgramResponse> fetchItemList(MiguFullProgramRequest request) {
        // Every fetch starts at 0 and asks for 30 items, so a refresh always reloads the same
        // first page rather than continuing from earlier results.
        final int cstart = 0;
        final int size = 30;
        // The checks run before the replacement: if either one throws, the stream ends with that
        // error before ReplaceLocalListWithServerList runs, so localList keeps its previous items.
        return dataSource.fetchFromServer(request, cstart, size)
                .doOnNext(new CheckIfNewsListApiSuccess<FetchNewsListResponse>())
                .doOnNext(new CheckIfServerListIsEmpty<FetchNewsListResponse>())
                .doOnNext(new ReplaceLocalListWithServerList<>(localList))
                .flatMap(new Function<FetchNewsListResponse, ObservableSource<MiguFullProgramResponse>>() {
                    @Override
                    public ObservableSource<MiguFullProgramResponse> apply(FetchNewsListResponse miguChannelResponse) {
                        // The emitted response wraps localList itself, not the parsed server
                        // response, so it reflects the replacement made just above.
                        return Observable.just(new MiguFullProgramResponse(localList, false));
                    }
                });
    }

    @Override
    public Observable<MiguFullProgramResponse> fetchNextPage(MiguFullProgramRequest request) {
        // Completes at once without emitting, so load-more requests never add items.
        return Observable.empty();
    }

    @Override
    public Observable<MiguFullProgramResponse> getItemList(MiguFullProgramRequest request) {
        // Returns whatever localList currently holds, including its state before the first
        // successful fetch.
        return Observable.just(new MiguFullProgramResponse(localList, false));
    }

}
