/*
 * Repository that emits one snapshot of the Ximalaya player's current playlist.
 */
package unnamed;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * @Description 列表Repository
 */

@RefreshScope
public class TrackListRepository {

    @Inject
    public TrackListRepository() {
    }

    public Observable<ArrayList<Track>> getTrackList() {
        // The playlist is copied when getTrackList is called, not on subscription, so every
        // subscriber gets that same copy.
        ArrayList<Track> trackArrayList = new ArrayList<>();
        trackArrayList.addAll(XimaPlayerHelper.getInstance().getPlayList());
        return Observable.just(trackArrayList);
    }
}
