/*
 * Dagger component in the refresh scope that builds its graph from RefreshModule3 and
 * SchedulerModule and injects ComicBoardFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {RefreshModule3.class, SchedulerModule.class})
public interface ComicBoardComponent {
    void inject(ComicBoardFragment fragment);

}
