/*
 * Runs every emitted list response through six consumers in a fixed order with doOnNext, so each
 * response passes on unchanged and only their side effects apply. Two of these consumers get the
 * held card list, which ties the stream to that list's state.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.MergeServerListIntoLocalList;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class CardListTransformer2<ChannelNewsListResponse extends INewsListResponse<GenericCard>, GenericCard extends Card> implements ObservableTransformer<ChannelNewsListResponse, ChannelNewsListResponse> {
    public final List<GenericCard> cards;

    /**
     * Stores the caller's list reference without copying, so the caller sees every change the
     * stream makes to it.
     */
    public CardListTransformer2(List<GenericCard> data) {
        cards = data;
    }

    /**
     * If any consumer throws, RxJava ends the stream with onError and the later consumers skip
     * that response.
     */
    @Override
    public ObservableSource<ChannelNewsListResponse> apply(Observable<ChannelNewsListResponse> response) {
        // Order matters. Duplicates are dropped against the cards already held before new cards
        // are appended to that same list, which this transformer mutates.
        return response
                .doOnNext(new ApiResponseChecker<>())
                .doOnNext(new NewsListFilter<>())
                .doOnNext(new StickyCardFilter<>())
                .doOnNext(new DeduplicationConsumer<>(cards))
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .doOnNext(new MergeServerListIntoLocalList<>(cards));
    }
}
