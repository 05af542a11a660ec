/*
 * Checks each list response against the cards already on screen and posts a
 * KuaiXunDataNotRefreshedEvent on the default EventBus when the card at index 1 equals the one
 * already held.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunDataNotRefreshedEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KuaiXunRefreshConsumer<ChannelNewsListResponse extends INewsListResponse<GenericCard>, GenericCard extends Card>
        implements Consumer<ChannelNewsListResponse> {
    /**
     * Read only at accept time, so its content at that moment is what gets compared.
     */
    public final List<GenericCard> items;

    public KuaiXunRefreshConsumer(List<GenericCard> items) {
        this.items = items;
    }

    // Posts an event when the second card is unchanged after a refresh
    @Override
    public void accept(ChannelNewsListResponse channelNewsListResponse) throws Exception {
        // Refresh type 0 is skipped, and both lists need more than two items; for example, with
        // three cards on each side, index 1 is compared.
        if (channelNewsListResponse.getChannelRefreshType() != 0
                && items.size() > 2
                && channelNewsListResponse.getResultList().size() > 2) {
            Object item = items.get(1);
            if (item != null && item.equals(channelNewsListResponse.getResultList().get(1))) {
                EventBus.getDefault().post(new KuaiXunDataNotRefreshedEvent());
            }
        }
    }
}
