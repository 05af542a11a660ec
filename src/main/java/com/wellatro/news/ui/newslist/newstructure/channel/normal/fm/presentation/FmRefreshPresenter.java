/*
 * Binds the Fm channel's own use cases into the shared refresh logic of NormalRefreshPresenter.
 * Dagger builds one instance per refresh scope and injects the five Fm use cases. The superclass
 * then uses them to drive cache reads, refresh, load-more, update and list fetches.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

/**
 * RefreshPresenter for "Fm" channel.
 */

@RefreshScope
public class FmRefreshPresenter extends NormalRefreshPresenter {

    /**
     * Forwards each use case unchanged to the superclass, in the order it takes them: read cache,
     * refresh, load more, update, get list.
     */
    @Inject
    public FmRefreshPresenter(
            @NonNull FmReadCacheUseCase readCacheUseCase,
            @NonNull FmChannelRefreshUseCase refreshUseCase,
            @NonNull FmChannelLoadMoreUseCase loadMoreUseCase,
            @NonNull FmChannelUpdateUseCase updateUseCase,
            @NonNull FmChannelGetListUseCase getListUseCase) {
        super(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, getListUseCase);
    }
}
