/*
 * Dagger subcomponent bound to RefreshScope that assembles the FM content list's dependencies from
 * the five listed modules and injects them into an FMContentListFragment through inject27.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;

@RefreshScope
@Subcomponent(modules = {FMContentListModule.class, FMContentListModule.Declarations.class, RecyclerViewModule5.class,
        SchedulerModule.class, CardTransformersModule2.class})
public interface FMContentListSubcomponent {
    void inject27(FMContentListFragment fragment);
}
