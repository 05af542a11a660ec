/*
 * Supplies pages of cards to the refresh framework from a NewsListDataSource and the localList
 * field inherited from BaseCardRepository. getItemList wraps localList as it stands. fetchItemList
 * and fetchNextPage both ask the data source for a request, pass it through a transformer built
 * around the same localList, and then map the request to a RefreshResponse. Because the next-page
 * offset is localList's size at the time of the call, the contents of the shared list decide where
 * each later page starts.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;

public class NewsListCardRepository extends BaseCardRepository implements IRefreshListRepository<Card, CardRequest, RefreshResponse<Card>> {
    public final NewsListDataSource dataSource;

    @Inject
    public NewsListCardRepository(GenericCardRepositoryHelper genericCardRepositoryHelper, NewsListDataSource newsListDataSource) {
        super(genericCardRepositoryHelper);
        this.dataSource = newsListDataSource;
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(CardRequest cardRequest) {
        // Serves the local list without fetching.
        return Observable.just(new RefreshResponse(this.localList, true));
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(CardRequest cardRequest) {
        // The first page returns this request's own cards, not the accumulated local list.
        return this.dataSource.fetchFirstPage(cardRequest).compose(new NewsListTransformer<>(this.localList)).flatMap(new Function<NewsListRequest, ObservableSource<RefreshResponse<Card>>>() {
            @Override
            public ObservableSource<RefreshResponse<Card>> apply(NewsListRequest newsListRequest) {
                // Each request that arrives becomes one response whose more-data flag is always
                // true, whereas fetchNextPage takes that flag from hasCards.
                return Observable.just(new RefreshResponse(newsListRequest.getCards(), true));
            }
        });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(CardRequest cardRequest) {
        // Pages start at the local list size and ask for 30 items. The result is the whole local
        // list, with hasCards as the more-data flag.
        return this.dataSource.fetchPage(cardRequest, this.localList.size(), 30).compose(new CardListTransformer<>(this.localList)).flatMap(new Function<NewsListRequest, ObservableSource<RefreshResponse<Card>>>() {
            @Override
            public ObservableSource<RefreshResponse<Card>> apply(NewsListRequest newsListRequest) {
                // The localList field is read when each result arrives, not when fetchNextPage is
                // called.
                return Observable.just(new RefreshResponse(NewsListCardRepository.this.localList, newsListRequest.hasCards()));
            }
        });
    }
}
