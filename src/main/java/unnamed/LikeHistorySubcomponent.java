/*
 * Dagger subcomponent in refresh scope that fills a LikeHistoryFragment's injected members from
 * the refresh, scheduler, recycler-view and card-transformer modules listed here.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {
        RefreshModule4.class,

        SchedulerModule.class,
        RefreshModule4.EmptySubModule.class,
        RecyclerViewModule5.class,
        CardTransformersModule.class,
})
public interface LikeHistorySubcomponent {
    void inject(LikeHistoryFragment fragment);

}
