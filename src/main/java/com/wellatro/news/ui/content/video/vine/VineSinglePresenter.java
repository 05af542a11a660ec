/*
 * Presents a fixed list of cover cards in the vine player. The constructor stores the covers and
 * the card id to play, then attaches the view. start() runs the refresh use case with a request
 * built from those covers and passes the returned item list to updateList. refresh() just re-runs
 * start(), and loadMore() does nothing, so the list never grows beyond what one refresh returns.
 */
package com.wellatro.news.ui.content.video.vine;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class VineSinglePresenter extends VineBasePresenter {

    private final List<Card> mCoverList;
    private final RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase;

    public VineSinglePresenter(VineContract.View vineView,
                               List<Card> coverList,
                               String playId,
                               RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
                               int fromSource,
                               IncreaseRefCountUseCase increaseRefCountUseCase,
                               DecreaseRefCountUseCase decreaseRefCountUseCase,
                               FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updatedListItemCases) {
        super(fromSource, increaseRefCountUseCase, decreaseRefCountUseCase, updatedListItemCases);
        mCoverList = coverList;
        mPlayId = playId;
        this.refreshUseCase = refreshUseCase;
        // setView runs last because the override uses refreshUseCase, which must already be
        // assigned by then.
        setView(vineView);
    }

    @Override
    public void setView(VineContract.View vineView) {
        super.setView(vineView);
        if (vineView != null) {
            // A null view still reaches the superclass but is not registered as the use case's
            // lifecycle owner.
            refreshUseCase.setLifecycleOwner(vineView);
        }
    }

    @Override
    public void start() {
        super.start();
        refreshUseCase.execute(createRefreshRequest(), new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onNext(RefreshResponse<Card> VineResponse) {
                // A successful response passes -1 as the second argument, not the 2/3 codes the
                // topic presenter derives from hasMore.
                updateList(VineResponse.itemList, -1);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list is null and the code is 0, the same pair every presenter
                // here sends on error.
                updateList(null, 0);
            }
        });
    }

    private VineDirectRequest createRefreshRequest() {
        // Only the cover list is filled in; the other request slots are null or the empty string.
        return new VineDirectRequest(null, mCoverList, null, "");
    }

    @Override
    public void afterUpdateDataSuccess(List<Card> list) {
        updateList(list, -1);
    }

    @Override
    public void refresh() {
        start();
    }

    @Override
    public void loadMore() {
    }

    @Override
    public int getType() {
        // Type code 3 distinguishes this presenter from the topic presenter (2) and the collection
        // presenter (7).
        return 3;
    }
}
