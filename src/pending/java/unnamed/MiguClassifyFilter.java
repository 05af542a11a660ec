/*
 * Runs as an RxJava consumer on each list response and filters the classify list in place, so
 * downstream stages see the reduced list in the same response object.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguClassify;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

/**
 * Removes, in place, each MiguClassify card of long-video type while the plugin check reports
 * outdated. Other response types pass through unchanged.
 */
public class MiguClassifyFilter<T extends INewsListResponse> implements Consumer<T> {
    @Override
    public void accept(T list) throws Exception {
        if (list instanceof MiguChannelResponse) {
            List<Card> cards = ((MiguChannelResponse) list).miguClassifyList;
            if (cards != null) {
                Iterator<Card> iterator = cards.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    if (card instanceof MiguClassify) {
                        if (isLongVideoEnabled((MiguClassify) card)) {
                            // Iterator.remove is used because removing from the list directly
                            // during iteration would throw ConcurrentModificationException.
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    public final boolean isLongVideoEnabled(MiguClassify card) {
        // The type check runs first, so the plugin is queried only for long-video cards; a true
        // result means the card is removed.
        return card.isLongVideoType() && PluginManager.isPluginOutdated("zhiboplug", 177, false);
    }
}
