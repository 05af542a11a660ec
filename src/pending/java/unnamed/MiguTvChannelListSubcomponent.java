/*
 * Dagger subcomponent that injects a MiguTvChannelListFragment, drawing its bindings from five
 * modules.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * Bindings annotated with RefreshScope are created once per instance of this subcomponent and
 * reused within it.
 */
@RefreshScope
@Subcomponent(modules = {PageModule.class, SchedulerModule.class, PageModule.ModuleHolder.class, TransformersModule2.class, RecyclerViewModule2.class})
public interface MiguTvChannelListSubcomponent {
    // Fills the fragment's injected fields from the listed modules.
    void inject(MiguTvChannelListFragment fragment);
}
