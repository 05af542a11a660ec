/*
 * Rx consumer that replaces the contents of a shared list with each response's result list,
 * keeping the same list object so holders of it see the new items.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ListReplaceConsumer<ChannelNewsListResponse extends INewsListResponse<Item>, Item> implements Consumer<ChannelNewsListResponse> {
    public final List<Item> items;

    public ListReplaceConsumer(List<Item> items) {
        this.items = items;
    }

    @Override
    public void accept(ChannelNewsListResponse response) throws Exception {
        items.clear();
        items.addAll(0, response.getResultList());
    }
}
