/*
 * Dagger component in the refresh scope that assembles the search channel fragment's dependencies
 * from the keyword, scheduler, view, data, transformer and recycler view modules and injects them
 * through inject.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {KeywordModule.class, SchedulerModule.class, KeywordModule.ViewModule.class, KeywordModule.DataModule.class, KeywordTransformersModule.class, RecyclerViewModule4.class})
public interface SearchChannelComponent2 {
    void inject(SearchChannelFragment fragment);
}
