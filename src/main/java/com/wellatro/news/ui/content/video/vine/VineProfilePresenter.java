/*
 * Loads one list of vine cards with an empty RefreshRequest and shows it, with no paging. start
 * and refresh run the same request. A success posts the items with update type -1, and an error
 * posts null with type 0. The base class receives null for the ref-count and update use cases, and
 * afterUpdateDataSuccess ignores refreshed data.
 */
package com.wellatro.news.ui.content.video.vine;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;

import java.util.List;

public class VineProfilePresenter extends VineBasePresenter {
    private final RefreshUseCase<Card, RefreshRequest, VineResponse> refreshUseCase;

    public VineProfilePresenter(VineContract.View view, String playId, int source, RefreshUseCase<Card,
            RefreshRequest, VineResponse> vineRefreshUseCase) {
        // Passing null for the ref-count and update use cases means this presenter relies on none
        // of them.
        super(source, null, null, null);
        this.refreshUseCase = vineRefreshUseCase;
        mPlayId = playId;
        // Must come after refreshUseCase is assigned, because setView uses it.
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
        refreshUseCase.execute(new RefreshRequest(), new DefaultDisposableObserver<VineResponse>() {
            @Override
            public void onError(Throwable e) {
                updateList(null, 0);
            }

            @Override
            public void onNext(VineResponse vineResponse) {
                updateList(vineResponse.itemList, -1);
            }
        });
    }

    @Override
    public void refresh() {
        start();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void afterUpdateDataSuccess(List<Card> cards) {

    }

    @Override
    public int getType() {
        return 4;
    }
}
