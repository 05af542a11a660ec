package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * Refresh-scoped component that injects the fragment from both listed modules.
 */
@RefreshScope
@Component(modules = {XimaCategoryModule.class, SchedulerModule.class})
public interface XimaCategoryListComponent {
    void inject(XimaCategoryListFragment fragment);
}
