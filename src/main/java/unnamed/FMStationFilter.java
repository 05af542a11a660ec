/*
 * RxJava transformer that edits each response's itemList in place as it passes. It drops FM
 * station cards whose id is non-empty and does not start with "f" when that fm channel is not
 * booked in GroupDataManager. All other cards and the responses themselves pass through unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.FMStationCard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class FMStationFilter<Response extends ItemListHolder<Card>> implements ObservableTransformer<Response, Response> {
  @Override
  public ObservableSource<Response> apply(Observable<Response> upstream) {
    return upstream.doOnNext(new Consumer<Response>() {
      @Override
      public void accept(Response response) throws Exception {
        // Removing through the iterator avoids the ConcurrentModificationException that calling
        // remove on the list during the loop would cause.
        Iterator<Card> iterator = response.itemList.iterator();
        while (iterator.hasNext()) {
          Card card = iterator.next();
          if (card instanceof FMStationCard && !TextUtils.isEmpty(card.id) && !card.id.startsWith("f")) {
            // A temporary Channel with type "fm" and the card's id is built only to ask whether
            // that channel is booked.
            Channel channel = new Channel();
            channel.type = "fm";
            channel.id = card.id;
            if (!GroupDataManager.getInstance().isChannelBooked(channel)) {
              iterator.remove();
            }
          }
        }
      }
    });
  }
}
