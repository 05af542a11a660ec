package unnamed;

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
public class CardUpdateUseCase2 extends BaseRefreshUseCase {

  @Inject
  public CardUpdateUseCase2(CardRepository3 cardRepository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
    super(cardRepository, ioScheduler, uiScheduler);
  }

  @Inject
  @Override
  public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
    super.setTransformers(transformers);
  }
}
