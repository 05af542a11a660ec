/*
 * Checks both arguments for null, then returns the ItemSource's load result for the context as an
 * Observable of FeedResponseItems; callers need the ACCESS_NETWORK_STATE permission.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RequiresPermission;

import io.reactivex.Observable;
import dagger.internal.Preconditions;

/**
 * Network wrapper utilities {@link Observable}
 */
public class ReactiveNetwork {

    /**
     * Observes connectivity using the given strategy.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static Observable<FeedResponseItems> observeConnectivity(Context context, ItemSource configuration) {
        Preconditions.checkNotNull(context, "context == null");
        Preconditions.checkNotNull(configuration, "strategy == null");
        return configuration.load(context);
    }
}
