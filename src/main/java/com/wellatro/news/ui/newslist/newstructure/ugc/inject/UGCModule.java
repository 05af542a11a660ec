/*
 * Supplies a Context, a RefreshData and a LifecycleOwner, all derived from the Context and Channel
 * passed to the constructor and all marked RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.inject;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class UGCModule {
    public final Context context;
    public final Channel channel;

    public UGCModule(Context context, Channel channel) {
        this.context = context;
        this.channel = channel;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // The RefreshData is built from the stored channel through fromUgcData, so each module
        // instance is tied to one channel.
        return RefreshData.fromUgcData(channel);
    }

    @RefreshScope
    @Provides
    public LifecycleOwner provideLifecycleOwner() {
        // A context that does not implement LifecycleOwner makes this cast throw
        // ClassCastException when the owner is first requested.
        return (LifecycleOwner) context;
    }


    @dagger.Module
    public interface Declarations {
    }

}
