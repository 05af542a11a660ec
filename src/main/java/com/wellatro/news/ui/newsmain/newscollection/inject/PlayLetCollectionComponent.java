/*
 * A RefreshScope Dagger component that combines the PlayLet collection module, its empty
 * Declarations module, the scheduler module and the list transformer module. Its inject() method
 * fills the injectable fields of a PlayLetCollectionFragment.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newsmain.newscollection.presentation.PlayLetCollectionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Component;

@RefreshScope
@Component(modules = {PlayLetCollectionModule.class, PlayLetCollectionModule.Declarations.class, SchedulerModule.class, NewsCollectionListTransformerModule.class})
public interface PlayLetCollectionComponent {
    void inject(PlayLetCollectionFragment newsTabMainFragment);
}
