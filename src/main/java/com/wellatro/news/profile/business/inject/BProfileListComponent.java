/*
 * Subcomponent for the list-style profile feed, marked @RefreshScope so its scoped bindings are
 * shared per instance; it combines data, scheduler, list layout, transformer and repository
 * modules.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(
    modules = {
        BProfileDataModule.class,
        SchedulerModule.class,
        BProfileDataModule.Declarations.class,
        BProfileListFeedModule.class,
        BProfileListTransformerModule.class,
        BProfileListRepositoryModule.class
    }
)
public interface BProfileListComponent {
    // Fills the fragment's injected members from this graph.
    void inject(BProfileFeedFragment fragment);

}
