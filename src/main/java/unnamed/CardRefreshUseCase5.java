/*
 * Binds the refresh-scoped keyword channel repository and the IO and UI schedulers into
 * RepositoryUseCase2, which handles Card items with KeywordRequest inputs and KeywordResponse
 * results.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordRequest;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * Repository use case for the refresh scope; it loads and transforms KeywordResponse results.
 */
@RefreshScope
public class CardRefreshUseCase5 extends RepositoryUseCase2<Card, KeywordRequest, KeywordResponse> {
    /**
     * Injection supplies the repository and the two qualified schedulers, and all three go
     * straight to the base class.
     */
    @Inject
    public CardRefreshUseCase5(KeywordChannelRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    /**
     * Method injection fills the set bound under RefreshUseCaseTransformers, and the override
     * passes it on unchanged, so that qualifier decides which transformers this use case gets.
     */
    @Override
    @Inject
    public void setTransformers(
            @RefreshUseCaseTransformers Set<ObservableTransformer<KeywordResponse, KeywordResponse>> transformers) {
        super.setTransformers(transformers);
    }
}
