/*
 * Builds the refresh use case for the album's track list on top of the shared repository. It
 * passes the IO and UI schedulers to RefreshUseCase and registers three response transformers. The
 * one defined here sets the refresh tip from how many earlier tracks the repository just returned.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ModifyResponseBeforeSendToObserver;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data.XimaDetailShowsRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class XimaDetailShowsRefreshUseCase extends RefreshUseCase<AlbumBean.Tracks ,XimaDetailShowsRequest ,XimaDetailShowsResponse> {

    @Inject
    public XimaDetailShowsRefreshUseCase(XimaDetailShowsRepository repository,@IO Scheduler threadScheduler,@UI Scheduler postThreadScheduler){
        super(repository,threadScheduler,postThreadScheduler);

        // Transformers are registered in this order: the response modifier, the success tip, then
        // the exception tip.
        addTransformer(new ModifyResponseBeforeSendToObserver<>());
        addTransformer(new GenericRefreshSuccessTipsTransformer<XimaDetailShowsResponse>() {
            @Override
            public void changeRefreshSuccessTip(XimaDetailShowsResponse response) {
                // A count of 0, as when the cache already starts at order 0, gives the
                // already-at-the-top tip; otherwise the count is formatted in, e.g. 12 gives a tip
                // saying the previous 12 items were loaded.
                if(response.newItemCount == 0){
                    response.refreshTip = "已经到头啦";
                }else{
                    response.refreshTip = String.format("已加载前%d条数据",response.newItemCount);
                }
            }
        });
        addTransformer(new GenericRefreshExceptionTipsTransformer<>());
    }
}
