/*
 * Declares a RefreshScope Dagger component assembled from five modules. Calling inject with a
 * VerticalFragment fills that fragment's injectable members from bindings in those modules, and
 * RefreshScope bindings are shared within one component instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {VerticalDataModule.class, SchedulerModule.class,
        VerticalModule.CommonDeclarations.class, RecyclerViewModule5.class,
        VerticalTransformerModule.class})
public interface VerticalFragmentComponent {

    void inject(VerticalFragment fragment);
}
