package com.wellatro.news.ui.newslist.newstructure.comic.classify.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerComicClassifyComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        ComicClassifyModule.class,
})
public interface ComicClassifyComponent {
    void inject(ComicClassifyFragment comicClassifyFragment);
}
