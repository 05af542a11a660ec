/*
 * Dagger module that takes a context, channel data and online page number in its constructor and
 * offers each one as a RefreshScope binding.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class MiguTvChannelItemModule {
    /**
     * The values are set once at construction, and each provide method returns the stored field
     * unchanged, so the component must be given a built instance.
     */
    public final Context context;
    public ChannelData channelData;
    public int onlinePage;

    public MiguTvChannelItemModule(Context context, ChannelData channelData, int onlinePage) {
        this.context = context;
        this.channelData = channelData;
        this.onlinePage = onlinePage;
    }

    @dagger.Module
    public interface Declarations {
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }

    @RefreshScope
    @Provides
    public ChannelData provideChannelData() {
        return this.channelData;
    }

    /**
     * This binding returns a primitive int, so it can never be null.
     */
    @RefreshScope
    @Provides
    public int provideOnlinePage() {
        return this.onlinePage;
    }
}
