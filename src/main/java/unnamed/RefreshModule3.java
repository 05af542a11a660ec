/*
 * Dagger module that gives the graph the Context and refresh key passed to its constructor, both
 * bound in RefreshScope. The module must be built with those two values before the graph can
 * provide them.
 */
package unnamed;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class RefreshModule3 {
    public Context context;
    public String refreshKey;

    public RefreshModule3(Context context, String refreshKey) {
        this.context = context;
        this.refreshKey = refreshKey;
    }

    @SuppressWarnings("unused")
    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @SuppressWarnings("unused")
    @RefreshScope
    @Provides
    public String provideRefreshKey() {
        return refreshKey;
    }
}
