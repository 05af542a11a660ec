/*
 * Supplies the context, channel data and refresh data for the discovery component. It holds the
 * three values given to its constructor. Context and ChannelData are handed out as the stored
 * instances. RefreshData is built on each call as empty data keyed by uniqueId.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class DiscoveryModule {
    public final Context context;
    public final String uniqueId;
    public final ChannelData channelData;

    /**
     * The parameter order is context, channel data, unique id, which differs from the order the
     * fields are assigned in. Callers pass a tag as the unique id.
     */
    public DiscoveryModule(Context context, ChannelData channelData, String uniqueId) {
        this.context = context;
        this.uniqueId = uniqueId;
        this.channelData = channelData;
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

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // Every call builds a new empty RefreshData for the stored id. Whether it is shared
        // depends on the RefreshScope component that calls it.
        return RefreshData.emptyData(uniqueId);
    }

    @dagger.Module
    public interface Declarations {
    }
}
