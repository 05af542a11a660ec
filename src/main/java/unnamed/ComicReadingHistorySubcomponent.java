/*
 * Dagger subcomponent in the refresh scope that builds its graph from AppModule and
 * SchedulerModule and fills the injected fields of ComicReadingHistoryFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(
        modules = {
                AppModule.class,
                SchedulerModule.class
        }
)
public interface ComicReadingHistorySubcomponent {
    void inject20(ComicReadingHistoryFragment targetFragment);
}
