/*
 * Immutable holder, with final fields set once in the constructor, that pairs an ExoPlayer text
 * Cue with a start value and an end value.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

public final class CueInfo {

  /** The cue. */
  public final Cue cue;

  public final long startUs;

  public final long endUs;

  public CueInfo(Cue cue, long startUs, long endUs) {
    this.cue = cue;
    this.startUs = startUs;
    this.endUs = endUs;
  }
}
