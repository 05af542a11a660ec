package com.wellatro.news.ui.newslist.newstructure.xima.category.list.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerXimaCategoryListComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        XimaCategoryListModule.class,
})
public interface XimaCategoryListComponent {
    void inject(XimaCategoryListFragment fragment);
}
