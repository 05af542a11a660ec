package com.wellatro.news.ui.newslist.newstructure.xima.category.all.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerXimaCategoryAllComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        XimaCategoryAllModule.class,
})
public interface XimaCategoryAllComponent {
    void inject(XimaCategoryAllFragment fragment);
}
