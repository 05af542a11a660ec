/*
 * Hands a CityAdapter to a CityRefreshView through setRefreshAdapter and does nothing else.
 */
package unnamed;

import com.wellatro.news.ui.settings.city.presentation.CityRefreshView;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter;

public final class CityRefreshViewInjector implements MembersInjector<CityRefreshView> {
  public static void injectRefreshAdapter(CityRefreshView instance, CityAdapter refreshAdapter) {
    instance.setRefreshAdapter(refreshAdapter);
  }
}
