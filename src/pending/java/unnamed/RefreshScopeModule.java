/*
 * A Dagger module that supplies refresh-scoped bindings: the Context and key given to its
 * constructor, and a RefreshUseCase2 built from the injected local data source and the IO and UI
 * schedulers. Within one refresh scope each binding is created once and reused. The nested
 * EmptyScopeModule is a module with no bindings.
 */
package unnamed;

import android.content.Context;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class RefreshScopeModule {
    public Context context;
    public String key;

    @dagger.Module
    public interface EmptyScopeModule {
    }

    public RefreshScopeModule(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return context;
    }


    @Provides
    @RefreshScope
    public RefreshUseCase2 provideFetcher(ThemeChannelListController localDataSource, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new RefreshUseCase2(localDataSource, ioScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public String provideKey() {
        return key;
    }
}
