/*
 * Replaces the contents of a caller-supplied list with each accepted provider's result list,
 * keeping the same list object so holders of it see the update.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ListRefreshConsumer<NewsListApi extends ListItemProvider<UniqueItem>, UniqueItem extends UniqueIdentifiable>
        implements Consumer<NewsListApi> {
    public final List<UniqueItem> items;

    public ListRefreshConsumer(List<UniqueItem> items) {
        this.items = items;
    }

    @Override
    public void accept(NewsListApi newsListBean) throws Exception {
        // Clearing before adding drops the previous results, so accepting 3 items and then 2
        // leaves 2 in the list, not 5.
        items.clear();

        items.addAll(newsListBean.getResultList());
    }
}
