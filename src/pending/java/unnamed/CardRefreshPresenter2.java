/*
 * Refresh-scoped load-more use case for Card lists, built by injection from a
 * ThemeChannelListController plus IO and UI schedulers, all passed unchanged to LoadMoreUseCase.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

@RefreshScope
public class CardRefreshPresenter2 extends LoadMoreUseCase<Card, CardListRequest, CardListResponse> {
    @Inject
    public CardRefreshPresenter2(ThemeChannelListController controller, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(controller, ioScheduler, uiScheduler);
    }
}
