/*
 * Subcomponent in @RefreshScope that pulls together the like-history, scheduler, shared news-list
 * and transformer modules to inject a LikeHistoryFragment. Its @RefreshScope bindings, such as
 * LikeHistoryUpdateUseCase and the transformer sets, are kept once per component instance.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.inject;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {
        LikeHistoryModule.class,
        SchedulerModule.class,
        LikeHistoryModule.Declarations.class,
        NewsListDeclarations.class,
        LikeHistoryTransformerModule.class})
public interface LikeHistoryComponent {
    // Fills the fragment's @Inject members from this component's bindings.
    void inject(LikeHistoryFragment fragment);
}
