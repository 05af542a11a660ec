package com.wellatro.news.ui.newslist.newstructure.ugc.inject;

import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; UGCComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        SchedulerModule.class,
        UGCModule.class,
        UGCTransformerModule.class,
})
public interface UGCComponent {
    void inject(UGCActivity activity);
}
