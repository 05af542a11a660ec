/*
 * Holder that wraps a list of video data items in one object.
 */
package unnamed;

import com.wellatro.video.model.IVideoData;

import java.util.List;

public class VideoDataBundle {
    public List<IVideoData> videos;

    public VideoDataBundle(List<IVideoData> videos) {
        this.videos = videos;
    }
}
