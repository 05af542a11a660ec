/*
 * Wires a cached use case for loading lists of tracks from TrackListDataSource, using the IO
 * scheduler for cache work and the UI scheduler for callbacks. The constructor also registers a
 * ModifyResponseTransformer on the flagged-list response.
 */
package unnamed;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class TrackRefreshPresenter extends CachedUseCase<Track> {
    @Inject
    public TrackRefreshPresenter(TrackListDataSource refreshDataSource, @IO Scheduler cacheThread, @UI Scheduler callbackThread) {
        super(refreshDataSource, cacheThread, callbackThread);
        addTransformer(new ModifyResponseTransformer<FlaggedListResponse<Track>, Track>());
    }
}
