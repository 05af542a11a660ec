/*
 * Card list repository whose every result wraps the shared localList from the base repository.
 * fetchItemList and fetchNextPage load through cardStore, run the page through transformers built
 * on localList, then report its state; getItemList reports localList without loading. fetchCards,
 * and readCache through it, load through cardApi, apply two transformers on localList, record its
 * size in loadedCount and return it.
 */
package unnamed;

import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.RefreshResponse;

@UserScope
public class CardListRepository2 extends BaseCardRepository implements CardRepository2<Card, BaseModel, RefreshResponse<Card>>, CacheReader<Card> {

    public final CardCacheLoader cardApi;
    public final ChannelAdapterProvider cardStore;
    /**
     * Set to the size of localList each time fetchCards completes.
     */
    public int loadedCount;

    @Inject
    public CardListRepository2(CardCacheLoader cardApi,
                        ChannelAdapterProvider cardStore,
                        GenericCardRepositoryHelper repositoryHelper) {
        super(repositoryHelper);
        this.cardApi = cardApi;
        this.cardStore = cardStore;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(final BaseModel request) {
        // The response carries localList together with the loaded page's item count (0 when its
        // list is null) and its hasMore flag.
        return cardStore.loadList()
                .compose(new NewsListTransformer2<>(localList))
                .flatMap(new Function<ListItemProvider<Card>, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(ListItemProvider<Card> listItemProvider) {
                        List<Card> list = listItemProvider.getItems();
                        return Observable.just(new RefreshResponse<>(localList,
                                list == null ? 0 : list.size(),
                                listItemProvider.hasMore()));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(final BaseModel request) {
        // Passes the index of the last local item, e.g. 19 for 20 cards; an empty localList passes
        // -1.
        return cardStore.loadNextPage(localList.size() - 1)
                .compose(new CardListTransformer2<>(localList))
                .flatMap(new Function<ThumbUpNewsRequest, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(ThumbUpNewsRequest thumbUpNewsRequest) {
                        // Reports the whole localList, not just the new page, with the page's
                        // isMore flag.
                        return Observable.just(new RefreshResponse<>(
                                localList,
                                thumbUpNewsRequest.isMore()));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(final BaseModel request) {
        // Returns the current localList without loading, always flagged as having more.
        return Observable.just(new RefreshResponse<>(localList, true));
    }

    public Observable<FlaggedListResponse<Card>> fetchCards() {
        // The two transformers run in this order on localList before the flatMap; the emitted
        // cards list is ignored and localList is returned in its place.
        return cardApi.loadCards()
                .compose(new LocalListTransformer<>(localList))
                .compose(new PushCheckTransformer<>(localList))
                .flatMap(new Function<List<Card>, ObservableSource<FlaggedListResponse<Card>>>() {
                    @Override
                    public ObservableSource<FlaggedListResponse<Card>> apply(List<Card> cards) {
                        // Recorded inside the stream, so it holds the size of localList after both
                        // transformers have run.
                        loadedCount = localList.size();
                        // The second argument is always false here.
                        return Observable.just(new FlaggedListResponse<>(
                                localList,
                                false));
                    }
                });
    }

    @Override
    public Observable<FlaggedListResponse<Card>> readCache(ReadCacheRequest request) {
        // The request is ignored; a cache read runs the same cardApi load as fetchCards.
        return fetchCards();
    }
}
