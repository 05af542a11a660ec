/*
 * Dagger component that combines the vertical list module with the shared collection, scheduler
 * and transformer modules, and injects the resulting bindings into a NewsCollectionFragment.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Component;

@Component(modules = {
        NewsCollectionModule.class,
        NewsCollectionModule.Declarations.class,
        NewsCollectionCommonModule$LinearLayoutManagerVDeclaration.class,
        SchedulerModule.class,
        NewsCollectionListTransformerModule.class
})
@RefreshScope
public interface NewsCollectionFeedComponent {
    // Fills the fragment's injectable members; the builder has to receive a NewsCollectionModule,
    // because that module needs a Context.
    void inject(NewsCollectionFragment fragment);
}
