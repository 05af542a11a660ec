/*
 * Dagger generates the implementation, and refresh-scoped bindings from these modules are shared
 * for as long as one component instance lives.
 */
package unnamed;

import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * Refresh-scoped Dagger component that injects NewsCollectionFragment from the listed modules.
 */
@RefreshScope
@Component(modules = {
        ContextAndRepoModule.class,
        ContextAndRepoModule.NewsCollectionModule.class,
        FeedDecorationModule.class,
        SchedulerModule.class,
        VineUiModule.class
})
public interface NewsCollectionComponent2 {
    // The fragment's injected fields stay unset until this call runs.
    void inject(NewsCollectionFragment fragment);
}
