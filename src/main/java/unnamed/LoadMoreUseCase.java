/*
 * Specialises the generic load-more use case for Card items paged with push-news list requests and
 * responses. The injector builds one per RefreshScope, passing the push-news repository and the IO
 * and UI schedulers to the base class, then calls setTransformers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRequest;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class LoadMoreUseCase extends com.wellatro.thor.domain.LoadMoreUseCase<Card, PushNewsListRequest, PushNewsListResponse> {
    @Inject
    public LoadMoreUseCase(PushNewsListRepository cardRepository4, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(cardRepository4, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> transformers) {
        super.setTransformers(transformers);
    }
}
