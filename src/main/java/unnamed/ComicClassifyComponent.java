/*
 * Dagger component in refresh scope that builds its graph from ContextModule2 and SchedulerModule
 * and injects ComicClassifyFragment's members.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {ContextModule2.class, SchedulerModule.class})
public interface ComicClassifyComponent {
    void inject(ComicClassifyFragment fragment);
}
