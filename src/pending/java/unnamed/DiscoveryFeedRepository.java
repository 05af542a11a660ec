/*
 * Supplies discovery feed cards from a local cache and a remote source. Both cache reads and
 * remote refreshes append a DiscoveryLoadingFinishCard to non-empty lists and flag the result
 * false. A remote refresh also runs each response through three side-effect steps and saves its
 * cards before wrapping them in a CardList3. Next pages come straight from the remote source.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.DiscoveryLoadingFinishCard;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@UserScope
public class DiscoveryFeedRepository implements IRefreshListRepository<Card, ChannelIdEvent, CardList3>, CacheReader<Card> {
    public final CardListRepository localSource;
    public final DiscoveryRemoteDataSource remoteSource;

    @Inject
    public DiscoveryFeedRepository(CardListRepository localSource, DiscoveryRemoteDataSource discoveryRemoteSource) {
        this.localSource = localSource;
        this.remoteSource = discoveryRemoteSource;
    }

    /**
     * Changes the given list in place, so the list must be mutable; a null or empty list is
     * returned untouched with no marker added.
     */
    public final List<Card> addLoadingFinishCard(List<Card> cards) {
        if (cards != null && !cards.isEmpty()) {
            cards.add(new DiscoveryLoadingFinishCard());
        }
        return cards;
    }

    @Override
    public Observable<FlaggedListResponse<Card>> readCache(ReadCacheRequest cacheRequest) {
        // The request is ignored; every call reads the whole local card list.
        return readCacheItems();
    }

    public Observable<FlaggedListResponse<Card>> readCacheItems() {
        return localSource.loadCards().flatMap(new Function<List<Card>, ObservableSource<FlaggedListResponse<Card>>>() {
            @Override
            public ObservableSource<FlaggedListResponse<Card>> apply(List<Card> cards) {
                return Observable.just(new FlaggedListResponse<>(addLoadingFinishCard(cards), false));
            }
        });
    }

    @Override
    public Observable<CardList3> getItemList(ChannelIdEvent event) {
        // Emits nothing and completes at once, so this repository offers no separate item list
        // path.
        return Observable.empty();
    }

    @Override
    public Observable<CardList3> fetchItemList(ChannelIdEvent event) {
        // The doOnNext steps run in this order on each response; they can act on it or throw, but
        // they don't replace it.
        return remoteSource.fetchItemList(event).doOnNext(new ApiResponseChecker<NewsListRequest>())
                .doOnNext(new NewsListFilter<NewsListRequest>())
                .doOnNext(new MarkConsumer<NewsListRequest>())
                .flatMap(new Function<NewsListRequest, ObservableSource<CardList3>>() {
                    @Override
                    public ObservableSource<CardList3> apply(NewsListRequest response) {
                        List<Card> cards = response.getCards();
                        // Cards are saved before the finish marker is appended to the same list.
                        DataCacheManager.saveDiscoveryCards(cards);
                        boolean fromSmartTrullListRequest = false;
                        return Observable.just(new CardList3(addLoadingFinishCard(cards), fromSmartTrullListRequest));
                    }
                });
    }


    @Override
    public Observable<CardList3> fetchNextPage(ChannelIdEvent event) {
        return remoteSource.fetchNextPage();
    }
}
