/*
 * Channel-list use case for refreshes, built by injection inside the refresh scope. The
 * constructor hands the repository and the IO and UI schedulers to the parent, which does the
 * work. setTransformers is an injected method, so after construction the injector supplies the
 * transformer set qualified as refresh transformers, and this override forwards it to the parent.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class RefreshNormalChannelUseCase extends NormalChannelGetListUseCase {
    @Inject
    public RefreshNormalChannelUseCase(NormalChannelRepository cardRepository,
                                       @IO Scheduler subscriberOnScheduler,
                                       @UI Scheduler postExecuteOnScheduler) {
        super(cardRepository,subscriberOnScheduler,postExecuteOnScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers) {
        super.setTransformers(transformers);
    }
}
