/*
 * Dagger component in RefreshScope built from ConfigModule and SchedulerModule; its only entry
 * point injects the members of an XimaDetailShowsFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {ConfigModule.class, SchedulerModule.class})
public interface XimaDetailShowsComponent {
    void inject(XimaDetailShowsFragment xiMaDetailShowFragment);
}
