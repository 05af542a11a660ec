/*
 * Dagger module that supplies, in refresh scope, the Context handed to its constructor and a
 * RefreshData built from like-message list data; the nested empty module contributes no bindings.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RefreshModule4 {

    public final Context context;

    public RefreshModule4(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.fromLikeMessageListData();
    }

    @Module
    public interface EmptySubModule {

    }
}
