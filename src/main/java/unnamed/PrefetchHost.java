/*
 * Host contract supplying prefetch cards and a context, and receiving the refresh state.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;

import java.util.List;

public interface PrefetchHost {

    List<Card> getPrefetchList();

    Context getMyContext();

    void onRefreshComplete(CardListState state);
}
