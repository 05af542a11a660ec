/*
 * Injectable, refresh-scoped use case that takes a CityListRequest and yields a CityListResult of
 * City items. It passes its repository and the @IO and @UI schedulers to RepositoryUseCase2.
 */
package unnamed;

import com.wellatro.news.data.City;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class CityListLoader2 extends RepositoryUseCase2<City, CityListRequest, CityListResult> {

    @Inject
    public CityListLoader2(CityListRepository repository, @IO Scheduler backgroundScheduler, @UI Scheduler uiScheduler) {
        super(repository, backgroundScheduler, uiScheduler);
    }
}
