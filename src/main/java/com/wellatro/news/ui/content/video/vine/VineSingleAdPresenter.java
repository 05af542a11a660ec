/*
 * Shows a cover list it was given, without making any network request. start and refresh post that
 * list with update type -1, and data refreshed later is posted the same way. loadMore does
 * nothing, so the screen holds only the given cards. It reports type 3 to callers.
 */
package com.wellatro.news.ui.content.video.vine;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class VineSingleAdPresenter extends VineBasePresenter {

    /**
     * Kept as given and re-posted on every start, so any change a caller makes to this list shows
     * up on the next refresh.
     */
    private final List<Card> mCoverList;

    public VineSingleAdPresenter(VineContract.View view, List<Card> coverList, String playId,
                                 RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> vineRefreshUseCase, int source,
                                 IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase,
                                 FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        super(source, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase);
        mCoverList = coverList;
        mPlayId = playId;
        setView(view);
    }

    @Override
    public void setView(VineContract.View view) {
        // Only delegates; this presenter owns no use case that needs the view as lifecycle owner.
        super.setView(view);
    }

    @Override
    public void start() {
        super.start();
        // Runs after super.start() so that base setup is done before the list is posted.
        updateList(mCoverList, -1);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void afterUpdateDataSuccess(List<Card> cards) {
        updateList(cards, -1);
    }

    @Override
    public void refresh() {
        start();
    }

    @Override
    public int getType() {
        return 3;
    }

}
