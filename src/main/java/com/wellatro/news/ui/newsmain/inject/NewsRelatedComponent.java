package com.wellatro.news.ui.newsmain.inject;

import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Injects the article screen with the related news list bound by NewsRelatedModule.
 */
@RefreshScope
@Subcomponent(modules = {NewsRelatedModule.class, SchedulerModule.class})
public interface NewsRelatedComponent {

    void inject(NewsActivity activity);

}
