/*
 * Null-object VideoDataHolder shared as a lazily created singleton. Reads return an empty list,
 * NullVideoData or null, and every write is ignored, so callers can use it in place of a real
 * playlist without null checks.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.video.model.IVideoData;

import java.util.ArrayList;
import java.util.List;

public final class EmptyVideoPlaylist implements VideoDataHolder {
    public static volatile EmptyVideoPlaylist instance = null;

    public static EmptyVideoPlaylist getInstance() {
        // Double-checked locking. The field is volatile, so a second thread cannot see a partly
        // built instance, and only the first caller inside the lock creates it.
        if (instance == null) {
            synchronized (EmptyVideoPlaylist.class) {
                if (instance == null) {
                    instance = new EmptyVideoPlaylist();
                }
            }
        }
        return instance;
    }

    @Override
    public List<IVideoData> getVideoDataList() {
        // Each call returns a new empty list, so anything a caller adds to it is discarded and
        // never shows up in later calls.
        return new ArrayList<>();
    }

    @Override
    public IVideoData getVideoData() {
        // The current item is never null; the next item, unlike it, is reported as null.
        return NullVideoData.getInstance();
    }

    @Override
    public void setVideoData(final IVideoData data) {
        // no op
    }

    @Override
    public void addVideoData(final IVideoData data) {
    }

    @Override
    public void setNextVideoData(final IVideoData data) {
    }

    @Nullable
    @Override
    public IVideoData getNextVideoData() {
        return null;
    }

    @Override
    public boolean isNullable() {
        // This flag tells callers that the holder is a placeholder.
        return true;
    }
}
