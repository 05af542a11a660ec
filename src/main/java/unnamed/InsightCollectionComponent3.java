/*
 * Dagger component that builds objects from the listed modules within the refresh scope and
 * injects them into the fields of an insight-collection fragment.
 */
package unnamed;

import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {AppModule2.class, AppModule2.AppModuleBinds.class, RecyclerViewModule.class, SchedulerModule.class,
        UseCaseTransformersModule.class})
public interface InsightCollectionComponent3 {

  // Fills the fragment's injectable fields, so it must run before the fragment reads any of them.
  void inject(InsightCollectionFragment insightCollectionFragment);

}
