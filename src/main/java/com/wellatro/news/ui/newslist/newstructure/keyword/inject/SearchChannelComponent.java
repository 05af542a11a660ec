package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerSearchChannelComponent.
 */
@RefreshScope
@Component(modules = {
        KeywordChannelModule.class,
        SchedulerModule.class,
        KeywordChannelTransformerModule.class,
})
public interface SearchChannelComponent {
    void inject(SearchChannelFragment searchChannelFragment);
}
