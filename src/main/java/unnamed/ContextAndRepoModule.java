/*
 * Dagger module built around one Context. It binds that Context and a GenericCardRepositoryHelper
 * in RefreshScope, so a component of that scope reuses each value.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class ContextAndRepoModule {
    public final Context context;

    public ContextAndRepoModule(Context context) {
        this.context = context;
    }

    @dagger.Module
    public interface SubModule{}

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideRepositoryHelper() {
        // Dagger caches a scoped binding per component, so this constructor runs once per
        // RefreshScope component rather than once per injection.
        return new GenericCardRepositoryHelper();
    }
}
