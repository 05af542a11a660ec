/*
 * Refresh-scoped use case over ThemeDiscoverCardRepository. It hands the @IO scheduler as the
 * subscribe scheduler and the @UI scheduler as the observe scheduler to RepositoryUseCase2, which
 * does the work.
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
public class CardRefreshUseCase3 extends RepositoryUseCase2<Card, ResponseSearchData, CardListTitled> {
    @Inject
    public CardRefreshUseCase3(ThemeDiscoverCardRepository themeDiscoverCardRepository, @IO Scheduler subscribeScheduler, @UI Scheduler observeScheduler) {
        super(themeDiscoverCardRepository, subscribeScheduler, observeScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<CardListTitled, CardListTitled>> transformers) {
        // Adds nothing but the @Inject and qualifier annotations. The injector therefore supplies
        // the refresh transformer set after construction, and the superclass stores it.
        super.setTransformers(transformers);
    }
}
