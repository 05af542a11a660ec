/*
 * Dagger component in RefreshScope that assembles the listed modules and injects their bindings
 * into an InsightCollectionFragment; scoped objects are shared within one component instance.
 */
package unnamed;

import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {AppModule2.class, AppModule2.AppModuleBinds.class,
        RefreshViewModule.class, SchedulerModule.class, UseCaseTransformersModule.class})
public interface InsightCollectionComponent2 {
    void inject(InsightCollectionFragment fragment);
}
