/*
 * Dagger factory for the vertical layout manager. Each get() resolves a Context from the provider,
 * hands it to the module, and checks that the returned manager is non-null. Because the factory
 * stores no result, every call produces a new manager from the module.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    public final NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module;
    /**
     * Read on every get(), so the Context is resolved per call rather than once when the factory
     * is built.
     */
    public final Provider<Context> contextProvider;

    public NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideLayoutManagerFactory(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(module, contextProvider);
    }

    public static RecyclerView.LayoutManager provideInstance(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module,
            Provider<Context> contextProvider) {
        // The Context is fetched at call time and passed on to the module without a null check.
        return proxyProvideLayoutManager(module, contextProvider.get());
    }

    public static NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideLayoutManagerFactory create(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration module,
            Provider<Context> contextProvider) {
        // Captures the module and provider so that later get() calls can reuse them.
        return new NewsCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideLayoutManagerFactory(module, contextProvider);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(NewsCollectionCommonModule$LinearLayoutManagerVDeclaration instance,
            Context context) {
        // The binding is not @Nullable, so a null from the module makes Preconditions.checkNotNull
        // throw a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
