/*
 * Refresh repository for a card list whose single page comes from GroupTaskRepository. A fetch
 * runs the server response through a fixed chain of consumers, the last of which is given
 * localList, and then answers with localList itself, so callers see whatever that chain left in
 * it. Reading the cache returns localList without a request, and paging is never offered.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class CardListRepository3
        extends BaseCardRepository
        implements IRefreshListRepository<Card, ErrorMessage, RefreshResponse<Card>> {

    public final GroupTaskRepository dataSource;

    @Inject
    public CardListRepository3(GroupTaskRepository dataSource, GenericCardRepositoryHelper helper) {
        super(helper);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(ErrorMessage request) {
        // The doOnNext consumers run in the listed order for each response; if one throws, RxJava
        // ends the stream with that error, and the later consumers and the flatMap are skipped.
        return dataSource.fetchTask(request)
                .doOnNext(new ApiResponseChecker<>())
                .doOnNext(new NewsListFilter<>())
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .doOnNext(new ListReplaceConsumer<>(localList))
                .flatMap(new Function<WeMediaChannelList, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(WeMediaChannelList channelList) {
                        return Observable.just(new RefreshResponse<>(localList, false));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(ErrorMessage request) {
        return Observable.just(new RefreshResponse<>(localList, false));
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(ErrorMessage request) {
        // Completes without emitting, so no next page is ever delivered.
        return Observable.empty();
    }

}
