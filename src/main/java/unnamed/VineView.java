/*
 * Declares the calls a video screen's view must accept, on top of VideoPlayerView2: adding and
 * removing single videos, showing playing and completed state, filling related and history lists,
 * setting navigation, favorite and pull-to-refresh buttons, and switching between content, empty
 * and error displays.
 */
package unnamed;

import com.wellatro.video.model.IVideoData;

import java.util.List;

public interface VineView extends VideoPlayerView2 {
    void addVideo(IVideoData videoData);
    void removeVideo(IVideoData videoData);

    void updateVideoPlayback(IVideoData vine, boolean isPlaying, boolean isComplete);

    void setVideoLists(boolean hasPlayerControl, boolean canSeek, boolean hasCommentList, List<IVideoData> relatedVideos, List<IVideoData> historyVideos);

    void setButtonState(boolean hasNext, boolean hasPrevious, boolean enableFavorite, boolean canPullToRefresh);

    void setFavorite();

    void setUnFavorite();

    void updateVideoState(IVideoData vine, boolean isPlaying);

    void playVideo(IVideoData vine);

    void showContent();

    void showEmptyView();

    void showError();

    void hideRelatedVideos(boolean canPullToRefresh);

    void appendVideos(List<IVideoData> videos);

    void toBefore(IVideoData video);
}
