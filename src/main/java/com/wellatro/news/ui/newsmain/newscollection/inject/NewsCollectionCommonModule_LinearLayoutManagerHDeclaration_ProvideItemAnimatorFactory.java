/*
 * Dagger factory that returns the horizontal module's item animator on each get(). get() delegates
 * to provideInstance, which calls proxyProvideItemAnimator, which calls the module method. The
 * binding is @Nullable, so no null check is made and get() returns the module's null as it is.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
    /**
     * Module instance, set once through create() or the constructor and reused by every get()
     * call.
     */
    public final NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module;

    public NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
        this.module = module;
    }

    @Override
    @Nullable
    public RecyclerView.ItemAnimator get() {
        // No instance is kept here; every call goes back to the module.
        return provideInstance(module);
    }

    @Nullable
    public static RecyclerView.ItemAnimator provideInstance(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
        return proxyProvideItemAnimator(module);
    }

    public static NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory create(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
        return new NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory(module);
    }

    @Nullable
    public static RecyclerView.ItemAnimator proxyProvideItemAnimator(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration instance) {
        // The one place the module method is invoked; get() and provideInstance both end up here.
        return instance.provideItemAnimator();
    }
}
