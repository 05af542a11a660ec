/*
 * Immutable holder for two nullable h3 values and two nullable i3 values, all fixed in the
 * constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

public class DualTrackHolder {

  @Nullable public final h3 firstTrack;
  @Nullable public final h3 secondTrack;
  @Nullable public final i3 firstInfo;
  @Nullable public final i3 secondInfo;

  public DualTrackHolder(
      @Nullable h3 firstTrack,
      @Nullable h3 secondTrack,
      @Nullable i3 firstInfo,
      @Nullable i3 secondInfo) {
    this.firstTrack = firstTrack;
    this.secondTrack = secondTrack;
    this.firstInfo = firstInfo;
    this.secondInfo = secondInfo;
  }
}
