/*
 * Dagger factory that returns the vertical module's item animator. get() delegates through
 * provideInstance and proxyProvideItemAnimator to the module method. The binding is @Nullable, so
 * the module's null is returned unchecked.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
    /**
     * Module instance, set once through create() or the constructor and reused by every get()
     * call.
     */
    public final NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module;

    public NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
        this.module = module;
    }

    @Override
    @Nullable
    public RecyclerView.ItemAnimator get() {
        // No value is stored here; each call goes back to the module.
        return provideInstance(module);
    }

    @Nullable
    public static RecyclerView.ItemAnimator provideInstance(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
        return proxyProvideItemAnimator(module);
    }

    public static NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory create(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
        return new NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory(module);
    }

    @Nullable
    public static RecyclerView.ItemAnimator proxyProvideItemAnimator(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration instance) {
        // The one place the module method is invoked; get() and provideInstance both end up here.
        return instance.provideItemAnimator();
    }
}
