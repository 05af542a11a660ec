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

/**
 * The qualifier on the parameter picks which transformer set Dagger injects. The superclass does
 * the work.
 */
@RefreshScope
public class UpdateUseCase extends CardListUseCase {

    @Inject
    public UpdateUseCase(CardRepository4 repository, @IO Scheduler ioScheduler,
                         @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
