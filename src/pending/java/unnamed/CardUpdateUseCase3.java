/*
 * Use case scoped to a refresh that reuses CardListUseCase with the profile comment repository and
 * the IO and UI schedulers, all injected by Dagger.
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
public class CardUpdateUseCase3 extends CardListUseCase {
    @Inject
    public CardUpdateUseCase3(ProfileCommentRepository profileCommentRepository, @IO Scheduler scheduler, @UI Scheduler scheduler2) {
        super(profileCommentRepository, scheduler, scheduler2);
    }

    /**
     * Dagger calls this injected method after construction, passing the set bound under
     * UpdateUseCaseTransformers, so that set is what the superclass receives.
     */
    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> set) {
        super.setTransformers(set);
    }
}
