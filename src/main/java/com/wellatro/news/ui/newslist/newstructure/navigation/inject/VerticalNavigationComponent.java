package com.wellatro.news.ui.newslist.newstructure.navigation.inject;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;

/**
 * Component built by DaggerVerticalNavigationComponent.
 */
@RefreshScope
@Component(modules = {
        VerticalNavigationModule.class,
})
public interface VerticalNavigationComponent {
    void inject(VerticalNavigationFragment fragment);
}
