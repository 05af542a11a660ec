/*
 * Dagger generates this component; bindings scoped with RefreshScope are shared across every
 * inject call on one component instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;

import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Injects XimaHistoryFragment from SchedulerModule and ContextModule6, within RefreshScope.
 */
@RefreshScope
@Component(
    modules = {SchedulerModule.class, ContextModule6.class}
)
public interface XimaHistoryComponent {
  void inject(XimaHistoryFragment fragment);
}
