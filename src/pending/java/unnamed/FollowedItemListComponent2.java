/*
 * Dagger component in RefreshScope, built from the listed modules. It injects a
 * FollowedItemListFragment's dependencies.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(
        modules = {
                RefreshModule5.class,
                SchedulerModule.class,
                RefreshModule5.Bindings.class,
                CardModule.class,
                RecyclerViewModule2.class,
        }
)
public interface FollowedItemListComponent2 {
    void injectFollowedItemListFragment(FollowedItemListFragment followedItemListFragment);
}
