package com.wellatro.news.ui.newslist.newstructure.comic.board.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerComicBoardComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        ComicBoardModule.class,
})
public interface ComicBoardComponent {
    void inject(ComicBoardFragment comicBoardFragment);
}
