/*
 * Dagger component that combines the horizontal list module with the shared collection, scheduler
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
        NewsCollectionCommonModule$LinearLayoutManagerHDeclaration.class,
        SchedulerModule.class,
        NewsCollectionListTransformerModule.class
})
@RefreshScope
public interface NewsCollectionCardComponent {
    // Fills the fragment's injectable members; a NewsCollectionModule has to be handed to the
    // builder, because it has only a Context-taking constructor.
    void inject(NewsCollectionFragment fragment);
}
