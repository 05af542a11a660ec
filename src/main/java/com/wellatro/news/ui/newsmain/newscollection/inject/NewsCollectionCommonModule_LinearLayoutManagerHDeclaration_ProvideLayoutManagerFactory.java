/*
 * Dagger factory for the horizontal layout manager. On each get() it resolves a Context from the
 * provider, passes it to the module, and checks that the result is non-null. It keeps no instance
 * itself, so every call builds a new manager.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    public final NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module;
    /**
     * Read on every get(), so the Context is resolved each time rather than once at construction.
     */
    public final Provider<Context> contextProvider;

    public NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(module, contextProvider);
    }

    public static RecyclerView.LayoutManager provideInstance(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module,
            Provider<Context> contextProvider) {
        // The Context is taken from the provider here and passed on to the module without a null
        // check.
        return proxyProvideLayoutManager(module, contextProvider.get());
    }

    public static NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory create(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration module,
            Provider<Context> contextProvider) {
        // Captures the module and provider so that later get() calls can reuse them.
        return new NewsCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory(module, contextProvider);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(NewsCollectionCommonModule$LinearLayoutManagerHDeclaration instance,
            Context context) {
        // The binding is not @Nullable, so Preconditions.checkNotNull throws a
        // NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
