/*
 * Builds the staggered-grid item decoration for Dagger by resolving a Context from its provider on
 * each get() and passing it to KuaiShouModule.provideDecoration. Each call creates a new
 * decoration, and the proxy rejects a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KuaiShouModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
    private final Provider<Context> contextProvider;

    public KuaiShouModule_ProvideDecorationFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RecyclerView.ItemDecoration get() {
        return provideInstance(this.contextProvider);
    }

    public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
        return proxyProvideDecoration(contextProvider.get());
    }

    public static KuaiShouModule_ProvideDecorationFactory create(Provider<Context> contextProvider) {
        return new KuaiShouModule_ProvideDecorationFactory(contextProvider);
    }

    /**
     * checkNotNull turns a null decoration into an exception carrying this message.
     */
    public static RecyclerView.ItemDecoration proxyProvideDecoration(Context context) {
        return Preconditions.checkNotNull(KuaiShouModule.provideDecoration(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
