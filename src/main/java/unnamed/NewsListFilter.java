/*
 * Strips unusable entries from a news-list response before later consumers see it. The list
 * returned by getResultList is edited in place. Null items are removed, and so are
 * UniqueIdentifiable items whose identifier is empty. Removed advertisement cards are reported as
 * failed verification.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;
import com.wellatro.ad.util.AdvertisementUtil;

public class NewsListFilter<ChannelNewsListResponse extends INewsListResponse<Item>, Item> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse listData) throws Exception {
        List<Item> cards = listData.getResultList();
        // Walking from the end keeps removals from shifting the indices still to be visited.
        for (int i = cards.size() - 1; i >= 0; i--) {
            Item item = cards.get(i);
            if (item == null || (item instanceof UniqueIdentifiable && CharSequenceUtils.isEmpty(((UniqueIdentifiable) item).getUniqueIdentify()))) {
                cards.remove(i);
                // A null item fails instanceof, so only non-null ad cards with empty identifiers
                // are reported.
                if (item instanceof AdvertisementCard) {
                    AdvertisementUtil.reportVerifyFail((AdvertisementCard) item, "others");
                }
            }
        }
    }
}
