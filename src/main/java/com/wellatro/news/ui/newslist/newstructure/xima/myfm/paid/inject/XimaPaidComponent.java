package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerXimaPaidComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        XimaPaidModule.class,
})
public interface XimaPaidComponent {
    void inject(XimaPaidFragment ximaPaidFragment);
}
