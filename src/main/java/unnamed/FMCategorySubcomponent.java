/*
 * Dagger subcomponent in RefreshScope that combines the listed modules to supply dependencies to
 * FMCategoryFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * Subcomponent to inject FMCategoryFragment.
 *
 */

@RefreshScope
@Subcomponent(
    modules = {
            ContextModule.class,
            ContextModule.NestedModule.class,
            RecyclerViewModule5.class,
            SchedulerModule.class,
            RefreshTransformersModule.class
    }
)
public interface FMCategorySubcomponent
{
    // Call this with the fragment before any of its injected fields are used.
    void inject26(FMCategoryFragment fragment);
}
