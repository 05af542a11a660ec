/*
 * Supplies the staggered grid layout manager from KuaiShouModule.provideLayoutManager. It has no
 * inputs, so create returns a single shared instance. get() builds a new layout manager on each
 * call, and the proxy wraps the result in checkNotNull.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KuaiShouModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private static final KuaiShouModule_ProvideLayoutManagerFactory INSTANCE = new KuaiShouModule_ProvideLayoutManagerFactory();

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance();
    }

    public static RecyclerView.LayoutManager provideInstance() {
        return proxyProvideLayoutManager();
    }

    public static KuaiShouModule_ProvideLayoutManagerFactory create() {
        return INSTANCE;
    }

    /**
     * The foldable check runs on every call, so the span count matches the device state when the
     * manager is built.
     */
    public static RecyclerView.LayoutManager proxyProvideLayoutManager() {
        return Preconditions.checkNotNull(KuaiShouModule.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
