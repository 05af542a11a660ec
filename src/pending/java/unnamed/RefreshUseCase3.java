/*
 * Refresh-scoped card-list use case over ThemeDiscoverCardRepository, run on the injected IO and
 * UI schedulers. Its transformers arrive by method injection from the set qualified with
 * UpdateUseCaseTransformers, which Dagger supplies after construction.
 */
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
public class RefreshUseCase3 extends CardListUseCase {
    @Inject
    public RefreshUseCase3(ThemeDiscoverCardRepository repository, @IO Scheduler scheduler1, @UI Scheduler scheduler2) {
        super(repository, scheduler1, scheduler2);
    }

    /**
     * The override exists only to carry the injection annotations; the set is passed straight to
     * the superclass.
     */
    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
