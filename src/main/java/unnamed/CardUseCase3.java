/*
 * Wires a refresh-scoped card-list use case through injection: the constructor hands the UGC list
 * repository and the IO and UI schedulers to CardListUseCase. A later method injection then
 * supplies the update transformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * Use case for get card list.
 */
@RefreshScope
public class CardUseCase3 extends CardListUseCase {

    @Inject
    public CardUseCase3(UGCListRepository dataProvider, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(dataProvider, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>,
            UpdateResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
