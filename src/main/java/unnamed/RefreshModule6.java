/*
 * Dagger module that exposes values fixed at construction as RefreshScope bindings: a context,
 * channel data and program data. It also creates an empty RefreshData for the given channel id.
 * Each provider marked @RefreshScope is cached by Dagger, so one scoped component hands out one
 * instance per binding.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class RefreshModule6 {
    public final Context context;
    public final ChannelData channelData;
    public final String channelId;
    public final MiguFullProgramData miguFullProgramData;

    public RefreshModule6(Context context, ChannelData data, String channelId,
                          MiguFullProgramData miguFullProgramData) {
        this.context = context;
        this.channelData = data;
        this.channelId = channelId;
        this.miguFullProgramData = miguFullProgramData;
    }

    @Provides
    @RefreshScope
    public ChannelData provideChannelData() {
        return channelData;
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return context;
    }

    /**
     * An empty RefreshData keyed by the constructor's channelId; scoping means it is built once
     * per scoped component, not on every injection.
     */
    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.emptyData(channelId);
    }

    @RefreshScope
    @Provides
    public MiguFullProgramData provideMiguFullProgramData() {
        return miguFullProgramData;
    }

    /**
     * Declares no bindings.
     */
    @dagger.Module
    public interface EmptyModule {
    }
}
