/*
 * Dagger module that provides, in RefreshScope, the Context and GetStationsData given to its
 * constructor, plus an empty RefreshData for its channel id.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.GetStationsData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class StationsModule {

    /**
     * All three fields are fixed at construction and are returned unchanged by the provider
     * methods.
     */
    public final Context context;
    public final GetStationsData stationsData;
    public final String channelId;

    public StationsModule(Context context, GetStationsData stationsData, String channelId) {
        this.context = context;
        this.stationsData = stationsData;
        this.channelId = channelId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public GetStationsData provideStationsData(){
        return stationsData;
    }

    /**
     * Built from channelId alone through RefreshData.emptyData, not from stationsData.
     */
    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.emptyData(channelId);
    }

    @dagger.Module
    public interface NestedModule {

    }

}
