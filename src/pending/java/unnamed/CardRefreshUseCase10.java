/*
 * Refresh-scoped use case that passes the channel repository and the IO and UI schedulers to
 * RefreshPresenter2 for card requests that produce VideoCollectionResult. The setTransformers
 * override is annotated for method injection, so Dagger supplies the qualified transformer set
 * after construction. The override only delegates to the parent.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class CardRefreshUseCase10 extends RefreshPresenter2<Card, CardRefreshRequest2, VideoCollectionResult> {

    @Inject
    public CardRefreshUseCase10(ChannelRepository channelRepository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(channelRepository, ioScheduler, uiScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<VideoCollectionResult, VideoCollectionResult>> transformers) {
        super.setTransformers(transformers);
    }
}
