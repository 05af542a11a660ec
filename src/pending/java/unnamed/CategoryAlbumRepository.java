/*
 * Loads album lists and category filters for a category from the album mall API. Each method
 * builds a query string from a CategoryAlbumQuery and maps the response to beans.
 * fetchFilterAndAlbums zips a filter with the first album load into one list of adapter items. The
 * list may start with the shared categorySearchBean. Only fetchAlbums converts failures into an
 * error tip item; fetchFilter and fetchAlbumsPage pass errors on to the subscriber.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaAlbumListBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFilterBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaCategorySearchBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaEmptyTipBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaErrorTipBean;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;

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
public class CategoryAlbumRepository {

    /**
     * One instance held by the repository and placed at the head of every combined list that asks
     * for category search.
     */
    public XimaCategorySearchBean categorySearchBean = new XimaCategorySearchBean();

    @Inject
    public CategoryAlbumRepository() {

    }

    /**
     * Loads the first page, so no page parameter is sent; e.g. category 3, dimension 1, no
     * attributes gives "category_id=3&calc_dimension=1&contains_paid=true".
     */
    public final Observable<List<AlbumBean>> fetchAlbums(final CategoryAlbumQuery query) {
        StringBuilder urlParam = new StringBuilder();
        urlParam.append("category_id=" + query.categoryId).append("&calc_dimension=" + query.calcDimension);
        urlParam.append("&contains_paid=true");
        if (!CharSequenceUtils.isEmpty(query.metadataAttributes)) {
            urlParam.append("&metadata_attributes=" + query.metadataAttributes);
        }
        return ServiceCache.getService(XimaMallApi.class).miscellaneousAlbumList("/v2/metadata/albums", urlParam.toString())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<XimaAlbumListBean, List<AlbumBean>>() {
                    @Override
                    public List<AlbumBean> apply(XimaAlbumListBean response) throws Exception {
                        return response.getResult().getAlbums();
                    }
                })
                .compose(new ResponseErrorTransformer<List<AlbumBean>>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<AlbumBean>>>() {
                    @Override
                    public ObservableSource<? extends List<AlbumBean>> apply(Throwable throwable) throws Exception {
                        // Failures become a one-item list holding an error tip instead of an error
                        // signal, so a zip over this stream never fails because of the album load.
                        // The tip uses the exception's refresh text when available and an empty
                        // message otherwise.
                        if (throwable instanceof BaseFetchDataFailException) {
                            return Observable.just(Collections.singletonList(new XimaErrorTipBean(((BaseFetchDataFailException) throwable).refreshTip())));
                        }
                        return Observable.just(Collections.singletonList(new XimaErrorTipBean("")));
                    }
                });
    }

    public Observable<List<AlbumBean>> fetchFilterAndAlbums(final CategoryAlbumQuery query) {
        // A filter already in the query skips the filter request. zip emits only after both
        // sources emit, and an error from fetchFilter, which has no fallback, fails the combined
        // stream.
        return Observable.zip(query.filterBean != null ? Observable.just(query.filterBean) : fetchFilter(query), fetchAlbums(query), new BiFunction<XiMaFilterBean, List<AlbumBean>, List<AlbumBean>>() {

            @Override
            public List<AlbumBean> apply(XiMaFilterBean filterBean, List<AlbumBean> albumBeans) throws Exception {
                // Order is search bean, then filter, then albums; e.g. search on, non-empty
                // filter, two albums gives [search, filter, a1, a2].
                List<AlbumBean> copies = new ArrayList<>();
                int albumsOffset = 0;
                if (query.showCategorySearch) {
                    copies.add(0, categorySearchBean);
                    albumsOffset += 1;
                }
                if (filterBean.getAdapterData() != null && !filterBean.getAdapterData().isEmpty()) {
                    // albumsOffset is 1 when the search bean is present, so the filter always sits
                    // right after it.
                    copies.add(albumsOffset, filterBean);
                }
                // An error-tip list from fetchAlbums is non-empty, so it is appended as is and the
                // empty tip is not added.
                if (albumBeans == null || albumBeans.isEmpty()) {
                    copies.add(new XimaEmptyTipBean());
                } else {
                    copies.addAll(albumBeans);
                }
                return copies;
            }
        });
    }

    public final Observable<XiMaFilterBean> fetchFilter(final CategoryAlbumQuery query) {
        StringBuilder urlParam = new StringBuilder();
        urlParam.append("category_id=" + query.categoryId);
        return ServiceCache.getService(XimaMallApi.class).miscellaneous("/metadata/list", urlParam.toString())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, XiMaFilterBean>() {
                    @Override
                    public XiMaFilterBean apply(JSONObject response) throws Exception {
                        return new XiMaFilterBean().parse(response);
                    }
                });
    }

    /**
     * Same parameters as fetchAlbums plus the page number, e.g. page 2 adds "&page=2". Errors are
     * not converted to tip items, so the caller must handle them.
     */
    public Observable<List<AlbumBean>> fetchAlbumsPage(final CategoryAlbumQuery query, int page) {
        StringBuilder urlParam = new StringBuilder();
        urlParam.append("category_id=" + query.categoryId).append("&calc_dimension=" + query.calcDimension).append("&page=" + page);
        urlParam.append("&contains_paid=true");
        if (!CharSequenceUtils.isEmpty(query.metadataAttributes)) {
            urlParam.append("&metadata_attributes=" + query.metadataAttributes);
        }
        return ServiceCache.getService(XimaMallApi.class).miscellaneousAlbumList("/v2/metadata/albums", urlParam.toString())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<XimaAlbumListBean, List<AlbumBean>>() {
                    @Override
                    public List<AlbumBean> apply(XimaAlbumListBean response) throws Exception {
                        return response.getResult().getAlbums();
                    }
                });
    }
}
