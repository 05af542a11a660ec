/*
 * Assigns a MiguDeleteHistoryUseCase to an existing MiguHistoryPresenter by writing the
 * presenter's field directly, replacing any earlier value; nothing is checked, so null is stored
 * as is.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryUseCase;

public final class MiguHistoryPresenterMembersInjector implements MembersInjector<MiguHistoryPresenter> {

    public static void injectMiguDeleteHistoryUseCase(
            MiguHistoryPresenter instance, MiguDeleteHistoryUseCase miguDeleteHistoryUseCase) {
        instance.miguDeleteHistoryUseCase = miguDeleteHistoryUseCase;
    }
}
