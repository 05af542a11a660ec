/*
 * Loads one list of vine cards for a single document id and shows it, with no further paging.
 * start and refresh run the same request. A successful response, and any data refreshed later, are
 * posted with update type 4. Every error clears the list with type 0; unlike VineDirectPresenter,
 * it does not check for a NullDataException.
 */
package com.wellatro.news.ui.content.video.vine;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.domain.VineHotTrackingRequest;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class VineHotTrackingPresenter extends VineBasePresenter {
    private RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>> refreshUseCase;
    /**
     * The only input to the request; it is fixed at construction and reused on every refresh.
     */
    private String mDocId;

    public VineHotTrackingPresenter(VineContract.View view, RefreshData refreshData,
                                    RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>> vineRefreshUseCase,
                                    String docId, String playId, int source,
                                    IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase,
                                    FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        // This super constructor takes no video-from-source argument, unlike the one
        // VineDirectPresenter calls.
        super(source, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase);
        this.refreshData = refreshData;
        this.refreshUseCase = vineRefreshUseCase;
        mDocId = docId;
        mPlayId = playId;
        // Runs after refreshUseCase is assigned, because the overridden setView uses it.
        setView(view);
    }

    @Override
    public void setView(VineContract.View view) {
        super.setView(view);
        if (view != null) {
            refreshUseCase.setLifecycleOwner(view);
        }
    }

    @Override
    public void start() {
        super.start();
        refreshUseCase.execute(createRefreshRequest(), new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onError(Throwable e) {
                updateList(null, 0);
            }

            @Override
            public void onNext(RefreshResponse<Card> vineResponse) {
                // Type 4 is used here and in afterUpdateDataSuccess, where VineDirectPresenter
                // uses 2.
                updateList(vineResponse.itemList, 4);
            }
        });
    }

    private VineHotTrackingRequest createRefreshRequest() {
        return new VineHotTrackingRequest(mDocId);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void afterUpdateDataSuccess(List<Card> cards) {
        updateList(cards, 4);
    }

    @Override
    public void refresh() {
        start();
    }

    @Override
    public int getType() {
        return 6;
    }
}
