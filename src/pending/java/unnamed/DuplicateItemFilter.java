/*
 * Removes from an incoming list response every item whose unique id already appears among the held
 * items. The response's result list is edited in place, and each removed advertisement card is
 * reported with the reason "deduplication".
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DuplicateItemFilter<NewsListApi extends ListItemProvider<UniqueItem>, UniqueItem extends UniqueIdentifiable> implements Consumer<NewsListApi> {
    public final List<UniqueItem> items;

    public DuplicateItemFilter(List<UniqueItem> list) {
        this.items = list;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(NewsListApi newslistapi) throws Exception {
        // Ids come only from the held list, so two matching items within the same response are
        // both kept; the result list must support Iterator.remove.
        HashSet hashSet = new HashSet();
        for (UniqueItem uniqueitem : this.items) {
            hashSet.add(uniqueitem.getUniqueIdentify());
        }
        Iterator it = newslistapi.getResultList().iterator();
        while (it.hasNext()) {
            UniqueIdentifiable next = (UniqueIdentifiable) it.next();
            if (hashSet.contains(next.getUniqueIdentify())) {
                it.remove();
                if (next instanceof AdvertisementCard) {
                    AdvertisementUtil.reportVerifyFail((AdvertisementCard) next, "deduplication");
                }
            }
        }
    }
}
