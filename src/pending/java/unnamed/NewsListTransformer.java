/*
 * RxJava transformer that passes each emitted list response through five consumers in a fixed
 * order, the last one built with the interceptor list. Because each step is a doOnNext, the same
 * object continues downstream. An exception thrown by any consumer ends the stream with an error.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class NewsListTransformer<NewsListApi extends ListItemProvider<UniqueItem>, UniqueItem extends UniqueIdentifiable> implements ObservableTransformer<NewsListApi,NewsListApi> {

    public final List<ProfileInfoProvider> interceptors;

    public NewsListTransformer(List<ProfileInfoProvider> interceptors) {
        this.interceptors = interceptors;
    }

    @Override
    public ObservableSource<NewsListApi> apply(Observable<NewsListApi> upstream) {
        // The order matters: each consumer sees the object after the earlier ones have acted on
        // it.
        return upstream.doOnNext(new ItemSanitizer<>())
                .doOnNext(new ApiResponseChecker<>())
                .doOnNext(new ItemDeduplicator<>())
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .doOnNext(new ListRefreshConsumer<>(interceptors));
    }
}
