/*
 * Supplies feed items as an Observable built using the given Context.
 */
package unnamed;

import android.content.Context;

import io.reactivex.Observable;

public interface ItemSource {

    Observable<FeedResponseItems> load(Context context);
}
