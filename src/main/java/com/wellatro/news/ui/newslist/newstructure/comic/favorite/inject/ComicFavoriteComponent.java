package com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ComicFavoriteComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ComicFavoriteModule.class,
        SchedulerModule.class,
})
public interface ComicFavoriteComponent {
    void inject(ComicFavoriteFragment fragment);
}
