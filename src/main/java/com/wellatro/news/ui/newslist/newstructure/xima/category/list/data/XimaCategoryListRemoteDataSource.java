/*
 * Builds query strings for the album-list and metadata endpoints and maps their responses into the
 * lists the category screen shows. fetchFromServer zips a filter bean with the first page of
 * albums. The filter bean comes from the request when it carries one, otherwise from
 * /metadata/list. The result is one mixed list: an optional search bean, then the filter bean,
 * then the albums or an empty-tip item. fetchNextPage adds a page number and lets errors reach the
 * subscriber, while fetchAlbumListFromServer turns any failure into a single error-tip item.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.data;

import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaAlbumListBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFilterBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaCategorySearchBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaEmptyTipBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaErrorTipBean;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

@RefreshScope
public class XimaCategoryListRemoteDataSource {

    @Inject
    public XimaCategoryListRemoteDataSource() {
    }

    /**
     * 分页加载
     *
     * @param request domain 层的请求model
     * @param page    页码
     * @return 返回的数据
     */
    public Observable<List<AlbumBean>> fetchNextPage(XimaCategoryListRequest request, int page) {
        // Example: categoryId 3, calcDimension 1, page 2 gives
        // "category_id=3&calc_dimension=1&page=2&contains_paid=true", plus metadata_attributes
        // when set.
        StringBuilder params = new StringBuilder();
        params.append("category_id=" + request.categoryId
                + "&calc_dimension=" + request.calcDimension + "&page=" + page);
        params.append("&contains_paid=true");
        if (!TextUtils.isEmpty(request.metadataAttributes)) {
            params.append("&metadata_attributes=" + request.metadataAttributes);
        }
        // Unlike the first-page fetch, errors here are not converted to tip items, so a failed
        // page reaches the subscriber as an error.
        return ApiGenerator.createApi(XimaApi.class).getAlbumList("/v2/metadata/albums", params.toString())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<XimaAlbumListBean, List<AlbumBean>>() {
                    @Override
                    public List<AlbumBean> apply(XimaAlbumListBean ximaAlbumList) throws Exception {
                        return ximaAlbumList.getResult().getAlbums();
                    }
                });
    }

    /**
     * 从服务端获取
     */
    public Observable<List<AlbumBean>> fetchFromServer(final XimaCategoryListRequest request) {
        XiMaFilterBean xiMaFilterBean = request.xiMaFilterBean;
        // zip emits only once both sources have emitted. Album failures become an error-tip list,
        // but a failure in the metadata fetch still makes the whole refresh error out.
        return Observable.zip(xiMaFilterBean != null ? Observable.just(xiMaFilterBean)
                        : fetchMetaDataFromServer(request),
                fetchAlbumListFromServer(request),
                new BiFunction<XiMaFilterBean, List<AlbumBean>, List<AlbumBean>>() {
                    @Override
                    public List<AlbumBean> apply(XiMaFilterBean xiMaFilterBean, List<AlbumBean> albumBeans) throws Exception {
                        // Raw list so that search, filter and tip beans can sit alongside albums
                        // in the returned List<AlbumBean>; callers receive mixed item types.
                        List list = new ArrayList<>();

                        // index is where the filter bean goes: position 1 when the search bean
                        // occupies position 0, otherwise 0.
                        int index = 0;
                        if (request.isNeedSearch) {
                            list.add(0, searchBean);
                            index++;
                        }
                        // A filter bean without adapter data is left out entirely.
                        if (xiMaFilterBean.getAdapterData() != null&&!xiMaFilterBean.getAdapterData().isEmpty()) {
                            list.add(index, xiMaFilterBean);
                        }
                        // When the album fetch failed, albumBeans is the one-element error-tip
                        // list, so it is not empty and the tip is added like albums.
                        if(albumBeans == null || albumBeans.isEmpty()){
                            list.add(new XimaEmptyTipBean());
                        } else {
                            list.addAll(albumBeans);
                        }
                        return list;
                    }
                });
    }

    /**
     * One instance per data source, placed at the head of every refresh that asks for search.
     */
    public XimaCategorySearchBean searchBean = new XimaCategorySearchBean();
    public final Observable<List<AlbumBean>> fetchAlbumListFromServer(final XimaCategoryListRequest request) {

        StringBuilder params = new StringBuilder();
        // No page parameter here: this is the first-page request, with the same filters
        // fetchNextPage uses.
        params.append("category_id=" + request.categoryId
                + "&calc_dimension=" + request.calcDimension );
        params.append("&contains_paid=true");
        if (!TextUtils.isEmpty(request.metadataAttributes)) {
            params.append("&metadata_attributes=" + request.metadataAttributes);
        }
        return ApiGenerator.createApi(XimaApi.class).getAlbumList("/v2/metadata/albums", params.toString())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<XimaAlbumListBean, List<AlbumBean>>() {
                    @Override
                    public List<AlbumBean> apply(XimaAlbumListBean ximaAlbumList) throws Exception {
                        return ximaAlbumList.getResult().getAlbums();
                    }
                })
                .compose(new GenericRefreshExceptionTipsTransformer<>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<AlbumBean>>>() {
                    @Override
                    public ObservableSource<? extends List<AlbumBean>> apply(Throwable throwable) throws Exception {
                        // A BaseFetchDataFailException supplies its refreshTip text; any other
                        // throwable yields an error tip with empty text.
                        if (throwable instanceof BaseFetchDataFailException) {
                            BaseFetchDataFailException baseFetchDataFailException = (BaseFetchDataFailException) throwable;
                            return Observable.just(Collections.singletonList(new XimaErrorTipBean(baseFetchDataFailException.refreshTip())));
                        }
                        return Observable.just(Collections.singletonList(new XimaErrorTipBean("")));
                    }
                });
    }

    public final Observable<XiMaFilterBean> fetchMetaDataFromServer(XimaCategoryListRequest request) {
        // Only the category is sent; the filter options are parsed from the JSON response into a
        // new XiMaFilterBean.
        String params = "category_id=" + request.categoryId;
        return ApiGenerator.createApi(XimaApi.class).getMetadataList("/metadata/list", ""+params)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, XiMaFilterBean>() {
                    @Override
                    public XiMaFilterBean apply(JSONObject jsonObject) throws Exception {
                        return new XiMaFilterBean().parse(jsonObject);
                    }
                });
    }
}
