package unnamed;

import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * Refresh-scoped component; the listed modules together must supply everything VerticalFragment
 * injects.
 */
@RefreshScope
@Component(modules = {VerticalDataModule.class, SchedulerModule.class,
        VerticalDataModule.Bindings.class, RecyclerViewModule5.class,
        CardTransformerModule2.class})
public interface VerticalFragmentComponent {

    void inject(VerticalFragment fragment);
}
