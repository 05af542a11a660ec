/*
 * Dagger-built use case in the refresh scope for fetching updated card lists. It passes the
 * keyword channel repository and the IO and UI schedulers straight to the parent wrapper. Its
 * setTransformers override exists so the injector can supply the update-response transformers by
 * method injection after construction.
 */
package unnamed;

import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class CardUseCase2 extends FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository {
    @Inject
    public CardUseCase2(KeywordChannelRepository repository, @IO Scheduler taskThread, @UI Scheduler uiThread) {
        super(repository, taskThread, uiThread);
    }

    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
