package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerVerticalComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        VerticalModule.class,
        VerticalTransformerModule.class,
})
public interface VerticalComponent {
    void inject(VerticalFragment verticalFragment);
}
