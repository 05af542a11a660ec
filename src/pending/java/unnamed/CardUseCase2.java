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

@RefreshScope
public class CardUseCase2 extends BaseRefreshUseCase {
    @Inject
    public CardUseCase2(CardRepository2 repository, @IO Scheduler taskThread, @UI Scheduler uiThread) {
        super(repository, taskThread, uiThread);
    }

    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
