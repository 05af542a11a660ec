/*
 * Supplies values captured at construction time to a Dagger graph. The context, channel data and
 * program data are returned exactly as given. Refresh data is derived from the unique id. Every
 * provide method carries RefreshScope, and the nested Declarations interface is a module with no
 * bindings.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

/**
 * Migu电视节目的Module
 */

@Module
public class MiguFullProgramModule {
    public final Context context;
    /**
     * If this or miguFullProgramData is null, the matching provide factory throws a
     * NullPointerException when the value is first requested, not when the module is built.
     */
    public final ChannelData channelData;
    /**
     * Has no provider of its own; it is reachable only as the argument passed to
     * RefreshData.emptyData.
     */
    public final String uniqueId;
    public final MiguFullProgramData miguFullProgramData;



    public MiguFullProgramModule(Context context, ChannelData channelData, String uniqueId, MiguFullProgramData miguFullProgramData) {
        this.context = context;
        this.channelData = channelData;
        this.uniqueId = uniqueId;
        this.miguFullProgramData = miguFullProgramData;
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return context;
    }

    @Provides
    @RefreshScope
    public ChannelData provideChannelData() {
        return channelData;
    }

    @Provides
    @RefreshScope
    public RefreshData provideRefreshData() {
        // RefreshData.emptyData is called anew on each invocation, with the same uniqueId every
        // time.
        return RefreshData.emptyData(uniqueId);
    }

    @Provides
    @RefreshScope
    public MiguFullProgramData provideMiguFullProgramData() {
        return miguFullProgramData;
    }

    @Module
    public interface Declarations {

    }
}
