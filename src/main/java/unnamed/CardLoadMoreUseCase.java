/*
 * Dagger-built use case for loading more cards of a keyword channel, scoped by @RefreshScope. The
 * constructor hands the keyword repository and the IO and UI schedulers to LoadMoreUseCase.
 * Because setTransformers is also marked @Inject, the injector calls it after construction with
 * the KeywordResponse transformer set qualified by @LoadMoreUseCaseTransformers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordRequest;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

@RefreshScope
public class CardLoadMoreUseCase extends LoadMoreUseCase<Card, KeywordRequest,
        KeywordResponse> {

    @Inject
    public CardLoadMoreUseCase(KeywordChannelRepository repository,
                               @IO Scheduler ioScheduler,
                               @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    @Inject
    @Override
    public void setTransformers(
            @LoadMoreUseCaseTransformers
                    Set<ObservableTransformer<KeywordResponse, KeywordResponse>>
                    transformers) {
        super.setTransformers(transformers);
    }

}
