/*
 * Loads the cities that match a request keyword from a database cursor and delivers them as one
 * list through an RxJava Observable. The query runs lazily inside subscribe, so each subscription
 * reads the cursor again. A null cursor ends the stream with an error; otherwise exactly one list
 * is emitted, followed by completion.
 */
package unnamed;

import android.database.Cursor;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.CityHistoryConfig;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.news.ui.settings.city.domain.CityRequest;

@UserScope
public class CityListLoader {

    @Inject
    public CityListLoader(){}

    public Observable<List<City>> getCityList(CityRequest request) {
        return Observable.create(new ObservableOnSubscribe<List<City>>() {
            @Override
            public void subscribe(ObservableEmitter<List<City>> emitter) throws Exception {
                // Skips the query entirely when the subscriber has already disposed, so nothing is
                // emitted and the stream never terminates.
                if (emitter == null || emitter.isDisposed()) return;
                Cursor cursor = CityDatabase.queryCities(request.keyword);
                if (cursor == null) {
                    emitter.onError(new NullDataException("cursor is empty"));
                    return;
                }
                List<City> cities = new ArrayList<>();
                // An empty or already closed cursor leaves the list empty, and that empty list
                // (possibly with the header added below) is still emitted rather than an error.
                if (!cursor.isClosed() && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        City city = CityDatabase.cursorToCity(cursor);
                        // Rows that cursorToCity maps to null are dropped, so the list can be
                        // shorter than the cursor's row count.
                        if (city != null) {
                            cities.add(city);
                        }
                        cursor.moveToNext();
                    }
                }
                // The cursor is closed here, once the rows are copied, and before the header is
                // inserted.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                // When a GPS city or at least one history city exists, a placeholder with "#" as
                // name and id goes in at index 0; for example, three matches plus one history city
                // yield four entries with the placeholder first.
                if (CityHistoryConfig.getInstance().getGpsCity() != null || CityHistoryConfig.getInstance().getCity().size() != 0) {
                    City header = new City();
                    header.cityName = "#";
                    header.cityCid = "#";
                    cities.add(0, header);
                }
                emitter.onNext(cities);
                emitter.onComplete();
            }
        });
    }
}
