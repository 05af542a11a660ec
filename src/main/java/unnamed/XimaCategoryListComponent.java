/*
 * Dagger component in RefreshScope that builds its graph from XimaCategoryListModule and
 * SchedulerModule and injects the resulting dependencies into XimaCategoryListFragment's annotated
 * members.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.inject.XimaCategoryListModule;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {XimaCategoryListModule.class, SchedulerModule.class})
public interface XimaCategoryListComponent {
    void inject(XimaCategoryListFragment fragment);
}
