/*
 * Serves FM station cards for a refresh list from two sources, chosen by whether the requested
 * item's index equals the MY_STATIONS ordinal. The first load and later pages both run through the
 * inherited localList: fetchItemList empties it before loading, and fetchNextPage uses its size as
 * the offset of the next 30-item request. getItemList replays localList without any network call.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationActivity;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class FMStationCardRepository extends BaseCardRepository implements IRefreshListRepository<Card, ConfigItem, RefreshResponse<Card>> {
    public final TaskFetcher myStationsSource;
    public final TaskLoader stationsSource;

    @Inject
    public FMStationCardRepository(GenericCardRepositoryHelper helper, TaskFetcher myStationsSource, TaskLoader stationsSource) {
        super(helper);
        this.myStationsSource = myStationsSource;
        this.stationsSource = stationsSource;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(final ConfigItem channel) {
        // Clearing first resets the offset that fetchNextPage later derives from localList.size().
        localList.clear();
        // Any index other than the MY_STATIONS ordinal, not just one specific value, goes to
        // stationsSource.
        if (channel.getIndex() == FMStationActivity.ItemType.MY_STATIONS.ordinal()) {
            return myStationsSource.fetch(channel)
                    .compose(new NewsListTransformer2<>(localList))
                    .flatMap(new Function<FmChannelListRequest, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(FmChannelListRequest tStationsResponse) {
                            // The first page's response carries the cards from the fetched result
                            // itself, unlike fetchNextPage, which returns localList.
                            return Observable.just(new RefreshResponse<Card>(tStationsResponse.getCards(), tStationsResponse.canLoadMore()));
                        }
                    });
        } else {
            return stationsSource.load(channel)
                    .compose(new NewsListTransformer2<>(localList))
                    .flatMap(new Function<StationsResponse, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(StationsResponse tStationsResponse) {
                            return Observable.just(new RefreshResponse<Card>(tStationsResponse.getCards(), tStationsResponse.canLoadMore()));
                        }
                    });
        }
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(final ConfigItem next) {
        if (next.getIndex() == FMStationActivity.ItemType.MY_STATIONS.ordinal()) {
            // The offset is the number of cards already held: with 30 cards in localList, the
            // request asks for the next 30 starting at 30.
            return myStationsSource.fetchPage(next, localList.size(), 30)
                    .compose(new CardListTransformer2<>(localList))
                    .flatMap(new Function<FmChannelListRequest, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(FmChannelListRequest tStationsResponse) {
                            // Returns localList itself rather than the cards of this page.
                            return Observable.just(new RefreshResponse<Card>(getMyStationsList(), tStationsResponse.canLoadMore()));
                        }
                    });
        }else {
            return stationsSource.loadPage(next, localList.size(), 30)
                    .compose(new CardListTransformer2<>(localList))
                    .flatMap(new Function<StationsResponse, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(StationsResponse tStationsResponse) {
                            // Same as the MY_STATIONS branch: the response wraps localList, not
                            // this page's cards.
                            return Observable.just(new RefreshResponse<Card>(getStationsList(), tStationsResponse.canLoadMore()));
                        }
                    });
        }
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(ConfigItem type) {
        // Replays whatever localList currently holds, always claims more can be loaded, and makes
        // no request.
        return Observable.just(new RefreshResponse<Card>(localList, true));
    }

    @Override
    public boolean isListUpdated() {
        // Always reports the list as updated, whatever happened.
        return true;
    }

    /**
     * Both accessors return the same localList, whichever source filled it.
     */
    private List getMyStationsList() {
        return localList;
    }

    private List getStationsList() {
        return localList;
    }
}
