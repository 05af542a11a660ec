/*
 * Injected, refresh-scoped repository that binds ContentNaviListSource to RepositoryUseCase2 with
 * navigation item types; all loading and scheduling comes from the superclass, which is given the
 * IO and UI schedulers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.RefreshResponse;

@RefreshScope
public class FullContentNaviRepository extends RepositoryUseCase2<FullContentNaviItem,
        VerticalNavigationItem, RefreshResponse<FullContentNaviItem>> {

    @Inject
    public FullContentNaviRepository(ContentNaviListSource source, @IO Scheduler io, @UI Scheduler ui) {
        super(source, io, ui);
    }
}
