/*
 * Exposes theme subscribed channels as RxJava streams for a refreshable list, backed by one
 * injected data source. fetchItemList takes the source's channel items, runs two per-item checks
 * on each and turns each item's channel list into a ThemeChannelList with a false flag.
 * getItemList returns a stream that completes at once without items, and next-page loading is left
 * entirely to the data source.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class ThemeSubscribedChannelSource implements IRefreshListRepository<ThemeSubscribedChannel, DefaultPresenter, ThemeChannelList> {
    public final DiscoveryDataSource repository;

    @Inject
    public ThemeSubscribedChannelSource(DiscoveryDataSource repository) {
        this.repository = repository;
    }


    @Override
    public Observable<ThemeChannelList> getItemList(DefaultPresenter baseRequestParam) {
        // Subscribers get only a completion signal, so callers must treat this as having no stored
        // list.
        return Observable.empty();
    }

    @Override
    public Observable<ThemeChannelList> fetchItemList(DefaultPresenter baseRequestParam) {
        // Each response is checked and then marked, in that order, before being wrapped as one
        // ThemeChannelList.
        return repository.fetchChannels()
                .doOnNext(new ApiResponseChecker<>())
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .flatMap(new Function<ThemeChannelItem, ObservableSource<ThemeChannelList>>() {
                    @Override
                    public ObservableSource<ThemeChannelList> apply(ThemeChannelItem entityItem) {
                        // Observable.just emits the one wrapped list and completes, so each
                        // upstream item yields exactly one list.
                        return Observable.just(new ThemeChannelList(entityItem.getChannelList(), false));
                    }
                });

    }

    @Override
    public Observable<ThemeChannelList> fetchNextPage(DefaultPresenter baseRequestParam) {
        // The next page comes straight from the data source, without the checks used in
        // fetchItemList.
        return repository.fetchNextPage();
    }
}
