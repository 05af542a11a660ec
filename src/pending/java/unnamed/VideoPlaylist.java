/*
 * Holds a current video, a next video and a list of distinct videos for a VideoDataHolder. Either
 * addVideoData or getVideoDataList creates the list on first use. Both single-video getters swap a
 * null field for NullVideoData.getInstance() and store it. isNullable reports false.
 */
package unnamed;

import com.wellatro.video.model.IVideoData;

import java.util.ArrayList;
import java.util.List;

public class VideoPlaylist implements VideoDataHolder {
    public IVideoData nextVideoData;
    public IVideoData videoData;
    public List<IVideoData> videoList;

    public VideoPlaylist(IVideoData videoData) {
        this.videoData = videoData;
    }

    @Override
    public void addVideoData(IVideoData videoData) {
        if (this.videoList == null) {
            this.videoList = new ArrayList();
        }
        // contains uses equals, so a video equal to one already held is skipped; otherwise the
        // list keeps insertion order.
        if (this.videoList.contains(videoData)) {
            return;
        }
        this.videoList.add(videoData);
    }

    @Override
    public List<IVideoData> getVideoDataList() {
        if (this.videoList == null) {
            this.videoList = new ArrayList();
        }
        // The live list is returned, so a caller's changes to it are seen by this holder.
        return this.videoList;
    }

    @Override
    public void setNextVideoData(IVideoData nextVideoData) {
        this.nextVideoData = nextVideoData;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public IVideoData getNextVideoData() {
        if (this.nextVideoData == null) {
            this.nextVideoData = NullVideoData.getInstance();
        }
        return this.nextVideoData;
    }

    @Override
    public IVideoData getVideoData() {
        if (this.videoData == null) {
            this.videoData = NullVideoData.getInstance();
        }
        return this.videoData;
    }

    @Override
    public void setVideoData(IVideoData videoData) {
        // Null is accepted; the next getVideoData call replaces it with the NullVideoData
        // instance.
        this.videoData = videoData;
    }
}
