/*
 * Dagger MembersInjector that fills the three @Inject fields of ReadingHistoryFragment from
 * providers. injectMembers asks each provider for one instance and assigns it through the matching
 * static inject method, in the order presenter, adapter, list. The static methods can also be
 * called alone to set a single field.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingHistoryFragment_MembersInjector implements MembersInjector<ReadingHistoryFragment> {
    public final Provider<ReadingHistoryPresenter> readingHistoryPresenterProvider;
    public final Provider<INewsAdapter> readingHistoryAdapterProvider;
    public final Provider<INewsListV2> recyclerViewProvider;

    public ReadingHistoryFragment_MembersInjector(Provider<ReadingHistoryPresenter> readingHistoryPresenterProvider,
                                                  Provider<INewsAdapter> readingHistoryAdapterProvider,
                                                  Provider<INewsListV2> recyclerViewProvider) {
        this.readingHistoryPresenterProvider = readingHistoryPresenterProvider;
        this.readingHistoryAdapterProvider = readingHistoryAdapterProvider;
        this.recyclerViewProvider = recyclerViewProvider;
    }

    @Override
    public void injectMembers(ReadingHistoryFragment instance) {
        // Each provider is asked once per injectMembers call, so injecting the same fragment again
        // replaces all three fields with whatever the providers return at that time.
        injectReadingHistoryPresenter(instance, readingHistoryPresenterProvider.get());
        injectReadingHistoryAdapter(instance, readingHistoryAdapterProvider.get());
        injectRecyclerView(instance, recyclerViewProvider.get());
    }

    public static void injectReadingHistoryPresenter(ReadingHistoryFragment instance,
                                                     ReadingHistoryPresenter readingHistoryPresenter) {
        // Plain field assignment with no null check, so a null from the provider leaves the
        // fragment's field null.
        instance.readingHistoryPresenter = readingHistoryPresenter;
    }

    public static void injectReadingHistoryAdapter(ReadingHistoryFragment instance,
                                                   INewsAdapter readingHistoryAdapter) {
        // Stores the adapter under its INewsAdapter interface type, which is what the fragment's
        // createRefreshAdapter and clearData then use.
        instance.readingHistoryAdapter = readingHistoryAdapter;
    }

    public static void injectRecyclerView(ReadingHistoryFragment instance,
                                          INewsListV2 recyclerView) {
        instance.recyclerView = recyclerView;
    }
}
