/*
 * Dagger module that binds the Context given to its constructor, scoped to RefreshScope.
 */
package unnamed;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class ContextModule4 {
    public final Context context;

    public ContextModule4(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }
}
