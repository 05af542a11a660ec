package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerXimaFavoriteComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        XimaFavoriteModule.class,
})
public interface XimaFavoriteComponent {
    void inject(XimaFavoriteFragment fragment);
}
