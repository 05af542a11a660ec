package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ComicReadingHistoryComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ComicReadingHistoryModule.class,
        SchedulerModule.class,
})
public interface ComicReadingHistoryComponent {
    void inject(ComicReadingHistoryFragment comicReadingHistoryFragment);
}
