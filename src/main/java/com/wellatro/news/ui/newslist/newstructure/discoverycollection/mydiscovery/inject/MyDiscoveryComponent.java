package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.inject;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerMyDiscoveryComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        MyDiscoveryModule.class,
})
public interface MyDiscoveryComponent {
    void inject(MyDiscoveryFragment fragment);
}
