package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerKeywordChannelComponent.
 */
@RefreshScope
@Component(modules = {
        KeywordChannelModule.class,
        KeywordChannelTransformerModule.class,
        SchedulerModule.class,
})
public interface KeywordChannelComponent {
    void inject(KeywordChannelFragment fragment);
}
