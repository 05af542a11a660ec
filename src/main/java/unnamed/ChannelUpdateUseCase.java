/*
 * Dagger-injected, refresh-scoped form of the normal channel update use case. The constructor
 * passes the repository and the IO and UI schedulers straight to the parent. The overridden setter
 * lets method injection supply the set of update-response transformers marked with
 * UpdateUseCaseTransformers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.UpdateResponse;

@RefreshScope
public class ChannelUpdateUseCase extends NormalChannelUpdateUseCase {
    @Inject
    public ChannelUpdateUseCase(NormalChannelRepository cardRepository, @IO Scheduler backgroundScheduler, @UI Scheduler uiScheduler) {
        super(cardRepository, backgroundScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
