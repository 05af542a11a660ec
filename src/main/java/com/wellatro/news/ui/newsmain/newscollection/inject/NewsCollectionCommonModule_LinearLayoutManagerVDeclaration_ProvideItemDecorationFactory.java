/*
 * Dagger factory that returns the vertical module's item decoration. get() goes through
 * provideInstance and proxyProvideItemDecoration to the module method. Since the binding is
 * @Nullable, the null that the module returns is passed back without any check.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
    /**
     * Module instance captured at creation and shared by every get() call.
     */
    public final NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module;

    public NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
        this.module = module;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration get() {
        // Each call asks the module again; nothing is cached in this factory.
        return provideInstance(module);
    }

    @Nullable
    public static RecyclerView.ItemDecoration provideInstance(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
        return proxyProvideItemDecoration(module);
    }

    public static NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory create(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
        return new NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory(module);
    }

    @Nullable
    public static RecyclerView.ItemDecoration proxyProvideItemDecoration(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration instance) {
        // Single call site of the module method for this binding, reached from both get() and
        // provideInstance.
        return instance.provideItemDecoration();
    }
}
