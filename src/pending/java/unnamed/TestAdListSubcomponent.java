/*
 * Dagger subcomponent for the ad test list fragment, assembling its refresh-scoped bindings from
 * the listed modules; inject25 fills a TestAdListFragment's injected members.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {
        RefreshModule2.class,
        SchedulerModule.class,
        RefreshModule2.NestedModule.class,
        RecyclerViewModule5.class
})
public interface TestAdListSubcomponent {

    void inject25(TestAdListFragment testAdListFragment);

}
