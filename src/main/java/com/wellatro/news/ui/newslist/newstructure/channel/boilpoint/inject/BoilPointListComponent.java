/*
 * Declares a refresh-scoped subcomponent that joins the list, channel, scheduler, transformer and
 * declaration modules so a BoilPointListFragment can be filled with its dependencies.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {
        BoilPointListModule.class,
        ChannelModule.class,
        SchedulerModule.class,
        BoilPointListModule.Declarations.class,
        BoilPointListTransformerModule.class,
        NewsListDeclarations.class
})
public interface BoilPointListComponent {
    // Fills the fragment's injectable members; the fragment must call it before it uses any of
    // them.
    void inject(BoilPointListFragment fragment);
}
