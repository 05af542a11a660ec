/*
 * Drops a ChooseInterestStickyCard from each passing response when InterestNavigator says it can't
 * be shown. It edits the response's itemList in place inside doOnNext, so every downstream
 * subscriber sees the shortened list.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.transformer;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class RemoveInvalidChooseInterestStickyCardTransformer<T extends BaseResponse<Card>> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnNext(new Consumer<T>() {
            @Override
            public void accept(T t) {
                Iterator<Card> iterator = t.itemList.iterator();
                while (iterator.hasNext()) {
                    // The show check is asked again on each card, but only after a card is found
                    // to be a ChooseInterestStickyCard.
                    if (iterator.next() instanceof ChooseInterestStickyCard
                            && !InterestNavigator.getInstance().canShowChooseInterestStickyCard()) {
                        iterator.remove();
                        // The loop ends after the first removal, so if a response held two sticky
                        // cards, the second would stay.
                        return;
                    }
                }
            }
        });
    }
}
