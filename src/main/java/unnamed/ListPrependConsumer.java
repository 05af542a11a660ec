/*
 * An RxJava consumer that inserts each response's result list at the front of a shared target
 * list, keeping its order: results [a, b] into [c, d] give [a, b, c, d].
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ListPrependConsumer<ChannelNewsListResponse extends INewsListResponse<Item>, Item> implements
        Consumer<ChannelNewsListResponse> {

    public final List<Item> targetList;

    public ListPrependConsumer(List<Item> targetList) {
        this.targetList = targetList;
    }

    @Override

    public void accept(ChannelNewsListResponse response) throws Exception {
        List<Item> toLoad = response.getResultList();
        targetList.addAll(0, toLoad);
    }
}
