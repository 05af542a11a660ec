/*
 * Supplies a Context, a ChannelData and a MiguClassify to the Dagger graph of the Migu TV channel
 * list, each from a @RefreshScope provider that hands back the object passed to the constructor;
 * the nested Declarations module is empty.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject;

import android.content.Context;

import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MiguTvChannelListModule {
    /**
     * Fixed at construction and returned as is by every provider, so callers must pass non-null
     * values, because the matching factories throw on a null result.
     */
    public final Context context;
    public final ChannelData miguData;
    public final MiguClassify miguClassify;

    public MiguTvChannelListModule(Context context, ChannelData miguData, MiguClassify miguClassify) {
        this.context = context;
        this.miguData = miguData;
        this.miguClassify = miguClassify;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }

    @RefreshScope
    @Provides
    public ChannelData provideChannelData() {
        return this.miguData;
    }

    @RefreshScope
    @Provides
    public MiguClassify provideMiguClassifyData() {
        return this.miguClassify;
    }

    @Module
    public interface Declarations {
    }
}
