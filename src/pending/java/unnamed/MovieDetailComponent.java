/*
 * Dagger component in RefreshScope, assembled from five modules including the nested binds module;
 * its single method injects a MovieDetailFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.MovieDetailFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;

@RefreshScope
@Component(modules = {MovieDetailModule.class, ApiModule.class, MovieDetailModule.BindsModule.class, TransformerModule.class , RecyclerViewModule5.class})
public interface MovieDetailComponent {
    void inject(MovieDetailFragment vid);
}
