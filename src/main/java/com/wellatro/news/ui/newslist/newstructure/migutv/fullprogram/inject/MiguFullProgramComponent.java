package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; MiguFullProgramComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        MiguFullProgramModule.class,
        CommonLinearRecyclerViewDeclarations.class,
        SchedulerModule.class,
        MiguFullProgramTransformerModule.class,
})
public interface MiguFullProgramComponent {
    void inject(MiguFullProgramListFragment fragment);
}
