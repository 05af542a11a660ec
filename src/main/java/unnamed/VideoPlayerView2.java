/*
 * Extends the video view contract with playback controls: quality and speed lists, overlays, a
 * playability check and a playback reset.
 */
package unnamed;

import com.wellatro.video.model.IVideoData;

public interface VideoPlayerView2 extends VideoView2 {
    void showQualities();

    boolean canPlayVideo(IVideoData videoData);

    void hideOverlays();

    void showSpeedList();

    void hideSpeedList();

    void hideQualities();

    void resetPlayback();
}
