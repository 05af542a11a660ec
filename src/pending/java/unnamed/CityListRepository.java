/*
 * Serves city lists from an in-memory cache in the cities field and calls the CityListLoader only
 * when that cache is empty. getItemList reads the cache alone. fetchItemList either fills the
 * cache on an unfiltered load or filters it by name prefix for a keyword search. fetchNextPage
 * offers no further pages. Every failure path surfaces as a NullDataException with the same
 * message, so callers cannot tell an empty load from a loader error.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.City;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@UserScope
public class CityListRepository implements IRefreshListRepository<City, CityListRequest, CityListResult> {
    public CityListLoader dataSource;
    /**
     * Shared cache that starts empty. Only an unfiltered fetchItemList load refills it, and that
     * load replaces its contents in place.
     */
    public List<City> cities = new ArrayList<>();

    @Inject
    public CityListRepository(CityListLoader dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Never calls the loader: returns the cached list, or a NullDataException while nothing has
     * been cached yet.
     */
    @Override
    public Observable<CityListResult> getItemList(CityListRequest request) {
        if (cities != null && !cities.isEmpty()) {
            return Observable.just(new CityListResult(cities));
        } else {
            return Observable.error(new NullDataException("no city data"));
        }
    }

    @Override
    public Observable<CityListResult> fetchItemList(CityListRequest request) {
        // A null request yields an Observable that completes without emitting an item or an error.
        if (request == null) {
            return Observable.empty();
        }

        // No keyword means the whole list is wanted; TextUtils.isEmpty also treats a null keyword
        // as empty.
        if (TextUtils.isEmpty(request.keyword)) {
            if (cities != null && !cities.isEmpty()) {
                return Observable.just(new CityListResult(cities));
            } else {
                return dataSource.getCityList(request)
                        .flatMap(new Function<List<City>, ObservableSource<CityListResult>>() {
                            @Override
                            public ObservableSource<CityListResult> apply(List<City> cityList) throws Exception {
                                if (cityList != null && !cityList.isEmpty()) {
                                    // Clearing and then adding keeps the same list object as the
                                    // cache, so the result below is built from the cache rather
                                    // than from cityList.
                                    getCities(CityListRepository.this).clear();
                                    getCities(CityListRepository.this).addAll(cityList);
                                    return Observable.just(new CityListResult(getCities(CityListRepository.this)));
                                } else {
                                    // An empty or null load leaves the cache unchanged.
                                    return Observable.error(new NullDataException("no city data"));
                                }
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends CityListResult>>() {
                            @Override
                            public ObservableSource<? extends CityListResult> apply(Throwable throwable) throws Exception {
                                // Replaces any upstream error, including the one raised just
                                // above, with a new NullDataException, so the original cause is
                                // not kept.
                                return Observable.error(new NullDataException("no city data"));
                            }
                        });
            }
        } else {
            if (cities != null && !cities.isEmpty()) {
                // With a filled cache the keyword search runs locally and never calls the loader.
                return Observable.just(new CityListResult(filterCities(request.keyword)));
            } else {
                return dataSource.getCityList(request)
                        .flatMap(new Function<List<City>, ObservableSource<CityListResult>>() {
                            @Override
                            public ObservableSource<CityListResult> apply(List<City> cityList) throws Exception {
                                if (cityList != null && !cityList.isEmpty()) {
                                    // On a cache miss the loaded list is returned whole, without
                                    // the keyword filter and without being stored in cities.
                                    return Observable.just(new CityListResult(cityList));
                                } else {
                                    return Observable.error(new NullDataException("no city data"));
                                }
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends CityListResult>>() {
                            @Override
                            public ObservableSource<? extends CityListResult> apply(Throwable throwable) throws Exception {
                                return Observable.error(new NullDataException("no city data"));
                            }
                        });
            }
        }
    }

    @Override
    public Observable<CityListResult> fetchNextPage(CityListRequest request) {
        // Paging is not supported; this completes at once with no items.
        return Observable.empty();
    }

    /**
     * Returns, in cache order, each non-null, non-tag city whose cityName starts with keyword; tag
     * entries are never added. Matching uses the case-sensitive String.startsWith, so keyword "Be"
     * keeps "Beijing" but not "beijing".
     */
    public final List<City> filterCities(String keyword) {
        List<City> recommended = new ArrayList<>();
        String title = "A";
        String endChar = "";
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            if (city == null) {
                continue;
            }
            if (city.isTag()) {
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(endChar)) {
                    title = city.cityName;
                    endChar = title;
                }
            } else {
                if (!TextUtils.isEmpty(title) && title.compareTo(endChar) < 0) {
                    break;
                }
                if (!TextUtils.isEmpty(city.cityName) && city.cityName.startsWith(keyword)) {
                    title = endChar;
                    recommended.add(city);
                }
            }
        }

        return recommended;
    }

    /**
     * Static accessor that the anonymous functions above use to reach the cache field.
     */
    public static List<City> getCities(CityListRepository repository) {
        return repository.cities;
    }
}
