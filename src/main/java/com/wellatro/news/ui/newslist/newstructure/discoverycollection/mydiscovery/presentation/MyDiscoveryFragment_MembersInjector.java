/*
 * Field injection helpers for MyDiscoveryFragment: each static method assigns one public field,
 * presenter, listView or adapter, on the given instance. The fields must stay non-private for
 * these direct assignments to compile.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import dagger.MembersInjector;

public final class MyDiscoveryFragment_MembersInjector implements MembersInjector<MyDiscoveryFragment> {
  @Override
  public void injectMembers(MyDiscoveryFragment instance) {
    // Injection goes through the static inject methods below.
  }

  public static void injectPresenter(MyDiscoveryFragment instance, MyDiscoveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(MyDiscoveryFragment instance, DiscoveryRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(MyDiscoveryFragment instance, MyDiscoveryViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
