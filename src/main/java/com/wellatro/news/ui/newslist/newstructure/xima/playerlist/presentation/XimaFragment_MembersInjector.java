/*
 * Fills XimaFragment's three @Inject fields from providers. injectMembers fetches the presenter,
 * list view and adapter in that order and assigns each one through a static helper that writes the
 * public field directly. create wraps the three providers, and the static helpers can also be
 * called alone on any instance.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaFragment_MembersInjector implements MembersInjector<XimaFragment> {

    @Override
    public void injectMembers(XimaFragment instance) {
        // Each provider's get() runs once per injectMembers call, and the presenter is assigned
        // before the list view and adapter.
        injectPresenter(instance, mPresenterProvider.get());
        injectListView(instance, mListViewProvider.get());
        injectAdapter(instance, mAdapterProvider.get());
    }

    public static MembersInjector<XimaFragment> create(
            Provider<XimaPresenter> mPresenterProvider,
            Provider<XimaRefreshListView> mListViewProvider,
            Provider<XimalayaPlayListAdapter> mAdapterProvider) {
        return new XimaFragment_MembersInjector(mPresenterProvider, mListViewProvider, mAdapterProvider);
    }

    private XimaFragment_MembersInjector(
            Provider<XimaPresenter> mPresenterProvider,
            Provider<XimaRefreshListView> mListViewProvider,
            Provider<XimalayaPlayListAdapter> mAdapterProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // and fails later, at get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mListViewProvider != null;
        this.mListViewProvider = mListViewProvider;
        assert mAdapterProvider != null;
        this.mAdapterProvider = mAdapterProvider;
    }

    private final Provider<XimaPresenter> mPresenterProvider;
    private final Provider<XimaRefreshListView> mListViewProvider;
    private final Provider<XimalayaPlayListAdapter> mAdapterProvider;

    public static void injectPresenter(XimaFragment instance, XimaPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectListView(XimaFragment instance, XimaRefreshListView listView){
        instance.listView = listView;
    }

    public static void injectAdapter(XimaFragment instance, XimalayaPlayListAdapter adapter){
        instance.adapter = adapter;
    }

}
