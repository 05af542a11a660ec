/*
 * Assembles the insight collection feed: it joins the context and helper module, the transformer
 * module, the scheduler module and a layout manager declaration into one refresh-scoped component
 * that fills in a fragment.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Component;

@Component(modules = {
        InsightCollectionModule.class,
        InsightCollectionModule.Declarations.class,
        InsightCollectionCommonModule$LinearLayoutManagerVDeclaration.class,
        SchedulerModule.class,
        InsightCollectionListTransformerModule.class})
@RefreshScope
public interface InsightCollectionFeedComponent {
    // Populates the fragment's injected members from the listed modules; the fragment must build
    // and call this before using them.
    void inject(InsightCollectionFragment insightCollectionFragment);
}
