package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;

/**
 * Injects XimaHistoryFragment from ApiModule and ContextModule6, within RefreshScope.
 */
@RefreshScope
@Component(
    modules = {ApiModule.class, ContextModule6.class}
)
public interface XimaHistoryComponent {
  void inject(XimaHistoryFragment fragment);
}
