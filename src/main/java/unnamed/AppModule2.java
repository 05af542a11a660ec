/*
 * Dagger module that supplies the Context given to its constructor and a new
 * GenericCardRepositoryHelper, both under RefreshScope.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class AppModule2 {
    public final Context context;

    /**
     * Nested module that declares no bindings.
     */
    @dagger.Module
    public interface AppModuleBinds {
    }

    public AppModule2(Context context) {
        this.context = context;
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return this.context;
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideRepositoryHelper(){
        return new GenericCardRepositoryHelper();
    }
}
