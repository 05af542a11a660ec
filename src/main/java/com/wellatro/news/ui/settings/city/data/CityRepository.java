/*
 * Serves city lists from CityLocalDataSource and keeps the full unfiltered list in locallist after
 * the first successful load with an empty keyword. Once that cache is filled, fetchItemList
 * answers from memory: the whole list for an empty keyword, or the prefix matches from filterCity
 * otherwise. Without a cache it queries the data source, and only the empty-keyword path fills the
 * cache. getItemList reads nothing but the cache, so it fails until such a load has succeeded. Any
 * query failure or empty result reaches callers as NullDataException "no city data".
 */
package com.wellatro.news.ui.settings.city.data;

import android.text.TextUtils;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.domain.CityRequest;
import com.wellatro.news.ui.settings.city.domain.CityResponse;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class CityRepository implements IRefreshListRepository<City, CityRequest, CityResponse> {
    public CityLocalDataSource localDataSource;

    /**
     * Shared cache of the last full list, including any "#" entry the data source put at the
     * front; it is never reset, so later database changes are not seen.
     */
    public List<City> locallist = new ArrayList<>();

    @Inject
    public CityRepository(CityLocalDataSource localDataSource) {
        this.localDataSource = localDataSource;
    }

    @Override
    public Observable<CityResponse> fetchItemList(CityRequest request) {
        // A null request completes at once with no items and no error.
        if (request == null) {
            return Observable.empty();
        }

        if (TextUtils.isEmpty(request.keyword)) {
            if (locallist != null && !locallist.isEmpty()) {
                return Observable.just(new CityResponse(locallist));
            }

            return localDataSource.queryCityList(request).flatMap(new Function<List<City>, ObservableSource<CityResponse>>() {
                @Override
                public ObservableSource<CityResponse> apply(List<City> cities) throws Exception {
                    if (cities != null && !cities.isEmpty()) {
                        // Clear, then addAll, so the cache holds exactly this result and no
                        // leftovers from an earlier load.
                        locallist.clear();
                        locallist.addAll(cities);
                        return Observable.just(new CityResponse(locallist));
                    }

                    return Observable.error(new NullDataException("no city data"));
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<CityResponse>>() {
                @Override
                public ObservableSource<CityResponse> apply(Throwable throwable) throws Exception {

                    return Observable.error(new NullDataException("no city data"));
                }
            });
        }

        // With the cache present, a keyword search never reaches the database.
        if (locallist != null && !locallist.isEmpty()) {
            return Observable.just(new CityResponse(filterCity(request.keyword)));
        }

        // Results for a non-empty keyword are passed through but never cached.
        return localDataSource.queryCityList(request).flatMap(new Function<List<City>, ObservableSource<CityResponse>>() {
            @Override
            public ObservableSource<CityResponse> apply(List<City> cities) throws Exception {
                if (cities != null && !cities.isEmpty()) {
                    return Observable.just(new CityResponse(cities));
                }

                return Observable.error(new NullDataException("no city data"));
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<CityResponse>>() {
            @Override
            public ObservableSource<CityResponse> apply(Throwable throwable) throws Exception {

                return Observable.error(new NullDataException("no city data"));
            }
        });
    }

    /**
     * Called from fetchItemList only with a non-empty keyword; the case-sensitive startsWith keeps
     * non-null, non-tag cities in cache order. Example: with cache [tag "A", "Anshan", "Beijing"]
     * and keyword "An", the tag leaves head "A" and tag "" unchanged, "Anshan" matches and sets
     * head to "", and "Beijing" fails the prefix test, giving [Anshan].
     */
    public final List<City> filterCity(String keyWord) {
        List<City> result = new ArrayList<>();
        String head = "A";
        String tag = "";
        for (int i = 0; i < locallist.size(); i++) {
            City cur = locallist.get(i);
            if (cur != null) {
                if (cur.isTag()) {//过滤标题
                    if (TextUtils.isEmpty(head) && TextUtils.isEmpty(tag)) {
                        head = cur.cityName;
                        tag = head;
                    }
                    continue;
                }

                if (!TextUtils.isEmpty(head) && head.compareTo(tag) < 0) {
                    return result;
                }

                if (!TextUtils.isEmpty(cur.cityName) && cur.cityName.startsWith(keyWord)) {
                    result.add(cur);
                    head = tag;
                }
            }
        }
        return result;
    }

    /**
     * The whole list comes in one emission, so there is never a next page.
     */
    @Override
    public Observable<CityResponse> fetchNextPage(CityRequest request) {
        return Observable.empty();
    }

    /**
     * Cache-only read: it never queries the database, and it errors while locallist is empty.
     */
    @Override
    public Observable<CityResponse> getItemList(CityRequest request) {
        if (locallist != null && !locallist.isEmpty()) {
            return Observable.just(new CityResponse(locallist));
        }

        return Observable.error(new NullDataException("no city data"));
    }
}
