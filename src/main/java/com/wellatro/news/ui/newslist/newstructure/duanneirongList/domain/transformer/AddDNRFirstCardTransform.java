/*
 * Puts a card from DNRFirstCardBridget at the front of each response's item list as responses pass
 * through an observable. doOnNext changes the list in place, so downstream observers get the same
 * response object with the card at index 0.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.transformer;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.DNRFirstCardBridget;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class AddDNRFirstCardTransform<Response extends BaseResponse<Card>>
        implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                addFirstCard(response.itemList);
            }
        });
    }

    /**
     * A null list, or no card from the bridget, leaves the list as it is. Otherwise [A(pageId p),
     * B] becomes [card(pageId p, fold 3), A, B]. An empty list becomes [card] with its pageId
     * unchanged.
     */
    public final void addFirstCard(List<Card> cardList) {
        if (cardList == null) {
            return;
        }
        JikeCard jikeCard = DNRFirstCardBridget.INSTANCE.getCard();
        if (jikeCard != null) {
            if (!cardList.isEmpty()) {
                jikeCard.pageId = cardList.get(0).pageId;
            }
            jikeCard.fold = 3;
            // The list must accept insertion; an unmodifiable list would throw
            // UnsupportedOperationException inside the stream.
            cardList.add(0, jikeCard);
        }
    }
}
