/*
 * Supplies the item animator by delegating to KuaiShouModule.provideItemAnimator, which returns
 * null. With no inputs, create returns one shared instance. No null check is applied because the
 * provider method is @Nullable.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class KuaiShouModule_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
    private static final KuaiShouModule_ProvideItemAnimatorFactory INSTANCE = new KuaiShouModule_ProvideItemAnimatorFactory();

    @Nullable
    @Override
    public RecyclerView.ItemAnimator get() {
        return provideInstance();
    }

    @Nullable
    public static RecyclerView.ItemAnimator provideInstance() {
        return proxyProvideItemAnimator();
    }

    public static KuaiShouModule_ProvideItemAnimatorFactory create() {
        return INSTANCE;
    }

    @Nullable
    public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
        return KuaiShouModule.provideItemAnimator();
    }
}
