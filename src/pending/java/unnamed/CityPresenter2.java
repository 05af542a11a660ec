/*
 * View model for city lists: it binds BaseViewModel to City items, CityListRequest and
 * CityListResult, and lives in RefreshScope.
 */
package unnamed;

import com.wellatro.news.data.City;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class CityPresenter2 extends BaseViewModel<City, CityListRequest, CityListResult> {
    @Inject
    public CityPresenter2(CityListRepository repository,
                          @IO Scheduler ioScheduler,
                          @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }
}
