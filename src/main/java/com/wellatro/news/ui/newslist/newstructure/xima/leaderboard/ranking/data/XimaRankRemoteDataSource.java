/*
 * Builds ranking album requests for the "/v3/ranks/albums" endpoint and turns each reply into a
 * plain album list. Both methods follow the same steps. They build a query string from the request
 * id, call getRankAlbumList on an API instance from ApiGenerator, and apply the shared
 * error-and-retry transformer. They then map the XimaRankListBean to the albums held in its
 * result.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data;

import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaRankListBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaRankRemoteDataSource {

    @Inject
    public XimaRankRemoteDataSource() {
    }

    public Observable<List<AlbumBean>> fetchNextPage(XimaRankRequest request, int page) {
        // The page number follows the id, so id 7 and page 2 give "rank_list_id=7&page=2".
        String signature = "rank_list_id=" + request.id +
                "&page=" + page;

        return ApiGenerator.createApi(XimaApi.class)
                .getRankAlbumList("/v3/ranks/albums", "" + signature)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<XimaRankListBean, List<AlbumBean>>() {
                    @Override
                    public List<AlbumBean> apply(XimaRankListBean ximaRankList) throws Exception {
                        return ximaRankList.getResult().getAlbums();
                    }
                });
    }

    public Observable<List<AlbumBean>> fetchFromServer(XimaRankRequest request) {
        // Only the id is sent, with no page parameter. XimaRankRepository uses this call for the
        // first load and counts it as page 1.
        String signature = "rank_list_id=" + request.id;

        return ApiGenerator.createApi(XimaApi.class)
                .getRankAlbumList("/v3/ranks/albums", "" + signature)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<XimaRankListBean, List<AlbumBean>>() {
                    @Override
                    public List<AlbumBean> apply(XimaRankListBean ximaRankList) throws Exception {
                        return ximaRankList.getResult().getAlbums();
                    }
                });
    }
}
