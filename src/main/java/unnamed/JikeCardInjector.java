/*
 * Acts as an RxJava transformer that, as each response passes downstream, puts the current
 * JikeCard from CurrentCardHolder at the front of the response's item list, changing that list in
 * place.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.JikeCard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class JikeCardInjector<Response extends ItemListHolder<Card>>
        implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                insertJikeCard(response.itemList);
            }
        });
    }

    public final void insertJikeCard(List<Card> cardList) {
        if (cardList == null) {
            return;
        }

        JikeCard jikeCard = CurrentCardHolder.INSTANCE.getCurrentCard();
        if (jikeCard != null) {
            // The card takes the page id of the first existing item; with an empty list its page
            // id is left as it was.
            if (!cardList.isEmpty()) {
                jikeCard.pageId = cardList.get(0).pageId;
            }
            jikeCard.fold = 3;
            cardList.add(0, jikeCard);
        }
    }
}
