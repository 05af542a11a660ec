/*
 * Dagger module that binds the context and channel data given to its constructor, and builds an
 * empty RefreshData keyed by the given refresh key.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RefreshModule {
    public final Context context;
    public final String refreshKey;
    public final ChannelData channelData;

    public RefreshModule(Context context, ChannelData channelData, String refreshKey) {
        this.context = context;
        this.refreshKey = refreshKey;
        this.channelData = channelData;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public ChannelData provideChannelData() {
        return channelData;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // A new empty RefreshData is built from the stored key each time this provider runs, so it
        // never returns caller-supplied data.
        return RefreshData.emptyData(refreshKey);
    }

    /**
     * Nested module with no bindings.
     */
    @Module
    public interface RefreshSubModule {

    }
}
