/*
 * Removes each card whose displayType is not 601 from every emitted response's itemList, in place,
 * and passes the same response object downstream.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * 只放行 displayType 为 601 的卡片
 */
public class CardTypeFilter<Response extends ItemListHolder<Card>> implements ObservableTransformer<Response, Response> {
    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                // Removal goes through the iterator so the list can change while it is walked;
                // itemList must support Iterator.remove, and a response with no 601 card arrives
                // with an empty list.
                final Iterator<Card> cardIterator = response.itemList.iterator();
                while (cardIterator.hasNext()) {
                    if (cardIterator.next().displayType != 601) {
                        cardIterator.remove();
                    }
                }
            }
        });
    }
}
