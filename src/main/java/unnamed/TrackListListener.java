/*
 * Callback receiving a list of Track objects and an int position.
 */
package unnamed;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public interface TrackListListener {
    void onTracksChanged(List<Track> tracks, int position);
}
