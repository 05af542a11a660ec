/*
 * Dagger module built from a context and a channel id. Within the refresh scope it provides that
 * context and an empty RefreshData for the channel; the nested interface is an empty module.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class ContextModule {
    public final Context context;
    public final String channelId;

    public ContextModule(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.emptyData(channelId);
    }

    @dagger.Module
    public interface NestedModule {}
}
