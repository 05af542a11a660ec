/*
 * Sets the pagePresenter field of a given CityAdapter to the given CityPresenter; injectPresenter
 * is static, keeps no state and does nothing else.
 */
package unnamed;

import com.wellatro.news.ui.settings.city.presentation.CityPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter;

public final class CityPresenterMembersInjector implements MembersInjector<CityAdapter> {
    public static void injectPresenter(CityAdapter instance, CityPresenter presenter) {
        instance.pagePresenter = presenter;
    }
}
