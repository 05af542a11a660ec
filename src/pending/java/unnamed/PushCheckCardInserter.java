/*
 * On each list response, keeps a push-check card at the top of the shared items list: it inserts
 * one when system notifications or push are off, and removes the first item when it is a check
 * card and both are on.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.newslist.data.PushHistoryCheckCard;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PushCheckCardInserter<ChannelNewsListResponse extends INewsListResponse<Item>, Item> implements Consumer<ChannelNewsListResponse> {
    public final String cardType = "push_check";
    public final List<Item> items;
    public PushHistoryCheckCard checkCard;

    public PushCheckCardInserter(List<Item> items) {
        this.items = items;
    }

    @Override
    public void accept(ChannelNewsListResponse channelNewsListResponse) throws Exception {
        // Insertion needs a non-null list whose first item is not already a check card, so a
        // second call adds no duplicate; an empty list qualifies.
        if ((!YdPushUtil.isNotificationsEnabled() && items != null && (items.isEmpty() || !(items.get(0) instanceof PushHistoryCheckCard))) ||
                (!PushHelper.getInstance().isPushEnabled() && items != null && (items.isEmpty() || !(items.get(0) instanceof PushHistoryCheckCard)))) {
            checkCard = new PushHistoryCheckCard.Builder().setCardType(cardType).build();
            items.add(0, (Item) checkCard);
        } else if (!items.isEmpty() && items.get(0) instanceof PushHistoryCheckCard && PushHelper.getInstance().isPushEnabled() && YdPushUtil.isNotificationsEnabled()) {
            items.remove(0);
        }
    }
}
