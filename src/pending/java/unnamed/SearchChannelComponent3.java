/*
 * Dagger component in refresh scope that builds one graph from five modules, covering keyword,
 * scheduler, binding, recycler and keyword transformer modules, and injects it into a
 * SearchChannelFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {
        KeywordModule.class,
        SchedulerModule.class,
        KeywordModule.BindsModule.class,
        RecyclerModule2.class,
        KeywordTransformersModule.class
})
public interface SearchChannelComponent3 {

    // Sets the fragment's injected members from this graph, so it must run before the fragment
    // reads any of them.
    void inject(SearchChannelFragment fragment);

}
