/*
 * RxJava transformer that runs each news-list response through four side-effect consumers and
 * emits the same response object downstream; the last consumer receives the list given to the
 * constructor.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class NewsListTransformer2<ChannelNewsListResponse extends INewsListResponse<Item>, Item extends UniqueIdentifiable>
        implements ObservableTransformer<ChannelNewsListResponse, ChannelNewsListResponse> {

    public final List<Item> items;

    public NewsListTransformer2(List<Item> items) {
        this.items = items;
    }

    @Override
    public ObservableSource<ChannelNewsListResponse> apply(Observable<ChannelNewsListResponse> upstream) {
        // The consumers run in the order written; an exception in one becomes onError, and the
        // rest are skipped for that item.
        return upstream.doOnNext(new ApiResponseChecker<>())
                .doOnNext(new NewsListFilter<>())
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .doOnNext(new ListReplaceConsumer<>(items));
    }
}
