/*
 * Refresh presenter for this list. It supplies its own cache-read, refresh, load-more, update and
 * get-list use cases to the shared normal refresh presenter and adds no behaviour of its own.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class DNRListRefreshPresenter extends NormalRefreshPresenter {
    /**
     * Every parameter is marked NonNull and forwarded to super in the same order. This is the
     * refresh presenter that DNRListPresenter receives through injection.
     */
    @Inject
    public DNRListRefreshPresenter(@NonNull DNRListCacheUseCase readCacheUseCase,
                                   @NonNull DNRListRefreshUseCase refreshUseCase,
                                   @NonNull DNRListLoadMoreUseCase loadMoreUseCase,
                                   @NonNull DNRListUpdateUseCase updateUseCase,
                                   @NonNull DNRListGetListUseCase getListUseCase) {
        super(readCacheUseCase,
                refreshUseCase,
                loadMoreUseCase,
                updateUseCase,
                getListUseCase);
    }
}
