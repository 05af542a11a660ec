/*
 * Dagger subcomponent in refresh scope that combines the listed data, scheduler, recycler view and
 * transformer modules and injects them into PushHistoryFragment through inject19.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {
        RefreshDataModule.class,
        SchedulerModule.class,
        RefreshDataModule.EmptyModule.class,
        RecyclerViewModule5.class,
        TransformerModule.class
})
public interface PushHistorySubcomponent {

    void inject19(PushHistoryFragment fragment);
}
