/*
 * Ties the track list's refresh flow to its use cases. The constructor passes the read-cache,
 * refresh, load-more and get-list use cases to the generic RefreshPresenter, typed on Track items,
 * XimaRequest and XimaResponse. All behaviour comes from that base class. XimaPresenter drives it
 * through the refresh, load-more, cache and getListData calls, using one shared request.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

/**
 * Purpose : 喜马拉雅播放列表的Refresh逻辑
 */
@RefreshScope
public class XimaRefreshPresenter extends RefreshPresenter<Track, XimaRequest, XimaResponse> {

    @Inject
    public XimaRefreshPresenter(@NonNull XimaReadCacheUseCase readCacheUseCase,
                                @NonNull XimaRefreshUseCase refreshUseCase,
                                @NonNull XimaLoadMoreUseCase loadMoreUseCase,
                                @NonNull XimaGetListUseCase getListUseCase) {
        // Null fills the fourth base slot, which has no use case here. The argument order must
        // follow the base constructor, or a use case lands in the wrong role.
        super(readCacheUseCase, refreshUseCase, loadMoreUseCase, null, getListUseCase);
    }
}
