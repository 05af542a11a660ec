/*
 * Keeps the album favourites list in memory and serves the refresh-list contract on top of the
 * remote data source. Cancel and update requests go straight to their own data sources.
 * fetchItemList replaces localList with the first page. fetchNextPage appends the next page, using
 * localList's size as the offset. getItemList returns the held list with no network call. Paging
 * therefore relies on fetchItemList having run first, so that it starts from a known list.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.doc.reponse.UpdateLikeBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaFavoriteRepository implements IRefreshListRepository<XiMaFavoriteBean, XimaFavoriteRequest, XimaFavoriteResponse> {


    /**
     * Shared by all three list methods. Every response is built from this same list object rather
     * than from the page just fetched.
     */
    public List<XiMaFavoriteBean> localList = new ArrayList<>();
    public XimaFavoriteRemoteDataSource remoteDataSource;
    public XimaCancelFavoriteDataSource cancelFavoriteDataSource;
    public XimaFavoriteUpdateFavoriteDataSource updateDataSource;

    @Inject
    public XimaFavoriteRepository(
            XimaFavoriteRemoteDataSource remoteDataSource,
            XimaCancelFavoriteDataSource cancelFavoriteDataSource, XimaFavoriteUpdateFavoriteDataSource updateDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.cancelFavoriteDataSource = cancelFavoriteDataSource;
        this.updateDataSource = updateDataSource;
    }

    @Override
    public Observable<XimaFavoriteResponse> fetchItemList(XimaFavoriteRequest ximaFavoriteRequest) {

        return remoteDataSource.fetchFromServer(ximaFavoriteRequest)
                .flatMap(new Function<List<XiMaFavoriteBean>, ObservableSource<XimaFavoriteResponse>>() {
                    @Override
                    public ObservableSource<XimaFavoriteResponse> apply(List<XiMaFavoriteBean> xiMaFavoriteCards) {
                        // Clearing before adding makes a refresh drop older pages. The response
                        // counts only the new items and always passes true as its last argument,
                        // even for an empty first page.
                        localList.clear();
                        localList.addAll(xiMaFavoriteCards);
                        return Observable.just(new XimaFavoriteResponse(localList, xiMaFavoriteCards.size(), true));
                    }
                });
    }

    @Override
    public Observable<XimaFavoriteResponse> fetchNextPage(XimaFavoriteRequest ximaFavoriteRequest) {
        // The offset is the number of items already held. After a first page of 30, this asks for
        // cstart 30 and cend 60. If nothing has been fetched yet, it starts at 0.
        return remoteDataSource.fetchFromServer(ximaFavoriteRequest, localList.size(), 30)
                .flatMap(new Function<List<XiMaFavoriteBean>, ObservableSource<XimaFavoriteResponse>>() {
                    @Override
                    public ObservableSource<XimaFavoriteResponse> apply(List<XiMaFavoriteBean> xiMaFavoriteCards) {
                        localList.addAll(xiMaFavoriteCards);
                        // The last argument becomes false once a page comes back empty.
                        return Observable.just(new XimaFavoriteResponse(localList, xiMaFavoriteCards.size(), !xiMaFavoriteCards.isEmpty()));
                    }
                });
    }


    @Override
    public Observable<XimaFavoriteResponse> getItemList(XimaFavoriteRequest request) {

        // A count of 0 means no new items. The list is whatever the last fetch left, and it is
        // empty before any fetch.
        return Observable.just(new XimaFavoriteResponse(localList, 0, true));
    }


    public Observable<DislikeNewsBean> cancelFavourite(XimaFavoriteRequest request) {
        return cancelFavoriteDataSource.cancel(request);
    }

    public Observable<UpdateLikeBean> updateFavourite(XimaFavoriteRequest request) {
        return updateDataSource.update(request);
    }
}
