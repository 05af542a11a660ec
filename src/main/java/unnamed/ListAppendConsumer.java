/*
 * RxJava consumer that, for each news-list response it receives, appends that response's result
 * list to the end of a caller-owned list, mutating it in place in arrival order.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Description: appends the response's items to the target list
 */
public class ListAppendConsumer<ChannelNewsListResponse extends INewsListResponse<UniqueItem>, UniqueItem extends UniqueIdentifiable>
        implements Consumer<ChannelNewsListResponse> {

        public final List<UniqueItem> targetList;

        public ListAppendConsumer(List<UniqueItem> targetList) {
                this.targetList = targetList;
        }

        @Override
        public void accept(ChannelNewsListResponse response) throws Exception {
                targetList.addAll(response.getResultList());
        }

}
