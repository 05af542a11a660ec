/*
 * Loads the page of items for a request as an RxJava Observable.
 */
package unnamed;

import io.reactivex.Observable;

public interface CardLoader {
    Observable<ItemPage> load(LoadRequest request);
}
