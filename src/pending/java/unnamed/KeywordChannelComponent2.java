/*
 * Dagger component in refresh scope that assembles keyword, scheduler, transformer and
 * recycler-view modules and injects their bindings into a KeywordChannelFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {
        KeywordModule.class,
        SchedulerModule.class,
        KeywordModule.BindsModule.class,
        KeywordModule.ExtraModule.class,
        KeywordTransformersModule.class,
        RecyclerViewModule5.class
})
public interface KeywordChannelComponent2 {
    void inject(KeywordChannelFragment keywordChannelFragment);
}
