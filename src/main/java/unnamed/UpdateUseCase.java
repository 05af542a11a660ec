/*
 * Card-list use case for update responses, kept once per RefreshScope, which passes its repository
 * and its IO and UI schedulers straight to CardListUseCase.
 */
package unnamed;

import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;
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
public class UpdateUseCase extends CardListUseCase {

    @Inject
    public UpdateUseCase(PushNewsListRepository repository, @IO Scheduler ioScheduler,
                         @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
