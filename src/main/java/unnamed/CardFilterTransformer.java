/*
 * Applies to each emitted list holder in place: it removes every Card that is not a
 * MiguProgramCard and turns an emptied list into an error.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguProgramCard;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class CardFilterTransformer<Response extends ItemListHolder<Card>> implements ObservableTransformer<Response, Response> {
    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response responseValue) throws Exception {
                // Mutates the emitted object's own list, so downstream sees the filtered list and
                // no copy is made.
                removeNonMiguCards(responseValue.itemList);
                if (responseValue.itemList.isEmpty()) {
                    // An exception thrown in doOnNext becomes onError, so a response holding, say,
                    // three plain Cards ends the stream with NullDataException.
                    throw new NullDataException("empty list");
                }
            }
        });
    }

    public final void removeNonMiguCards(List list) {
        Iterator itr = list.iterator();
        while (itr.hasNext()) {
            Object item = itr.next();
            // Items that are not Card at all are kept; removal goes through the iterator, which
            // avoids a concurrent modification error.
            if (item instanceof Card && !(item instanceof MiguProgramCard)) {
                itr.remove();
            }
        }
    }
}
