/*
 * Serves the FM category list from an in-memory cache rather than the network. fetchItemList
 * subscribes to GetFMCategoryLocalDataSource and routes its list through
 * OnLoadFromFileCacheComplete together with the inherited localList. It then answers with a
 * response over localList. fetchNextPage and getItemList answer straight from localList without
 * touching the source. Every response is built with false as its second argument.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadFromFileCacheComplete;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class FMCategoryRepository extends BaseCardRepository implements IRefreshListRepository<Card, RefreshRequest, RefreshResponse<Card>> {

    /**
     * Source of the cached category cards; only fetchItemList reads from it.
     */
    public final GetFMCategoryLocalDataSource getFMCategoryLocalDataSource;

    @Inject
    public FMCategoryRepository(GenericCardRepositoryHelper genericRepoHelper,
                                  GetFMCategoryLocalDataSource getFMCategoryLocalDataSource) {
        super(genericRepoHelper);
        this.getFMCategoryLocalDataSource = getFMCategoryLocalDataSource;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(RefreshRequest dataRequest) {
        // When the cache is null or empty the source emits ReadFileCacheFailException, so the
        // error reaches the subscriber and no response is built.
        return getFMCategoryLocalDataSource.initCardsFromCache()
                .compose(new OnLoadFromFileCacheComplete<>(localList))
                .flatMap(new Function<List<Card>, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(List<Card> cards) throws Exception {
                        // The emitted cards argument is not used; the response wraps localList,
                        // the same list that was handed to the transformer above.
                        return Observable.just(new RefreshResponse<Card>(localList, false));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(RefreshRequest dataRequest) {
        return Observable.just(new RefreshResponse<Card>(localList, false));
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(RefreshRequest dataRequest) {
        return Observable.just(new RefreshResponse<Card>(localList, false));
    }
}
