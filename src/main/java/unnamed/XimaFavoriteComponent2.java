/*
 * Dagger component in RefreshScope, built from RefreshContextModule and SchedulerModule, whose
 * only job is field injection into XimaFavoriteFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {RefreshContextModule.class, SchedulerModule.class})
public interface XimaFavoriteComponent2 {
    /**
     * 注入 XimaFavoriteFragment 对象
     */
    void inject(XimaFavoriteFragment fragment);
}
