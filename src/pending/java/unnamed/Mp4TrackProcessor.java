/*
 * Singleton Function5 that casts its argument to a Track, passes it to Mp4Extractor.p and returns
 * the same Track, so it can sit in a mapping chain.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class Mp4TrackProcessor implements Function5 {
  public static final Mp4TrackProcessor INSTANCE = new Mp4TrackProcessor();

  @Override
  public final Object apply(Object obj) {
    Track track = (Track) obj;
    Mp4Extractor.p(track);
    return track;
  }
}
