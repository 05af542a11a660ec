/*
 * Declares a Dagger component in refresh scope that combines the refresh-scope, empty-scope and
 * scheduler modules and injects dependencies into the TV program and movie fragments.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {RefreshScopeModule.class, RefreshScopeModule.EmptyScopeModule.class, SchedulerModule.class})
public interface MiguFragmentComponent {

    void injectTVProgramFragment(MiguTVProgramFragment miguTVProgramFragment);

    void injectMovieFragment(MiguMovieFragment movieFragment);
}
