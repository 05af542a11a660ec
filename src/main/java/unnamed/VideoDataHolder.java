/*
 * Holds a current video item, a next item and a list of items, and also carries the NullableSpec
 * contract.
 */
package unnamed;

import com.wellatro.video.model.IVideoData;

import java.util.List;

public interface VideoDataHolder extends NullableSpec {
    IVideoData getVideoData();

    void setVideoData(IVideoData data);

    IVideoData getNextVideoData();

    void addVideoData(IVideoData data);

    void setNextVideoData(IVideoData data);

    List<IVideoData> getVideoDataList();
}
