/*
 * Serves the theme discovery list as one in-memory page of cards held in the inherited localList.
 * fetchItemList asks the remote data source for the page and passes the result through
 * OnRefreshComplete, which is handed localList. It then puts a tip card holding the album
 * description at the front and emits the list with the album name. getItemList replays the current
 * localList and last album name with no network call, and fetchNextPage emits nothing.
 * mAlbumEntity is the state the two reads share, so getItemList shows whatever the latest fetch
 * left behind.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ThemeDiscoverTipCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@RefreshScope
public class ThemeDiscoverListItemRepository extends BaseCardRepository implements IRefreshListRepository<Card, ThemeDiscoverListRequest, ThemeDiscoverListResponse> {

    public final ThemeDiscoverListRemoteDataSource remoteDataSource;
    /**
     * Album of the last completed fetch. It is null before any fetch, or when the response carries
     * none, and the title and name then fall back to empty strings.
     */
    public FetchNewsListResponse.AlbumEntity mAlbumEntity;
    @Inject
    public ThemeDiscoverListItemRepository(ThemeDiscoverListRemoteDataSource remoteDataSource,
                                           GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ThemeDiscoverListResponse> fetchItemList(ThemeDiscoverListRequest request) {
        // The OnRefreshComplete step runs before flatMap, so the tip card below is inserted after
        // that step has seen the response.
        return remoteDataSource.fetchFromServer(request)
                .compose(new OnRefreshComplete<>(localList))
                .flatMap(new Function<NewsListApi, ObservableSource<ThemeDiscoverListResponse>>() {
                    @Override
                    public ObservableSource<ThemeDiscoverListResponse> apply(NewsListApi getThemeListApi) {
                        // A new tip card is built on every fetch. Its title is the album
                        // description, so the list opens with the album text.
                        Card card = new ThemeDiscoverTipCard();
                        mAlbumEntity = getThemeListApi.getmAlbumEntity();
                        card.title = mAlbumEntity != null ? mAlbumEntity.getDescription() : "";
                        // Index 0 places the tip card ahead of every fetched card. The emitted
                        // response wraps this same localList instance, so it includes the card.
                        localList.add(0, card);
                        return Observable.just(new ThemeDiscoverListResponse(localList,mAlbumEntity != null ? mAlbumEntity.getName() : "",false));
                    }
                });
    }


    @Override
    public Observable<ThemeDiscoverListResponse> fetchNextPage(ThemeDiscoverListRequest request) {
        // Completes at once with no items, so a load-more request ends without adding or changing
        // cards.
        return Observable.empty();
    }

    @Override
    public Observable<ThemeDiscoverListResponse> getItemList(ThemeDiscoverListRequest request) {
        // Reads only cached state. Before the first fetch the album name here is the empty string.
        return Observable.just(new ThemeDiscoverListResponse(localList,mAlbumEntity != null ? mAlbumEntity.getName() : "",false));
    }

}
