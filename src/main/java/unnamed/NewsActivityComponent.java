/*
 * Dagger subcomponent in RefreshScope that builds NewsActivity's dependencies from the news,
 * declaration and scheduler modules and injects them through inject12.
 */
package unnamed;

import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {NewsRelatedModule.class, NewsRelatedModule.Declarations.class, SchedulerModule.class})
public interface NewsActivityComponent {
    void inject12(NewsActivity newsActivity);
}
