/*
 * Meets the refresh-list repository contract for a theme channel list by wrapping
 * ThemeChannelListDataSource. fetchItemList loads cards, replaces the contents of the cached list
 * and emits a result built on it. getItemList wraps the cached list without calling the data
 * source, and fetchNextPage offers no further pages. The cached list is the state these calls
 * share.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class ThemeChannelListController implements IRefreshListRepository<Card, ThemeChannelListRequest, ThemeChannelListResult> {
    public ThemeChannelListDataSource repository;
    public List<Card> cards = new ArrayList();
    @Inject
    public ThemeChannelListController(ThemeChannelListDataSource repository) {
        this.repository = repository;
    }

    List<Card> getCards() {
        return cards;
    }

    public Observable<Void> submitFeedback(TagListConfig options) {
        return repository.submitFeedback(options);
    }

    @Override
    public Observable<ThemeChannelListResult> fetchItemList(ThemeChannelListRequest param) {
        return repository.fetchCards(param)
                .flatMap(new Function<List<Card>, ObservableSource<ThemeChannelListResult>>() {
                    @Override
                    public ObservableSource<ThemeChannelListResult> apply(List<Card> cards) {
                        // An empty list becomes a NullDataException error, so subscribers get
                        // onError and the cached list keeps its previous contents.
                        if (cards.isEmpty()) {
                            return Observable.error(new NullDataException("Can't get card list !"));
                        }
                        // Clearing and then adding replaces the contents in place, keeping the
                        // same list object that getItemList wraps.
                        getCards().clear();
                        getCards().addAll(cards);
                        return Observable.just(new ThemeChannelListResult(getCards(), false));
                    }
                });
    }

    @Override
    public Observable<ThemeChannelListResult> fetchNextPage(ThemeChannelListRequest param) {
        // Completes at once without emitting, so paging stops after the first page.
        return Observable.empty();
    }

    @Override
    public Observable<ThemeChannelListResult> getItemList(ThemeChannelListRequest param) {
        // Before any successful fetch, this wraps an empty list.
        return Observable.just(new ThemeChannelListResult(cards, false));
    }
}
