package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class NewsListCardRepository extends BaseCardRepository implements ItemListRepository<Card, CardRequest, ItemListResult<Card>> {
    public final NewsListDataSource dataSource;

    @Inject
    public NewsListCardRepository(GenericCardRepositoryHelper genericCardRepositoryHelper, NewsListDataSource newsListDataSource) {
        super(genericCardRepositoryHelper);
        this.dataSource = newsListDataSource;
    }

    @Override
    public Observable<ItemListResult<Card>> getItemList(CardRequest cardRequest) {
        // Serves the local list without fetching.
        return Observable.just(new ItemListResult(this.localList, true));
    }

    @Override
    public Observable<ItemListResult<Card>> fetchItemList(CardRequest cardRequest) {
        // The first page returns this request's own cards, not the accumulated local list.
        return this.dataSource.fetchFirstPage(cardRequest).compose(new NewsListTransformer<>(this.localList)).flatMap(new Function<NewsListRequest, ObservableSource<ItemListResult<Card>>>() {
            @Override
            public ObservableSource<ItemListResult<Card>> apply(NewsListRequest newsListRequest) {
                return Observable.just(new ItemListResult(newsListRequest.getCards(), true));
            }
        });
    }

    @Override
    public Observable<ItemListResult<Card>> fetchNextPage(CardRequest cardRequest) {
        // Pages start at the local list size and ask for 30 items. The result is the whole local
        // list, with hasCards as the more-data flag.
        return this.dataSource.fetchPage(cardRequest, this.localList.size(), 30).compose(new CardListTransformer<>(this.localList)).flatMap(new Function<NewsListRequest, ObservableSource<ItemListResult<Card>>>() {
            @Override
            public ObservableSource<ItemListResult<Card>> apply(NewsListRequest newsListRequest) {
                return Observable.just(new ItemListResult(NewsListCardRepository.this.localList, newsListRequest.hasCards()));
            }
        });
    }
}
