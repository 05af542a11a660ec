/*
 * Wraps another refresh repository and turns its first page into a CardListLoader2 that holds
 * copies of the video live cards only. loadCards drives the chain: it fetches from the wrapped
 * repository, rewrites the response's item list in place, maps an IgnoreException to
 * NullDataException, and packs the remaining items as Card objects. fetchItemList and getItemList
 * both run that same chain, while fetchNextPage always fails, so only one page is ever served.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class VideoLiveCardRepository3 implements IRefreshListRepository<Card, DefaultRefreshPresenter, CardListLoader2> {
    /**
     * Raw-typed source; loadCards always calls its getItemList with a null presenter.
     */
    public final IRefreshListRepository repository;

    public VideoLiveCardRepository3(IRefreshListRepository repository) {
        this.repository = repository;
    }

    public final Observable<CardListLoader2> loadCards() {
        return repository.getItemList(null)
                .doOnNext(new Consumer<RefreshResponse>() {
                    @Override
                    public void accept(RefreshResponse result) throws Exception {
                        // Filters and copies in one pass: for [VideoLiveCard A, other card B,
                        // ProfileVideoLiveCard C], the list becomes [copy of A, copy of C], and
                        // C's copy is still a ProfileVideoLiveCard.
                        List<Object> copyList = new ArrayList<>();
                        for (Object card : result.itemList) {
                            if (card instanceof VideoLiveCard) {
                                copyList.add(copyCard((VideoLiveCard) card));
                            }
                        }
                        // Mutates the response object itself instead of building a new one, so any
                        // other holder of this RefreshResponse sees the filtered copies.
                        result.itemList.clear();
                        result.itemList.addAll(copyList);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends RefreshResponse>>() {
                    @Override
                    public ObservableSource<? extends RefreshResponse> apply(Throwable
                                                                                    throwable) throws Exception {
                        // The error is replaced, not swallowed: an IgnoreException from the source
                        // reaches subscribers as NullDataException, and every other error passes
                        // through unchanged.
                        if (throwable instanceof IgnoreException) {
                            return Observable.error(new NullDataException(""));
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })
                .flatMap(new Function<RefreshResponse, ObservableSource<CardListLoader2>>() {
                    @Override
                    public ObservableSource<CardListLoader2> apply(RefreshResponse result) throws Exception {
                        ArrayList<Card> cards = new ArrayList<>();
                        for (Object card : result.itemList) {
                            // The cast relies on the doOnNext step having left only VideoLiveCard
                            // copies in the list.
                            cards.add((Card) card);
                        }
                        // Each emitted response becomes exactly one loader, and its enabled flag
                        // is always false.
                        return Observable.just(CardListLoader2.builder()
                                .setCards(cards)
                                .setEnabled(false)
                                .build());
                    }
                });
    }

    /**
     * Keeps the ProfileVideoLiveCard subtype when copying, copies content with copyContent(card,
     * true), then gives the copy the source's docid as its id.
     */
    public final VideoLiveCard copyCard(VideoLiveCard card) {
        VideoLiveCard liveCard;
        if (card instanceof ProfileVideoLiveCard) {
            liveCard=new ProfileVideoLiveCard();
        } else {
            liveCard=new VideoLiveCard();
        }
        liveCard.copyContent(card, true);
        liveCard.id = card.docid;
        return liveCard;
    }

    @Override
    public Observable<CardListLoader2> fetchItemList(DefaultRefreshPresenter presenter) {
        return loadCards();
    }

    @Override
    public Observable<CardListLoader2> fetchNextPage(DefaultRefreshPresenter presenter) {
        // No further pages: callers always get a NullDataException error here.
        return Observable.error(new NullDataException(""));
    }

    @Override
    public Observable<CardListLoader2> getItemList(DefaultRefreshPresenter presenter) {
        return loadCards();
    }
}
