/*
 * Binds the generic fetch-updated-list use case to the normal channel card repository, so the
 * injector can build a refresh-scoped instance with its IO and UI schedulers and its update
 * transformers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.data.card.Card;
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
public class CardUpdateUseCase2 extends FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository {

  /**
   * Passes the repository and both schedulers unchanged to the parent, which holds them; the IO
   * and UI qualifiers choose which Scheduler binding is injected into each parameter.
   */
  @Inject
  public CardUpdateUseCase2(NormalChannelRepository cardRepository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
    super(cardRepository, ioScheduler, uiScheduler);
  }

  /**
   * With javax.inject method injection, the injector calls this after the constructor with the set
   * bound under UpdateUseCaseTransformers; the override only forwards it so the parent applies
   * those transformers to its stream of card update responses.
   */
  @Inject
  @Override
  public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
    super.setTransformers(transformers);
  }
}
