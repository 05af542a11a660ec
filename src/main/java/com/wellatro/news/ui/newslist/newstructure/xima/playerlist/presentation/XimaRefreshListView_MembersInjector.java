/*
 * Method injection for XimaRefreshListView. injectMembers fetches the adapter from its provider
 * and passes it to setRefreshAdapter through a static helper, which the list view factory also
 * calls directly.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaRefreshListView_MembersInjector implements MembersInjector<XimaRefreshListView> {

    @Override
    public void injectMembers(XimaRefreshListView instance) {
        injectSetRefreshAdapter(instance, adapterProvider.get());
    }

    public static MembersInjector<XimaRefreshListView> create(
            Provider<XimalayaPlayListAdapter> adapterProvider) {
        return new XimaRefreshListView_MembersInjector(adapterProvider);
    }

    private XimaRefreshListView_MembersInjector(
            Provider<XimalayaPlayListAdapter> adapterProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails later, in
        // injectMembers.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    private final Provider<XimalayaPlayListAdapter> adapterProvider;

    public static void injectSetRefreshAdapter(XimaRefreshListView instance, XimalayaPlayListAdapter adapter){
        instance.setRefreshAdapter(adapter);
    }
}
