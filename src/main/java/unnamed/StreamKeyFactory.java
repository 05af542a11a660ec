/*
 * Builds a value of type T from a list of ExoPlayer stream keys.
 */
package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface  StreamKeyFactory<T> {
    T create(List<StreamKey> streamKeys);
}
