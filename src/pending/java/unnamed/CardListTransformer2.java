package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class CardListTransformer2<ChannelNewsListResponse extends CardPage<GenericCard>, GenericCard extends Card> implements ObservableTransformer<ChannelNewsListResponse, ChannelNewsListResponse> {
    public final List<GenericCard> cards;

    public CardListTransformer2(List<GenericCard> data) {
        cards = data;
    }

    @Override
    public ObservableSource<ChannelNewsListResponse> apply(Observable<ChannelNewsListResponse> response) {
        // Order matters. Duplicates are dropped against the cards already held before new cards
        // are appended to that same list, which this transformer mutates.
        return response
                .doOnNext(new ApiResponseChecker<>())
                .doOnNext(new NewsListFilter<>())
                .doOnNext(new StickyCardFilter<>())
                .doOnNext(new DeduplicationConsumer<>(cards))
                .doOnNext(new MarkConsumer<>())
                .doOnNext(new ListAppendConsumer<>(cards));
    }
}
