/*
 * Builds a cold Observable that, on each subscription, queries the city table by the request
 * keyword, reads every row into a City, closes the cursor and emits the list once before
 * completing. If CityHistoryConfig holds a GPS city or any history city, an entry whose name and
 * id are both "#" is put at the front. A null cursor ends the stream with NullDataException
 * instead. No state is kept between subscriptions, so each one runs the query again.
 */
package com.wellatro.news.ui.settings.city.data;

import android.database.Cursor;

import com.wellatro.news.data.City;
import com.wellatro.news.db.CityDbUtil;
import com.wellatro.news.ui.settings.city.CityHistoryConfig;
import com.wellatro.news.ui.settings.city.domain.CityRequest;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class CityLocalDataSource {
    @Inject
    public CityLocalDataSource() {
    }

    public Observable<List<City>> queryCityList(final CityRequest request) {
        return Observable.create(new ObservableOnSubscribe<List<City>>() {
            @Override
            public void subscribe(ObservableEmitter<List<City>> e) throws Exception {
                // A subscriber that is already disposed gets nothing, and the database is not
                // queried at all.
                if (e == null || e.isDisposed()) {
                    return;
                }
                Cursor cusor = CityDbUtil.queryByName(request.keyword);
                if (cusor == null) {
                    e.onError(new NullDataException("cursor is empty"));
                    return;
                }
                List<City> list = new ArrayList<>();
                // A closed cursor or an empty result skips the loop, so the list stays empty but
                // is still emitted.
                if (!cusor.isClosed() && cusor.moveToFirst()) {
                    while (!cusor.isAfterLast()) {
                        City r = CityDbUtil.readCityFromCursor(cusor);
                        // Rows that readCityFromCursor turns into null are dropped rather than
                        // added as holes.
                        if (r != null)
                            list.add(r);
                        cusor.moveToNext();
                    }

                }
                if (!cusor.isClosed())
                    cusor.close();

                // Example: a GPS city is set, there is no history, and the query gives [X, Y], so
                // the emitted list is ["#", X, Y].
                if (CityHistoryConfig.getInstance().getGpsCity() != null || CityHistoryConfig.getInstance().getCity().size() != 0) {
                    City tag = new City();
                    tag.cityName = "#";
                    tag.cityCid = "#";
                    list.add(0, tag);
                }
                e.onNext(list);
                e.onComplete();
            }
        });
    }
}
