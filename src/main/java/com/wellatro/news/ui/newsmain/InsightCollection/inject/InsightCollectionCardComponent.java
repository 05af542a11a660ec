/*
 * Declares a RefreshScope Dagger component for the card form of the insight collection; it injects
 * the same fragment but uses the horizontal layout declaration and also includes
 * InsightCollectionModule.Declarations.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Component;

@RefreshScope
@Component(modules = {InsightCollectionModule.class, InsightCollectionModule.Declarations.class, InsightCollectionCommonModule$LinearLayoutManagerHDeclaration.class, SchedulerModule.class, InsightCollectionListTransformerModule.class})
public interface InsightCollectionCardComponent {

    void inject(InsightCollectionFragment fragment);
}
