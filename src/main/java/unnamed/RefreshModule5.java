/*
 * Dagger module that supplies the context and key given to its constructor, plus a new
 * GenericCardRepositoryHelper, to the refresh-scoped graph. Under @RefreshScope, each provided
 * value is reused for the life of one scoped component.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class RefreshModule5 {

    public final Context context;
    public final String key;

    public RefreshModule5(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideCardRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    @RefreshScope
    @Provides
    public String provideKey() {
        return key;
    }

    @dagger.Module
    public interface Bindings {}
}
