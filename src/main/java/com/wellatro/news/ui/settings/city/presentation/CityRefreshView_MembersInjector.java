/*
 * Runs the method injection for CityRefreshView by calling setRefreshAdapter with a CityAdapter.
 * CityRefreshView_Factory uses this right after it builds the view.
 */
package com.wellatro.news.ui.settings.city.presentation;

import dagger.MembersInjector;

public final class CityRefreshView_MembersInjector implements MembersInjector<CityRefreshView> {
  @Override
  public void injectMembers(CityRefreshView instance) {
  }

  public static void injectSetRefreshAdapter(CityRefreshView instance, CityAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
