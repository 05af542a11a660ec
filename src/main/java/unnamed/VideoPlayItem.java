/*
 * Pairs an IVideoPresenter with an IVideoData. Both are final, set at construction and read back
 * through the getters.
 */
package unnamed;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

public class VideoPlayItem {
    public final IVideoPresenter presenter;
    public final IVideoData videoData;

    public VideoPlayItem(IVideoPresenter presenter, IVideoData videoData) {
        this.presenter = presenter;
        this.videoData = videoData;
    }

    public IVideoPresenter getPresenter() {
        return presenter;
    }

    public IVideoData getVideoData() {
        return videoData;
    }
}
