package com.wellatro.news.ui.newslist.newstructure.comic.board.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerComicBoardListComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
})
public interface ComicBoardListComponent {
    void inject(ComicBoardActivity comicBoardActivity);
}
