package com.wellatro.news.ui.newslist.newstructure.myfollowed.inject;

import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Component;

/**
 * Component built by DaggerMyFollowedItemComponent.
 */
@RefreshScope
@Component(modules = {
        MyFollowedItemModule.class,
        SchedulerModule.class,
        MyFollowedItemTransformerModule.class,
})
public interface MyFollowedItemComponent {
    void inject(FollowedItemListFragment fragment);
}
