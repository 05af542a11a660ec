/*
 * Repository for a theme-discover list that caches its cards in the inherited localList.
 * fetchItemList loads the default discover list, runs it through NewsListTransformer2 into
 * localList, keeps the response's album and puts a tip card at index 0. getItemList re-emits that
 * cached list titled with the stored album name. There is only a first page; fetchNextPage emits
 * nothing.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ThemeDiscoverTipCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class ThemeDiscoverCardRepository extends BaseCardRepository implements IRefreshListRepository<Card, ResponseSearchData, CardListTitled> {

    public final DiscoverListRepository source;
    /**
     * Set by each fetchItemList and read by getItemList. It stays null until the first fetch
     * completes, in which case the title falls back to "".
     */
    public FetchNewsListResponse.AlbumEntity album;

    @Inject
    public ThemeDiscoverCardRepository(DiscoverListRepository source, GenericCardRepositoryHelper helper) {
        super(helper);
        this.source = source;
    }

    @Override
    public Observable<CardListTitled> fetchItemList(ResponseSearchData request) {
        return source.fetchDefaultDiscoverList(request)
                .compose(new NewsListTransformer2<>(localList))
                .flatMap(new Function<NewsListRequest, ObservableSource<CardListTitled>>() {
                    @Override
                    public ObservableSource<CardListTitled> apply(NewsListRequest newsListRequest) throws Exception {
                        Card tipCard = new ThemeDiscoverTipCard();
                        // A null album gives an empty tip-card text and an empty list title, not
                        // an error.
                        album = newsListRequest.getAlbum();
                        tipCard.title = album != null ? album.getDescription() : "";

                        // The tip card is added to the shared localList, so the emitted list and
                        // later getItemList calls both start with it.
                        localList.add(0, tipCard);
                        return Observable.just(new CardListTitled(localList, album != null ? album.getName() : "", false));
                    }
                });
    }

    @Override
    public Observable<CardListTitled> fetchNextPage(ResponseSearchData request) {
        // Completes at once without items, so paging never adds cards.
        return Observable.empty();
    }

    @Override
    public Observable<CardListTitled> getItemList(ResponseSearchData request) {
        // No request is made; this returns the cards and album name kept from the last
        // fetchItemList, or an empty list title before any fetch.
        return Observable.just(new CardListTitled(localList, album != null ? album.getName() : "", false));
    }
}
