/*
 * Defines a Dagger subcomponent that combines five modules, including scheduler and view bindings,
 * and injects their bindings into a MiguTvChannelFragment through one member-injection method.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * Scoped to RefreshScope. The listed modules supply everything injected into
 * MiguTvChannelFragment.
 */
@RefreshScope
@Subcomponent(modules = {
        ChannelModule3.class,
        SchedulerModule.class,
        ChannelModule3.BindingModule.class,
        TransformerModule2.class,
        RecyclerViewModule2.class
})
public interface MiguTvChannelSubcomponent {

    // Fills the given fragment's @Inject fields and methods from this subcomponent's bindings, so
    // it must run before the fragment reads any of them.
    void inject(MiguTvChannelFragment channelFragment);
}
