/*
 * Fills the three Inject fields of TalkFeedFragment from providers. injectMembers takes one
 * instance from each provider per call and assigns it, in the order presenter, list, adapter. The
 * static helpers each set a single field and can be used without a provider.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TalkFeedFragment_MembersInjector implements MembersInjector<TalkFeedFragment> {
    private final Provider<TalkFeedPresenter> presenterProvider;
    private final Provider<INewsListV2> recyclerViewProvider;
    private final Provider<INewsAdapter> adapterProvider;

    /**
     * Direct field assignment works because the target fields are public.
     */
    public static void injectPresenter(TalkFeedFragment instance, TalkFeedPresenter presenter) {
        instance.presenter = presenter;
    }

    public TalkFeedFragment_MembersInjector(Provider<TalkFeedPresenter> presenterProvider,
                                            Provider<INewsListV2> recyclerViewProvider,
                                            Provider<INewsAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.recyclerViewProvider = recyclerViewProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(TalkFeedFragment instance) {
        // Each call gets a new instance from every provider, so what each fragment receives
        // depends on how each provider is scoped.
        injectPresenter(instance, presenterProvider.get());
        injectRecyclerView(instance, recyclerViewProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectRecyclerView(TalkFeedFragment instance,
                                          INewsListV2 recyclerView) {
        instance.recyclerView = recyclerView;
    }

    public static void injectAdapter(TalkFeedFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }
}
