/*
 * Pages of tracks are held in memory in the shared tracks list. readCache replaces the list with
 * the cached one, fetchItemList fetches the page before the first held track and prepends it, and
 * fetchNextPage fetches the page after the last held track and appends it. Page numbers come from
 * a boundary track's order number and pageSize. The remote call always asks for ascending order,
 * and for a descending sort each page is reversed locally before merging.
 */
package unnamed;

import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
@SuppressWarnings("WeakerAccess")
public class TrackListDataSource implements IRefreshListRepository<Track, SortParams, TrackListEvent>, CacheReader<Track> {
    public TrackListRepository localCache;
    public TrackRemoteApi remoteApi;
    public List<Track> tracks = new ArrayList<>();
    /**
     * Used both as the request size and as the divisor that turns an order number into a page
     * number.
     */
    public int pageSize = 50;

    @Inject
    public TrackListDataSource(TrackListRepository localCache, TrackRemoteApi remoteApi) {
        this.localCache = localCache;
        this.remoteApi = remoteApi;
    }

    @Override
    public Observable<TrackListEvent> fetchItemList(final SortParams query) {
        int pageNum;
        final boolean ascending = "asc".equalsIgnoreCase(query.getSortOrder());
        if (0 == tracks.size()) {
            pageNum = 1;
        } else {
            // Page of the first held track, then one step toward the top: with order number 120
            // and size 50, 120/50+1 is 3, giving 2 when ascending and 4 when descending.
            pageNum = tracks.get(0).getOrderNum() / pageSize + 1;
            if (ascending) {
                pageNum--;
            } else {
                pageNum++;
            }

            // Ascending from page 1 gives 0: the current list returns unchanged, with 0 new items
            // and hasMore true.
            if (pageNum == 0) {
                return Observable.just(new TrackListEvent(tracks, 0, true));
            }
        }
        return remoteApi.fetchTracks(query.sortKey, query.filter, query.reverse, "asc", pageNum, pageSize).flatMap(new Function<List<Track>, ObservableSource<TrackListEvent>>() {
            @Override
            public ObservableSource<TrackListEvent> apply(List<Track> trackList) throws Exception {
                if (!ascending) {
                    Collections.reverse(trackList);
                }
                tracks.addAll(0, trackList);

                // An ascending refresh always reports more; a descending one reports more only for
                // a full page, so 50 items gives true and 30 gives false.
                boolean hasMore = ascending ? true : trackList.size() >= pageSize;
                return Observable.just(new TrackListEvent(tracks, trackList.size(), hasMore));

            }
        });
    }

    @Override
    public Observable<TrackListEvent> fetchNextPage(final SortParams query) {
        int pageNum;
        final boolean ascending = "asc".equalsIgnoreCase(query.getSortOrder());
        if (0 == tracks.size()) {
            pageNum = 1;
        } else {
            // Same derivation from the last held track, stepping the other way: order number 120
            // gives page 3, then 4 ascending or 2 descending.
            pageNum = tracks.get(tracks.size() - 1).getOrderNum() / pageSize + 1;
            if (ascending) {
                pageNum++;
            } else {
                pageNum--;
            }

            // Descending past page 1 fails with a NullDataException carrying a refresh tip,
            // without calling the server.
            if (pageNum == 0) {
                BaseFetchDataFailException exception = new NullDataException("");
                exception.setRefreshTip("底栏这一侧到头了");
                return Observable.error(exception);
            }
        }

        return remoteApi.fetchTracks(query.sortKey, query.filter, query.reverse, "asc", pageNum, pageSize).flatMap(new Function<List<Track>, ObservableSource<TrackListEvent>>() {
            @Override
            public ObservableSource<TrackListEvent> apply(List<Track> trackList) throws Exception {
                if (!ascending) {
                    Collections.reverse(trackList);
                }
                tracks.addAll(trackList);

                boolean hasMore = ascending ? (trackList.size() >= pageSize) ? true : false : true;
                return Observable.just(new TrackListEvent(tracks, trackList.size(), hasMore));
            }
        });
    }

    @Override
    public Observable<TrackListEvent> getItemList(SortParams query) {
        if (query != null) {
            // Reverses the held list in place and returns that same list, so each call flips its
            // order; a null query returns null.
            Collections.reverse(tracks);
            return Observable.just(new TrackListEvent(tracks, 0, true));
        }
        return null;
    }

    @Override
    public Observable<FlaggedListResponse<Track>> readCache(ReadCacheRequest cacheRequest) {
        return localCache.getTrackList().flatMap(new Function<ArrayList<Track>, ObservableSource<FlaggedListResponse<Track>>>() {
            @Override
            public ObservableSource<FlaggedListResponse<Track>> apply(ArrayList<Track> tracks) throws Exception {
                // The cached list object becomes the held list, so later fetches merge into it.
                TrackListDataSource.this.tracks = tracks;
                return Observable.just(new FlaggedListResponse<>(tracks, false));
            }
        });
    }
}
