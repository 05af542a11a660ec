/*
 * Dagger factory that returns the horizontal module's item decoration. get() passes through
 * provideInstance and proxyProvideItemDecoration to the module method. Since the binding is
 * @Nullable, whatever the module returns is handed back without a null check.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
    /**
     * Module instance captured at creation and shared by every get() call.
     */
    public final NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module;

    public NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
        this.module = module;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration get() {
        // Each call asks the module again, so a new decoration object results every time.
        return provideInstance(module);
    }

    @Nullable
    public static RecyclerView.ItemDecoration provideInstance(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
        return proxyProvideItemDecoration(module);
    }

    public static NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory create(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
        return new NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory(module);
    }

    @Nullable
    public static RecyclerView.ItemDecoration proxyProvideItemDecoration(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration instance) {
        // Single call site of the module method for this binding, reached from both get() and
        // provideInstance.
        return instance.provideItemDecoration();
    }
}
