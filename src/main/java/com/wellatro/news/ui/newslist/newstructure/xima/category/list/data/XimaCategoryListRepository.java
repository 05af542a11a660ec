/*
 * Caches the category list in memory and tracks which page to request next. fetchItemList resets
 * the page to 1 and replaces localList with the first-page result. fetchNextPage requests the
 * current page and appends to localList. Both advance the page counter after each emission, and
 * getItemList returns a response over the cache without any network call. Every response is built
 * from the same localList.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.data;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryListRepository implements IRefreshListRepository<AlbumBean,
        XimaCategoryListRequest, XimaCategoryListResponse> {

    public XimaCategoryListRemoteDataSource remoteDataSource;
    /**
     * Holds everything fetchItemList emitted, including search, filter, empty-tip or error-tip
     * beans, followed by later pages.
     */
    public List<AlbumBean> localList = new ArrayList<>();
    /**
     * Next page number to request; it is 2 right after a successful first-page emission.
     */
    public int page = 1;

    @Inject
    public XimaCategoryListRepository(XimaCategoryListRemoteDataSource remoteDataSource) {
        localList = new ArrayList<>();
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<XimaCategoryListResponse> fetchItemList(XimaCategoryListRequest request) {
        // Runs when fetchItemList is called, not when its result is subscribed to.
        page = 1;
        return remoteDataSource.fetchFromServer(request)
                .doOnNext(new Consumer<List<AlbumBean>>() {
                    @Override
                    public void accept(List<AlbumBean> albums) throws Exception {
                        localList.clear();
                        localList.addAll(albums);
                        // A first-page failure still arrives here as an error-tip list, so
                        // localList holds that tip and page still becomes 2.
                        page++;
                    }
                })
                //将获取到的数据封装返回
                .flatMap(new Function<List<AlbumBean>, ObservableSource<XimaCategoryListResponse>>() {
                    @Override
                    public ObservableSource<XimaCategoryListResponse> apply(List<AlbumBean> albums) {
                        // The second argument is the size of this emission, not of localList.
                        return Observable.just(new XimaCategoryListResponse(localList, albums.size(), true));
                    }
                });
    }

    @Override
    public Observable<XimaCategoryListResponse> fetchNextPage(XimaCategoryListRequest request) {
        return remoteDataSource.fetchNextPage(request, page)
                .doOnNext(new Consumer<List<AlbumBean>>() {
                    @Override
                    public void accept(List<AlbumBean> albums) throws Exception {
                        //已有列表不足5条时做去重处理
                        if ( localList.isEmpty() || localList.size() >= 5) {
                            localList.addAll(albums);
                        } else {
                            if( !albums.isEmpty() ){
                                for( AlbumBean  mAlbum:albums ){
                                    if( !alreadyInList(mAlbum)){
                                        localList.add(mAlbum);
                                    }
                                }
                            }
                        }
                        // Only reached on an emission; after an error the page stays the same, so
                        // the next call asks for the same page again.
                        page++;
                    }
                })
                .flatMap(new Function<List<AlbumBean>, ObservableSource<XimaCategoryListResponse>>() {
                    @Override
                    public ObservableSource<XimaCategoryListResponse> apply(List<AlbumBean> albums) {
                        // The third argument turns false once a page comes back with no albums.
                        return Observable.just(new XimaCategoryListResponse(localList, albums.size(), !albums.isEmpty()));
                    }
                });
    }

    /**
     * 专辑是否已在列表中（thirdid 或 id 相同即视为已存在）
     * @param albumBean bean
     * @return 已存在时为 true
     */
    public final boolean alreadyInList(AlbumBean  albumBean){
        for (AlbumBean mBase : localList) {
            // A match on either __thirdid__ or id with == counts as already present.
            if( mBase.get__thirdid__() == albumBean.get__thirdid__() ||
                    mBase.getId() == albumBean.getId()  ){
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<XimaCategoryListResponse> getItemList(XimaCategoryListRequest request) {

        // No request is made; the count argument is always 0 here.
        return Observable.just(new XimaCategoryListResponse(localList, 0, true));
    }
}
